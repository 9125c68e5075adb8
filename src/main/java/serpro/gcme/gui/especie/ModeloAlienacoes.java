/*
 * Table model over a collection of Apuracao objects, one per row, with four columns: receipt date,
 * amount received, cost and capital gain. The first three columns are edited in place through
 * their Informacao objects, and the gain column shows getGanhoCapital3 as it reads at display
 * time.
 */
package serpro.gcme.gui.especie;

import classes.ModeloTabelaColecao;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

/**
 * Modelo de tabela das vendas de uma moeda: data, valor recebido e custo editáveis, e o ganho.
 */
public final class ModeloAlienacoes extends ModeloTabelaColecao {

    public ModeloAlienacoes(Colecao<Apuracao> colecao) {
        super(colecao);
    }

    @Override
    public final String getColumnName(int c) {
        switch (c) {
            case 0: return "Data do recebimento";
            case 1: return "Valor recebido (R$)";
            case 2: return "Custo (R$)";
            case 3: return "Ganho de capital (R$)";
        }
        // Column indexes outside 0 to 3 get an empty header.
        return "";
    }

    public final Informacao getValorCelula(int linha, int coluna) {
        // The row is fetched from the collection on each call, so the index must be valid for the
        // current list.
        Apuracao venda = (Apuracao) getColecao().recuperarLista().get(linha);
        switch (coluna) {
            case 0: return venda.getDataRecebimento();
            case 1: return venda.getValorRecebido();
            case 2: return venda.getCusto();
            case 3: return venda.getGanhoCapital3();
        }
        return null;
    }

    @Override
    public final boolean isCellEditable(int linha, int coluna) {
        // Only the gain column, index 3, stays read-only.
        return coluna < 3;
    }

    @Override
    public final void setValueAt(Object valor, int linha, int coluna) {
        // Editing writes into the Apuracao's own Informacao, so the value must be a String. The
        // whole row is then repainted, so the gain column is redrawn too.
        getValorCelula(linha, coluna).setConteudo((String) valor);
        fireTableRowsUpdated(linha, linha);
    }

    @Override
    public final int getColumnCount() {
        return 4;
    }
}
