/*
 * Works out the capital gain of an asset sold in reais in two ways: as one Apuracao holding the
 * sale value and cost, and as a consolidated set of installments fed by the same two amounts.
 * calcularApuracoes fills and computes both, then hands the gain and tax of exactly one of them to
 * atualizarTotais. The a-prazo flag picks which one.
 */
package serpro.gcme.negocio.entidade.rendimento;

import java.math.BigDecimal;

/**
 * Rendimento auferido originariamente em reais.
 */
public class RendimentoReais extends Rendimento implements RendimentoApuradoEmReais {

    private Apuracao apuracaoReais = new Apuracao();
    private ApuracaoConsolidadaAjusteReais apuracaoConsolidadaAjusteReais = new ApuracaoConsolidadaAjusteReais();

    public RendimentoReais() {
        // Both the single apuração and the installment list are registered through observar from
        // construction on, before any calculation.
        observar(apuracaoReais);
        observar(apuracaoConsolidadaAjusteReais.getParcelasApuracaoReais());
    }

    @Override
    protected void calcularApuracoes() {
        BigDecimal valor = getValorAlienacao().getConteudo();
        BigDecimal custo = getCustoAquisicao().getConteudo();
        apuracaoReais.getValorRecebido().setConteudo(valor);
        apuracaoReais.getCusto().setConteudo(custo);
        apuracaoReais.calcular(false);
        apuracaoConsolidadaAjusteReais.calcular(custo, valor);
        // A prazo sale takes its totals from the installments; otherwise from ganhoCapital3 and
        // the reais tax of the single apuração. The third total is zero on both paths.
        if (isAlienacaoPrazo()) {
            atualizarTotais(apuracaoConsolidadaAjusteReais.ganhoTributavel(), apuracaoConsolidadaAjusteReais.imposto(), BigDecimal.ZERO);
        } else {
            atualizarTotais(apuracaoReais.getGanhoCapital3().getConteudo(), apuracaoReais.getImpostoReais(), BigDecimal.ZERO);
        }
    }

    public boolean temUltimaParcela() {
        return apuracaoConsolidadaAjusteReais.temUltimaParcela();
    }

    public Apuracao getApuracaoReais() {
        return apuracaoReais;
    }

    public ApuracaoConsolidadaAjusteReais getApuracaoConsolidadaAjusteReais() {
        return apuracaoConsolidadaAjusteReais;
    }
}
