/*
 * Panel with one MoedaAlienada's sales in a TabelaAlienacoes and buttons to add or delete a sale.
 * Each action first changes the entity's alienações collection and then reloads the table from it,
 * so after each change the table matches that collection. The delete button is enabled only while
 * a row is selected.
 */
package serpro.gcme.gui.especie;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;

/**
 * Aba Custo/Alienação: as vendas da moeda, com data, valor recebido e custo em reais, e o ganho
 * de cada uma.
 */
public class PainelEspecieLista extends JPanel {
    private MoedaAlienada moedaAlienada;
    JButton               botaoIncluir;
    JButton               botaoExcluir;
    private JScrollPane   scrollTabela;
    TabelaAlienacoes      tabela;

    public PainelEspecieLista(MoedaAlienada moedaAlienada) {
        this.moedaAlienada = moedaAlienada;
        scrollTabela = new JScrollPane();
        tabela = new TabelaAlienacoes();
        botaoIncluir = new JButton();
        botaoExcluir = new JButton();
        JLabel labelMoeda = new JLabel("Moeda: " + moedaAlienada.getMoeda().asString());
        labelMoeda.setFont(labelMoeda.getFont().deriveFont(Font.BOLD));

        // Uses the same 540 by 300 that the layout groups below give the scroll pane as its
        // preferred size.
        scrollTabela.setPreferredSize(new Dimension(540, 300));
        scrollTabela.setViewportView(tabela);

        botaoIncluir.setIcon(new ImageIcon(getClass().getResource("/icones/novo.png")));
        botaoIncluir.setText("Incluir venda");
        botaoIncluir.addActionListener(e -> incluir());

        botaoExcluir.setIcon(new ImageIcon(getClass().getResource("/icones/CANCELAR.PNG")));
        botaoExcluir.setText("Excluir venda");
        botaoExcluir.addActionListener(e -> excluir());

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, labelMoeda)
                    .add(scrollTabela, GroupLayout.DEFAULT_SIZE, 540, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(botaoIncluir)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(botaoExcluir)))
                .addContainerGap())
        );
        // Both buttons take the width of the wider one.
        layout.linkSize(new Component[] {botaoIncluir, botaoExcluir}, GroupLayout.HORIZONTAL);
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(labelMoeda)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(scrollTabela, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(botaoIncluir)
                    .add(botaoExcluir))
                .addContainerGap())
        );

        // The listener keeps the delete button in step with the selection; the explicit call after
        // loading sets its initial state, disabled when no row is selected.
        tabela.getSelectionModel().addListSelectionListener(e -> botaoExcluir.setEnabled(tabela.getSelectedRow() >= 0));
        tabela.carregar(moedaAlienada.getAlienacoes());
        botaoExcluir.setEnabled(tabela.getSelectedRow() >= 0);
    }

    void incluir() {
        moedaAlienada.getAlienacoes().addObjeto(new Apuracao());
        // The last row index is read after the add and before the reload, then used to select and
        // edit the first cell of that row; selecionarCelula is passed 0 then linha, while JTable's
        // editCellAt takes row then column.
        int linha = tabela.getRowCount() - 1;
        tabela.carregar(moedaAlienada.getAlienacoes());
        tabela.selecionarCelula(0, linha);
        tabela.editCellAt(linha, 0);
        // Focus moves to the table so typing goes into the editor just opened.
        tabela.requestFocusInWindow();
    }

    void excluir() {
        int linha = tabela.getSelectedRow();
        // The confirmation dialog is shown only when a row is selected, because the &&
        // short-circuits.
        if (linha >= 0 && DialogoMensagens.confirmar(this, "00048")) {
            // The selected row index is used as the position in the collection's list, which
            // matches while the table is loaded from that collection in list order.
            moedaAlienada.getAlienacoes().removeObjeto(moedaAlienada.getAlienacoes().recuperarLista().get(linha));
            tabela.carregar(moedaAlienada.getAlienacoes());
        }
    }
}
