/*
 * Drives modal JOptionPane dialogs from a background thread while the test thread is blocked by
 * the click that opened them. Each step waits for a new pane, records its message in mensagens and
 * then acts on it on the event thread. junta is the shared recursive component search, which the
 * other helpers reuse.
 */
package serpro.gcme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Answers the program's dialogs as a user would, from another thread. */
public final class Dialogos {

    /** The messages of the dialogs answered, in order. */
    public static final List<String> mensagens = new ArrayList<String>();

    /** Each step waits for the next dialog, fills it and presses a button. */
    @SafeVarargs
    public static Thread responder(Consumer<JOptionPane>... passos) {
        // Steps run one after another in this single thread, so they answer dialogs in the order
        // they appear.
        Thread t = new Thread(() -> {
            JOptionPane anterior = null;
            for (Consumer<JOptionPane> passo : passos) {
                JOptionPane painel = null;
                // Polls up to 400 times at 50 ms, about 20 seconds, for a showing dialog.
                for (int i = 0; i < 400 && painel == null; i++) {
                    dorme(50);
                    // Passing the previous pane skips a dialog that was already answered but is
                    // still showing while it closes.
                    painel = procura(anterior);
                }
                // JOptionPane clears its value when the shown dialog's componentShown arrives.
                dorme(200);
                final JOptionPane p = painel;
                anterior = p;
                try {
                    // invokeAndWait runs the step on the event thread. It also makes this thread
                    // wait until the step is done before it looks for the next dialog.
                    SwingUtilities.invokeAndWait(() -> {
                        // The message is recorded before the step presses anything, so mensagens
                        // keeps answer order.
                        mensagens.add(String.valueOf(p.getMessage()));
                        passo.accept(p);
                    });
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        t.start();
        return t;
    }

    public static Consumer<JOptionPane> botao(int indice) {
        return p -> clica(p, indice);
    }

    public static void clica(JOptionPane p, int indice) {
        List<JButton> botoes = new ArrayList<JButton>();
        junta(p, JButton.class, botoes, true);
        // indice counts only the pane's own buttons, in container order. For example, 0 is the
        // first button of the button area.
        botoes.get(indice).doClick();
    }

    public static List<JTextField> campos(Container c) {
        List<JTextField> campos = new ArrayList<JTextField>();
        junta(c, JTextField.class, campos, false);
        return campos;
    }

    public static <T> void junta(Container c, Class<T> tipo, List<T> lista, boolean soBotoesDoDialogo) {
        for (Component filho : c.getComponents()) {
            // With soBotoesDoDialogo the search still descends into every container. It keeps only
            // matches whose direct parent is named OptionPane.buttonArea.
            if (tipo.isInstance(filho) && (!soBotoesDoDialogo || "OptionPane.buttonArea".equals(c.getName()))) {
                lista.add(tipo.cast(filho));
            }
            if (filho instanceof Container) {
                junta((Container) filho, tipo, lista, soBotoesDoDialogo);
            }
        }
    }

    private static JOptionPane procura(JOptionPane anterior) {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                List<JOptionPane> paineis = new ArrayList<JOptionPane>();
                junta(((JDialog) w).getContentPane(), JOptionPane.class, paineis, false);
                // Takes the first JOptionPane of a showing JDialog, unless it is the pane just
                // answered.
                if (!paineis.isEmpty() && paineis.get(0) != anterior) {
                    return paineis.get(0);
                }
            }
        }
        return null;
    }

    public static void fim(Thread t) {
        try {
            // Waits at most 20 seconds and returns even if the responder thread is still running.
            t.join(20000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void dorme(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
