/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio;

/** A code, kept as its text. */
public class Codigo extends Informacao {

    public Codigo() {
        this(null, "");
    }

    public Codigo(ObjetoNegocio dono, String nomeCampo) {
        super(dono, nomeCampo);
    }

    public void setConteudo(int codigo) {
        setConteudo(String.valueOf(codigo));
    }
}
