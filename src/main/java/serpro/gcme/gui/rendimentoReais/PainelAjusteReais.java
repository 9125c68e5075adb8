/*
 * Shows the final adjustment of an instalment sale in reais: the total capital gain, the tax on it
 * and the tax balance, all as read-only rows. The tax is held in a panel-local Valor, which an
 * observer on ganhoCapital6 keeps in step with the gain.
 */
package serpro.gcme.gui.rendimentoReais;

import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.ApuracaoConsolidadaAjusteReais;
import serpro.gcme.negocio.entidade.rendimento.RendimentoApuradoEmReais;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/**
 * The adjustment made at the last parcel of a sale in instalments in reais.
 */
public class PainelAjusteReais extends PainelFormulario {
    /**
     * This value belongs to the panel, not to the rendimento, so it exists only while the panel
     * does and is rebuilt from the gain.
     */
    private Valor impostoDevido = new Valor(null, "Imposto devido", 13, 2);

    public PainelAjusteReais(RendimentoApuradoEmReais rendimento, boolean novo) {
        ApuracaoConsolidadaAjusteReais ajuste = rendimento.getApuracaoConsolidadaAjusteReais();
        final Valor ganhoCapital6 = ajuste.getGanhoCapital6();
        Observador calculoImposto = new Observador() {
            @Override
            public void notifica(Object origem, String evento, Object antigo, Object novo) {
                impostoDevido.setConteudo(ganhoCapital6.getConteudo().multiply(Apuracao.ALIQUOTA));
            }
        };
        ganhoCapital6.addObservador(calculoImposto);
        // Runs once by hand so the tax is filled before the gain first changes. For example, if
        // ALIQUOTA is 0.15, a gain of 1000.00 gives 150.00.
        calculoImposto.notifica(null, null, null, null);
        adicionarCalculado("Ganho de capital total (parcelas recebidas - custo)", ganhoCapital6);
        adicionarCalculado("Imposto devido sobre o ganho total (15%)", impostoDevido);
        adicionarCalculado("Saldo do imposto devido", ajuste.getSaldoImpostoDevido());
    }
}
