/*
 * Action listener that passes each event, unchanged, to the static acaoExcluir of the
 * PainelListaRendimentosME given to its constructor.
 */
package serpro.gcme.gui.rendimentoMoeda;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Deletes the selected rendimento once the user confirms. */
final class ListenerExcluir implements ActionListener {
    private PainelListaRendimentosME painel;

    ListenerExcluir(PainelListaRendimentosME painel) {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PainelListaRendimentosME.acaoExcluir(painel, e);
    }
}
