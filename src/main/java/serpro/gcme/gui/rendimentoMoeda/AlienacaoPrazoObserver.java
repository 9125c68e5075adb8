/*
 * Observer on the getAlienacaoPrazo field. Every change reruns recalcularGanhoCapital, because
 * that field decides whether the instalment gains or the single gain are summed.
 */
package serpro.gcme.gui.rendimentoMoeda;

import serpro.ppgd.negocio.Observador;

final class AlienacaoPrazoObserver extends Observador {
    private PainelRendimentoME painel;

    AlienacaoPrazoObserver(PainelRendimentoME painel) {
        super();
        this.painel = painel;
    }

    @Override
    public final void notifica(Object origem, String evento, Object antigo, Object novo) {
        painel.recalcularGanhoCapital();
    }
}
