/*
 * Action listener that passes each event, unchanged, to botaoNovoActionPerformed of the
 * PainelListaRendimentosReais given at construction.
 */
package serpro.gcme.gui.rendimentoReais;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens a new rendimento.
 */
final class ListenerNovoRendimento implements ActionListener {
    private PainelListaRendimentosReais painel;

    ListenerNovoRendimento(PainelListaRendimentosReais painel) {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        painel.botaoNovoActionPerformed(e);
    }
}
