/*
 * Forwards every change event to PainelEspecie.atualizarAviso, ignoring the event's details.
 */
package serpro.gcme.gui.especie;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class AbaChangeListener implements ChangeListener {
	private PainelEspecie painel;

	AbaChangeListener(PainelEspecie painel) {
		this.painel = painel;
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		painel.atualizarAviso();
	}
}
