/*
 * Builds reais and currency rendimentos through the facade and prints their Darfs. It checks which
 * entries are included, how many pages result, the text they carry, and the error when a filter
 * leaves none. rendimento fills the fields shared by both kinds, and reais adds the receipt date
 * and inserts the entry.
 */
package serpro.gcme.impressao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static serpro.gcme.Dialogos.botao;

import java.util.Arrays;

import org.junit.Test;

import classes.DarfException;
import classes.DarfPrinter;
import serpro.gcme.Ambiente;
import serpro.gcme.Dialogos;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.gcme.negocio.entidade.rendimento.Rendimento;
import serpro.gcme.negocio.entidade.rendimento.RendimentoME;
import serpro.gcme.negocio.entidade.rendimento.RendimentoReais;
import serpro.ppgd.negocio.Logico;

/** Um Darf por apuração recebida em 2017 com imposto de ao menos 10,00, filtrado pelo mês. */
public class DarfRendimentosTest {

    /**
     * Generic so that the caller keeps the concrete type and can reach its own apuracao fields.
     */
    static <T extends Rendimento> T rendimento(T r, String especificacao, String valor, String custo) {
        r.getEspecificacao().setConteudo(especificacao);
        r.getCodNatureza().setConteudo(1);
        r.getDataAquisicao().setConteudo("10/01/2010");
        r.getDataAlienacao().setConteudo("15/03/2017");
        r.getAlienacaoPrazo().setConteudo(Logico.NAO);
        r.getValorAlienacao().setConteudo(valor);
        r.getCustoAquisicao().setConteudo(custo);
        return r;
    }

    static RendimentoReais reais(String especificacao, String recebimento, String valor, String custo) throws Exception {
        RendimentoReais r = rendimento(new RendimentoReais(), especificacao, valor, custo);
        r.getApuracaoReais().getDataRecebimento().setConteudo(recebimento);
        GcmeFacade.getInstancia().inserirRendimentoReais(r);
        return r;
    }

    @Test
    public void darfsDasApuracoes() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        // Casa has 100 gain and 15,00 tax, enough for a Darf.
        reais("Casa", "15/03/2017", "1.000,00", "900,00");
        // Carro has 66 gain, giving 9,90 tax, which is under 10,00, so it must not print.
        reais("Carro", "10/05/2017", "1.066,00", "1.000,00");
        // Sala is received in another year and is left out.
        reais("Sala", "05/12/2016", "2.000,00", "1.000,00");
        RendimentoME me = rendimento(new RendimentoME(), "Ações", "10.000,00", "8.000,00");
        me.getApuracaoME().getDataRecebimento().setConteudo("20/12/2017");
        // A gain of 2,000 × 3.2 = 6,400 in reais gives 960,00 tax.
        me.getApuracaoME().getCotacao().setConteudo("3,2000");
        GcmeFacade.getInstancia().inserirRendimentoME(me);
        // Fazenda is flagged as an incorrect calculation, so it is named in the first dialog and
        // gets no Darf.
        reais("Fazenda", "15/03/2017", "9.000.000,00", "1.000,00").getIndCalculoImpostoIncorreto().setConteudo("1");

        // Two dialogs appear. The first names Fazenda, and the last gives the file path that Pdf
        // reads; the two pages belong to Casa and Ações.
        Pdf pdf = Pdf.imprimir(() -> DarfPrinter.geraDarfRendimentos(d, null, null, false), botao(0), botao(0));
        assertTrue(Dialogos.mensagens.get(0).contains("Fazenda"));
        assertEquals(2, pdf.paginas);
        for (String s : new String[] { "11122233344", "Maria", "8523", "15/03/2017", "28/04/2017", "15,00",
                "20/12/2017", "31/01/2018", "960,00" }) {
            assertTrue(s, pdf.texto.contains(s));
        }
        assertFalse(pdf.texto.contains("9,90"));

        // With this filter only one Darf remains, and the currency one is gone.
        pdf = Pdf.imprimir(() -> DarfPrinter.geraDarfRendimentos(d, Arrays.asList(2), null, false), botao(0), botao(0));
        assertEquals(1, pdf.paginas);
        assertFalse(pdf.texto.contains("960,00"));

        // Clearing first makes the count below refer only to this call, whose single dialog is
        // answered before the exception.
        Dialogos.mensagens.clear();
        Thread t = Dialogos.responder(botao(0));
        try {
            DarfPrinter.geraDarfRendimentos(d, Arrays.asList(4), null, false);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof DarfException);
            assertEquals("Não existe Darf a ser impresso.", e.getMessage());
        }
        Dialogos.fim(t);
        assertEquals(1, Dialogos.mensagens.size());
    }
}
