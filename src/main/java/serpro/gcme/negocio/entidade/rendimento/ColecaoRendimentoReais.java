package serpro.gcme.negocio.entidade.rendimento;

import serpro.ppgd.negocio.Colecao;

/**
 * Os rendimentos em reais do demonstrativo, numerados de 1 a n.
 */
public class ColecaoRendimentoReais extends Colecao<RendimentoReais> {

    public ColecaoRendimentoReais() {
        ObservadorNumeracao.numerar(this);
    }
}
