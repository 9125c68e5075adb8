/*
 * Forwards each tab change event to PainelRendimentoAmbasMoedas.abasAlteradas together with the
 * panel given at construction.
 */
package serpro.gcme.gui.rendimentoAmbasMoedas;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ListenerAbas implements ChangeListener {
    private PainelRendimentoAmbasMoedas painel;

    ListenerAbas(PainelRendimentoAmbasMoedas painel) {
        this.painel = painel;
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        PainelRendimentoAmbasMoedas.abasAlteradas(painel, e);
    }
}
