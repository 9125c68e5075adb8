/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.gui.xbeans;

import javax.swing.JTextField;

import serpro.ppgd.negocio.Informacao;

/** An editor for a Valor, its text aligned to the right. */
public class JEditValor extends JEditTexto {

    public JEditValor() {
        super(JTextField.RIGHT);
    }

    public JEditValor(Informacao informacao) {
        this();
        setInformacao(informacao);
    }
}
