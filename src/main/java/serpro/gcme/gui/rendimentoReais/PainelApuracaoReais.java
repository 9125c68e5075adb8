package serpro.gcme.gui.rendimentoReais;

import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.RendimentoApuradoEmReais;
import serpro.ppgd.gui.xbeans.JEditData;

/**
 * The apuração of a sale at sight in reais: the date received is entered, lines 1 to 3 and the
 * tax are computed.
 */
public class PainelApuracaoReais extends PainelFormulario {

    public PainelApuracaoReais(RendimentoApuradoEmReais rendimento) {
        Apuracao apuracao = rendimento.getApuracaoReais();
        adicionarLinha("Data do recebimento", new JEditData(apuracao.getDataRecebimento()), LARGURA_VALOR);
        adicionarCalculado("1 - Valor recebido", apuracao.getValorRecebido());
        adicionarCalculado("2 - Custo de aquisição", apuracao.getCusto());
        adicionarCalculado("3 - Ganho de capital (1 - 2)", apuracao.getGanhoCapital3());
        adicionarCalculado("Imposto devido (15% de 3)", apuracao.getImpostoDevido());
    }
}
