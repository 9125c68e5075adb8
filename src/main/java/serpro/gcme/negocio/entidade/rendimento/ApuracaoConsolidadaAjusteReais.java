package serpro.gcme.negocio.entidade.rendimento;

import java.math.BigDecimal;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;

/**
 * As parcelas em reais de uma alienação a prazo e o ajuste feito na última delas.
 */
public class ApuracaoConsolidadaAjusteReais extends ObjetoNegocio {

    private Colecao<Apuracao> parcelasApuracaoReais = new Colecao<Apuracao>();
    private Valor ganhoCapital6 = new Valor(this, "Ganho de capital total", 13, 2);
    private Valor saldoImpostoDevido = new Valor(this, "Saldo do imposto devido", 13, 2);

    /**
     * Custo de cada parcela proporcional ao recebido; ganhoCapital6 = max(0, total recebido -
     * custo); saldo = max(0, 15% dele - imposto das parcelas que não são a última).
     */
    void calcular(BigDecimal custoAquisicao, BigDecimal valorAlienacao) {
        BigDecimal recebido = BigDecimal.ZERO;
        BigDecimal impostoParcelas = BigDecimal.ZERO;
        for (Apuracao parcela : parcelasApuracaoReais.recuperarLista()) {
            BigDecimal valor = parcela.getValorRecebido().getConteudo();
            parcela.getCusto().setConteudo(Apuracao.custoProporcional(custoAquisicao, valor, valorAlienacao));
            parcela.calcular(false);
            recebido = recebido.add(valor);
            if (!parcela.isUltimaParcela()) {
                impostoParcelas = impostoParcelas.add(parcela.getImpostoReais());
            }
        }
        BigDecimal ganho = recebido.subtract(custoAquisicao).max(BigDecimal.ZERO);
        ganhoCapital6.setConteudo(ganho);
        saldoImpostoDevido.setConteudo(Apuracao.aliquota(ganho).subtract(impostoParcelas).max(BigDecimal.ZERO));
    }

    public boolean temUltimaParcela() {
        for (Apuracao parcela : parcelasApuracaoReais.recuperarLista()) {
            if (parcela.isUltimaParcela()) {
                return true;
            }
        }
        return false;
    }

    /** O ganho tributável: ganhoCapital6 com a última parcela, senão a soma dos ganhos das parcelas. */
    BigDecimal ganhoTributavel() {
        return temUltimaParcela() ? ganhoCapital6.getConteudo() : Apuracao.somaGanhos(parcelasApuracaoReais);
    }

    /** O imposto das parcelas, com o saldo no lugar do imposto da última. */
    BigDecimal imposto() {
        BigDecimal soma = BigDecimal.ZERO;
        for (Apuracao parcela : parcelasApuracaoReais.recuperarLista()) {
            soma = soma.add(parcela.isUltimaParcela() ? saldoImpostoDevido.getConteudo() : parcela.getImpostoReais());
        }
        return soma;
    }

    public Colecao<Apuracao> getParcelasApuracaoReais() {
        return parcelasApuracaoReais;
    }

    public Valor getGanhoCapital6() {
        return ganhoCapital6;
    }

    public Valor getSaldoImpostoDevido() {
        return saldoImpostoDevido;
    }
}
