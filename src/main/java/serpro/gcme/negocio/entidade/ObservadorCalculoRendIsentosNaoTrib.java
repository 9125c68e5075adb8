package serpro.gcme.negocio.entidade;

import serpro.gcme.negocio.entidade.rendimento.Rendimento;
import serpro.ppgd.negocio.Valor;

/**
 * Rendimentos isentos e não-tributáveis: o ganho cambial isento dos rendimentos.
 */
public class ObservadorCalculoRendIsentosNaoTrib extends ObservadorCalculoTotal {

    @Override
    protected Valor parcela(Rendimento r) {
        return r.getRendIsentosNaoTribut();
    }

    @Override
    protected Valor total(Demonstrativo d) {
        return d.getRendIsentosNaoTribut();
    }
}
