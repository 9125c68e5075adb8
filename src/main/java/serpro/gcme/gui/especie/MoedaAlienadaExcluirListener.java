package serpro.gcme.gui.especie;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to PainelMoedaAlienada.acaoExcluir with the panel given at
 * construction.
 */
final class MoedaAlienadaExcluirListener implements ActionListener {
	private PainelMoedaAlienada alienada;

	MoedaAlienadaExcluirListener(PainelMoedaAlienada alienada) {
		this.alienada = alienada;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		PainelMoedaAlienada.acaoExcluir(this.alienada, event);
	}
}
