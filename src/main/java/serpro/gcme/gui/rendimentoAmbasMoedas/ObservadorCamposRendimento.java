package serpro.gcme.gui.rendimentoAmbasMoedas;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import serpro.gcme.gui.util.calc.ValidacaoRendimento;
import serpro.ppgd.negocio.Observador;

/**
 * Tabs 1 to 4 hold the apurações in reais and in foreign currency and the consolidated tax, at
 * sight or by parcels. Tab 2 holds the adjustment and is enabled only for a sale in instalments
 * with its last parcel in reais. Incomplete identification disables them all.
 */
final class ObservadorCamposRendimento extends Observador {
    private PainelRendimentoAmbasMoedas painel;

    ObservadorCamposRendimento(PainelRendimentoAmbasMoedas painel) {
        this.painel = painel;
    }

    @Override
    public final void notifica(Object origem, String evento, Object antigo, Object novo) {
        JTabbedPane abas = painel.abas;
        boolean preenchida = ValidacaoRendimento.identificacaoPreenchida(painel.rendimento);
        boolean prazo = painel.rendimento.isAlienacaoPrazo();
        boolean ajuste = prazo && painel.rendimento.temUltimaParcela();
        if (preenchida) {
            abas.setComponentAt(1, prazo ? painel.apuracaoReaisParcelas : painel.apuracaoReais);
            abas.setComponentAt(2, ajuste ? painel.ajusteReais : new JPanel());
            abas.setComponentAt(3, prazo ? painel.apuracaoMEParcelas : painel.apuracaoME);
            abas.setComponentAt(4, prazo ? painel.impostoConsolidadoParcelas : painel.impostoConsolidado);
            if (ajuste)
                painel.ajusteReais.atualizar();
            // For instalment sales it saves on every notification once identification is complete.
            if (prazo)
                painel.salvarRendimento(false);
        }
        for (int i = 1; i < 5; i++) {
            abas.setEnabledAt(i, preenchida && (i != 2 || ajuste));
        }
    }
}
