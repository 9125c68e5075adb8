package serpro.gcme.negocio.entidade.rendimento;

import serpro.ppgd.negocio.Colecao;

/**
 * Os rendimentos em reais e em moeda estrangeira do demonstrativo, numerados de 1 a n.
 */
public class ColecaoRendimentoAmbasMoedas extends Colecao<RendimentoAmbasMoedas> {

    public ColecaoRendimentoAmbasMoedas() {
        ObservadorNumeracao.numerar(this);
    }
}
