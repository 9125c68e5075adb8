/*
 * Computes a rendimento whose alienation value and cost are in foreign currency. recalculo
 * observes the spot apuração and the ME installments. calcularApuracoes feeds value and cost into
 * both, computes them with moedaEstrangeira true, and sends either the installment or the spot
 * figures to atualizarTotais.
 */
package serpro.gcme.negocio.entidade.rendimento;

import java.math.BigDecimal;

/**
 * Rendimento auferido originariamente em moeda estrangeira: valorAlienacao e custoAquisicao
 * ficam na moeda.
 */
public class RendimentoME extends Rendimento implements RendimentoApuradoEmME {

    private Apuracao apuracaoME = new Apuracao();
    private ApuracaoConsolidadaME apuracaoConsolidadaME = new ApuracaoConsolidadaME();

    public RendimentoME() {
        observar(apuracaoME);
        observar(apuracaoConsolidadaME.getParcelasApuracaoME());
    }

    @Override
    protected void calcularApuracoes() {
        BigDecimal valor = getValorAlienacao().getConteudo();
        BigDecimal custo = getCustoAquisicao().getConteudo();
        apuracaoME.getValorRecebido().setConteudo(valor);
        apuracaoME.getCusto().setConteudo(custo);
        apuracaoME.calcular(true);
        // Installment cost is custo × received / valor in the currency: cost 600, value 3000 and
        // an installment of 200 give 40.00.
        apuracaoConsolidadaME.calcular(custo, valor);
        // The installments' gains are already in reais. The spot branch passes the apuração's
        // reais gain, its tax through getImpostoReais, and its exempt exchange gain.
        if (isAlienacaoPrazo()) {
            atualizarTotais(apuracaoConsolidadaME.getTotalGanhoCapital3().getConteudo(), apuracaoConsolidadaME.imposto(),
                    apuracaoConsolidadaME.ganhoIsento());
        } else {
            atualizarTotais(apuracaoME.getGanhoCapital3().getConteudo(), apuracaoME.getImpostoReais(),
                    apuracaoME.getGanhoCambialIsento().getConteudo());
        }
    }

    public Apuracao getApuracaoME() {
        return apuracaoME;
    }

    public ApuracaoConsolidadaME getApuracaoConsolidadaME() {
        return apuracaoConsolidadaME;
    }
}
