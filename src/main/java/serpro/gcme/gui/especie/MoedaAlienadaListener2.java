package serpro.gcme.gui.especie;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to PainelMoedaAlienada.access$400 with the panel given at
 * construction.
 */
final class MoedaAlienadaListener2 implements ActionListener {
	private PainelMoedaAlienada alienada;

	MoedaAlienadaListener2(PainelMoedaAlienada alienada) {
		this.alienada = alienada;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		PainelMoedaAlienada.access$400(this.alienada, event);
	}
}
