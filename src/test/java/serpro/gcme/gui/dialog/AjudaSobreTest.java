/*
 * Covers the Sobre dialog, the help viewer and the --help option. Windows are found by polling
 * every showing window for a component class, because the dialogs open asynchronously. Sobre is
 * opened on the event thread so the test thread stays free to inspect it.
 */
package serpro.gcme.gui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.help.JHelp;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import serpro.gcme.Ambiente;
import serpro.gcme.Dialogos;
import serpro.gcme.app.PgdGCME;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class AjudaSobreTest {

    /**
     * Polls up to 200 times at 50 ms, about 10 seconds, returning the first match in any showing
     * window. Otherwise it fails with the class name.
     */
    private static <T> T procura(Class<T> tipo) {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                List<T> achados = new ArrayList<T>();
                if (w.isShowing()) {
                    Dialogos.junta(w, tipo, achados, false);
                }
                if (!achados.isEmpty()) {
                    return achados.get(0);
                }
            }
            Dialogos.dorme(50);
        }
        throw new AssertionError(tipo.getName());
    }

    private static String paginaAberta() {
        JHelp ajuda = procura(JHelp.class);
        // Only the path of the help page now shown is compared.
        return ajuda.getModel().getCurrentURL().getPath();
    }

    @Test
    public void sobreAlternaOsTextosEOkFecha() throws Exception {
        Ambiente.abrirDemonstrativo();
        // invokeLater keeps the test thread from blocking if the click does not return while Sobre
        // is showing.
        SwingUtilities.invokeLater(() -> ((AbstractButton) PlataformaPPGD.getPlataforma().getComponent("menuSobre")).doClick());
        PainelSobre sobre = procura(PainelSobre.class);
        String primeiro = sobre.labelConteudo.getText();
        assertTrue(primeiro.contains("Versão 1.00") && primeiro.contains("2017"));
        List<JLabel> labels = new ArrayList<JLabel>();
        Dialogos.junta(sobre, JLabel.class, labels, false);
        // The clickable image is the label that has both an icon and a mouse listener.
        JLabel imagem = labels.stream().filter(l -> l.getMouseListeners().length > 0 && l.getIcon() != null).findFirst().get();
        // Each listener receives a synthesized one-click event directly, with no real mouse input.
        MouseEvent clique = new MouseEvent(imagem, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
        for (MouseListener m : imagem.getMouseListeners()) {
            m.mouseClicked(clique);
        }
        assertTrue(sobre.labelConteudo.getText().contains("Testadores e Homologadores"));
        for (MouseListener m : imagem.getMouseListeners()) {
            m.mouseClicked(clique);
        }
        // A second click brings back the first text, so the image toggles between the two.
        assertEquals(primeiro, sobre.labelConteudo.getText());
        List<JButton> botoes = new ArrayList<JButton>();
        Dialogos.junta(sobre, JButton.class, botoes, false);
        // OK is pressed on the event thread, and the test waits for it before checking that the
        // dialog is gone.
        SwingUtilities.invokeAndWait(() -> botoes.stream().filter(b -> "btOk".equals(b.getName())).findFirst().get().doClick());
        assertFalse(sobre.isShowing());
    }

    @Test
    public void ajudaAbreOTopicoDoBotao() throws Exception {
        Ambiente.abrirDemonstrativo();
        ((AbstractButton) PlataformaPPGD.getPlataforma().getComponent("buttonAjuda")).doClick();
        assertTrue(paginaAberta().endsWith("/ajuda/indice.html"));
        JButton ajudaPainel = new JButton();
        // A new button given this help ID shows the page mapped to it when clicked.
        PlataformaPPGD.getPlataforma().setHelpID(ajudaPainel, "Instruções de Preenchimento/Fichas do Programa/Consolidação");
        ajudaPainel.doClick();
        // The pause lets the help viewer move to the new page.
        Dialogos.dorme(500);
        assertTrue(paginaAberta().endsWith("/ajuda/consolidacao.html"));
    }

    @Test
    public void opcaoHExibeOUsoSemAbrirJanela() {
        // The frame count before and after --help shows that no window was opened.
        int janelas = Frame.getFrames().length;
        PrintStream saida = System.out;
        ByteArrayOutputStream texto = new ByteArrayOutputStream();
        // stdout is captured only around main and is restored in finally even if main throws.
        System.setOut(new PrintStream(texto, true));
        try {
            PgdGCME.main(new String[] { "--help" });
        } finally {
            System.setOut(saida);
        }
        assertTrue(texto.toString().startsWith("Uso: java serpro.gcme.app.PgdGCME"));
        assertEquals(janelas, Frame.getFrames().length);
    }
}
