/*
 * Property-change listener for the panel of income in reais. Every change refreshes
 * painelApuracao, and it also refreshes painelAjuste when the record has its last instalment.
 */
package serpro.gcme.gui.rendimentoReais;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ParcelasChangeListener implements PropertyChangeListener {
    private PainelRendimentoReal painel;

    ParcelasChangeListener(PainelRendimentoReal painel) {
        this.painel = painel;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent e) {
        painel.painelApuracao.atualizar();
        if (painel.rendimento.temUltimaParcela())
            painel.painelAjuste.atualizar();
    }
}
