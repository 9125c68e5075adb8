package serpro.gcme.negocio.entidade.especie;

import java.math.BigDecimal;

import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/**
 * Uma moeda estrangeira em espécie e suas vendas, cada uma uma apuração em reais.
 * totalGanhoCapital acompanha toda mudança das vendas.
 */
public class MoedaAlienada extends ObjetoNegocio {

    private Alfa moeda = new Alfa(this, "Moeda");
    private Colecao<Apuracao> alienacoes = new Colecao<Apuracao>();
    private Valor totalGanhoCapital = new Valor(this, "Total do ganho de capital", 13, 2);
    private Alfa indCalculoImpostoIncorreto = new Alfa(this, "Cálculo do imposto incorreto");

    private boolean calculoSuspenso;

    public MoedaAlienada() {
        Apuracao.observarColecao(alienacoes, new Observador() {
            @Override
            public void notifica(Object origem, String evento, Object antigo, Object novo) {
                calcular();
            }
        });
    }

    /** Refaz o ganho de cada venda e o total; não faz nada enquanto suspenso. */
    public void calcular() {
        if (calculoSuspenso) {
            return;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (Apuracao venda : alienacoes.recuperarLista()) {
            venda.calcular(false);
            total = total.add(venda.getGanhoCapital3().getConteudo());
        }
        totalGanhoCapital.setConteudo(total);
    }

    /** Suspende o cálculo, para carregar valores gravados sem refazê-los. */
    public void setCalculoSuspenso(boolean suspenso) {
        calculoSuspenso = suspenso;
    }

    public Alfa getMoeda() {
        return moeda;
    }

    public Colecao<Apuracao> getAlienacoes() {
        return alienacoes;
    }

    public Valor getTotalGanhoCapital() {
        return totalGanhoCapital;
    }

    public Alfa getIndCalculoImpostoIncorreto() {
        return indCalculoImpostoIncorreto;
    }
}
