/*
 * Table for a collection of income in reais. criarModelo installs a ModeloRendimentosReais on an
 * empty ColecaoRendimentoReais. configurarColunas sets the column widths to 35 and 350 before the
 * base configuration runs.
 */
package serpro.gcme.gui.rendimentoReais;

import classes.TabelaColecao;
import serpro.gcme.negocio.entidade.rendimento.ColecaoRendimentoReais;

/**
 * Tabela de listagem de rendimentos auferidos originariamente em reais.
 */
public final class TabelaRendimentosReais extends TabelaColecao {

    protected final void criarModelo() {
        setModel(new ModeloRendimentosReais(new ColecaoRendimentoReais()));
    }

    @Override
    protected final void configurarColunas() {
        getColumnModel().getColumn(0).setPreferredWidth(35);
        getColumnModel().getColumn(1).setPreferredWidth(350);
        // Runs after the widths are set, so the base class's column setup applies last.
        super.configurarColunas();
    }

}
