/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio;

public abstract class Observador {

    public abstract void notifica(Object origem, String evento, Object antigo, Object novo);
}
