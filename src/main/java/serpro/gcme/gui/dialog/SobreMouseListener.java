/*
 * Mouse listener that flips the About panel's text between two strings on each click and scrolls
 * back to the top.
 */
package serpro.gcme.gui.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Alterna o conteudo do painel Sobre entre os dois textos a cada clique na imagem.
 */
final class SobreMouseListener extends MouseAdapter {

    private PainelSobre painel;
    private String labelPublico;
    private String labelPPPGD;

    SobreMouseListener(PainelSobre painel, String labelPublico, String labelPPPGD) {
        this.painel = painel;
        this.labelPublico = labelPublico;
        this.labelPPPGD = labelPPPGD;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        // The current text decides the next one: only labelPPPGD gives way to labelPublico, and
        // any other text, including the starting text, is replaced by labelPPPGD.
        boolean exibindoPPGD = labelPPPGD.equals(painel.labelConteudo.getText());
        painel.labelConteudo.setText(exibindoPPGD ? labelPublico : labelPPPGD);
        // Resets the scroll so the new text is read from its start.
        painel.scrollConteudo.getVerticalScrollBar().setValue(0);
    }
}
