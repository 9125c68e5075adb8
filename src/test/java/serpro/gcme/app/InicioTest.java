/*
 * Starts the full program in a temporary working folder and drives its toolbar with Dialogos
 * answering each dialog. It covers creating, switching, closing, opening and deleting
 * demonstrativos, including the enabled state of the buttons and the window title. It also
 * launches a second JVM to check that a second instance is refused.
 */
package serpro.gcme.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static serpro.gcme.Dialogos.botao;
import static serpro.gcme.Dialogos.campos;
import static serpro.gcme.Dialogos.clica;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import org.junit.BeforeClass;
import org.junit.Test;

import serpro.gcme.Dialogos;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class InicioTest {

    private static final String TITULO = "Ganho de Capital em Moeda Estrangeira 2017 - Versão 1.0";
    private static String pastaDoProcesso;
    private static File pasta;

    @BeforeClass
    public static void inicia() throws Exception {
        // The original working folder is kept so the second process can be started from it.
        pastaDoProcesso = System.getProperty("user.dir");
        pasta = Files.createTempDirectory("gcme").toFile();
        // user.dir is changed before main runs, which is why the data file is expected under this
        // folder.
        System.setProperty("user.dir", pasta.getPath());
        PgdGCME.main(new String[0]);
    }

    private static boolean habilitado(String nome) {
        return PlataformaPPGD.getPlataforma().getComponent(nome).isEnabled();
    }

    private static String titulo() {
        return PlataformaPPGD.getPlataforma().getJanelaPrincipal().getTitle();
    }

    @SafeVarargs
    private static void clique(String nome, Consumer<JOptionPane>... respostas) {
        // The responder starts before the click, since the click may not return until its dialogs
        // are answered.
        Thread t = Dialogos.responder(respostas);
        ((AbstractButton) PlataformaPPGD.getPlataforma().getComponent(nome)).doClick();
        Dialogos.fim(t);
    }

    private static Consumer<JOptionPane> preenche(String cpf, String nome) {
        return p -> {
            // The first text field of the form takes the CPF, the second the name.
            campos(p).get(0).setText(cpf);
            campos(p).get(1).setText(nome);
            clica(p, 0);
        };
    }

    @Test
    public void novoFecharAbrirExcluir() {
        assertEquals(TITULO, titulo());
        // Abrir, Excluir and Fechar stay disabled while there is nothing to open.
        assertFalse(habilitado("buttonAbrir") || habilitado("buttonExcluir") || habilitado("buttonFechar"));

        // An empty name gives a message, answered with the first button. The form shows again and
        // its second button gives up, so the validation text is the second-to-last message.
        clique("buttonNovo", preenche("11122233344", ""), botao(0), botao(1));
        assertEquals("Informe o CPF e o nome do declarante.", Dialogos.mensagens.get(Dialogos.mensagens.size() - 2));
        // Abrir stays disabled because the cancelled form created nothing.
        assertFalse(habilitado("buttonAbrir"));

        clique("buttonNovo", preenche("11122233344", "Maria"));
        assertEquals(TITULO + " - 11122233344 - Maria", titulo());
        assertTrue(PlataformaPPGD.getPlataforma().getComponent("splitPPGD").isVisible());
        assertTrue(habilitado("buttonFechar") && habilitado("buttonAbrir") && habilitado("buttonExcluir"));
        assertTrue(new File(pasta, "aplicacao/dados/11122233344.xml").exists());

        // Creating another demonstrativo while one is open switches to the new one.
        clique("buttonNovo", preenche("55566677788", "José"));
        assertEquals(TITULO + " - 55566677788 - José", titulo());

        clique("buttonFechar");
        assertEquals(TITULO, titulo());
        assertFalse(PlataformaPPGD.getPlataforma().getComponent("splitPPGD").isVisible());
        assertFalse(habilitado("buttonFechar"));

        clique("buttonAbrir", p -> {
            List<JComboBox> combos = new ArrayList<JComboBox>();
            Dialogos.junta(p, JComboBox.class, combos, false);
            assertEquals(2, combos.get(0).getItemCount());
            // Picks the Maria entry without assuming where it sits in the combo.
            combos.get(0).setSelectedIndex(combos.get(0).getItemAt(0).toString().startsWith("111") ? 0 : 1);
            clica(p, 0);
        });
        assertEquals(TITULO + " - 11122233344 - Maria", titulo());

        clique("buttonExcluir", p -> {
            ((JList<?>) ((JScrollPane) p.getMessage()).getViewport().getView()).setSelectionInterval(0, 1);
            clica(p, 0);
        }, botao(0));
        assertFalse(GcmeFacade.getInstancia().existeDemonstrativos() || GcmeFacade.getInstancia().isDemonstrativoAberto());
        assertFalse(habilitado("buttonAbrir") || habilitado("buttonExcluir") || habilitado("buttonFechar"));
        assertEquals(TITULO, titulo());
    }

    @Test
    public void segundaExecucaoRecusada() throws Exception {
        System.gc();
        // The second JVM uses the same classpath and the original working folder; only the first
        // line it prints is checked.
        Process outra = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dsun.stdout.encoding=UTF-8",
                "-cp", System.getProperty("java.class.path"), "serpro.gcme.app.PgdGCME").directory(new File(pastaDoProcesso)).start();
        BufferedReader saida = new BufferedReader(new InputStreamReader(outra.getInputStream(), StandardCharsets.UTF_8));
        try {
            // readLine runs asynchronously so that get can bound the wait at 20 seconds. The
            // finally block kills the process either way.
            assertEquals("Uma instância anterior está em execução.", CompletableFuture.supplyAsync(() -> {
                try {
                    return saida.readLine();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }).get(20, TimeUnit.SECONDS));
        } finally {
            outra.destroyForcibly();
        }
    }
}
