package serpro.gcme.gui.rendimentoAmbasMoedas;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Refreshes the apuração panels when the editor changes; the adjustment only once the last
 * parcel exists, as the tab observer shows it.
 */
final class ObservadorEditorComponente implements PropertyChangeListener {
    private PainelRendimentoAmbasMoedas painel;

    ObservadorEditorComponente(PainelRendimentoAmbasMoedas painel) {
        this.painel = painel;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent e) {
        painel.apuracaoReais.atualizar();
        painel.apuracaoME.atualizar();
        if (painel.rendimento.temUltimaParcela())
            painel.ajusteReais.atualizar();
    }
}
