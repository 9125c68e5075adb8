/*
 * Observer on the consolidated total ganhoCapital3 of the instalments. Each change reruns
 * recalcularGanhoCapital, which then re-sums the individual instalment gains.
 */
package serpro.gcme.gui.rendimentoMoeda;

import serpro.ppgd.negocio.Observador;

final class TotalGanhoCapitalObserver extends Observador {
    private PainelRendimentoME painel;

    TotalGanhoCapitalObserver(PainelRendimentoME painel) {
        super();
        this.painel = painel;
    }

    @Override
    public final void notifica(Object origem, String evento, Object antigo, Object novo) {
        painel.recalcularGanhoCapital();
    }
}
