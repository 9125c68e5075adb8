package serpro.gcme.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ouvinte do botao de ajuda do painel de resultado. O topico vem do help ID do botao, que a
 * plataforma abre (PlataformaPPGD.setHelpID); o ouvinte nao faz mais nada.
 */
final class AjudaListener implements ActionListener {

    AjudaListener(PainelResultadoGCME painel) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
