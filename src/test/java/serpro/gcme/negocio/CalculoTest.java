/*
 * Checks the capital gain calculations, first on the entity objects directly and then through the
 * facade. Each test writes values into Informacao fields and reads back the formatted results that
 * the entities recompute on their own. The helpers fill in the identification fields and add
 * parcels, and every tax figure asserted below is 15% of the gain it goes with. The facade test
 * works on a demonstrativo it creates and deletes itself, in the data folder set once before the
 * class runs.
 */
package serpro.gcme.negocio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import classes.DarfException;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.Rendimento;
import serpro.gcme.negocio.entidade.rendimento.RendimentoME;
import serpro.gcme.negocio.entidade.rendimento.RendimentoReais;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/** As regras de cálculo dos rendimentos, das moedas em espécie e dos totais do demonstrativo. */
public class CalculoTest {

    @BeforeClass
    public static void pastaDados() throws Exception {
        // Points the application's data folder at a new, empty temporary directory, so the
        // demonstrativo created by the facade test starts from nothing on each run.
        FabricaUtilitarios.getProperties().setProperty("aplicacao.diretorio.dados",
                Files.createTempDirectory("gcme").toString());
    }

    static void assertValor(String esperado, Informacao valor) {
        // The comparison uses the formatted content, so expected values carry Brazilian
        // formatting, with a dot for thousands and a comma for decimals.
        assertEquals(esperado, valor.getConteudoFormatado());
    }

    /**
     * Fills the fields a rendimento needs to be accepted by the facade; prazo is Logico.SIM for a
     * sale paid in parcels and Logico.NAO for a cash sale.
     */
    static <T extends Rendimento> T identificado(T r, String prazo) {
        r.getEspecificacao().setConteudo("Imóvel");
        r.getCodNatureza().setConteudo(1);
        r.getDataAquisicao().setConteudo("10/01/2010");
        r.getDataAlienacao().setConteudo("15/03/2017");
        r.getAlienacaoPrazo().setConteudo(prazo);
        return r;
    }

    static Apuracao parcela(Colecao<Apuracao> parcelas, String recebido, String cotacao, boolean ultima) {
        Apuracao p = new Apuracao();
        p.getDataRecebimento().setConteudo("20/03/2017");
        // The parcel joins the collection before its values are filled in, so each setConteudo
        // below acts on a parcel that is already part of the apuração, as a later edit would.
        parcelas.addObjeto(p);
        p.getValorRecebido().setConteudo(recebido);
        p.getCotacao().setConteudo(cotacao);
        p.getUltimaParcela().setConteudo(ultima ? Logico.SIM : Logico.NAO);
        return p;
    }

    @Test
    public void reaisAVista() {
        RendimentoReais r = identificado(new RendimentoReais(), Logico.NAO);
        // A cost of 60.000,01 leaves a gain of 39.999,99, whose 15% is 5.999,9985; the assertion
        // therefore checks that the tax is rounded to 6.000,00.
        r.getValorAlienacao().setConteudo("100.000,00");
        r.getCustoAquisicao().setConteudo("60.000,01");
        Apuracao a = r.getApuracaoReais();
        assertValor("39.999,99", a.getGanhoCapital3());
        assertValor("6.000,00", a.getImpostoDevido());
        assertValor("0,00", a.getImpostoDevido2());
        // Tax paid abroad is added to the tax due: 6.000,00 + 100,00 = 6.100,00.
        r.getValorImpostoPagoExterior().setConteudo("100,00");
        assertValor("6.100,00", r.getImpostoPago());
        // A cost above the sale value gives a gain and a tax of zero, not negative figures.
        r.getCustoAquisicao().setConteudo("150.000,00");
        assertValor("0,00", a.getGanhoCapital3());
        assertValor("0,00", a.getImpostoDevido());
    }

