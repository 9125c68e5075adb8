/*
 * Acts on the program's panels the way a user would. Components are found with Dialogos.junta:
 * buttons are matched by their exact text, and JEdit editors by the Informacao object they edit.
 * Any lookup that finds nothing fails the current test.
 */
package serpro.gcme;

import static org.junit.Assert.fail;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFormattedTextField;
import javax.swing.text.JTextComponent;

import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.negocio.entidade.rendimento.Rendimento;
import serpro.ppgd.gui.xbeans.JEdit;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.util.TabelaMensagens;

/** Acts on the panels as a user would: buttons by their text, editors by the value they edit. */
public final class Telas {

    public static <T> List<T> todos(Container c, Class<T> tipo) {
        List<T> lista = new ArrayList<T>();
        Dialogos.junta(c, tipo, lista, false);
        return lista;
    }

    /**
     * Clicks only the first button whose text equals texto exactly.
     */
    public static void clicar(Container c, String texto) {
        for (AbstractButton b : todos(c, AbstractButton.class)) {
            if (texto.equals(b.getText())) {
                b.doClick();
                return;
            }
        }
        fail("botão " + texto);
    }

    /** Types and commits the text, or clicks the Sim / Não button of a Logico. */
    public static void editar(Container c, Informacao informacao, String texto) throws Exception {
        for (JEdit e : todos(c, JEdit.class)) {
            // Matching is by identity of the Informacao object, not by field name.
            if (e.getInformacao() == informacao) {
                if (e.getComponenteEditor() instanceof JFormattedTextField) {
                    JFormattedTextField campo = (JFormattedTextField) e.getComponenteEditor();
                    campo.setText(texto);
                    // commitEdit pushes the typed text into the edited value and can throw if the
                    // text does not parse.
                    campo.commitEdit();
                } else {
                    // Non-text editors are searched for a button whose label is texto, for example
                    // Sim.
                    clicar(e.getComponenteEditor(), texto);
                }
                return;
            }
        }
        fail("editor de " + informacao.getNomeCampo());
    }

    public static boolean exibe(Container c, String... textos) {
        List<String> exibidos = new ArrayList<String>();
        for (JTextComponent t : todos(c, JTextComponent.class)) {
            exibidos.add(t.getText());
        }
        // Each given text must equal the whole text of some component; order and repetition do not
        // matter.
        return exibidos.containsAll(Arrays.asList(textos));
    }

    public static void identificar(Container c, Rendimento r, String prazo, String valor, String custo) throws Exception {
        // Fills the rendimento's identification with fixed values. Only the prazo button label,
        // the sale value and the cost vary.
        editar(c, r.getEspecificacao(), "Casa");
        editar(c, r.getCodNatureza(), "1");
        editar(c, r.getDataAquisicao(), "10/01/2010");
        editar(c, r.getDataAlienacao(), "15/03/2017");
        editar(c, r.getValorAlienacao(), valor);
        editar(c, r.getCustoAquisicao(), custo);
        editar(c, r.getAlienacaoPrazo(), prazo);
    }

    public static String msg(String codigo) {
        return TabelaMensagens.getTabelaMensagens().msg(codigo);
    }

    public static String ultimaMensagem() {
        // Gives the message of the last dialog answered; the list must not be empty.
        return Dialogos.mensagens.get(Dialogos.mensagens.size() - 1);
    }

    public static <T> T atual(Class<T> tipo) {
        // The cast fails if the current panel is of another type.
        return tipo.cast(DialogoMensagens.getPainelAtual());
    }
}
