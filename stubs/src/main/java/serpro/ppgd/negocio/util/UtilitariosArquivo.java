/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio.util;

import java.io.File;
import java.net.URL;

/** The program's folders, under the folder it runs from. */
public final class UtilitariosArquivo {

    private UtilitariosArquivo() {
    }

    public static String getPathAplicacao() {
        return System.getProperty("user.dir") + File.separator;
    }

    /** The property aplicacao.diretorio.dados when set, else aplicacao/dados under the program's folder. */
    public static String getPathDados() {
        String dados = FabricaUtilitarios.getProperties().getProperty("aplicacao.diretorio.dados", "");
        return dados.trim().length() > 0 ? dados.trim() : getPathAplicacao() + "aplicacao" + File.separator + "dados";
    }

    public static String getPathGravadas() {
        return getPathAplicacao() + "aplicacao" + File.separator + "gravadas";
    }

    /** The URL of a classpath resource as text, or null when there is none. */
    public static String localizaArquivoEmClasspath(String nome) {
        URL url = UtilitariosArquivo.class.getResource(nome.startsWith("/") ? nome : "/" + nome);
        return url == null ? null : url.toString();
    }
}
