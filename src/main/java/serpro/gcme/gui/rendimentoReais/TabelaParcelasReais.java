package serpro.gcme.gui.rendimentoReais;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import classes.ModeloTabelaColecao;
import classes.TabelaColecao;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

/**
 * Tabela das parcelas de uma alienação a prazo em reais.
 */
final class TabelaParcelasReais extends TabelaColecao {

    @Override
    protected final void criarModelo() {
        setModel(new ModeloParcelas(new Colecao<Apuracao>()));
    }

    @Override
    protected final void configurarColunas() {
        DefaultTableCellRenderer direita = new DefaultTableCellRenderer();
        direita.setHorizontalAlignment(SwingConstants.RIGHT);
        for (int coluna = 1; coluna < getColumnCount(); coluna++) {
            getColumnModel().getColumn(coluna).setCellRenderer(direita);
        }
        super.configurarColunas();
    }

    private static final class ModeloParcelas extends ModeloTabelaColecao {
        private static final String[] COLUNAS = { "Data", "Valor recebido", "Custo", "Ganho de capital", "Imposto devido" };

        ModeloParcelas(Colecao<Apuracao> parcelas) {
            super(parcelas);
        }

        @Override
        public final String getColumnName(int coluna) {
            return COLUNAS[coluna];
        }

        @Override
        public final int getColumnCount() {
            return COLUNAS.length;
        }

        @Override
        public final Informacao getValorCelula(int linha, int coluna) {
            Apuracao parcela = (Apuracao) getColecao().recuperarLista().get(linha);
            switch (coluna) {
                case 0:  return parcela.getDataRecebimento();
                case 1:  return parcela.getValorRecebido();
                case 2:  return parcela.getCusto();
                case 3:  return parcela.getGanhoCapital3();
                default: return parcela.getImpostoDevido();
            }
        }
    }
}
