/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of business objects. Its observers hear "ObjetoInserido" and "ObjetoRemovido".
 */
public class Colecao<T> {

    public static final String OBJETO_INSERIDO = "ObjetoInserido";
    public static final String OBJETO_REMOVIDO = "ObjetoRemovido";

    private final List<T> lista = new ArrayList<T>();
    private final Map<String, List<Observador>> observadores = new HashMap<String, List<Observador>>();

    public List<T> recuperarLista() {
        return lista;
    }

    public void addObjeto(T objeto) {
        lista.add(objeto);
        avisa(OBJETO_INSERIDO, null, objeto);
    }

    public void removeObjeto(T objeto) {
        if (lista.remove(objeto)) {
            avisa(OBJETO_REMOVIDO, objeto, null);
        }
    }

    public void addObservador(String evento, Observador observador) {
        observadores.computeIfAbsent(evento, e -> new ArrayList<Observador>()).add(observador);
    }

    private void avisa(String evento, Object antigo, Object novo) {
        for (Observador o : new ArrayList<Observador>(observadores.getOrDefault(evento, new ArrayList<Observador>()))) {
            o.notifica(this, evento, antigo, novo);
        }
    }
}
