/*
 * Edits the parcels of an instalment sale. A table lists the parcels, the Incluir and Excluir
 * buttons add or remove one, and a form below edits the selected parcel. adicionarEntrada and
 * adicionarCalculado each record an editor with the Apuracao getter it binds to, and optionally a
 * table column. iniciar must run after all rows are registered, because it builds the table from
 * the collected columns and wires the listeners. Selecting a row rebinds every editor to that
 * parcel, and an observer on the collection repaints the table.
 */
package serpro.gcme.gui.rendimentoReais;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import classes.ModeloTabelaColecao;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.RendimentoApuradoEmReais;
import serpro.ppgd.gui.xbeans.JEdit;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * The parcels of a sale in instalments in reais: the table of parcels, and the editors of the
 * selected one. Subclasses give other rows to the same panel.
 */
public class PainelApuracaoReaisParcelas extends JPanel {
    private Colecao<Apuracao> parcelas;
    private TabelaParcelasReais tabela;
    private JButton botaoIncluir = new JButton("Incluir parcela");
    private JButton botaoExcluir = new JButton("Excluir parcela");
    private PainelFormulario painelParcela = new PainelFormulario();
    /**
     * Maps each editor to its getter, in insertion order. exibirParcela walks this map to rebind
     * every row, both entry and computed.
     */
    private Map<JEdit, Function<Apuracao, Informacao>> campos = new LinkedHashMap<>();
    /**
     * Holds only the entry editors, which are enabled or disabled with the selection. The first
     * one receives focus after an insert, so at least one entry must be registered before Incluir
     * is used.
     */
    private List<JEdit> entradas = new ArrayList<>();
    /**
     * colunas and camposColunas are parallel lists: colunas.get(i) names the column whose cells
     * come from camposColunas.get(i).
     */
    private List<String> colunas = new ArrayList<>();
    private List<Function<Apuracao, Informacao>> camposColunas = new ArrayList<>();

    public PainelApuracaoReaisParcelas(RendimentoApuradoEmReais rendimento, boolean novo) {
        this(rendimento.getApuracaoConsolidadaAjusteReais().getParcelasApuracaoReais());
        adicionarEntrada("Data do recebimento", "Data", new JEditData(), Apuracao::getDataRecebimento);
        adicionarEntrada("1 - Valor recebido", "Valor recebido", new JEditValor(), Apuracao::getValorRecebido);
        // Boolean row with no table column. As a JEditLogico it keeps its preferred width (see
        // adicionarEntrada).
        adicionarEntrada("Última parcela", null, new JEditLogico(), Apuracao::getUltimaParcela);
        adicionarCalculado("2 - Custo de aquisição proporcional", "Custo", Apuracao::getCusto);
        adicionarCalculado("3 - Ganho de capital (1 - 2)", "Ganho de capital", Apuracao::getGanhoCapital3);
        adicionarCalculado("Imposto devido (15% de 3)", "Imposto devido", Apuracao::getImpostoDevido);
        iniciar();
    }

    /** The subclass adds its rows, then calls iniciar. */
    protected PainelApuracaoReaisParcelas(Colecao<Apuracao> parcelas) {
        // Only stores the collection and builds nothing, so a subclass can register its rows
        // before it calls iniciar.
        this.parcelas = parcelas;
    }

    /** A row entered in the selected parcel; also a column of the table when coluna is not null. */
    protected final void adicionarEntrada(String rotulo, String coluna, JEdit editor, Function<Apuracao, Informacao> campo) {
        entradas.add(editor);
        // JEditLogico editors keep their preferred size instead of LARGURA_VALOR. adicionarLinha
        // returns the same editor, which adicionar then records.
        adicionar(painelParcela.adicionarLinha(rotulo, editor, editor instanceof JEditLogico ? GroupLayout.PREFERRED_SIZE : PainelFormulario.LARGURA_VALOR), coluna, campo);
    }

