/*
 * Drives the sales table of a species currency through its Swing editors and checks each derived
 * figure. These are the gain per sale, the consolidated totals and tax, the warning flag and
 * label, the demonstrativo totals, and the value stored after reopening. The helpers find
 * components by type, type rows in on the event thread and read editor text.
 */
package serpro.gcme.gui.especie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import serpro.gcme.Ambiente;
import serpro.gcme.Dialogos;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.util.TabelaMensagens;

public class VendasTest {

    /**
     * Returns the first component of the given type inside the panel; an empty search fails with
     * IndexOutOfBoundsException rather than returning null.
     */
    private static <T> T procura(PainelEspecie painel, Class<T> tipo) {
        List<T> achados = new ArrayList<T>();
        Dialogos.junta(painel, tipo, achados, false);
        return achados.get(0);
    }

    /**
     * Adds a row with Incluir, then fills the data, received and cost columns of the last row.
     * Each stopCellEditing commits its cell, and invokeAndWait makes sure all three are stored
     * before the caller asserts.
     */
    private static void vende(PainelEspecieLista vendas, String data, String recebido, String custo) throws Exception {
        vendas.botaoIncluir.doClick();
        SwingUtilities.invokeAndWait(() -> {
            int linha = vendas.tabela.getRowCount() - 1;
            String[] textos = { data, recebido, custo };
            for (int c = 0; c < 3; c++) {
                vendas.tabela.editCellAt(linha, c);
                ((JTextField) vendas.tabela.getEditorComponent()).setText(textos[c]);
                vendas.tabela.getCellEditor().stopCellEditing();
            }
        });
    }

    private static String texto(JEditValor campo) {
        return ((JTextField) campo.getComponenteEditor()).getText();
    }

    /**
     * True only when a label carrying message 00093 is visible; a hidden label with the same text
     * does not count.
     */
    private static boolean avisoExibido(PainelEspecie painel) {
        String aviso = TabelaMensagens.getTabelaMensagens().msg("00093");
        List<JLabel> labels = new ArrayList<JLabel>();
        Dialogos.junta(painel, JLabel.class, labels, false);
        return labels.stream().anyMatch(l -> aviso.equals(l.getText()) && l.isVisible());
    }

    @Test
    public void vendasConsolidacaoEAviso() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        ListaMoedasTest.novo(ListaMoedasTest.abrirNo(), "Euro", true);
        MoedaAlienada euro = d.getMoedasAlienadas().recuperarLista().get(0);
        PainelEspecie especie = (PainelEspecie) DialogoMensagens.getPainelAtual();
        PainelEspecieLista vendas = procura(especie, PainelEspecieLista.class);
        PainelConsolidacaoMoeda consolidacao = procura(especie, PainelConsolidacaoMoeda.class);

        // Gain per sale is received minus cost: 3,000,000 − 1,000,000 = 2,000,000, which on its
        // own keeps the flag at 0.
        vende(vendas, "10/03/2017", "3.000.000,00", "1.000.000,00");
        assertEquals("2.000.000,00", vendas.tabela.getValueAt(0, 3));
        assertEquals("0", euro.getIndCalculoImpostoIncorreto().asString());
        // Unformatted input that the table must still show formatted; 4,000,000 − 500,000 =
        // 3,500,000.
        vende(vendas, "20/04/2017", "4000000", "500000");
        assertEquals("3.500.000,00", vendas.tabela.getValueAt(1, 3));
        // The totals are 7,000,000 received, 1,500,000 cost and 5,500,000 gain, with 825,000 tax,
        // which is 15% of the gain. A gain that size sets the flag to 1 and shows the warning.
        assertEquals("7.000.000,00", texto(consolidacao.campoTotalRecebido));
        assertEquals("1.500.000,00", texto(consolidacao.campoTotalCusto));
        assertEquals("5.500.000,00", texto(consolidacao.campoGanhoCapital));
        assertEquals("825.000,00", texto(consolidacao.campoImposto));
        assertEquals("1", euro.getIndCalculoImpostoIncorreto().asString());
        assertTrue(avisoExibido(especie));
        assertEquals("5.500.000,00", d.getRendSujeitoTributExclusivaEspecie().asString());
        assertEquals("825.000,00", d.getImpostoDevidoEspecie().asString());

        // A cell must be selected so Excluir knows the row, and answering button 0 confirms.
        // Afterwards the gain is 2,000,000 and the tax 300,000 (15%), so the flag and the warning
        // clear.
        vendas.tabela.selecionarCelula(0, 1);
        ListaMoedasTest.clicaRespondendo(vendas.botaoExcluir, 0);
        assertEquals("2.000.000,00", texto(consolidacao.campoGanhoCapital));
        assertEquals("300.000,00", texto(consolidacao.campoImposto));
        assertEquals("0", euro.getIndCalculoImpostoIncorreto().asString());
        assertFalse(avisoExibido(especie));
        assertEquals("2.000.000,00", d.getRendSujeitoTributExclusivaEspecie().asString());

        // Leaving and reopening through the facade shows that the reduced total was saved and not
        // only displayed.
        especie.botaoSair.doClick();
        GcmeFacade.getInstancia().abrirDemonstrativo(d.getIdDemonstrativo());
        assertEquals("2.000.000,00", GcmeFacade.getInstancia().obterMoedaAlienada("Euro").getTotalGanhoCapital().asString());
    }
}
