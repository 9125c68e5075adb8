/*
 * Holds the foreign-currency installments of a sale a prazo. The owning rendimento calls calcular
 * with its cost and alienation value. That call sets each installment's cost, recomputes the
 * installment in foreign currency and totals the gains in reais. imposto and ganhoIsento only read
 * the computed installments, so they are correct only after calcular.
 */
package serpro.gcme.negocio.entidade.rendimento;

import java.math.BigDecimal;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;

/**
 * As parcelas em moeda estrangeira de uma alienação a prazo.
 */
public class ApuracaoConsolidadaME extends ObjetoNegocio {

    private Colecao<Apuracao> parcelasApuracaoME = new Colecao<Apuracao>();
    private Valor totalGanhoCapital3 = new Valor(this, "Total do ganho de capital", 13, 2);

    /** Custo de cada parcela proporcional ao recebido (na moeda); total = soma dos ganhos em reais. */
    void calcular(BigDecimal custoAquisicao, BigDecimal valorAlienacao) {
        for (Apuracao parcela : parcelasApuracaoME.recuperarLista()) {
            BigDecimal valor = parcela.getValorRecebido().getConteudo();
            // Cost is split by share received: cost 1000, alienation 4000, installment 1000 gives
            // 250.00; a zero alienation value gives zero cost.
            parcela.getCusto().setConteudo(Apuracao.custoProporcional(custoAquisicao, valor, valorAlienacao));
            parcela.calcular(true);
        }
        totalGanhoCapital3.setConteudo(Apuracao.somaGanhos(parcelasApuracaoME));
    }

    /**
     * Uses getImpostoReais, which falls back to impostoDevido only when impostoDevido2 is zero.
     */
    BigDecimal imposto() {
        BigDecimal soma = BigDecimal.ZERO;
        for (Apuracao parcela : parcelasApuracaoME.recuperarLista()) {
            soma = soma.add(parcela.getImpostoReais());
        }
        return soma;
    }

    /**
     * Each installment's exempt exchange gain is already floored at zero by Apuracao.calcular.
     */
    BigDecimal ganhoIsento() {
        BigDecimal soma = BigDecimal.ZERO;
        for (Apuracao parcela : parcelasApuracaoME.recuperarLista()) {
            soma = soma.add(parcela.getGanhoCambialIsento().getConteudo());
        }
        return soma;
    }

    public Colecao<Apuracao> getParcelasApuracaoME() {
        return parcelasApuracaoME;
    }

    public Valor getTotalGanhoCapital3() {
        return totalGanhoCapital3;
    }
}
