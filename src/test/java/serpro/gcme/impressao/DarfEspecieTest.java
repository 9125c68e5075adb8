/*
 * Prints the species Darf twice. With no sales the call must throw DarfException. After one dollar
 * sale is inserted through the facade, it must yield a one-page PDF with the expected identifiers,
 * due dates and tax.
 */
package serpro.gcme.impressao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static serpro.gcme.Dialogos.botao;

import org.junit.Test;

import classes.DarfException;
import classes.DarfPrinter;
import serpro.gcme.Ambiente;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;

/** O Darf anual da moeda estrangeira em espécie. */
public class DarfEspecieTest {

    @Test
    public void darfEspecie() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        try {
            DarfPrinter.imprimeDarfEspecie(d, false);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof DarfException);
        }

        MoedaAlienada dolar = new MoedaAlienada();
        dolar.getMoeda().setConteudo("Dólar");
        Apuracao venda = new Apuracao();
        venda.getDataRecebimento().setConteudo("10/06/2017");
        // The sale is attached before its values are set, and the facade then inserts the currency
        // into the open demonstrativo.
        dolar.getAlienacoes().addObjeto(venda);
        venda.getValorRecebido().setConteudo("10.000,00");
        venda.getCusto().setConteudo("4.000,00");
        GcmeFacade.getInstancia().inserirMoedaAlienada(dolar);

        // Gain is 10,000 − 4,000 = 6,000, so tax at 15% is 900,00; button 0 answers the dialog
        // that reports the file.
        Pdf pdf = Pdf.imprimir(() -> DarfPrinter.imprimeDarfEspecie(d, false), botao(0));
        assertEquals(1, pdf.paginas);
        for (String s : new String[] { "11122233344", "8960", "31/12/2017", "30/04/2018", "900,00" }) {
            assertTrue(s, pdf.texto.contains(s));
        }
    }
}
