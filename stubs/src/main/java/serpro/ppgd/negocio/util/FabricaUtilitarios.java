/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Gives the project's properties, read from the resource /aplicacao.properties. */
public final class FabricaUtilitarios {

    private static Properties propriedades;

    private FabricaUtilitarios() {
    }

    public static synchronized Properties getProperties() {
        if (propriedades == null) {
            propriedades = carrega("/aplicacao.properties");
        }
        return propriedades;
    }

    static Properties carrega(String recurso) {
        Properties p = new Properties();
        try (InputStream in = FabricaUtilitarios.class.getResourceAsStream(recurso)) {
            if (in != null) {
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(recurso, e);
        }
        return p;
    }
}
