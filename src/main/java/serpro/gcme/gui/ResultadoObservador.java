/*
 * Observer that PainelResultadoGCME registers on the cash taxable income; any notification,
 * whatever its event or values, re-runs the panel's atualizaAlerta.
 */
package serpro.gcme.gui;

import serpro.ppgd.negocio.Observador;

final class ResultadoObservador extends Observador {
	
	private PainelResultadoGCME painel;

	ResultadoObservador(PainelResultadoGCME painel) {
		this.painel = painel;
	}

	@Override
	public final void notifica(Object objOrigem, String nomeEvento,
			Object conteudoAntigo, Object conteudoNovo) {
		painel.atualizaAlerta();
	}

}
