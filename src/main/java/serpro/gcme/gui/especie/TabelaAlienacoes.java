package serpro.gcme.gui.especie;

import java.awt.Component;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

import classes.TabelaColecao;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.ppgd.negocio.Colecao;

/**
 * Tabela das vendas de uma moeda; a edição de uma célula termina quando ela perde o foco.
 */
public final class TabelaAlienacoes extends TabelaColecao {

    protected final void criarModelo() {
        setModel(new ModeloAlienacoes(new Colecao<Apuracao>()));
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    }

    /** O texto da célula vem selecionado, e o que se digita o substitui. */
    @Override
    public final Component prepareEditor(TableCellEditor editor, int linha, int coluna) {
        Component componente = super.prepareEditor(editor, linha, coluna);
        ((JTextComponent) componente).selectAll();
        return componente;
    }

    @Override
    protected final void configurarColunas() {
        DefaultTableCellRenderer direita = new DefaultTableCellRenderer();
        direita.setHorizontalAlignment(SwingConstants.RIGHT);
        for (int c = 1; c < 4; c++) {
            getColumnModel().getColumn(c).setCellRenderer(direita);
        }
        super.configurarColunas();
    }
}