    @Test
    public void reaisAPrazoComESemUltimaParcela() {
        RendimentoReais r = identificado(new RendimentoReais(), Logico.SIM);
        r.getValorAlienacao().setConteudo("100.000,00");
        r.getCustoAquisicao().setConteudo("60.000,00");
        Colecao<Apuracao> parcelas = r.getApuracaoConsolidadaAjusteReais().getParcelasApuracaoReais();
        // The parcel's cost is proportional to its share of the sale: 50.000 / 100.000 × 60.000 =
        // 30.000, which leaves a gain of 20.000 and a tax of 3.000.
        Apuracao p1 = parcela(parcelas, "50.000,00", "", false);
        assertValor("30.000,00", p1.getCusto());
        assertValor("20.000,00", p1.getGanhoCapital3());
        assertValor("3.000,00", p1.getImpostoDevido());
        assertFalse(r.temUltimaParcela());
        assertValor("20.000,00", r.getRendSujeitosTributExclusiva());
        assertValor("3.000,00", r.getImpostoPago());

        // a alteração do custo do rendimento refaz o custo das parcelas
        r.getCustoAquisicao().setConteudo("40.000,00");
        // With the cost at 40.000, the same half share is 20.000, so the gain becomes 30.000 and
        // the tax 4.500.
        assertValor("20.000,00", p1.getCusto());
        assertValor("4.500,00", p1.getImpostoDevido());

        Apuracao p2 = parcela(parcelas, "70.000,00", "", true);
        assertTrue(r.temUltimaParcela());
        // With a last parcel present, the consolidated gain covers the whole sale: 120.000
        // received − 40.000 cost = 80.000.
        assertValor("80.000,00", r.getApuracaoConsolidadaAjusteReais().getGanhoCapital6());
        // saldo = 15% de 80.000,00 - imposto da parcela 1
        assertValor("7.500,00", r.getApuracaoConsolidadaAjusteReais().getSaldoImpostoDevido());
        assertValor("80.000,00", r.getRendSujeitosTributExclusiva());
        assertValor("12.000,00", r.getImpostoPago());

        p2.getUltimaParcela().setConteudo(Logico.NAO);
        assertFalse(r.temUltimaParcela());
        // When p2 is no longer the last parcel it is counted on its own: its cost is 70% of 40.000
        // = 28.000, its gain 42.000 and its tax 6.300, so the totals are 30.000 + 42.000 = 72.000
        // and 4.500 + 6.300 = 10.800.
        assertValor("10.800,00", r.getImpostoPago());
        assertValor("72.000,00", r.getRendSujeitosTributExclusiva());
        parcelas.removeObjeto(p2);
        assertValor("30.000,00", r.getRendSujeitosTributExclusiva());
        // A parcel that has been removed no longer affects the rendimento, so editing it leaves
        // the total at 30.000.
        p2.getValorRecebido().setConteudo("1,00");
        assertValor("30.000,00", r.getRendSujeitosTributExclusiva());
    }

    @Test
    public void moedaEstrangeiraComGanhoCambialIsento() {
        RendimentoME r = identificado(new RendimentoME(), Logico.NAO);
        r.getValorAlienacao().setConteudo("10.000,00");
        r.getCustoAquisicao().setConteudo("8.000,00");
        Apuracao a = r.getApuracaoME();
        a.getCotacao().setConteudo("3,2000");
        a.getCotacaoAquisicao().setConteudo("2,5000");
        // The gain is taken in foreign currency and then converted at the sale rate: (10.000 −
        // 8.000) × 3,2 = 6.400. The 300,00 is 15% of the 2.000 in foreign currency, and the 960,00
        // is 15% of the 6.400 in reais.
        assertValor("6.400,00", a.getGanhoCapital3());
        assertValor("300,00", a.getImpostoDevido());
        assertValor("960,00", a.getImpostoDevido2());
        // The exempt exchange gain is the cost times the rise in the rate: 8.000 × (3,2 − 2,5) =
        // 5.600. A purchase rate of 4,0000, above the sale rate, gives zero.
        assertValor("5.600,00", a.getGanhoCambialIsento());
        assertValor("960,00", r.getImpostoPago());
        assertValor("5.600,00", r.getRendIsentosNaoTribut());
        a.getCotacaoAquisicao().setConteudo("4,0000");
        assertValor("0,00", a.getGanhoCambialIsento());

        r.getAlienacaoPrazo().setConteudo(Logico.SIM);
        Colecao<Apuracao> parcelas = r.getApuracaoConsolidadaME().getParcelasApuracaoME();
        Apuracao p = parcela(parcelas, "5.000,00", "3,0000", false);
        p.getCotacaoAquisicao().setConteudo("2,0000");
        parcela(parcelas, "5.000,00", "4,0000", false);
        // Parcel cost is 5.000 / 10.000 × 8.000 = 4.000. The gain is 1.000 × 3 = 3.000 and the
        // exempt gain 4.000 × (3 − 2) = 4.000; the second parcel adds a gain of 1.000 × 4 = 4.000.
        assertValor("4.000,00", p.getCusto());
        assertValor("3.000,00", p.getGanhoCapital3());
        assertValor("4.000,00", p.getGanhoCambialIsento());
        assertValor("7.000,00", r.getApuracaoConsolidadaME().getTotalGanhoCapital3());
        assertValor("7.000,00", r.getRendSujeitosTributExclusiva());
        assertValor("1.050,00", r.getImpostoPago());
        // Once the sale is a prazo, the exempt total comes from the parcels. The second parcel has
        // no purchase rate, so its exempt gain is 4.000 × 4 = 16.000, and 4.000 + 16.000 = 20.000.
        assertValor("20.000,00", r.getRendIsentosNaoTribut());
    }

