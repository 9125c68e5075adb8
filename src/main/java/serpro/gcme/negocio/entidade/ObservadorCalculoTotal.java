/*
 * Base for the total observers. On each notification it merges the open demonstrativo's reais, ME
 * and both-currency rendimentos, adds the share each returns from parcela, and stores the sum in
 * the field chosen by total. notifica is final, so subclasses only pick the two fields.
 */
package serpro.gcme.negocio.entidade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import serpro.gcme.app.GcmeFacade;
import serpro.gcme.negocio.entidade.rendimento.Rendimento;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/**
 * Refaz um total do demonstrativo aberto somando a parte de cada rendimento; sem demonstrativo
 * aberto, nada faz.
 */
abstract class ObservadorCalculoTotal extends Observador {

    @Override
    public final void notifica(Object origem, String evento, Object antigo, Object novo) {
        Demonstrativo demonstrativo = GcmeFacade.getInstancia().getDemonstrativoAberto();
        if (demonstrativo == null) {
            return;
        }
        // Copies into a new list so that the addAll calls below leave the first collection's list
        // unchanged.
        List<Rendimento> rendimentos = new ArrayList<Rendimento>(demonstrativo.getRendimentosReais().recuperarLista());
        rendimentos.addAll(demonstrativo.getRendimentosME().recuperarLista());
        rendimentos.addAll(demonstrativo.getRendimentosAmbasMoedas().recuperarLista());
        BigDecimal soma = BigDecimal.ZERO;
        for (Rendimento r : rendimentos) {
            soma = soma.add(parcela(r).getConteudo());
        }
        // The total is replaced, not accumulated, so repeated notifications give the same result.
        total(demonstrativo).setConteudo(soma);
    }

    /** A parte de um rendimento no total. */
    protected abstract Valor parcela(Rendimento r);

    /**
     * The demonstrativo field that receives the sum.
     */
    protected abstract Valor total(Demonstrativo d);
}
