/*
 * Table model with two columns for a ColecaoRendimentoReais. Each table row maps to the same
 * position in the collection's list. Column 0 shows the item number and column 1 the
 * especificação. The cells are returned as Informacao objects, not plain values.
 */
package serpro.gcme.gui.rendimentoReais;

import classes.ModeloTabelaColecao;
import serpro.gcme.negocio.entidade.rendimento.ColecaoRendimentoReais;
import serpro.gcme.negocio.entidade.rendimento.RendimentoReais;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

/**
 * Modelo de tabela de listagem de rendimentos auferidos originariamente em reais.
 */
public final class ModeloRendimentosReais extends ModeloTabelaColecao {
    /**
     * Set to the row index of every cell fetched in getValorCelula.
     */
    private Codigo indice = new Codigo();

    public ModeloRendimentosReais(ColecaoRendimentoReais colecao) {
        super(colecao);
    }

    @Override
    public final String getColumnName(int c) {
        // Any other column index gets an empty header.
        switch (c) {
            case 0: return "Item";
            case 1: return "Relação de bens ou direitos alienados, resgatados ou liquidados";
        }
        return "";
    }

    public final Informacao getValorCelula(int linha, int coluna) {
        Colecao        colecao    = getColecao();
        // The row index is used directly as the position in the collection's list, so the table
        // must not reorder rows.
        RendimentoReais rendimentoReais = (RendimentoReais) colecao.recuperarLista().get(linha);
        indice.setConteudo(linha);
        switch (coluna) {
            case 0:  return rendimentoReais.getNumItem();
            case 1:  return rendimentoReais.getEspecificacao();
        }
        // Columns other than 0 and 1 have no cell value.
        return null;
    }

    @Override
    public final int getColumnCount() {
        return 2;
    }
}
