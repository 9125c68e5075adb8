/*
 * Observador that refreshes the PainelEspecie warning on every notification, whatever its source,
 * event name or values.
 */
package serpro.gcme.gui.especie;

import serpro.ppgd.negocio.Observador;

final class GanhoCapitalObserver extends Observador {
	private PainelEspecie painel;

	GanhoCapitalObserver(PainelEspecie painel) {
		this.painel = painel;
	}

	@Override
	public final void notifica(Object origem, String evento, Object antigo, Object novo) {
		painel.atualizarAviso();
	}
}
