package serpro.gcme.gui.especie;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to PainelMoedaAlienada.access$500 with the panel given at
 * construction.
 */
final class MoedaAlienadaListener3 implements ActionListener {
	private PainelMoedaAlienada alienada;

	MoedaAlienadaListener3(PainelMoedaAlienada alienada) {
		this.alienada = alienada;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		PainelMoedaAlienada.access$500(this.alienada, event);
	}
}
