/*
 * Keeps each rendimento's numItem equal to its position, reassigning 1..n over the whole list on
 * every insertion or removal.
 */
package serpro.gcme.negocio.entidade.rendimento;

import java.util.List;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Observador;

/**
 * Renumera os itens de uma coleção de rendimentos (1..n) a cada inserção ou remoção.
 */
final class ObservadorNumeracao extends Observador {

    /**
     * Each collection gets its own observer, registered for both events.
     */
    static void numerar(Colecao<? extends Rendimento> colecao) {
        ObservadorNumeracao observador = new ObservadorNumeracao();
        colecao.addObservador(Colecao.OBJETO_INSERIDO, observador);
        colecao.addObservador(Colecao.OBJETO_REMOVIDO, observador);
    }

    @Override
    public void notifica(Object origem, String evento, Object antigo, Object novo) {
        // origem is taken to be the collection. After removing the second of three items, the
        // remaining two become 1 and 2.
        List<?> lista = ((Colecao<?>) origem).recuperarLista();
        for (int i = 0; i < lista.size(); i++) {
            ((Rendimento) lista.get(i)).getNumItem().setConteudo(i + 1);
        }
    }
}
