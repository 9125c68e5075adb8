/*
 * Action listener that passes each event, unchanged, to the static acaoAbrir of the
 * PainelListaRendimentosME it was built with.
 */
package serpro.gcme.gui.rendimentoMoeda;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Opens the selected rendimento. */
final class ListenerAbrir implements ActionListener {
    private PainelListaRendimentosME painel;

    ListenerAbrir(PainelListaRendimentosME painel) {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PainelListaRendimentosME.acaoAbrir(painel, e);
    }
}
