/*
 * Table model with one row per MoedaAlienada of the collection and two columns, the currency and
 * its total capital gain. getValorCelula uses the row index directly as the position in the
 * collection's list, so rows follow recuperarLista order. Any column past 1 gets an empty header
 * and a null cell.
 */
package serpro.gcme.gui.especie;

import classes.ModeloTabelaColecao;
import serpro.gcme.negocio.entidade.especie.ColecaoMoedaAlienada;
import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.ppgd.negocio.Informacao;

/**
 * Modelo de tabela de listagem das moedas estrangeiras em espécie alienadas.
 */
public final class ModeloMoedasAlienadas extends ModeloTabelaColecao {

    public ModeloMoedasAlienadas(ColecaoMoedaAlienada colecao) {
        super(colecao);
    }

    @Override
    public final String getColumnName(int c) {
        switch (c) {
            case 0: return "Moeda";
            case 1: return "Ganho de capital (R$)";
        }
        return "";
    }

    public final Informacao getValorCelula(int linha, int coluna) {
        MoedaAlienada moeda = (MoedaAlienada) getColecao().recuperarLista().get(linha);
        switch (coluna) {
            case 0: return moeda.getMoeda();
            case 1: return moeda.getTotalGanhoCapital();
        }
        return null;
    }

    @Override
    public final int getColumnCount() {
        return 2;
    }
}
