/*
 * Action listener for the Sair button of the foreign-currency income panel. It asks
 * DialogoMensagens to show the panel named by the fully qualified class name
 * PainelListaRendimentosME.
 */
package serpro.gcme.gui.rendimentoMoeda;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import serpro.gcme.gui.util.DialogoMensagens;

final class SairActionListener implements ActionListener {
    private PainelRendimentoME painel;

    SairActionListener(PainelRendimentoME painel) {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DialogoMensagens.exibirPainel("serpro.gcme.gui.rendimentoMoeda.PainelListaRendimentosME");
    }
}
