/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio;

import serpro.ppgd.negocio.util.TabelaMensagens;

public class ObjetoNegocio {

    protected TabelaMensagens tab = TabelaMensagens.getTabelaMensagens();
}
