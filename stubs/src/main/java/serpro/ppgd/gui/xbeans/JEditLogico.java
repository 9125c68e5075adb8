/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.gui.xbeans;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;

/**
 * An editor for a Logico: "Sim" and "Não" buttons. The editor component is the panel holding them;
 * a choice fires its "conteudo" property change.
 */
public class JEditLogico extends JEdit {

    private final JRadioButton botaoSim = new JRadioButton("Sim");
    private final JRadioButton botaoNao = new JRadioButton("Não");
    private final ButtonGroup grupo = new ButtonGroup();
    private final JPanel painel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0)) {
        @Override
        public void setEnabled(boolean habilitado) {
            super.setEnabled(habilitado);
            botaoSim.setEnabled(habilitado);
            botaoNao.setEnabled(habilitado);
        }

        @Override
        public void requestFocus() {
            (botaoNao.isSelected() ? botaoNao : botaoSim).requestFocus();
        }
    };

    public JEditLogico() {
        grupo.add(botaoSim);
        grupo.add(botaoNao);
        painel.add(botaoSim);
        painel.add(botaoNao);
        botaoSim.addActionListener(e -> escolhe(Logico.SIM));
        botaoNao.addActionListener(e -> escolhe(Logico.NAO));
        add(painel, BorderLayout.CENTER);
    }

    public JEditLogico(Informacao informacao) {
        this();
        setInformacao(informacao);
    }

    private void escolhe(String valor) {
        grava(valor);
        painel.putClientProperty("conteudo", getConteudo());
    }

    @Override
    protected void atualizaEditor() {
        String conteudo = getConteudo();
        if (Logico.SIM.equals(conteudo)) {
            botaoSim.setSelected(true);
        } else if (Logico.NAO.equals(conteudo)) {
            botaoNao.setSelected(true);
        } else {
            grupo.clearSelection();
        }
    }

    @Override
    public JComponent getComponenteEditor() {
        return painel;
    }
}
