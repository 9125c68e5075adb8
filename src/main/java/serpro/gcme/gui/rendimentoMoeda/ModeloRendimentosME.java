/*
 * Table model for the foreign-currency rendimento list: two columns, item number and description
 * of the asset, each cell read from the rendimento at that row of the collection.
 */
package serpro.gcme.gui.rendimentoMoeda;

import classes.ModeloTabelaColecao;
import serpro.gcme.negocio.entidade.rendimento.ColecaoRendimentoME;
import serpro.gcme.negocio.entidade.rendimento.RendimentoME;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

/**
 * Modelo de dados da tabela de listagem de demonstrativos de rendimento em moeda estrangeira.
 */
public final class ModeloRendimentosME extends ModeloTabelaColecao {
    /**
     * Construtor.
     */
    public ModeloRendimentosME(ColecaoRendimentoME colecao) {
        super(colecao);
    }

    @Override
    public final String getColumnName(int coluna) {
        switch (coluna) {
            case 0: return "Item";
            case 1: return "Relação de bens ou direitos alienados, resgatados ou liquidados";
            default: return "";
        }
    }

    public final Informacao getValorCelula(int linha, int coluna) {
        Colecao colecao = getColecao();
        // Looks the row up in recuperarLista on every call, so the row index must be a valid
        // position in that list.
        RendimentoME rendimento = (RendimentoME) colecao.recuperarLista().get(linha);
        switch (coluna) {
            case 0: return rendimento.getNumItem();
            case 1: return rendimento.getEspecificacao();
            // Any column other than 0 or 1 yields null, matching the empty header name above.
            default: return null;
        }
    }

    @Override
    public final int getColumnCount() {
        // Must match the cases handled in getColumnName and getValorCelula.
        return 2;
    }
}
