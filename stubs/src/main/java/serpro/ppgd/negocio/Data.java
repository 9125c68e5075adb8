/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** A date written dd/MM/yyyy. */
public class Data extends Informacao {

    public Data(ObjetoNegocio dono, String nomeCampo) {
        super(dono, nomeCampo);
    }

    /** The date, or null when the text is not a valid dd/MM/yyyy date. */
    public Date asDate() {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        try {
            return asString().matches("\\d{2}/\\d{2}/\\d{4}") ? formato.parse(asString()) : null;
        } catch (ParseException e) {
            return null;
        }
    }
}
