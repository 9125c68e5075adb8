/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio;

/** Free text. */
public class Alfa extends Informacao {

    public Alfa(ObjetoNegocio dono, String nomeCampo) {
        super(dono, nomeCampo);
    }
}
