package classes;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import serpro.ppgd.negocio.Colecao;

/**
 * Tabela que lista uma colecao por meio de um ModeloTabelaColecao.
 */
public abstract class TabelaColecao extends JTable {

    public TabelaColecao() {
        criarModelo();
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        configurarColunas();
    }

    protected abstract void criarModelo();

    protected void configurarColunas() {
        getTableHeader().setReorderingAllowed(false);
    }

    /** Exibe a colecao e seleciona a primeira linha. */
    public void carregar(Colecao colecao) {
        ((ModeloTabelaColecao) getModel()).setColecao(colecao);
        if (getRowCount() > 0) {
            selecionarCelula(0, 0);
        }
    }

    public void selecionarCelula(int coluna, int linha) {
        changeSelection(linha, coluna, false, false);
    }
}
