/*
 * Covers the foreign-currency rendimento panel. It checks its list life cycle and the refusal to
 * leave while empty. It checks the cash-sale tab figures and the demonstrativo totals they feed,
 * and the warning raised once parcel gains pass the limit. novo opens the list from the tree and
 * returns the new empty panel.
 */
package serpro.gcme.gui.rendimentoMoeda;

import static org.junit.Assert.*;
import static serpro.gcme.Dialogos.*;
import static serpro.gcme.Telas.*;

import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

import serpro.gcme.Ambiente;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.treeview.ArvoreGenerica;

public class RendimentoMETest {

    /**
     * The button text carries HTML markup, so clicks must match this exact string rather than
     * plain "Sair".
     */
    private static final String SAIR = "<html><b>Sair</html></b>";

    private static PainelRendimentoME novo() throws Exception {
        ((ArvoreGenerica) PlataformaPPGD.getPlataforma().getComponent("ppgdarvore")).selecionarNodo("noRendimentosME");
        clicar(atual(PainelListaRendimentosME.class), "Novo");
        return atual(PainelRendimentoME.class);
    }

    @Test
    public void novoAbrirExcluir() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        PainelRendimentoME painel = novo();
        identificar(painel, painel.rendimento, "Não", "100,00", "60,00");
        clicar(painel, SAIR);
        PainelListaRendimentosME lista = atual(PainelListaRendimentosME.class);
        // The list shows the sequence number and the specification in its first two columns.
        assertEquals("1 Casa", lista.tabela.getValueAt(0, 0) + " " + lista.tabela.getValueAt(0, 1));
        assertTrue(lista.botaoAbrir.isEnabled() && lista.botaoExcluir.isEnabled());

        clicar(lista, "Abrir");
        assertSame(d.getRendimentosME().recuperarLista().get(0), atual(PainelRendimentoME.class).rendimento);
        clicar(atual(PainelRendimentoME.class), SAIR);
        lista = atual(PainelListaRendimentosME.class);

        // Answering starts before Excluir because the confirmation dialog blocks; button 0
        // confirms and message 00048 follows.
        Thread t = responder(botao(0));
        clicar(lista, "Excluir");
        fim(t);
        assertEquals(msg("00048"), ultimaMensagem());
        assertEquals(0, lista.tabela.getRowCount());
        assertTrue(d.getRendimentosME().recuperarLista().isEmpty());
        assertFalse(lista.botaoAbrir.isEnabled() || lista.botaoExcluir.isEnabled());
    }

    @Test
    public void aVistaGravaAoSair() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        PainelRendimentoME painel = novo();
        assertFalse(painel.abas.isEnabledAt(1));
        // Leaving an empty entry shows message 00005; button 1 keeps the panel open.
        Thread t = responder(botao(1));
        clicar(painel, SAIR);
        fim(t);
        assertEquals(msg("00005"), ultimaMensagem());
        assertSame(painel, atual(PainelRendimentoME.class));

        identificar(painel, painel.rendimento, "Não", "100.000,00", "60.000,00");
        PainelApuracaoME aVista = (PainelApuracaoME) painel.abas.getComponentAt(1);
        Apuracao a = painel.rendimento.getApuracaoME();
        editar(aVista, a.getCotacao(), "3,2");
        editar(aVista, a.getCotacaoAquisicao(), "2");
        // A gain of 40,000 in currency × 3.2 = 128,000, and 15% of that is 19,200. The figure
        // 72,000 equals 60,000 × (3.2 − 2), the same amount that later reaches the exempt total.
        assertTrue(exibe(aVista, "100.000,00", "60.000,00", "128.000,00", "6.000,00", "19.200,00", "72.000,00"));
        // Sair with valid data saves without a dialog, adding the entry and updating the three
        // demonstrativo totals.
        clicar(painel, SAIR);
        assertEquals(1, d.getRendimentosME().recuperarLista().size());
        assertEquals("72.000,00", d.getRendIsentosNaoTribut().getConteudoFormatado());
        assertEquals("19.200,00", d.getImpostoPago().getConteudoFormatado());
        assertEquals("128.000,00", d.getRendSujeitosTributExclusiva().getConteudoFormatado());
    }

    @Test
    public void avisoComParcelas() throws Exception {
        Ambiente.abrirDemonstrativo();
        PainelRendimentoME painel = novo();
        identificar(painel, painel.rendimento, "Sim", "10.000.000,00", "5.000.000,00");
        PainelApuracaoMEParcelas parcelas = (PainelApuracaoMEParcelas) painel.abas.getComponentAt(1);
        List<Apuracao> lista = painel.rendimento.getApuracaoConsolidadaME().getParcelasApuracaoME().recuperarLista();
        // Each parcel shows 1,000,000 gain in currency, which is 3,000,000 in reais at quote 3,
        // taxed 450,000. After the first parcel, 3,000,000 is under the limit, so the check at the
        // top of the second pass still finds no warning. Both parcels together reach 6,000,000 and
        // raise the warning and the flag.
        for (int i = 0; i < 2; i++) {
            assertFalse(todos(painel, JLabel.class).stream().anyMatch(l -> l.getText().equals(msg("00093"))));
            clicar(parcelas, "Incluir parcela");
            editar(parcelas, lista.get(i).getValorRecebido(), "2.000.000,00");
            editar(parcelas, lista.get(i).getCotacao(), "3");
            editar(parcelas, lista.get(i).getCotacaoAquisicao(), "2,5");
        }
        assertTrue(exibe(parcelas, "1.000.000,00", "3.000.000,00", "150.000,00", "450.000,00", "500.000,00"));
        assertTrue(todos(painel, JLabel.class).stream().anyMatch(l -> l.getText().equals(msg("00093"))));
        assertEquals("1", painel.rendimento.getIndCalculoImpostoIncorreto().asString());
    }
}
