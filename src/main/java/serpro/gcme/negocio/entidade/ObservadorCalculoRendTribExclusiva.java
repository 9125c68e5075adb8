package serpro.gcme.negocio.entidade;

import serpro.gcme.negocio.entidade.rendimento.Rendimento;
import serpro.ppgd.negocio.Valor;

/**
 * Rendimentos sujeitos à tributação definitiva: o ganho de capital tributável dos rendimentos.
 */
public class ObservadorCalculoRendTribExclusiva extends ObservadorCalculoTotal {

    @Override
    protected Valor parcela(Rendimento r) {
        return r.getRendSujeitosTributExclusiva();
    }

    @Override
    protected Valor total(Demonstrativo d) {
        return d.getRendSujeitosTributExclusiva();
    }
}
