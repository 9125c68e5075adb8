package serpro.gcme.negocio.entidade.rendimento;

import serpro.ppgd.negocio.Colecao;

/**
 * Os rendimentos em moeda estrangeira do demonstrativo, numerados de 1 a n.
 */
public class ColecaoRendimentoME extends Colecao<RendimentoME> {

    public ColecaoRendimentoME() {
        ObservadorNumeracao.numerar(this);
    }
}
