package serpro.gcme.negocio.entidade.rendimento;

import java.math.BigDecimal;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/**
 * Um bem ou direito alienado. Toda mudança de um valor informado (seu, de uma apuração ou das
 * parcelas) refaz os valores calculados, inclusive a parte do rendimento em cada total do
 * demonstrativo: rendSujeitosTributExclusiva, impostoPago e rendIsentosNaoTribut.
 */
public abstract class Rendimento extends ObjetoNegocio {

    private Codigo numItem = new Codigo(this, "Item");
    private Alfa especificacao = new Alfa(this, "Especificação");
    private Alfa nomeAdquirente = new Alfa(this, "Nome do adquirente");
    private Alfa niAdquirente = new Alfa(this, "CPF/CNPJ do adquirente");
    private Codigo codNatureza = new Codigo(this, "Natureza");
    private Alfa enderecoBem = new Alfa(this, "Endereço do bem");
    private Data dataAquisicao = new Data(this, "Data de aquisição");
    private Data dataAlienacao = new Data(this, "Data de alienação");
    private Logico alienacaoPrazo = new Logico(this, "Alienação a prazo");
    private Logico vendaParcial = new Logico(this, "Venda parcial");
    private Valor valorAlienacao = new Valor(this, "Valor de alienação", 13, 2);
    private Valor custoAquisicao = new Valor(this, "Custo de aquisição", 13, 2);
    private Valor valorGanhoAnterior = new Valor(this, "Ganho de capital anterior", 13, 2);
    private Valor valorImpostoPagoExterior = new Valor(this, "Imposto pago no exterior", 13, 2);
    private Alfa paisImpostoPago = new Alfa(this, "País do imposto pago");
    private Alfa indCalculoImpostoIncorreto = new Alfa(this, "Cálculo do imposto incorreto");

    private Valor rendSujeitosTributExclusiva = new Valor(this, "Rendimento sujeito à tributação definitiva", 13, 2);
    private Valor impostoPago = new Valor(this, "Imposto pago", 13, 2);
    private Valor rendIsentosNaoTribut = new Valor(this, "Rendimento isento e não-tributável", 13, 2);

    private boolean calculando;
    private boolean calculoSuspenso;

    /** Refaz o cálculo; dado a cada valor informado. */
    protected final Observador recalculo = new Observador() {
        @Override
        public void notifica(Object origem, String evento, Object antigo, Object novo) {
            calcular();
        }
    };

    protected Rendimento() {
        observar(alienacaoPrazo, valorAlienacao, custoAquisicao, valorImpostoPagoExterior);
    }

    protected final void observar(Informacao... entradas) {
        for (Informacao i : entradas) {
            i.addObservador(recalculo);
        }
    }

    protected final void observar(Apuracao apuracao) {
        apuracao.observarEntradas(recalculo);
    }

    protected final void observar(Colecao<Apuracao> parcelas) {
        Apuracao.observarColecao(parcelas, recalculo);
    }

    /** Refaz os valores calculados; não faz nada enquanto suspenso ou já calculando. */
    public final void calcular() {
        if (calculando || calculoSuspenso) {
            return;
        }
        calculando = true;
        try {
            calcularApuracoes();
        } finally {
            calculando = false;
        }
    }

    /** Suspende o cálculo, para carregar valores gravados sem refazê-los. */
    public void setCalculoSuspenso(boolean suspenso) {
        calculoSuspenso = suspenso;
    }

    /** Calcula as apurações e chama atualizarTotais. */
    protected abstract void calcularApuracoes();

    protected final void atualizarTotais(BigDecimal tributavel, BigDecimal imposto, BigDecimal isento) {
        rendSujeitosTributExclusiva.setConteudo(tributavel);
        impostoPago.setConteudo(imposto.add(valorImpostoPagoExterior.getConteudo()));
        rendIsentosNaoTribut.setConteudo(isento);
    }

    public boolean isAlienacaoPrazo() {
        return Logico.SIM.equals(alienacaoPrazo.asString());
    }

    public Codigo getNumItem() {
        return numItem;
    }

    public Alfa getEspecificacao() {
        return especificacao;
    }

    public Alfa getNomeAdquirente() {
        return nomeAdquirente;
    }

    public Alfa getNiAdquirente() {
        return niAdquirente;
    }

    public Codigo getCodNatureza() {
        return codNatureza;
    }

    public Alfa getEnderecoBem() {
        return enderecoBem;
    }

    public Data getDataAquisicao() {
        return dataAquisicao;
    }

    public Data getDataAlienacao() {
        return dataAlienacao;
    }

    public Logico getAlienacaoPrazo() {
        return alienacaoPrazo;
    }

    public Logico getVendaParcial() {
        return vendaParcial;
    }

    public Valor getValorAlienacao() {
        return valorAlienacao;
    }

    public Valor getCustoAquisicao() {
        return custoAquisicao;
    }

    public Valor getValorGanhoAnterior() {
        return valorGanhoAnterior;
    }

    public Valor getValorImpostoPagoExterior() {
        return valorImpostoPagoExterior;
    }

    public Alfa getPaisImpostoPago() {
        return paisImpostoPago;
    }

    public Alfa getIndCalculoImpostoIncorreto() {
        return indCalculoImpostoIncorreto;
    }

    /** A parte do rendimento no total de rendimentos sujeitos à tributação definitiva (R$). */
    public Valor getRendSujeitosTributExclusiva() {
        return rendSujeitosTributExclusiva;
    }

    /** A parte do rendimento no total de imposto pago (R$), com o pago no exterior. */
    public Valor getImpostoPago() {
        return impostoPago;
    }

    /** A parte do rendimento no total de rendimentos isentos: o ganho cambial isento (R$). */
    public Valor getRendIsentosNaoTribut() {
        return rendIsentosNaoTribut;
    }
}
