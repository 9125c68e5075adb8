package serpro.gcme.gui.rendimentoMoeda;

import serpro.gcme.gui.rendimentoReais.PainelFormulario;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.RendimentoApuradoEmME;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * The apuração of a sale at sight in foreign currency: the date received and the two cotações are
 * entered; lines 1 and 2 are in the currency, the gain in reais.
 */
public class PainelApuracaoME extends PainelFormulario {

    public PainelApuracaoME(RendimentoApuradoEmME rendimento) {
        Apuracao apuracao = rendimento.getApuracaoME();
        adicionarLinha("Data do recebimento", new JEditData(apuracao.getDataRecebimento()), LARGURA_VALOR);
        adicionarLinha("Cotação na data do recebimento (R$)", new JEditValor(apuracao.getCotacao()), LARGURA_VALOR);
        adicionarLinha("Cotação na data da aquisição (R$)", new JEditValor(apuracao.getCotacaoAquisicao()), LARGURA_VALOR);
        adicionarCalculado("1 - Valor recebido na moeda", apuracao.getValorRecebido());
        adicionarCalculado("2 - Custo de aquisição na moeda", apuracao.getCusto());
        adicionarCalculado("3 - Ganho de capital em R$ ((1 - 2) x cotação)", apuracao.getGanhoCapital3());
        adicionarCalculado("Imposto devido na moeda (15% de 1 - 2)", apuracao.getImpostoDevido());
        adicionarCalculado("Imposto devido em R$ (15% de 3)", apuracao.getImpostoDevido2());
        adicionarCalculado("Ganho cambial isento (R$)", apuracao.getGanhoCambialIsento());
    }
}
