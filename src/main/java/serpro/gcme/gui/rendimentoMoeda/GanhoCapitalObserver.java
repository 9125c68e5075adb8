/*
 * Observer on the single assessment's ganhoCapital3 value. Each notification reruns
 * recalcularGanhoCapital, so the limit flag and warning follow the edited gain.
 */
package serpro.gcme.gui.rendimentoMoeda;

import serpro.ppgd.negocio.Observador;

final class GanhoCapitalObserver extends Observador {
    private PainelRendimentoME painel;

    GanhoCapitalObserver(PainelRendimentoME painel) {
        super();
        this.painel = painel;
    }

    @Override
    public final void notifica(Object origem, String evento, Object antigo, Object novo) {
        painel.recalcularGanhoCapital();
    }
}
