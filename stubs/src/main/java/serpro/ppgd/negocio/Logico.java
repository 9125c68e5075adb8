/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio;

/** A yes/no value: SIM, NAO, or empty while not answered. */
public class Logico extends Informacao {

    public static final String SIM = "S";
    public static final String NAO = "N";

    public Logico(ObjetoNegocio dono, String nomeCampo) {
        super(dono, nomeCampo);
    }

    @Override
    protected String formata(String texto) {
        return SIM.equals(texto) || NAO.equals(texto) ? texto : "";
    }
}
