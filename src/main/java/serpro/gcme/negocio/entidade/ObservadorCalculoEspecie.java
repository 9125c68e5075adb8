/*
 * Rebuilds the open demonstrativo's species totals on any notification by adding up each
 * MoedaAlienada's totalGanhoCapital, which each coin keeps current itself.
 */
package serpro.gcme.negocio.entidade;

import java.math.BigDecimal;

import serpro.gcme.app.GcmeFacade;
import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.ppgd.negocio.Observador;

/**
 * Refaz os totais de espécie do demonstrativo aberto: a soma dos ganhos das moedas e 15% dela.
 */
public class ObservadorCalculoEspecie extends Observador {

    @Override
    public void notifica(Object origem, String evento, Object antigo, Object novo) {
        Demonstrativo demonstrativo = GcmeFacade.getInstancia().getDemonstrativoAberto();
        // Without an open demonstrativo there is nothing to update, so the event is ignored.
        if (demonstrativo == null) {
            return;
        }
        BigDecimal soma = BigDecimal.ZERO;
        for (MoedaAlienada moeda : demonstrativo.getMoedasAlienadas().recuperarLista()) {
            soma = soma.add(moeda.getTotalGanhoCapital().getConteudo());
        }
        demonstrativo.getRendSujeitoTributExclusivaEspecie().setConteudo(soma);
        // No rounding is done in this method: a sum of 1000.00 times ALIQUOTA 0.15 gives 150.0000.
        demonstrativo.getImpostoDevidoEspecie().setConteudo(soma.multiply(Apuracao.ALIQUOTA));
    }
}
