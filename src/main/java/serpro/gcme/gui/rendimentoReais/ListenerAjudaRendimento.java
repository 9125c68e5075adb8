package serpro.gcme.gui.rendimentoReais;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The help topic opens from the button's help ID, which the panel sets; this listener adds nothing.
 */
final class ListenerAjudaRendimento implements ActionListener {
    private PainelListaRendimentosReais painel;

    ListenerAjudaRendimento(PainelListaRendimentosReais painel) {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
