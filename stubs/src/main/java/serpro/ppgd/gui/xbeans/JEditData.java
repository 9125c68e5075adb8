/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.gui.xbeans;

import javax.swing.JTextField;

import serpro.ppgd.negocio.Informacao;

/** An editor for a Data (dd/MM/yyyy). */
public class JEditData extends JEditTexto {

    public JEditData() {
        super(JTextField.LEADING);
    }

    public JEditData(Informacao informacao) {
        this();
        setInformacao(informacao);
    }
}
