/*
 * Adapts a Colecao to a Swing table, one row per object in the collection's list. The row count is
 * read from the collection on every call, and each cell's text comes from the Informacao that a
 * subclass returns for that row and column.
 */
package classes;

import javax.swing.table.AbstractTableModel;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

/**
 * Modelo de tabela sobre uma colecao: uma linha por objeto, na ordem da colecao.
 */
public abstract class ModeloTabelaColecao extends AbstractTableModel {

    private Colecao colecao;

    public ModeloTabelaColecao(Colecao colecao) {
        this.colecao = colecao;
    }

    public Colecao getColecao() {
        return colecao;
    }

    public void setColecao(Colecao colecao) {
        this.colecao = colecao;
        // Replacing the collection tells every listener that all rows changed, so the table
        // redraws from the new list.
        fireTableDataChanged();
    }

    public abstract Informacao getValorCelula(int linha, int coluna);

    @Override
    public int getRowCount() {
        return colecao.recuperarLista().size();
    }

    @Override
    public Object getValueAt(int linha, int coluna) {
        Informacao valor = getValorCelula(linha, coluna);
        // When the subclass returns null for a cell, the cell shows as empty instead of failing.
        return valor == null ? "" : valor.getConteudoFormatado();
    }
}
