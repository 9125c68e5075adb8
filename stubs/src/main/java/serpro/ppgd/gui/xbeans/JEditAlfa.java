/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.gui.xbeans;

import javax.swing.JTextField;

import serpro.ppgd.negocio.Informacao;

/** An editor for a text value. */
public class JEditAlfa extends JEditTexto {

    public JEditAlfa() {
        super(JTextField.LEADING);
    }

    public JEditAlfa(Informacao informacao) {
        this();
        setInformacao(informacao);
    }
}
