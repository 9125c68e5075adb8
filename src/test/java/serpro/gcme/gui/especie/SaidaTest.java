/*
 * Checks what the Sair button of the species currency panel does. A currency created through the
 * list leaves at once with no dialog and returns to the currency list panel. A panel built on a
 * standalone MoedaAlienada asks message 00062 and leaves only when the first button is chosen.
 */
package serpro.gcme.gui.especie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import serpro.gcme.Ambiente;
import serpro.gcme.Dialogos;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.ppgd.negocio.util.TabelaMensagens;

public class SaidaTest {

    @Test
    public void sairDeMoedaForaDoDemonstrativoPergunta00062() throws Exception {
        Ambiente.abrirDemonstrativo();
        ListaMoedasTest.novo(ListaMoedasTest.abrirNo(), "Iene", true);
        // Message count before any click, so mensagens.get(dialogos) later picks the first new
        // message.
        int dialogos = Dialogos.mensagens.size();
        ((PainelEspecie) DialogoMensagens.getPainelAtual()).botaoSair.doClick();
        assertEquals(dialogos, Dialogos.mensagens.size());
        assertTrue(DialogoMensagens.getPainelAtual() instanceof PainelMoedaAlienada);

        MoedaAlienada avulsa = new MoedaAlienada();
        avulsa.getMoeda().setConteudo("Libra");
        PainelEspecie especie = new PainelEspecie(avulsa);
        DialogoMensagens.exibirPainel(especie);
        // Button 1 refuses to leave, so the same panel must still be current afterwards.
        ListaMoedasTest.clicaRespondendo(especie.botaoSair, 1);
        assertEquals(TabelaMensagens.getTabelaMensagens().msg("00062"), Dialogos.mensagens.get(dialogos));
        assertSame(especie, DialogoMensagens.getPainelAtual());
        ListaMoedasTest.clicaRespondendo(especie.botaoSair, 0);
        assertTrue(DialogoMensagens.getPainelAtual() instanceof PainelMoedaAlienada);
    }
}
