/*
 * Table whose columns come from the caller as two parallel lists: the column names, and Apuracao
 * getters that produce the cells. Column i shows campos.get(i) applied to the parcel at that row.
 * The column count is read live from colunas.size().
 */
package serpro.gcme.gui.rendimentoReais;

import java.util.List;
import java.util.function.Function;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import classes.ModeloTabelaColecao;
import classes.TabelaColecao;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

/**
 * Tabela das parcelas de uma alienação a prazo: uma coluna por campo dado.
 */
final class TabelaParcelasReais extends TabelaColecao {

    TabelaParcelasReais(final List<String> colunas, final List<Function<Apuracao, Informacao>> campos) {
        setModel(new ModeloTabelaColecao(new Colecao<Apuracao>()) {
            @Override
            public String getColumnName(int coluna) {
                return colunas.get(coluna);
            }

            @Override
            public int getColumnCount() {
                return colunas.size();
            }

            @Override
            public Informacao getValorCelula(int linha, int coluna) {
                return campos.get(coluna).apply((Apuracao) getColecao().recuperarLista().get(linha));
            }
        });
        DefaultTableCellRenderer direita = new DefaultTableCellRenderer();
        direita.setHorizontalAlignment(SwingConstants.RIGHT);
        // The loop starts at 1, so the first column keeps the default alignment and every later
        // column is right-aligned. In the reais and ME parcel panels, column 0 is the date.
        for (int coluna = 1; coluna < getColumnCount(); coluna++) {
            getColumnModel().getColumn(coluna).setCellRenderer(direita);
        }
    }

    /** The model is set by the constructor, once the columns are known. */
    @Override
    protected final void criarModelo() {
    }
}
