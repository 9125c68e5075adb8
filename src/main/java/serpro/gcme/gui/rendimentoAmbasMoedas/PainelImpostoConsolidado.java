package serpro.gcme.gui.rendimentoAmbasMoedas;

import java.math.BigDecimal;

import serpro.gcme.gui.rendimentoReais.PainelFormulario;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.RendimentoAmbasMoedas;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/**
 * The gain and tax in R$ of the apuração in reais, of the one in foreign currency, and their sum,
 * for a sale at sight. They follow the rendimento's totals.
 */
class PainelImpostoConsolidado extends PainelFormulario {
    private static final String[] ROTULOS = {"Ganho de capital em reais", "Imposto devido em reais",
        "Ganho de capital em moeda estrangeira (R$)", "Imposto devido em moeda estrangeira (R$)",
        "Ganho de capital total", "Imposto devido total"};
    final RendimentoAmbasMoedas rendimento;
    private Valor[] valores = new Valor[ROTULOS.length];

    PainelImpostoConsolidado(RendimentoAmbasMoedas rendimento) {
        this.rendimento = rendimento;
        for (int i = 0; i < valores.length; i++) {
            valores[i] = new Valor(null, ROTULOS[i], 13, 2);
            adicionarCalculado(ROTULOS[i], valores[i]);
        }
        Observador calculo = new Observador() {
            @Override
            public void notifica(Object origem, String evento, Object antigo, Object novo) {
                atualizarValores();
            }
        };
        rendimento.getRendSujeitosTributExclusiva().addObservador(calculo);
        rendimento.getImpostoPago().addObservador(calculo);
        atualizarValores();
    }

    void atualizarValores() {
        Apuracao reais = rendimento.getApuracaoReais();
        Apuracao me = rendimento.getApuracaoME();
        exibir(reais.getGanhoCapital3().getConteudo(), reais.getImpostoReais(), me.getGanhoCapital3().getConteudo(), me.getImpostoReais());
    }

    /** Shows the gain and tax in reais, then in foreign currency, and their sums. */
    final void exibir(BigDecimal ganhoReais, BigDecimal impostoReais, BigDecimal ganhoME, BigDecimal impostoME) {
        BigDecimal[] v = {ganhoReais, impostoReais, ganhoME, impostoME, ganhoReais.add(ganhoME), impostoReais.add(impostoME)};
        for (int i = 0; i < v.length; i++) {
            valores[i].setConteudo(v[i]);
        }
    }
}
