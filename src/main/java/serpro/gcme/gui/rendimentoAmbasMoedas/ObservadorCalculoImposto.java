/*
 * Observer that asks the panel to refresh its tax calculation on every notification it receives.
 */
package serpro.gcme.gui.rendimentoAmbasMoedas;

import serpro.ppgd.negocio.Observador;

final class ObservadorCalculoImposto extends Observador {
    private PainelRendimentoAmbasMoedas painel;

    ObservadorCalculoImposto(PainelRendimentoAmbasMoedas painel) {
        this.painel = painel;
    }

    @Override
    public final void notifica(Object origem, String evento, Object antigo, Object novo) {
        // Origin, event and old and new values are not read, so any change triggers the same
        // refresh.
        painel.atualizarCalculoImposto();
    }
}
