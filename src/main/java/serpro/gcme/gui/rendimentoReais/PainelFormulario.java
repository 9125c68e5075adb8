package serpro.gcme.gui.rendimentoReais;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;

import serpro.ppgd.gui.xbeans.JEdit;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Valor;

/**
 * A form of labelled editors, one row each, in the order they are added.
 */
public class PainelFormulario extends JPanel {
    protected static final int LARGURA_TEXTO = 360;
    protected static final int LARGURA_VALOR = 130;

    private GroupLayout layout = new GroupLayout(this);
    private GroupLayout.ParallelGroup rotulos = layout.createParallelGroup(GroupLayout.LEADING);
    private GroupLayout.ParallelGroup editores = layout.createParallelGroup(GroupLayout.LEADING);
    private GroupLayout.SequentialGroup linhas = layout.createSequentialGroup();
    private List<JEdit> campos = new ArrayList<JEdit>();

    public PainelFormulario() {
        setLayout(layout);
        layout.setAutocreateGaps(true);
        layout.setAutocreateContainerGaps(true);
        layout.setHorizontalGroup(layout.createSequentialGroup().add(rotulos).add(editores));
        layout.setVerticalGroup(linhas);
    }

    /**
     * Adds a row. The editor gets the given width, or less when the panel is narrow;
     * GroupLayout.PREFERRED_SIZE keeps the editor's own width.
     */
    protected final <T extends JEdit> T adicionarLinha(String rotulo, T editor, int largura) {
        JLabel label = new JLabel(rotulo);
        label.setLabelFor(editor.getComponenteEditor());
        rotulos.add(label);
        editores.add(editor, GroupLayout.DEFAULT_SIZE, largura, GroupLayout.PREFERRED_SIZE);
        linhas.add(layout.createParallelGroup(GroupLayout.CENTER)
            .add(label)
            .add(editor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        campos.add(editor);
        return editor;
    }

    /**
     * Adds a row that shows a computed value: it follows the value and cannot be edited.
     */
    protected final JEditValor adicionarCalculado(String rotulo, Valor valor) {
        JEditValor editor = adicionarLinha(rotulo, new JEditValor(valor), LARGURA_VALOR);
        JFormattedTextField campo = (JFormattedTextField) editor.getComponenteEditor();
        campo.setEnabled(false);
        campo.setFocusable(false);
        campo.setDisabledTextColor(Color.BLACK);
        campo.setBackground(getBackground());
        return editor;
    }

    /** Shows each editor's value again. */
    public void atualizar() {
        for (JEdit campo : campos) {
            campo.setInformacao(campo.getInformacao());
        }
    }
}
