/*
 * Action listener that passes each event, unchanged, to botaoAbrirActionPerformed of the
 * PainelListaRendimentosReais given at construction.
 */
package serpro.gcme.gui.rendimentoReais;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the selected rendimento.
 */
final class ListenerAbrirRendimento implements ActionListener {
    private PainelListaRendimentosReais painel;

    ListenerAbrirRendimento(PainelListaRendimentosReais painel) {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        painel.botaoAbrirActionPerformed(e);
    }
}
