package serpro.gcme.gui.especie;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to PainelMoedaAlienada.access$300 with the panel given at
 * construction.
 */
final class MoedaAlienadaListener1 implements ActionListener {
	private PainelMoedaAlienada alienada;

	MoedaAlienadaListener1(PainelMoedaAlienada alienada) {
		this.alienada = alienada;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		PainelMoedaAlienada.access$300(this.alienada, event);
	}
}
