/*
 * Builds the superclass's identification form for the rendimento, then appends two value rows of
 * width LARGURA_VALOR that edit its alienation value and acquisition cost in foreign currency. The
 * novo flag is only passed on to the superclass.
 */
package serpro.gcme.gui.rendimentoAmbasMoedas;

import serpro.gcme.gui.rendimentoReais.PainelIdentificacaoReais;
import serpro.gcme.negocio.entidade.rendimento.RendimentoAmbasMoedas;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * The identification in reais, plus the part of the sale paid in foreign currency.
 */
final class PainelIdentificacaoAmbasMoedas extends PainelIdentificacaoReais {

    PainelIdentificacaoAmbasMoedas(RendimentoAmbasMoedas rendimento, boolean novo) {
        super(rendimento, novo);
        adicionarLinha("Valor de alienação em moeda estrangeira", new JEditValor(rendimento.getValorAlienacaoME()), LARGURA_VALOR);
        adicionarLinha("Custo de aquisição em moeda estrangeira", new JEditValor(rendimento.getCustoAquisicaoME()), LARGURA_VALOR);
    }
}
