package serpro.gcme.negocio.entidade.especie;

import serpro.ppgd.negocio.Colecao;

/**
 * As moedas estrangeiras em espécie alienadas no demonstrativo.
 */
public class ColecaoMoedaAlienada extends Colecao<MoedaAlienada> {
}
