/*
 * Prints the gains report through the main window's Imprimir button, then the consolidation report
 * from the saved XML, and finally opens the consolidation viewer to check its title. Each print
 * runs through Pdf.imprimir, which answers the dialogs and reads the file named in the last one.
 */
package serpro.gcme.impressao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static serpro.gcme.Dialogos.botao;

import java.awt.Window;

import javax.swing.JButton;

import org.junit.Test;

import classes.AplicacaoUtil;
import classes.DarfPrinter;
import net.sf.jasperreports.view.JasperViewer;
import serpro.gcme.Ambiente;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.ppgd.formatosexternos.RelatorioMultiploXML;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/** O relatório dos ganhos, pelo Imprimir da janela, e o da consolidação, lidos do XML gravado. */
public class RelatoriosTest {

    @Test
    public void relatorios() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        // 1,000 − 900 = 100 gain and 15,00 tax; the species totals are set directly, so the
        // reports show them without any sale.
        DarfRendimentosTest.reais("Casa na praia", "15/03/2017", "1.000,00", "900,00");
        d.getRendSujeitoTributExclusivaEspecie().setConteudo("7.000,00");
        d.getImpostoDevidoEspecie().setConteudo("1.050,00");

        AplicacaoUtil.habilitaComponentesDemonstrativo();
        JButton imprimir = (JButton) PlataformaPPGD.getPlataforma().getComponent("buttonImprimir");
        // Button 1 answers the first dialog and button 0 the one that reports the file.
        Pdf pdf = Pdf.imprimir(imprimir::doClick, botao(1), botao(0));
        assertEquals(1, pdf.paginas);
        for (String s : new String[] { "11122233344", "Maria", "Casa na praia", "100,00", "15,00", "7.000,00" }) {
            assertTrue(s, pdf.texto.contains(s));
        }

        // The consolidation report reads the file, so the demonstrativo must be saved first.
        GcmeFacade.getInstancia().salvarDemonstrativoAberto();
        String xml = d.getIdDemonstrativo().getPathArquivo();
        // Only the stored values appear here: 15,00 and 100,00 from Casa na praia, and 7.000,00
        // and 1.050,00 from the species totals.
        pdf = Pdf.imprimir(() -> new RelatorioMultiploXML("Consolidação", "relConsolidacao.jasper", xml, "/classe").imprimir(), botao(0));
        assertEquals(1, pdf.paginas);
        for (String s : new String[] { "15,00", "100,00", "0,00", "7.000,00", "1.050,00" }) {
            assertTrue(s, pdf.texto.contains(s));
        }

        DarfPrinter.visualizaConsolidacao(d, true);
        JasperViewer visualizador = null;
        // Keeps the last showing JasperViewer; if none is found the title check fails with a
        // NullPointerException.
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                visualizador = (JasperViewer) w;
            }
        }
        assertEquals("Consolidação Demonstrativo da Apuração dos Ganhos de Capital - Moeda Estrangeira", visualizador.getTitle());
        // Closes the viewer window so it does not stay open after the test.
        visualizador.dispose();
    }
}
