/*
 * Exercises the rendimento panel that mixes reais and foreign currency. It covers creating the
 * entry from the tree, which tabs unlock for cash or instalment sales, the consolidated tax tab
 * and the warning label. It also lists, reopens and deletes the entry. The shared helper novo
 * returns a panel with both the reais and the currency values filled, ready for each test to add
 * quotes or parcels.
 */
package serpro.gcme.gui.rendimentoAmbasMoedas;

import static org.junit.Assert.*;
import static serpro.gcme.Dialogos.*;
import static serpro.gcme.Telas.*;

import java.awt.Container;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

import serpro.gcme.Ambiente;
import serpro.gcme.gui.rendimentoMoeda.PainelApuracaoMEParcelas;
import serpro.gcme.gui.rendimentoReais.PainelAjusteReais;
import serpro.gcme.gui.rendimentoReais.PainelApuracaoReaisParcelas;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.treeview.ArvoreGenerica;

public class RendimentoAmbasMoedasTest {

    /**
     * Tab 1 must stay disabled until identification is filled, so its check comes before
     * identificar.
     */
    private static PainelRendimentoAmbasMoedas novo(String prazo) throws Exception {
        ((ArvoreGenerica) PlataformaPPGD.getPlataforma().getComponent("ppgdarvore")).selecionarNodo("noRendimentosAmbasMoedas");
        clicar(atual(PainelListaRendimentosAmbasMoedas.class), "Novo");
        PainelRendimentoAmbasMoedas p = atual(PainelRendimentoAmbasMoedas.class);
        assertFalse(p.abas.isEnabledAt(1));
        identificar(p, p.rendimento, prazo, "100.000,00", "60.000,00");
        editar(p, p.rendimento.getValorAlienacaoME(), "10.000,00");
        editar(p, p.rendimento.getCustoAquisicaoME(), "6.000,00");
        return p;
    }

    /**
     * Looks only at label text, whether the label is visible or not.
     */
    private static boolean avisa(Container c) {
        return todos(c, JLabel.class).stream().anyMatch(l -> l.getText().equals(msg("00093")));
    }

    @Test
    public void aVistaListaAbrirExcluir() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        PainelRendimentoAmbasMoedas p = novo("Não");
        // A cash sale unlocks the consolidated tab 4 but not the adjustment tab 2.
        assertTrue(p.abas.isEnabledAt(4) && !p.abas.isEnabledAt(2));
        editar(p, p.rendimento.getApuracaoME().getCotacao(), "3");
        // Reais part is 100,000 − 60,000 = 40,000 gain with 6,000 tax. Currency part is (10,000 −
        // 6,000) × 3 = 12,000 with 1,800 tax. Consolidated figures are 52,000 and 7,800, each tax
        // at 15%.
        assertTrue(exibe((PainelImpostoConsolidado) p.abas.getComponentAt(4), "40.000,00", "6.000,00", "12.000,00", "1.800,00", "52.000,00", "7.800,00"));
        // Consolidated gain becomes 5,048,000.01 − 60,000 + 12,000 = 5,000,000.01, one cent over
        // the warning limit. Putting 100,000 back removes the warning.
        editar(p, p.rendimento.getValorAlienacao(), "5.048.000,01");
        assertTrue(avisa(p));
        editar(p, p.rendimento.getValorAlienacao(), "100.000,00");
        assertFalse(avisa(p));

        clicar(p, "Sair");
        PainelListaRendimentosAmbasMoedas lista = atual(PainelListaRendimentosAmbasMoedas.class);
        assertEquals("1 Casa", lista.tabela.getValueAt(0, 0) + " " + lista.tabela.getValueAt(0, 1));
        assertEquals("52.000,00", d.getRendSujeitosTributExclusiva().getConteudoFormatado());
        assertEquals("7.800,00", d.getImpostoPago().getConteudoFormatado());
        clicar(lista, "Abrir");
        assertSame(p.rendimento, atual(PainelRendimentoAmbasMoedas.class).rendimento);
        assertTrue(atual(PainelRendimentoAmbasMoedas.class).abas.getComponentAt(4) instanceof PainelImpostoConsolidado);
        clicar(atual(PainelRendimentoAmbasMoedas.class), "Sair");

        lista = atual(PainelListaRendimentosAmbasMoedas.class);
        // The answering thread starts before Excluir because the confirmation dialog blocks the
        // click, and fim waits for it; button 0 confirms.
        Thread t = responder(botao(0));
        clicar(lista, "Excluir");
        fim(t);
        assertEquals(msg("00048"), ultimaMensagem());
        assertEquals(0, lista.tabela.getRowCount());
        assertFalse(lista.botaoAbrir.isEnabled() || lista.botaoExcluir.isEnabled());
        assertEquals("0,00", d.getImpostoPago().getConteudoFormatado());
    }

    @Test
    public void abasPorParcelas() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        PainelRendimentoAmbasMoedas p = novo("Sim");
        PainelApuracaoReaisParcelas reais = (PainelApuracaoReaisParcelas) p.abas.getComponentAt(1);
        List<Apuracao> lista = p.rendimento.getApuracaoConsolidadaAjusteReais().getParcelasApuracaoReais().recuperarLista();
        for (int i = 0; i < 2; i++) {
            clicar(reais, "Incluir parcela");
            // Parcel values 50,000 and 60,000, built from (5 + i) followed by "0.000,00".
            editar(reais, lista.get(i).getValorRecebido(), (5 + i) + "0.000,00");
        }
        // The adjustment tab stays locked until a parcel is marked as the last one.
        assertFalse(p.abas.isEnabledAt(2));
        editar(reais, lista.get(1).getUltimaParcela(), "Sim");
        assertTrue(p.abas.isEnabledAt(2) && p.abas.getComponentAt(2) instanceof PainelAjusteReais);

        PainelApuracaoMEParcelas me = (PainelApuracaoMEParcelas) p.abas.getComponentAt(3);
        clicar(me, "Incluir parcela");
        Apuracao a = p.rendimento.getApuracaoConsolidadaME().getParcelasApuracaoME().recuperarLista().get(0);
        editar(me, a.getValorRecebido(), "10.000,00");
        editar(me, a.getCotacao(), "3");
        p.abas.setSelectedIndex(4);
        // The consolidated tab adds the reais result to the currency one: 50,000 + 12,000 = 62,000
        // and 7,500 + 1,800 = 9,300, each tax at 15%.
        assertTrue(exibe((PainelImpostoConsolidadoParcelas) p.abas.getSelectedComponent(), "50.000,00", "7.500,00", "62.000,00", "9.300,00"));
        assertEquals("9.300,00", d.getImpostoPago().getConteudoFormatado());
    }
}
