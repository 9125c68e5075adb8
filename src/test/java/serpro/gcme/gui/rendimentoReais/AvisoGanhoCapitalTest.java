/*
 * Checks the limit of the gain warning for a reais cash sale. One cent over 5,000,000 shows
 * message 00093 and sets the flag, while exactly 5,000,000 does neither.
 */
package serpro.gcme.gui.rendimentoReais;

import static org.junit.Assert.*;
import static serpro.gcme.Telas.*;

import javax.swing.JLabel;

import org.junit.Test;

import serpro.gcme.Ambiente;

public class AvisoGanhoCapitalTest {

    /**
     * Only a visible label counts, so a hidden warning reads as false.
     */
    private static boolean avisa(PainelRendimentoReal painel) {
        for (JLabel l : todos(painel, JLabel.class)) {
            if (l.isVisible() && l.getText().equals(msg("00093"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void ganhoAcimaDeCincoMilhoes() throws Exception {
        Ambiente.abrirDemonstrativo();
        clicar(atual(PainelListaRendimentosReais.class), "Novo");
        PainelRendimentoReal painel = atual(PainelRendimentoReal.class);
        // With zero cost the whole 5,000,000.01 is gain.
        identificar(painel, painel.rendimento, "Não", "5.000.000,01", "0,00");
        assertTrue(avisa(painel));
        assertEquals("1", painel.rendimento.getIndCalculoImpostoIncorreto().asString());

        // The gain is now exactly 5,000,000.00, which still clears the flag and the label.
        editar(painel, painel.rendimento.getValorAlienacao(), "5.000.000,00");
        assertFalse(avisa(painel));
        assertEquals("0", painel.rendimento.getIndCalculoImpostoIncorreto().asString());
        assertEquals("5.000.000,00", painel.rendimento.getApuracaoReais().getGanhoCapital3().getConteudoFormatado());
    }
}
