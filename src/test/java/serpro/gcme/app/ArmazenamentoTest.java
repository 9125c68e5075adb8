/*
 * Exercises the whole storage cycle through GcmeFacade in a fresh data folder. It creates two
 * demonstrativos, rejects a repeated CPF and fills one with a foreign-currency rendimento and a
 * currency sale. It then saves it, edits the XML by hand and reopens it. Finally it checks that
 * stored values come back, that totals follow later edits and that deletion removes the file.
 */
package serpro.gcme.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.gcme.negocio.entidade.IdentificadorDemonstrativo;
import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.RendimentoME;
import serpro.gcme.negocio.entidade.rendimento.RendimentoReais;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/** Criar, listar, gravar, reabrir e excluir demonstrativos em XML. */
public class ArmazenamentoTest {

    /**
     * Adds an installment to the rendimento's consolidated list, with an acquisition rate of
     * 1,0000.
     */
    private static Apuracao parcela(RendimentoME r, String recebido, String cotacao) {
        Apuracao p = new Apuracao();
        p.getValorRecebido().setConteudo(recebido);
        p.getCotacao().setConteudo(cotacao);
        p.getCotacaoAquisicao().setConteudo("1,0000");
        r.getApuracaoConsolidadaME().getParcelasApuracaoME().addObjeto(p);
        return p;
    }

    @Test
    public void criarGravarReabrirExcluir() throws Exception {
        File pasta = new File(Files.createTempDirectory("gcme").toFile(), "dados");
        // Pointing the data folder at a new temporary subfolder makes existeDemonstrativos start
        // false.
        FabricaUtilitarios.getProperties().setProperty("aplicacao.diretorio.dados", pasta.getPath());
        GcmeFacade f = GcmeFacade.getInstancia();
        assertFalse(f.existeDemonstrativos());
        IdentificadorDemonstrativo id = f.criarDemonstrativo("22233344455", "Beltrana");
        f.criarDemonstrativo("11122233344", "Fulano");
        try {
            // A second demonstrativo with the same CPF must throw IOException.
            f.criarDemonstrativo("11122233344", "Outro");
            fail();
        } catch (IOException e) {
            // CPF já usado
        }
        List<IdentificadorDemonstrativo> ids = f.recuperarDemonstrativos();
        // The list puts 11122233344 first even though it was created second.
        assertEquals("[11122233344 - Fulano, 22233344455 - Beltrana]", ids.toString());

        f.abrirDemonstrativo(id);
        RendimentoME me = new RendimentoME();
        // The ampersand and angle brackets check that the text is escaped in the XML and comes
        // back unchanged.
        me.getEspecificacao().setConteudo("Ações & cotas <EUA>");
        me.getCodNatureza().setConteudo(2);
        me.getDataAquisicao().setConteudo("01/02/2015");
        me.getDataAlienacao().setConteudo("01/03/2017");
        me.getAlienacaoPrazo().setConteudo(Logico.SIM);
        me.getValorAlienacao().setConteudo("1.000,00");
        me.getCustoAquisicao().setConteudo("400,00");
        parcela(me, "500,00", "3,1234");
        parcela(me, "500,00", "3,5000");
        f.inserirRendimentoME(me);
        MoedaAlienada euro = new MoedaAlienada();
        euro.getMoeda().setConteudo("Euro");
        Apuracao venda = new Apuracao();
        venda.getValorRecebido().setConteudo("900,00");
        venda.getCusto().setConteudo("100,00");
        euro.getAlienacoes().addObjeto(venda);
        f.inserirMoedaAlienada(euro);
        f.salvarDemonstrativoAberto();
        String xml = new String(Files.readAllBytes(new File(id.getPathArquivo()).toPath()), StandardCharsets.UTF_8);
        assertTrue(xml.contains("<classe>") && xml.contains("<cpfDeclarante>22233344455</cpfDeclarante>"));

        // um valor calculado gravado volta como está
        Files.write(new File(id.getPathArquivo()).toPath(),
                xml.replace("<ganhoCapital3>937,02<", "<ganhoCapital3>938,00<").getBytes(StandardCharsets.UTF_8));
        f.fecharDemonstrativo();
        // Given that ordering, index 1 is the Beltrana demonstrativo created first.
        f.abrirDemonstrativo(f.recuperarDemonstrativos().get(1));
        Demonstrativo d = f.getDemonstrativoAberto();
        RendimentoME lido = d.getRendimentosME().recuperarLista().get(0);
        assertEquals("Ações & cotas <EUA>", lido.getEspecificacao().asString());
        assertEquals("1", lido.getNumItem().asString());
        Apuracao p1 = lido.getApuracaoConsolidadaME().getParcelasApuracaoME().recuperarLista().get(0);
        assertEquals("3,1234", p1.getCotacao().asString());
        // The hand-edited 938,00 is read back as stored, not recomputed on opening.
        assertEquals("938,00", p1.getGanhoCapital3().asString());
        assertEquals("1.987,02", lido.getApuracaoConsolidadaME().getTotalGanhoCapital3().asString());
        assertEquals("1.987,02", d.getRendSujeitosTributExclusiva().asString());
        // 298,05 is 15% of 1.987,02, rounded to the cent.
        assertEquals("298,05", d.getImpostoPago().asString());
        // The Euro gain is 900,00 received minus 100,00 cost.
        assertEquals("800,00", f.obterMoedaAlienada("Euro").getTotalGanhoCapital().asString());
        // 120,00 is 15% of the 800,00 gain.
        assertEquals("120,00", d.getImpostoDevidoEspecie().asString());

        // depois de aberto, o modelo e os totais voltam a acompanhar as mudanças
        p1.getCotacao().setConteudo("3,0000");
        // Changing a rate after reopening recomputes the dependent totals at once.
        assertEquals("900,00", d.getRendIsentosNaoTribut().asString());
        assertEquals("1.950,00", d.getRendSujeitosTributExclusiva().asString());
        f.obterMoedaAlienada("Euro").getAlienacoes().recuperarLista().get(0).getCusto().setConteudo("0,00");
        // With the cost set to zero, the whole 900,00 becomes the gain.
        assertEquals("900,00", d.getRendSujeitoTributExclusivaEspecie().asString());
        f.excluirMoedaAlienada(f.obterMoedaAlienada("Euro"));
        // The removal of the Euro survives closing and reopening with no explicit save in between.
        f.fecharDemonstrativo();
        f.abrirDemonstrativo(id);
        assertNull(f.obterMoedaAlienada("Euro"));
        assertEquals("0,00", f.getDemonstrativoAberto().getImpostoDevidoEspecie().asString());

        f.excluirDemonstrativo(id);
        assertFalse(f.isDemonstrativoAberto());
        // Deleting the open demonstrativo also closes it and removes its XML file, leaving only
        // the other one.
        assertFalse(new File(id.getPathArquivo()).exists());
        assertEquals(1, f.recuperarDemonstrativos().size());
    }
}
