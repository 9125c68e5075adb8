/*
 * Ignores every action event; the constructor only stores the PainelMoedaAlienada it receives.
 */
package serpro.gcme.gui.especie;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoedaAlienadaNoOpListener implements ActionListener {
	private PainelMoedaAlienada alienada;

	MoedaAlienadaNoOpListener(PainelMoedaAlienada alienada) {
		this.alienada = alienada;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
	}
}
