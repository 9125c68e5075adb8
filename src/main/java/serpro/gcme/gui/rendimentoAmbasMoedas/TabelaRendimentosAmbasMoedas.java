/*
 * Shows the rendimentos in both currencies in a two-column table, with the item number in column 0
 * and the especificação in column 1. The model owns a new ColecaoRendimentoAmbasMoedas. Column
 * widths are set before the superclass column setup runs.
 */
package serpro.gcme.gui.rendimentoAmbasMoedas;

import classes.ModeloTabelaColecao;
import classes.TabelaColecao;
import serpro.gcme.negocio.entidade.rendimento.ColecaoRendimentoAmbasMoedas;
import serpro.gcme.negocio.entidade.rendimento.Rendimento;
import serpro.ppgd.negocio.Informacao;

/**
 * The rendimentos em reais e em moeda estrangeira: item and especificação.
 */
final class TabelaRendimentosAmbasMoedas extends TabelaColecao {

    @Override
    protected void criarModelo() {
        setModel(new ModeloTabelaColecao(new ColecaoRendimentoAmbasMoedas()) {
            @Override
            public String getColumnName(int coluna) {
                return coluna == 0 ? "Item" : "Relação de bens ou direitos alienados, resgatados ou liquidados";
            }

            @Override
            public Informacao getValorCelula(int linha, int coluna) {
                // The row index is an index into the collection's list, so the table order is the
                // list order. Any column other than 0 shows the especificação.
                Rendimento rendimento = (Rendimento) getColecao().recuperarLista().get(linha);
                return coluna == 0 ? rendimento.getNumItem() : rendimento.getEspecificacao();
            }

            @Override
            public int getColumnCount() {
                return 2;
            }
        });
    }

    @Override
    protected void configurarColunas() {
        getColumnModel().getColumn(0).setPreferredWidth(35);
        getColumnModel().getColumn(1).setPreferredWidth(350);
        super.configurarColunas();
    }
}
