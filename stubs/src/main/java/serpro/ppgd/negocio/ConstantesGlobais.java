/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio;

public final class ConstantesGlobais {

    public static final String EXERCICIO = "2017";
    public static final String EXERCICIO_ANTERIOR = "2016";
    public static final String EXERCICIO_POSTERIOR = "2018";

    private ConstantesGlobais() {
    }
}
