/*
 * Checks that Sair saves a reais rendimento to the demonstrativo file. An empty entry is refused
 * and a filled one is written. A later change to the cost replaces the entry rather than adding a
 * second one.
 */
package serpro.gcme.gui.rendimentoReais;

import static org.junit.Assert.*;
import static serpro.gcme.Dialogos.*;
import static serpro.gcme.Telas.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import serpro.gcme.Ambiente;
import serpro.gcme.negocio.entidade.Demonstrativo;

public class GravacaoRendimentoRealTest {

    /**
     * Reads the saved XML as UTF-8 so its tags can be searched as text.
     */
    private static String arquivo(Demonstrativo d) throws Exception {
        return new String(Files.readAllBytes(Paths.get(d.getIdDemonstrativo().getPathArquivo())), StandardCharsets.UTF_8);
    }

    @Test
    public void incluiDepoisAltera() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        clicar(atual(PainelListaRendimentosReais.class), "Novo");
        PainelRendimentoReal painel = atual(PainelRendimentoReal.class);

        // Button 1 on message 00005 keeps the empty panel open.
        Thread t = responder(botao(1));
        clicar(painel, "Sair");
        fim(t);
        assertEquals(msg("00005"), ultimaMensagem());
        assertSame(painel, atual(PainelRendimentoReal.class));

        identificar(painel, painel.rendimento, "Não", "100.000,00", "60.000,00");
        clicar(painel, "Sair");
        assertEquals(1, d.getRendimentosReais().recuperarLista().size());
        assertTrue(arquivo(d).contains("<especificacao>Casa</especificacao>"));
        assertEquals("6.000,00", d.getImpostoPago().getConteudoFormatado());

        clicar(atual(PainelListaRendimentosReais.class), "Abrir");
        painel = atual(PainelRendimentoReal.class);
        // Cost 80,000 leaves 100,000 − 80,000 = 20,000 gain, which becomes the tributable total.
        editar(painel, painel.rendimento.getCustoAquisicao(), "80.000,00");
        clicar(painel, "Sair");
        assertEquals(1, d.getRendimentosReais().recuperarLista().size());
        assertTrue(arquivo(d).contains("<custoAquisicao>80.000,00</custoAquisicao>"));
        assertEquals("20.000,00", d.getRendSujeitosTributExclusiva().getConteudoFormatado());
    }
}
