package serpro.gcme.gui.especie;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to PainelMoedaAlienada.acaoNovo with the panel given at
 * construction.
 */
final class MoedaAlienadaNovoListener implements ActionListener {
	private PainelMoedaAlienada alienada;

	MoedaAlienadaNovoListener(PainelMoedaAlienada alienada) {
		this.alienada = alienada;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		PainelMoedaAlienada.acaoNovo(this.alienada, event);
	}
}
