/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.infraestrutura.treeview;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/** The main window's tree. The root is hidden; its nodes are found by name. */
public class ArvoreGenerica extends JTree {

    private final Map<String, NoGenerico> nos = new LinkedHashMap<String, NoGenerico>();

    public ArvoreGenerica(NoGenerico raiz) {
        super(new DefaultTreeModel(raiz));
        setRootVisible(false);
        setShowsRootHandles(true);
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        Enumeration<TreeNode> e = raiz.preorderEnumeration();
        while (e.hasMoreElements()) {
            NoGenerico no = (NoGenerico) e.nextElement();
            if (no != raiz) {
                nos.put(no.getNome(), no);
            }
        }
    }

    public Map<String, NoGenerico> getVctNos() {
        return nos;
    }

    public void selecionarNodo(String nome) {
        TreePath caminho = encontrarObjetoNaTree(nos.get(nome));
        if (caminho != null) {
            setSelectionPath(caminho);
            scrollPathToVisible(caminho);
        }
    }

    /** The path of the node, given as the node itself or as its name; null when it is not in the tree. */
    public TreePath encontrarObjetoNaTree(Object no) {
        for (NoGenerico n : nos.values()) {
            if (n == no || n.getNome().equals(no)) {
                return new TreePath(n.getPath());
            }
        }
        return null;
    }

    /** Selects the first node; when it is already selected, selects it again so the listeners hear of it. */
    public void selecionaNodoInicial() {
        if (nos.isEmpty()) {
            return;
        }
        TreePath caminho = new TreePath(nos.values().iterator().next().getPath());
        if (caminho.equals(getSelectionPath())) {
            clearSelection();
        }
        setSelectionPath(caminho);
    }
}
