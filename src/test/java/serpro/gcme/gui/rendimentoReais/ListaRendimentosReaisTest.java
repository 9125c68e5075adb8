/*
 * Walks the reais list through new, open and delete. It checks the rows, which buttons are enabled
 * and the tributable total after each step. It also confirms that opening a demonstrativo selects
 * the reais node in the tree.
 */
package serpro.gcme.gui.rendimentoReais;

import static org.junit.Assert.*;
import static serpro.gcme.Dialogos.*;
import static serpro.gcme.Telas.*;

import org.junit.Test;

import serpro.gcme.Ambiente;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.treeview.ArvoreGenerica;

public class ListaRendimentosReaisTest {

    @Test
    public void novoAbrirExcluir() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        ArvoreGenerica arvore = (ArvoreGenerica) PlataformaPPGD.getPlataforma().getComponent("ppgdarvore");
        assertSame(arvore.getVctNos().get("noRendimentosReais"), arvore.getSelectionPath().getLastPathComponent());
        PainelListaRendimentosReais lista = atual(PainelListaRendimentosReais.class);
        // With no rows, Abrir and Excluir must both be disabled.
        assertFalse(lista.botaoAbrir.isEnabled() || lista.botaoExcluir.isEnabled());

        clicar(lista, "Novo");
        PainelRendimentoReal painel = atual(PainelRendimentoReal.class);
        identificar(painel, painel.rendimento, "Não", "100.000,00", "60.000,00");
        clicar(painel, "Sair");
        lista = atual(PainelListaRendimentosReais.class);
        assertEquals(1, lista.tabela.getRowCount());
        assertEquals("1 Casa", lista.tabela.getValueAt(0, 0) + " " + lista.tabela.getValueAt(0, 1));
        assertTrue(lista.botaoAbrir.isEnabled() && lista.botaoExcluir.isEnabled());
        // 100,000 − 60,000 = 40,000 reaches the tributable total.
        assertEquals("40.000,00", d.getRendSujeitosTributExclusiva().getConteudoFormatado());

        clicar(lista, "Abrir");
        // Abrir puts the very object held by the demonstrativo into the panel.
        assertSame(d.getRendimentosReais().recuperarLista().get(0), atual(PainelRendimentoReal.class).rendimento);
        clicar(atual(PainelRendimentoReal.class), "Sair");
        lista = atual(PainelListaRendimentosReais.class);

        // The answering thread starts before Excluir because the confirmation blocks the click;
        // button 0 confirms and message 00048 follows.
        Thread t = responder(botao(0));
        clicar(lista, "Excluir");
        fim(t);
        assertEquals(msg("00048"), ultimaMensagem());
        assertEquals(0, lista.tabela.getRowCount());
        assertTrue(d.getRendimentosReais().recuperarLista().isEmpty());
        assertFalse(lista.botaoAbrir.isEnabled() || lista.botaoExcluir.isEnabled());
        // Deleting the only entry brings the total back to zero.
        assertEquals("0,00", d.getRendSujeitosTributExclusiva().getConteudoFormatado());
    }
}
