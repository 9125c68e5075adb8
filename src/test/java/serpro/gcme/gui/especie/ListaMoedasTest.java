/*
 * Drives the Espécie list panel. It checks the help ID and button states, and that blank and
 * repeated names are rejected. It then checks that a new currency opens its own panel with the
 * sales table bound to the model. Last, it checks that deletion happens only after the
 * confirmation is accepted.
 */
package serpro.gcme.gui.especie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static serpro.gcme.Dialogos.botao;
import static serpro.gcme.Dialogos.campos;
import static serpro.gcme.Dialogos.clica;

import java.util.ArrayList;
import java.util.List;

import javax.help.CSH;
import javax.swing.JButton;

import org.junit.Test;

import classes.ModeloTabelaColecao;
import serpro.gcme.Ambiente;
import serpro.gcme.Dialogos;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.treeview.ArvoreGenerica;

public class ListaMoedasTest {

    /**
     * Selecting the noEspecie tree node makes the currency list the current panel.
     */
    static PainelMoedaAlienada abrirNo() {
        ((ArvoreGenerica) PlataformaPPGD.getPlataforma().getComponent("ppgdarvore")).selecionarNodo("noEspecie");
        return (PainelMoedaAlienada) DialogoMensagens.getPainelAtual();
    }

    /**
     * When the name is rejected, a second step closes the error message that follows the form.
     */
    static void novo(PainelMoedaAlienada lista, String nome, boolean aceita) {
        Thread t = aceita ? Dialogos.responder(p -> { campos(p).get(0).setText(nome); clica(p, 0); })
                : Dialogos.responder(p -> { campos(p).get(0).setText(nome); clica(p, 0); }, botao(0));
        lista.botaoNovo.doClick();
        Dialogos.fim(t);
    }

    static void clicaRespondendo(JButton botao, int resposta) {
        Thread t = Dialogos.responder(botao(resposta));
        botao.doClick();
        Dialogos.fim(t);
    }

    @Test
    public void novoAbrirExcluir() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        PainelMoedaAlienada lista = abrirNo();
        assertEquals("Instruções de Preenchimento/Fichas do Programa/Espécie",
                CSH.getHelpIDString(lista.botaoAjuda));
        assertFalse(lista.botaoAbrir.isEnabled() || lista.botaoExcluir.isEnabled());

        // A name of a single space is rejected like an empty one.
        novo(lista, " ", false);
        assertEquals("Informe o nome da moeda.", Dialogos.mensagens.get(Dialogos.mensagens.size() - 1));
        novo(lista, "Dólar", true);
        assertEquals(1, d.getMoedasAlienadas().recuperarLista().size());
        // Accepting a new currency goes straight to its PainelEspecie.
        PainelEspecie especie = (PainelEspecie) DialogoMensagens.getPainelAtual();
        especie.botaoSair.doClick();

        lista = (PainelMoedaAlienada) DialogoMensagens.getPainelAtual();
        assertEquals("Dólar", lista.tabela.getValueAt(0, 0));
        assertTrue(lista.botaoAbrir.isEnabled() && lista.botaoExcluir.isEnabled());
        // A repeated name is refused with a message, and the table keeps one row.
        novo(lista, "Dólar", false);
        assertEquals("A moeda Dólar já está no demonstrativo.", Dialogos.mensagens.get(Dialogos.mensagens.size() - 1));
        assertEquals(1, lista.tabela.getRowCount());

        lista.botaoAbrir.doClick();
        List<PainelEspecieLista> vendas = new ArrayList<PainelEspecieLista>();
        Dialogos.junta((PainelEspecie) DialogoMensagens.getPainelAtual(), PainelEspecieLista.class, vendas, false);
        // The sales table is backed by the same collection object the model holds.
        assertSame(d.getMoedasAlienadas().recuperarLista().get(0).getAlienacoes(),
                ((ModeloTabelaColecao) vendas.get(0).tabela.getModel()).getColecao());
        ((PainelEspecie) DialogoMensagens.getPainelAtual()).botaoSair.doClick();

        lista = (PainelMoedaAlienada) DialogoMensagens.getPainelAtual();
        // Answering with the second button keeps the currency; the first button deletes it and
        // empties the table.
        clicaRespondendo(lista.botaoExcluir, 1);
        assertEquals(1, d.getMoedasAlienadas().recuperarLista().size());
        clicaRespondendo(lista.botaoExcluir, 0);
        assertEquals(0, d.getMoedasAlienadas().recuperarLista().size());
        assertEquals(0, lista.tabela.getRowCount());
        assertFalse(lista.botaoAbrir.isEnabled() || lista.botaoExcluir.isEnabled());
    }
}
