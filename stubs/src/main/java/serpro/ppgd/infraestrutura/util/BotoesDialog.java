/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.infraestrutura.util;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** A row of dialog buttons with the given labels. */
public class BotoesDialog extends JPanel {

    private final JButton[] botoes;

    public BotoesDialog(String[] rotulos) {
        botoes = new JButton[rotulos.length];
        for (int i = 0; i < rotulos.length; i++) {
            botoes[i] = new JButton(rotulos[i]);
            add(botoes[i]);
        }
    }

    /** Names the buttons; each one closes the dialog that holds the component. */
    public void setMouseEvents(final Component componente, String[] nomes) {
        for (int i = 0; i < botoes.length && i < nomes.length; i++) {
            botoes[i].setName(nomes[i]);
            botoes[i].addActionListener(e -> {
                Window janela = SwingUtilities.getWindowAncestor(componente);
                if (janela != null) {
                    janela.dispose();
                }
            });
        }
    }
}
