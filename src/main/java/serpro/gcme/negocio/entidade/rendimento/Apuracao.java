package serpro.gcme.negocio.entidade.rendimento;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/**
 * Uma apuração: alienação à vista, uma parcela ou uma venda de moeda em espécie. As linhas 1
 * (valorRecebido) e 2 (custo) ficam na moeda da apuração; quem a possui chama calcular.
 */
public class Apuracao extends ObjetoNegocio {

    public static final BigDecimal ALIQUOTA = new BigDecimal("0.15");

    private Data dataRecebimento = new Data(this, "Data do recebimento");
    private Valor valorRecebido = new Valor(this, "Valor recebido", 13, 2);
    private Valor custo = new Valor(this, "Custo", 13, 2);
    private Valor cotacao = new Valor(this, "Cotação", 6, 4);
    private Valor cotacaoAquisicao = new Valor(this, "Cotação na aquisição", 6, 4);
    private Logico ultimaParcela = new Logico(this, "Última parcela");
    private Valor ganhoCapital3 = new Valor(this, "Ganho de capital", 13, 2);
    private Valor impostoDevido = new Valor(this, "Imposto devido", 13, 2);
    private Valor impostoDevido2 = new Valor(this, "Imposto devido (R$)", 13, 2);
    private Valor ganhoCambialIsento = new Valor(this, "Ganho cambial isento", 13, 2);

    /**
     * Refaz os valores calculados. Em reais: ganho = max(0, linha 1 - linha 2), imposto = 15%.
     * Em moeda estrangeira o ganho vai a reais pela cotação, impostoDevido fica na moeda,
     * impostoDevido2 em reais, e o ganho cambial isento é max(0, custo x (cotação - cotação na
     * aquisição)).
     */
    public void calcular(boolean moedaEstrangeira) {
        BigDecimal ganho = valorRecebido.getConteudo().subtract(custo.getConteudo()).max(BigDecimal.ZERO);
        if (moedaEstrangeira) {
            BigDecimal ganhoReais = arredonda(ganho.multiply(cotacao.getConteudo()));
            ganhoCapital3.setConteudo(ganhoReais);
            impostoDevido.setConteudo(aliquota(ganho));
            impostoDevido2.setConteudo(aliquota(ganhoReais));
            BigDecimal variacao = cotacao.getConteudo().subtract(cotacaoAquisicao.getConteudo());
            ganhoCambialIsento.setConteudo(arredonda(custo.getConteudo().multiply(variacao).max(BigDecimal.ZERO)));
        } else {
            ganhoCapital3.setConteudo(ganho);
            impostoDevido.setConteudo(aliquota(ganho));
            impostoDevido2.setConteudo(BigDecimal.ZERO);
            ganhoCambialIsento.setConteudo(BigDecimal.ZERO);
        }
    }

    /** O imposto em reais: impostoDevido2 quando não zero, senão impostoDevido (como o Darf o lê). */
    public BigDecimal getImpostoReais() {
        return impostoDevido2.comparacao("=", "0,00") ? impostoDevido.getConteudo() : impostoDevido2.getConteudo();
    }

    public boolean isUltimaParcela() {
        return Logico.SIM.equals(ultimaParcela.asString());
    }

    /** Os valores informados, cuja mudança pede novo cálculo. */
    public List<Informacao> getEntradas() {
        return Arrays.<Informacao>asList(dataRecebimento, valorRecebido, custo, cotacao, cotacaoAquisicao, ultimaParcela);
    }

    /**
     * Faz o observador ouvir as entradas de cada apuração da coleção, também das inseridas depois,
     * e o avisa de cada inserção ou remoção.
     */
    public static void observarColecao(Colecao<Apuracao> colecao, final Observador observador) {
        Observador membros = new Observador() {
            @Override
            public void notifica(Object origem, String evento, Object antigo, Object novo) {
                if (novo instanceof Apuracao) {
                    ((Apuracao) novo).observarEntradas(observador);
                }
                if (antigo instanceof Apuracao) {
                    for (Informacao i : ((Apuracao) antigo).getEntradas()) {
                        i.removeObservador(observador);
                    }
                }
                observador.notifica(origem, evento, antigo, novo);
            }
        };
        colecao.addObservador(Colecao.OBJETO_INSERIDO, membros);
        colecao.addObservador(Colecao.OBJETO_REMOVIDO, membros);
        for (Apuracao a : colecao.recuperarLista()) {
            a.observarEntradas(observador);
        }
    }

    void observarEntradas(Observador observador) {
        for (Informacao i : getEntradas()) {
            i.addObservador(observador);
        }
    }

    static BigDecimal arredonda(BigDecimal valor) {
        return valor.setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal aliquota(BigDecimal base) {
        return arredonda(base.multiply(ALIQUOTA));
    }

    /** custoTotal x recebido / alienacao, ou zero sem valor de alienação. */
    static BigDecimal custoProporcional(BigDecimal custoTotal, BigDecimal recebido, BigDecimal alienacao) {
        if (alienacao.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return custoTotal.multiply(recebido).divide(alienacao, 2, RoundingMode.HALF_UP);
    }

    static BigDecimal somaGanhos(Colecao<Apuracao> apuracoes) {
        BigDecimal soma = BigDecimal.ZERO;
        for (Apuracao a : apuracoes.recuperarLista()) {
            soma = soma.add(a.getGanhoCapital3().getConteudo());
        }
        return soma;
    }

    public Data getDataRecebimento() {
        return dataRecebimento;
    }

    public Valor getValorRecebido() {
        return valorRecebido;
    }

    public Valor getCusto() {
        return custo;
    }

    public Valor getCotacao() {
        return cotacao;
    }

    public Valor getCotacaoAquisicao() {
        return cotacaoAquisicao;
    }

    public Logico getUltimaParcela() {
        return ultimaParcela;
    }

    public Valor getGanhoCapital3() {
        return ganhoCapital3;
    }

    public Valor getImpostoDevido() {
        return impostoDevido;
    }

    public Valor getImpostoDevido2() {
        return impostoDevido2;
    }

    public Valor getGanhoCambialIsento() {
        return ganhoCambialIsento;
    }
}
