package serpro.gcme.gui.especie;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to PainelMoedaAlienada.acaoAbrir with the panel given at
 * construction.
 */
final class MoedaAlienadaAbrirListener implements ActionListener {
	private PainelMoedaAlienada alienada;

	MoedaAlienadaAbrirListener(PainelMoedaAlienada alienada) {
		this.alienada = alienada;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		PainelMoedaAlienada.acaoAbrir(this.alienada, event);
	}
}