    @Test
    public void totaisDoDemonstrativoPelaFachada() throws Exception {
        GcmeFacade f = GcmeFacade.getInstancia();
        f.abrirDemonstrativo(f.criarDemonstrativo("11122233344", "Fulano"));
        Demonstrativo d = f.getDemonstrativoAberto();

        RendimentoReais incompleto = new RendimentoReais();
        try {
            f.inserirRendimentoReais(incompleto);
            // An insertion that fails throws DarfException and leaves the list of rendimentos
            // unchanged.
            fail();
        } catch (DarfException e) {
            assertTrue(d.getRendimentosReais().recuperarLista().isEmpty());
        }

        RendimentoReais r1 = identificado(new RendimentoReais(), Logico.NAO);
        r1.getValorAlienacao().setConteudo("1.000,00");
        f.inserirRendimentoReais(r1);
        RendimentoME r2 = identificado(new RendimentoME(), Logico.NAO);
        r2.getValorAlienacao().setConteudo("100,00");
        r2.getCustoAquisicao().setConteudo("50,00");
        r2.getApuracaoME().getCotacao().setConteudo("3,0000");
        r2.getApuracaoME().getCotacaoAquisicao().setConteudo("2,0000");
        f.inserirRendimentoME(r2);
        f.inserirRendimentoReais(identificado(new RendimentoReais(), Logico.NAO));
        // The second rendimento in reais is numbered 2, so numbering follows insertion within that
        // list.
        assertValor("2", d.getRendimentosReais().recuperarLista().get(1).getNumItem());
        // Of the 1.150,00 total, r1 brings a gain of 1.000 with no cost and r2 brings (100 − 50) ×
        // 3 = 150. The exempt 50,00 is 50 × (3 − 2).
        assertValor("1.150,00", d.getRendSujeitosTributExclusiva());
        assertValor("172,50", d.getImpostoPago());
        assertValor("50,00", d.getRendIsentosNaoTribut());

        r1.getValorAlienacao().setConteudo("2.000,00");
        f.alterarRendimentoReais(r1);
        assertValor("2.150,00", d.getRendSujeitosTributExclusiva());
        assertValor("322,50", d.getImpostoPago());

        f.excluirRendimentoReais(r1);
        // After r1 is deleted, the remaining rendimento in reais is renumbered to 1.
        assertValor("1", d.getRendimentosReais().recuperarLista().get(0).getNumItem());
        assertValor("150,00", d.getRendSujeitosTributExclusiva());
        f.excluirRendimentoME(r2);
        assertValor("0,00", d.getImpostoPago());
        assertValor("0,00", d.getRendIsentosNaoTribut());

        MoedaAlienada dolar = new MoedaAlienada();
        dolar.getMoeda().setConteudo("Dólar");
        Apuracao venda = parcela(dolar.getAlienacoes(), "10.000,00", "", false);
        venda.getCusto().setConteudo("4.000,00");
        f.inserirMoedaAlienada(dolar);
        // The currency sale gives 10.000 − 4.000 = 6.000, taxed at 900.
        assertValor("6.000,00", d.getRendSujeitoTributExclusivaEspecie());
        assertValor("900,00", d.getImpostoDevidoEspecie());
        // This parcel is added after the insertion without another facade call, yet the
        // demonstrativo's figure rises to 7.000 × 15% = 1.050.
        parcela(dolar.getAlienacoes(), "1.000,00", "", false);
        assertValor("7.000,00", dolar.getTotalGanhoCapital());
        assertValor("1.050,00", d.getImpostoDevidoEspecie());
        venda.getCusto().setConteudo("12.000,00");
        // A cost of 12.000 makes the first sale's gain zero rather than negative, so only the
        // 1.000 of the second parcel remains.
        assertValor("1.000,00", d.getRendSujeitoTributExclusivaEspecie());
        f.excluirMoedaAlienada(dolar);
        assertValor("0,00", d.getRendSujeitoTributExclusivaEspecie());
        assertValor("0,00", d.getImpostoDevidoEspecie());
        f.excluirDemonstrativo(d.getIdDemonstrativo());
    }
}
