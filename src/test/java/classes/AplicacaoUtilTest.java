/*
 * Checks that caminhoDados is read from a GCME2009.INI found in the working folder. Also checks
 * that dataValida accepts only complete dates that exist.
 */
package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class AplicacaoUtilTest {

    @BeforeClass
    public static void criaIni() throws Exception {
        File pasta = Files.createTempDirectory("gcme").toFile();
        Files.write(new File(pasta, "GCME2009.INI").toPath(), "aplicacao.diretorio.dados=/tmp/outros/dados\n".getBytes());
        // The INI is written and user.dir is redirected once, before any test reads
        // AplicacaoUtil.caminhoDados.
        System.setProperty("user.dir", pasta.getPath());
    }

    @Test
    public void pastaDeDadosDoGcme2009Ini() {
        assertEquals("/tmp/outros/dados", AplicacaoUtil.caminhoDados);
    }

    @Test
    public void dataValida() {
        // 29/02 is valid in 2016, a leap year, and invalid in 2017. A single-digit day or month is
        // rejected, and empty or null input gives false.
        assertTrue(AplicacaoUtil.dataValida("29/02/2016"));
        assertFalse(AplicacaoUtil.dataValida("29/02/2017"));
        assertFalse(AplicacaoUtil.dataValida("1/2/2017"));
        assertFalse(AplicacaoUtil.dataValida(""));
        assertFalse(AplicacaoUtil.dataValida(null));
    }
}
