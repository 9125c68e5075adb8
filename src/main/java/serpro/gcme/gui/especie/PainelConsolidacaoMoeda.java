/*
 * Totals for one MoedaAlienada are recomputed by calcular at construction and on every
 * notification from its sales collection. Received values and costs are summed over the sales, and
 * the tax is the entity's total gain times Apuracao.ALIQUOTA.
 */
package serpro.gcme.gui.especie;

import java.math.BigDecimal;

import serpro.gcme.gui.rendimentoReais.PainelFormulario;
import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/**
 * Aba Consolidação da Moeda: totais recebido e de custo das vendas, o ganho de capital e o
 * imposto de 15% sobre ele, todos em reais e só para leitura.
 */
public class PainelConsolidacaoMoeda extends PainelFormulario {
    private MoedaAlienada moedaAlienada;
    private Valor totalRecebido = new Valor(null, "Total recebido", 13, 2);
    private Valor totalCusto = new Valor(null, "Total do custo", 13, 2);
    private Valor imposto = new Valor(null, "Imposto devido", 13, 2);
    /**
     * Field initializers run in declaration order before the constructor body, so these two rows
     * come first and need totalRecebido and totalCusto declared above them.
     */
    JEditValor campoTotalRecebido = adicionarCalculado("Total recebido (R$):", totalRecebido);
    JEditValor campoTotalCusto = adicionarCalculado("Total do custo (R$):", totalCusto);
    JEditValor campoGanhoCapital;
    JEditValor campoImposto;

    public PainelConsolidacaoMoeda(MoedaAlienada moedaAlienada) {
        this.moedaAlienada = moedaAlienada;
        // This row shows the entity's own gain Valor, so calcular never sets it and only reads it
        // to work out the tax.
        campoGanhoCapital = adicionarCalculado("Ganho de capital (R$):", moedaAlienada.getTotalGanhoCapital());
        campoImposto = adicionarCalculado("Imposto devido - 15% (R$):", imposto);
        Apuracao.observarColecao(moedaAlienada.getAlienacoes(), new Observador() {
            @Override
            public void notifica(Object origem, String evento, Object antigo, Object novo) {
                calcular();
            }
        });
        calcular();
    }

    private void calcular() {
        BigDecimal recebido = BigDecimal.ZERO;
        BigDecimal custo = BigDecimal.ZERO;
        // With two sales receiving 500.00 and 700.00 at costs 400.00 and 600.00, recebido ends at
        // 1200.00 and custo at 1000.00; with no sales both stay zero.
        for (Apuracao venda : moedaAlienada.getAlienacoes().recuperarLista()) {
            recebido = recebido.add(venda.getValorRecebido().getConteudo());
            custo = custo.add(venda.getCusto().getConteudo());
        }
        totalRecebido.setConteudo(recebido);
        totalCusto.setConteudo(custo);
        imposto.setConteudo(moedaAlienada.getTotalGanhoCapital().getConteudo().multiply(Apuracao.ALIQUOTA));
    }
}
