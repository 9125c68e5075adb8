/*
 * Controls the second tab of the foreign-currency income panel. While ValidacaoRendimento says the
 * identification is incomplete, that tab stays disabled. Once it is complete, the tab gets
 * painelApuracao when getAlienacaoPrazo is Logico.NAO, and painelParcelas otherwise.
 */
package serpro.gcme.gui.rendimentoMoeda;

import serpro.gcme.gui.util.calc.ValidacaoRendimento;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

final class AbasMoedaObserver extends Observador {
    private PainelRendimentoME painel;

    AbasMoedaObserver(PainelRendimentoME painel) {
        super();
        this.painel = painel;
    }

    @Override
    public final void notifica(Object origem, String evento, Object antigo, Object novo) {
        if (!ValidacaoRendimento.identificacaoPreenchida(painel.rendimento)) {
            // Tab 1 is the "Apuração" tab added by the PainelRendimentoME constructor, so this
            // index needs that tab to exist.
            painel.abas.setEnabledAt(1, false);
        } 
        else {
            if (painel.rendimento.getAlienacaoPrazo().asString().equals(Logico.NAO)) {
                painel.abas.setEnabledAt(1, true);
                painel.abas.setComponentAt(1, painel.painelApuracao);
            } 
            else {
                painel.abas.setEnabledAt(1, true);
                painel.abas.setComponentAt(1, painel.painelParcelas);
            }
            // Only when the formatted value is Logico.SIM is the record saved, through
            // salvarRendimento(false). Any DarfException then leads to a confirmation dialog.
            if (painel.rendimento.getAlienacaoPrazo().getConteudoFormatado().equals(Logico.SIM)) {
                painel.salvarRendimento(false);
            }
        }
    }
}
