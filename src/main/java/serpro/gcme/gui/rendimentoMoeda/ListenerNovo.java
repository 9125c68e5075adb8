/*
 * Action listener that passes each event, unchanged, to the static acaoNovo of the
 * PainelListaRendimentosME it was built with.
 */
package serpro.gcme.gui.rendimentoMoeda;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Opens a new rendimento. */
final class ListenerNovo implements ActionListener {
    private PainelListaRendimentosME painel;

    ListenerNovo(PainelListaRendimentosME painel) {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PainelListaRendimentosME.acaoNovo(painel, e);
    }
}
