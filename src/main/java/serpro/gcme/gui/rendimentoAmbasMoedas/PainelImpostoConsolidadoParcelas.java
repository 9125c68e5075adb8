/*
 * Overrides atualizarValores, which the superclass runs at construction and on its observers'
 * notifications, to sum over the parcels of the reais and foreign-currency apurações before
 * handing the results to exibir.
 */
package serpro.gcme.gui.rendimentoAmbasMoedas;

import java.math.BigDecimal;

import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.ApuracaoConsolidadaAjusteReais;
import serpro.gcme.negocio.entidade.rendimento.RendimentoAmbasMoedas;

/**
 * The same sums for a sale in instalments: over the parcels, with the ajuste's gain and saldo once
 * the last parcel in reais is in.
 */
final class PainelImpostoConsolidadoParcelas extends PainelImpostoConsolidado {

    PainelImpostoConsolidadoParcelas(RendimentoAmbasMoedas rendimento) {
        super(rendimento);
    }

    @Override
    void atualizarValores() {
        ApuracaoConsolidadaAjusteReais ajuste = rendimento.getApuracaoConsolidadaAjusteReais();
        BigDecimal ganhoReais = BigDecimal.ZERO;
        BigDecimal impostoReais = BigDecimal.ZERO;
        BigDecimal impostoME = BigDecimal.ZERO;
        for (Apuracao parcela : ajuste.getParcelasApuracaoReais().recuperarLista()) {
            ganhoReais = ganhoReais.add(parcela.getGanhoCapital3().getConteudo());
            // The last parcel adds the ajuste's saldo instead of its own tax: parcels taxed 100.00
            // and 50.00, the second being last with a saldo of 30.00, give 130.00.
            impostoReais = impostoReais.add(parcela.isUltimaParcela() ? ajuste.getSaldoImpostoDevido().getConteudo() : parcela.getImpostoReais());
        }
        // Once the last parcel exists, the summed reais gain is discarded for ganhoCapital6.
        if (rendimento.temUltimaParcela()) {
            ganhoReais = ajuste.getGanhoCapital6().getConteudo();
        }
        for (Apuracao parcela : rendimento.getApuracaoConsolidadaME().getParcelasApuracaoME().recuperarLista()) {
            impostoME = impostoME.add(parcela.getImpostoReais());
        }
        // The foreign-currency gain comes from the consolidated total, while its tax is the parcel
        // sum above.
        exibir(ganhoReais, impostoReais, rendimento.getApuracaoConsolidadaME().getTotalGanhoCapital3().getConteudo(), impostoME);
    }
}
