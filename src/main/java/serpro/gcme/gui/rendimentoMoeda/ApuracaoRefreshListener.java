/*
 * Property-change listener on the identification panel's editor component. Every property change
 * calls atualizar() on the panel's single-sale painelApuracao.
 */
package serpro.gcme.gui.rendimentoMoeda;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ApuracaoRefreshListener implements PropertyChangeListener {
    private PainelRendimentoME painel;

    ApuracaoRefreshListener(PainelRendimentoME painel) {
        this.painel = painel;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent e) {
        painel.painelApuracao.atualizar();
    }
}
