/*
 * The model starts on an empty ColecaoMoedaAlienada. configurarColunas gives the currency and gain
 * columns preferred widths of 350 and 150 pixels and right-aligns the gain, then calls the
 * superclass's configurarColunas.
 */
package serpro.gcme.gui.especie;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import classes.TabelaColecao;
import serpro.gcme.negocio.entidade.especie.ColecaoMoedaAlienada;

/**
 * Tabela de listagem das moedas estrangeiras em espécie alienadas.
 */
public final class TabelaMoedasAlienadas extends TabelaColecao {

    protected final void criarModelo() {
        setModel(new ModeloMoedasAlienadas(new ColecaoMoedaAlienada()));
    }

    @Override
    protected final void configurarColunas() {
        getColumnModel().getColumn(0).setPreferredWidth(350);
        getColumnModel().getColumn(1).setPreferredWidth(150);
        DefaultTableCellRenderer direita = new DefaultTableCellRenderer();
        direita.setHorizontalAlignment(SwingConstants.RIGHT);
        getColumnModel().getColumn(1).setCellRenderer(direita);
        super.configurarColunas();
    }
}
