package serpro.gcme.gui.rendimentoMoeda;

import classes.TabelaColecao;
import serpro.gcme.negocio.entidade.rendimento.ColecaoRendimentoME;

/**
 * Tabela de listagem de demonstrativos de rendimento em moeda estrangeira.
 */
public final class TabelaRendimentosME extends TabelaColecao {

    /**
     * Starts on an empty collection; the list panel loads the real one through carregar.
     */
    protected final void criarModelo() {
        setModel(new ModeloRendimentosME(new ColecaoRendimentoME()));
    }

    @Override
    protected final void configurarColunas() {
        // Narrow item column, wide description column, set before the superclass configuration.
        getColumnModel().getColumn(0).setPreferredWidth(35);
        getColumnModel().getColumn(1).setPreferredWidth(350);
        super.configurarColunas();
    }
    
}
