/*
 * Forwards each action event to PainelRendimentoAmbasMoedas.acaoSair together with the panel given
 * at construction.
 */
package serpro.gcme.gui.rendimentoAmbasMoedas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ListenerSair implements ActionListener {
    private PainelRendimentoAmbasMoedas painel;

    ListenerSair(PainelRendimentoAmbasMoedas painel) {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PainelRendimentoAmbasMoedas.acaoSair(painel, e);
    }
}
