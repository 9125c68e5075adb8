/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.gui.xbeans;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;

/**
 * A text field editor. Its "value" (a String) is committed on focus lost and on Enter; the commit
 * fires the field's "value" property change.
 */
abstract class JEditTexto extends JEdit {

    private final JFormattedTextField campo;
    private boolean exibindo;

    JEditTexto(int alinhamento) {
        DefaultFormatter formatador = new DefaultFormatter();
        formatador.setValueClass(String.class);
        formatador.setOverwriteMode(false);
        campo = new JFormattedTextField(formatador);
        campo.setHorizontalAlignment(alinhamento);
        campo.setFocusLostBehavior(JFormattedTextField.COMMIT);
        campo.setValue("");
        campo.addPropertyChangeListener("value", e -> {
            if (!exibindo) {
                grava((String) campo.getValue());
            }
        });
        add(campo, BorderLayout.CENTER);
    }

    @Override
    protected void atualizaEditor() {
        exibindo = true;
        try {
            campo.setValue(getConteudo());
        } finally {
            exibindo = false;
        }
    }

    @Override
    public JComponent getComponenteEditor() {
        return campo;
    }
}