    /** A row computed in the selected parcel; also a column of the table when coluna is not null. */
    protected final void adicionarCalculado(String rotulo, String coluna, Function<Apuracao, Informacao> campo) {
        // The computed editor is created with no Valor. It gets one only when exibirParcela binds
        // it to the selected parcel's field.
        adicionar(painelParcela.adicionarCalculado(rotulo, null), coluna, campo);
    }

    private void adicionar(JEdit editor, String coluna, Function<Apuracao, Informacao> campo) {
        campos.put(editor, campo);
        if (coluna != null) {
            colunas.add(coluna);
            camposColunas.add(campo);
        }
    }

    protected final void iniciar() {
        // The table receives the lists themselves, so column i shows camposColunas.get(i) applied
        // to each parcel.
        tabela = new TabelaParcelasReais(colunas, camposColunas);
        JScrollPane scrollTabela = new JScrollPane(tabela);
        // exibirParcela and excluirParcela treat the selected row as an index into parcelas' list,
        // so the table's rows must follow that list's order.
        tabela.carregar(parcelas);
        // Any selection change, including clearing the selection, rebinds the form.
        tabela.getSelectionModel().addListSelectionListener(e -> exibirParcela());
        botaoIncluir.addActionListener(e -> incluirParcela());
        botaoExcluir.addActionListener(e -> excluirParcela());
        // This observer only repaints. Row counts are announced separately, through the
        // fireTableRows calls in incluirParcela and excluirParcela.
        Apuracao.observarColecao(parcelas, new Observador() {
            @Override
            public void notifica(Object origem, String evento, Object antigo, Object novo) {
                tabela.repaint();
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(scrollTabela, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(botaoIncluir)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(botaoExcluir))
                    .add(painelParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(scrollTabela, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(botaoIncluir)
                    .add(botaoExcluir))
                .add(painelParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Runs once without a selection event, so the form starts out matching the table's current
        // selection.
        exibirParcela();
    }

    /** Binds the editors to the selected parcel; with none selected they are empty and disabled. */
    private void exibirParcela() {
        int linha = tabela.getSelectedRow();
        // getSelectedRow returns -1 when no row is selected, and that becomes a null parcel.
        Apuracao parcela = linha >= 0 ? parcelas.recuperarLista().get(linha) : null;
        campos.forEach((editor, campo) -> editor.setInformacao(parcela == null ? null : campo.apply(parcela)));
        for (JEdit editor : entradas) {
            editor.getComponenteEditor().setEnabled(parcela != null);
        }
        botaoExcluir.setEnabled(parcela != null);
    }

    private void incluirParcela() {
        parcelas.addObjeto(new Apuracao());
        // The new parcel is taken to be the last list element. For example, with 3 parcels already
        // present, row 3 is announced and selected.
        int linha = parcelas.recuperarLista().size() - 1;
        ((ModeloTabelaColecao) tabela.getModel()).fireTableRowsInserted(linha, linha);
        // Selecting the row fires exibirParcela, which binds and enables the editors before the
        // first entry editor requests focus.
        tabela.selecionarCelula(0, linha);
        entradas.get(0).getComponenteEditor().requestFocusInWindow();
    }

    private void excluirParcela() {
        // Excluir is enabled only while a row is selected, so linha is not -1 here.
        int linha = tabela.getSelectedRow();
        parcelas.removeObjeto(parcelas.recuperarLista().get(linha));
        ((ModeloTabelaColecao) tabela.getModel()).fireTableRowsDeleted(linha, linha);
        // After a deletion, the row above is selected, or row 0 when the first row was removed.
        // For example, deleting row 2 of 4 selects row 1, and deleting row 0 of 3 selects the new
        // row 0. When no rows are left, nothing is selected.
        if (tabela.getRowCount() > 0) {
            tabela.selecionarCelula(0, Math.max(0, linha - 1));
        }
    }
}
