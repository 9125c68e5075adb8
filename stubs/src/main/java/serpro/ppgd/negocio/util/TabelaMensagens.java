/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio.util;

import java.util.Properties;

/** The project's message texts, read from the resource /mensagens.properties; {0}, {1}... take the arguments. */
public final class TabelaMensagens {

    private static TabelaMensagens instancia;
    private final Properties mensagens = FabricaUtilitarios.carrega("/mensagens.properties");

    private TabelaMensagens() {
    }

    public static synchronized TabelaMensagens getTabelaMensagens() {
        if (instancia == null) {
            instancia = new TabelaMensagens();
        }
        return instancia;
    }

    public String msg(String codigo) {
        return mensagens.getProperty(codigo, codigo);
    }

    public String msg(String codigo, String[] args) {
        String texto = msg(codigo);
        for (int i = 0; args != null && i < args.length; i++) {
            texto = texto.replace("{" + i + "}", args[i]);
        }
        return texto;
    }
}
