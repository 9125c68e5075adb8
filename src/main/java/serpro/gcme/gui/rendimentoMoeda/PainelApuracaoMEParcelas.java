/*
 * Parcel panel for foreign-currency instalment sales, built on the reais parcel panel. It gives
 * the ME parcel collection to the protected constructor, registers entry rows and computed rows,
 * and then calls iniciar. Rows registered with a null column name appear only in the form for the
 * selected parcel, not in the table.
 */
package serpro.gcme.gui.rendimentoMoeda;

import serpro.gcme.gui.rendimentoReais.PainelApuracaoReaisParcelas;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.RendimentoApuradoEmME;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * The parcels of a sale in instalments in foreign currency, each with its two cotações: lines 1
 * and 2 in the currency, the gain in reais.
 */
public class PainelApuracaoMEParcelas extends PainelApuracaoReaisParcelas {

    public PainelApuracaoMEParcelas(RendimentoApuradoEmME rendimento, boolean novo) {
        super(rendimento.getApuracaoConsolidadaME().getParcelasApuracaoME());
        adicionarEntrada("Data do recebimento", "Data", new JEditData(), Apuracao::getDataRecebimento);
        adicionarEntrada("1 - Valor recebido na moeda", "Valor recebido", new JEditValor(), Apuracao::getValorRecebido);
        adicionarEntrada("Cotação na data do recebimento (R$)", "Cotação", new JEditValor(), Apuracao::getCotacao);
        // A null column keeps the acquisition cotação out of the table, so it is seen and edited
        // only in the form.
        adicionarEntrada("Cotação na data da aquisição (R$)", null, new JEditValor(), Apuracao::getCotacaoAquisicao);
        adicionarCalculado("2 - Custo de aquisição proporcional na moeda", "Custo", Apuracao::getCusto);
        adicionarCalculado("3 - Ganho de capital em R$ ((1 - 2) x cotação)", "Ganho (R$)", Apuracao::getGanhoCapital3);
        adicionarCalculado("Imposto devido na moeda (15% de 1 - 2)", null, Apuracao::getImpostoDevido);
        adicionarCalculado("Imposto devido em R$ (15% de 3)", "Imposto (R$)", Apuracao::getImpostoDevido2);
        adicionarCalculado("Ganho cambial isento (R$)", null, Apuracao::getGanhoCambialIsento);
        // iniciar builds the table from the columns registered before it, so it has to come after
        // every adicionarEntrada and adicionarCalculado call.
        iniciar();
    }
}
