/*
 * Checks that ppgd.jws set to a padded " true " puts caminhoDados under the user's home folder.
 */
package classes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AplicacaoUtilJwsTest {

    @Test
    public void pastaDeDadosNaPastaDoUsuarioComPpgdJws() {
        System.setProperty("ppgd.jws", " true ");
        assertEquals(System.getProperty("user.home") + "/GCME2017/aplicacao/dados", AplicacaoUtil.caminhoDados);
    }
}
