/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.gui.xbeans;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * An editor bound to an Informacao: what the user commits goes to the Informacao, and the
 * Informacao's changes show in the editor.
 */
public abstract class JEdit extends JPanel {

    private Informacao informacao;
    private final Observador observador = new Observador() {
        @Override
        public void notifica(Object origem, String evento, Object antigo, Object novo) {
            atualizaEditor();
        }
    };

    protected JEdit() {
        super(new BorderLayout());
    }

    public void setInformacao(Informacao nova) {
        if (informacao != null) {
            informacao.removeObservador(observador);
        }
        informacao = nova;
        if (informacao != null) {
            informacao.addObservador(observador);
        }
        atualizaEditor();
    }

    public Informacao getInformacao() {
        return informacao;
    }

    /** The content of the Informacao, "" when there is none. */
    protected String getConteudo() {
        return informacao == null ? "" : informacao.getConteudoFormatado();
    }

    /** Gives the text to the Informacao, when there is one, and shows its content again. */
    protected void grava(String texto) {
        if (informacao != null) {
            informacao.setConteudo(texto);
        }
        atualizaEditor();
    }

    /** Shows the Informacao's content. */
    protected abstract void atualizaEditor();

    public abstract JComponent getComponenteEditor();
}
