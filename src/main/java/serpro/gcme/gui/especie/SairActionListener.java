/*
 * Forwards each action event to PainelEspecie.acaoSair together with the panel given at
 * construction.
 */
package serpro.gcme.gui.especie;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SairActionListener implements ActionListener {
	private PainelEspecie painel;

	SairActionListener(PainelEspecie painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelEspecie.acaoSair(painel, e);
	}
}
