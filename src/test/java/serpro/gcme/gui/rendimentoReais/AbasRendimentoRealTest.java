/*
 * Follows the tabs of the reais rendimento panel. They stay locked until identification, then show
 * a cash tab for a sale not in instalments, and a parcels tab once the sale term is Sim. The
 * adjustment tab unlocks only when a parcel is marked as the last.
 */
package serpro.gcme.gui.rendimentoReais;

import static org.junit.Assert.*;
import static serpro.gcme.Telas.*;

import java.util.List;

import org.junit.Test;

import serpro.gcme.Ambiente;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;

public class AbasRendimentoRealTest {

    @Test
    public void aVistaParcelasEAjuste() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        clicar(atual(PainelListaRendimentosReais.class), "Novo");
        PainelRendimentoReal painel = atual(PainelRendimentoReal.class);
        assertFalse(painel.abas.isEnabledAt(1) || painel.abas.isEnabledAt(2));

        identificar(painel, painel.rendimento, "Não", "100.000,00", "60.000,00");
        assertTrue(painel.abas.isEnabledAt(1));
        PainelApuracaoReais aVista = (PainelApuracaoReais) painel.abas.getComponentAt(1);
        // 100,000 − 60,000 = 40,000 gain, with 6,000 tax at 15%.
        assertTrue(exibe(aVista, "40.000,00", "6.000,00"));

        // Switching to instalments replaces the component at tab 1, so it is fetched again below.
        editar(painel, painel.rendimento.getAlienacaoPrazo(), "Sim");
        PainelApuracaoReaisParcelas parcelas = (PainelApuracaoReaisParcelas) painel.abas.getComponentAt(1);
        List<Apuracao> lista = painel.rendimento.getApuracaoConsolidadaAjusteReais().getParcelasApuracaoReais().recuperarLista();
        for (int i = 0; i < 2; i++) {
            clicar(parcelas, "Incluir parcela");
            editar(parcelas, lista.get(i).getValorRecebido(), "50.000,00");
        }
        assertTrue(exibe(parcelas, "30.000,00", "3.000,00"));
        assertFalse(painel.abas.isEnabledAt(2));

        editar(parcelas, lista.get(1).getUltimaParcela(), "Sim");
        assertTrue(painel.abas.isEnabledAt(2));
        PainelAjusteReais ajuste = (PainelAjusteReais) painel.abas.getComponentAt(2);
        // The adjustment restores the full 40,000 gain and 6,000 tax, and 6,000 is the value that
        // reaches the demonstrativo.
        assertTrue(exibe(ajuste, "40.000,00", "6.000,00", "3.000,00"));
        assertEquals("6.000,00", d.getImpostoPago().getConteudoFormatado());
    }
}
