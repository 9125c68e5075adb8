/*
 * Action listener that passes each event, unchanged, to botaoExcluirActionPerformed of the
 * PainelListaRendimentosReais it was built with, which handles the deletion.
 */
package serpro.gcme.gui.rendimentoReais;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Deletes the selected rendimento once the user confirms.
 */
final class ListenerExcluirRendimento implements ActionListener {
    private PainelListaRendimentosReais painel;

    ListenerExcluirRendimento(PainelListaRendimentosReais painel) {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        painel.botaoExcluirActionPerformed(e);
    }
}
