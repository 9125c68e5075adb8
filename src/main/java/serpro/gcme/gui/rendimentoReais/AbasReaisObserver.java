/*
 * Controls the assessment tab (index 1) and the tab at index 2 of the panel for income in reais.
 * Both stay disabled until ValidacaoRendimento reports the identification complete. Tab 1 then
 * gets painelApuracao or painelApuracaoParcelas, according to getAlienacaoPrazo. Tab 2 is opened
 * with painelAjuste only for instalments where temUltimaParcela holds.
 */
package serpro.gcme.gui.rendimentoReais;

import javax.swing.JPanel;

import serpro.gcme.gui.util.calc.ValidacaoRendimento;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

final class AbasReaisObserver extends Observador {
    private PainelRendimentoReal painel;

    AbasReaisObserver(PainelRendimentoReal painel) {
        super();
        this.painel = painel;
    }

    @Override
    public final void notifica(Object origem, String evento, Object antigo, Object novo) {
        if (!ValidacaoRendimento.identificacaoPreenchida(painel.rendimento)) {
            // Incomplete identification disables both dependent tabs but leaves their components
            // in place.
            painel.abas.setEnabledAt(2, false);
            painel.abas.setEnabledAt(1, false);
        } 
        else {
            if (painel.rendimento.getAlienacaoPrazo().asString().equals(Logico.NAO)) {
                painel.abas.setEnabledAt(1, true);
                painel.abas.setComponentAt(1, painel.painelApuracao);
                // Without instalments, tab 2 is always disabled.
                painel.abas.setEnabledAt(2, false);
            } 
            else {
                painel.abas.setEnabledAt(1, true);
                painel.abas.setComponentAt(1, painel.painelApuracaoParcelas);
                // Tab 2 opens only once the record has its last instalment. Atualizar refreshes
                // painelAjuste each time the tab is shown again.
                if (painel.rendimento.temUltimaParcela()) {
                    painel.abas.setEnabledAt(2, true);
                    painel.abas.setComponentAt(2, painel.painelAjuste);
                    painel.painelAjuste.atualizar();
                } 
                else {
                    painel.abas.setEnabledAt(2, false);
                    // A fresh empty JPanel takes painelAjuste out of tab 2 while it is disabled.
                    painel.abas.setComponentAt(2, new JPanel());
                }
            }
            // As in the foreign-currency panel, only the SIM case saves the record here, with
            // dialogs on DarfException.
            if (painel.rendimento.getAlienacaoPrazo().getConteudoFormatado().equals(Logico.SIM)) {
                painel.salvarRendimento(false);
            }
        }
    }
}
