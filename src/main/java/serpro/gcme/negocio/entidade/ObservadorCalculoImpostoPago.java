package serpro.gcme.negocio.entidade;

import serpro.gcme.negocio.entidade.rendimento.Rendimento;
import serpro.ppgd.negocio.Valor;

/**
 * Imposto pago: o imposto em reais dos rendimentos, com o pago no exterior.
 */
public class ObservadorCalculoImpostoPago extends ObservadorCalculoTotal {

    @Override
    protected Valor parcela(Rendimento r) {
        return r.getImpostoPago();
    }

    @Override
    protected Valor total(Demonstrativo d) {
        return d.getImpostoPago();
    }
}
