/*
 * Gives each test an open, empty demonstrativo. It starts the program only on the first call,
 * inside a temporary working folder. On later calls it closes the current demonstrativo and opens
 * a new one.
 */
package serpro.gcme;

import java.io.File;
import java.nio.file.Files;

import classes.AplicacaoUtil;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.app.PgdGCME;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.negocio.entidade.Demonstrativo;

/**
 * Starts the program once in a new temporary folder, then opens a new demonstrativo, as Novo does.
 */
public final class Ambiente {

    private static int abertos;

    public static Demonstrativo abrirDemonstrativo() throws Exception {
        // abertos counts calls, so the program is started only once per JVM.
        if (abertos == 0) {
            File pasta = Files.createTempDirectory("gcme").toFile();
            System.setProperty("user.dir", pasta.getPath());
            new PgdGCME();
        }
        DialogoMensagens.liberarPainelAtual();
        GcmeFacade.getInstancia().fecharDemonstrativo();
        // Each call gets a distinct CPF: the first call uses 11122233344 and the second
        // 11122233345. This keeps criarDemonstrativo from meeting a CPF already used.
        String cpf = String.valueOf(11122233344L + abertos++);
        AplicacaoUtil.abreDemonstrativo(GcmeFacade.getInstancia().criarDemonstrativo(cpf, "Maria"), false);
        return GcmeFacade.getInstancia().getDemonstrativoAberto();
    }
}
