/*
 * Computes a rendimento with a reais part and a foreign-currency part. The constructor attaches
 * recalculo to the ME inputs, both spot apurações and both installment collections, so any change
 * runs calcularApuracoes through Rendimento.calcular. That method copies the inputs into the spot
 * apurações, computes them and both consolidations, then sends the installment or the spot figures
 * to atualizarTotais according to alienacaoPrazo.
 */
package serpro.gcme.negocio.entidade.rendimento;

import java.math.BigDecimal;

import serpro.ppgd.negocio.Valor;

/**
 * Rendimento auferido em reais e em moeda estrangeira: valorAlienacao e custoAquisicao são a
 * parte em reais, valorAlienacaoME e custoAquisicaoME a parte na moeda.
 */
public class RendimentoAmbasMoedas extends Rendimento implements RendimentoApuradoEmReais, RendimentoApuradoEmME {

    private Valor valorAlienacaoME = new Valor(this, "Valor de alienação em moeda estrangeira", 13, 2);
    private Valor custoAquisicaoME = new Valor(this, "Custo de aquisição em moeda estrangeira", 13, 2);
    private Apuracao apuracaoReais = new Apuracao();
    private Apuracao apuracaoME = new Apuracao();
    private ApuracaoConsolidadaAjusteReais apuracaoConsolidadaAjusteReais = new ApuracaoConsolidadaAjusteReais();
    private ApuracaoConsolidadaME apuracaoConsolidadaME = new ApuracaoConsolidadaME();

    public RendimentoAmbasMoedas() {
        observar(valorAlienacaoME, custoAquisicaoME);
        observar(apuracaoReais);
        observar(apuracaoME);
        observar(apuracaoConsolidadaAjusteReais.getParcelasApuracaoReais());
        observar(apuracaoConsolidadaME.getParcelasApuracaoME());
    }

    @Override
    protected void calcularApuracoes() {
        BigDecimal valor = getValorAlienacao().getConteudo();
        BigDecimal custo = getCustoAquisicao().getConteudo();
        BigDecimal valorME = valorAlienacaoME.getConteudo();
        BigDecimal custoME = custoAquisicaoME.getConteudo();
        // Writing apuração inputs could fire recalculo again; the calculando guard in
        // Rendimento.calcular stops that re-entry.
        apuracaoReais.getValorRecebido().setConteudo(valor);
        apuracaoReais.getCusto().setConteudo(custo);
        apuracaoReais.calcular(false);
        apuracaoME.getValorRecebido().setConteudo(valorME);
        apuracaoME.getCusto().setConteudo(custoME);
        apuracaoME.calcular(true);
        // Both consolidations are always computed; reais installment costs are split by valor and
        // ME ones by valorME.
        apuracaoConsolidadaAjusteReais.calcular(custo, valor);
        apuracaoConsolidadaME.calcular(custoME, valorME);
        // A prazo: the reais side uses the adjusted gain only once a last installment is marked,
        // plus the ME installments' gain in reais. Tax adds the reais saldo and ME installment
        // taxes, and only the ME side gives exempt gain.
        if (isAlienacaoPrazo()) {
            atualizarTotais(apuracaoConsolidadaAjusteReais.ganhoTributavel().add(apuracaoConsolidadaME.getTotalGanhoCapital3().getConteudo()),
                    apuracaoConsolidadaAjusteReais.imposto().add(apuracaoConsolidadaME.imposto()),
                    apuracaoConsolidadaME.ganhoIsento());
        } else {
            // Spot: a reais gain of 200.00 and an ME gain of 100 at cotação 5.0000 give 200.00 +
            // 500.00 = 700.00 taxable and 30.00 + 75.00 = 105.00 tax, before the foreign tax paid
            // is added.
            atualizarTotais(apuracaoReais.getGanhoCapital3().getConteudo().add(apuracaoME.getGanhoCapital3().getConteudo()),
                    apuracaoReais.getImpostoReais().add(apuracaoME.getImpostoReais()),
                    apuracaoME.getGanhoCambialIsento().getConteudo());
        }
    }

    /**
     * Only the reais installments carry the last-installment mark consulted here.
     */
    public boolean temUltimaParcela() {
        return apuracaoConsolidadaAjusteReais.temUltimaParcela();
    }

    public Valor getValorAlienacaoME() {
        return valorAlienacaoME;
    }

    public Valor getCustoAquisicaoME() {
        return custoAquisicaoME;
    }

    public Apuracao getApuracaoReais() {
        return apuracaoReais;
    }

    public Apuracao getApuracaoME() {
        return apuracaoME;
    }

    public ApuracaoConsolidadaAjusteReais getApuracaoConsolidadaAjusteReais() {
        return apuracaoConsolidadaAjusteReais;
    }

    public ApuracaoConsolidadaME getApuracaoConsolidadaME() {
        return apuracaoConsolidadaME;
    }
}
