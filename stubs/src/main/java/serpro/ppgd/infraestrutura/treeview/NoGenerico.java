/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.infraestrutura.treeview;

import javax.swing.tree.DefaultMutableTreeNode;

/** A node of the main window's tree: its name, its label and the class of the panel it shows. */
public class NoGenerico extends DefaultMutableTreeNode {

    private final String nome;
    private final String rotulo;
    private final String classePainel;

    public NoGenerico(String nome, String rotulo, String classePainel) {
        this.nome = nome;
        this.rotulo = rotulo;
        this.classePainel = classePainel == null || classePainel.isEmpty() ? null : classePainel;
    }

    public String getNome() {
        return nome;
    }

    /** The panel's class name, or null when the node names none. */
    public String getClassePainel() {
        return classePainel;
    }

    @Override
    public String toString() {
        return rotulo;
    }
}
