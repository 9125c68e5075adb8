package serpro.gcme.gui.rendimentoReais;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import classes.ModeloTabelaColecao;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.RendimentoApuradoEmReais;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Observador;

/**
 * The parcels of a sale in instalments in reais: the table of parcels, and the editors of the
 * selected one.
 */
public class PainelApuracaoReaisParcelas extends JPanel {
    private Colecao<Apuracao> parcelas;
    private TabelaParcelasReais tabela = new TabelaParcelasReais();
    private JButton botaoIncluir = new JButton("Incluir parcela");
    private JButton botaoExcluir = new JButton("Excluir parcela");
    private PainelFormulario painelParcela = new PainelFormulario();
    private JEditData editData;
    private JEditValor editValorRecebido;
    private JEditLogico editUltimaParcela;
    private JEditValor editCusto;
    private JEditValor editGanhoCapital;
    private JEditValor editImposto;

    public PainelApuracaoReaisParcelas(RendimentoApuradoEmReais rendimento, boolean novo) {
        parcelas = rendimento.getApuracaoConsolidadaAjusteReais().getParcelasApuracaoReais();

        editData = painelParcela.adicionarLinha("Data do recebimento", new JEditData(), PainelFormulario.LARGURA_VALOR);
        editValorRecebido = painelParcela.adicionarLinha("1 - Valor recebido", new JEditValor(), PainelFormulario.LARGURA_VALOR);
        editUltimaParcela = painelParcela.adicionarLinha("Última parcela", new JEditLogico(), GroupLayout.PREFERRED_SIZE);
        editCusto = painelParcela.adicionarCalculado("2 - Custo de aquisição proporcional", null);
        editGanhoCapital = painelParcela.adicionarCalculado("3 - Ganho de capital (1 - 2)", null);
        editImposto = painelParcela.adicionarCalculado("Imposto devido (15% de 3)", null);

        JScrollPane scrollTabela = new JScrollPane(tabela);
        tabela.carregar(parcelas);
        tabela.getSelectionModel().addListSelectionListener(e -> exibirParcela());
        botaoIncluir.addActionListener(e -> incluirParcela());
        botaoExcluir.addActionListener(e -> excluirParcela());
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

        exibirParcela();
    }

    /** Binds the editors to the selected parcel; with none selected they are empty and disabled. */
    private void exibirParcela() {
        int linha = tabela.getSelectedRow();
        Apuracao parcela = linha >= 0 ? parcelas.recuperarLista().get(linha) : null;
        editData.setInformacao(parcela == null ? null : parcela.getDataRecebimento());
        editValorRecebido.setInformacao(parcela == null ? null : parcela.getValorRecebido());
        editUltimaParcela.setInformacao(parcela == null ? null : parcela.getUltimaParcela());
        editCusto.setInformacao(parcela == null ? null : parcela.getCusto());
        editGanhoCapital.setInformacao(parcela == null ? null : parcela.getGanhoCapital3());
        editImposto.setInformacao(parcela == null ? null : parcela.getImpostoDevido());
        editData.getComponenteEditor().setEnabled(parcela != null);
        editValorRecebido.getComponenteEditor().setEnabled(parcela != null);
        editUltimaParcela.getComponenteEditor().setEnabled(parcela != null);
        botaoExcluir.setEnabled(parcela != null);
    }

    private void incluirParcela() {
        parcelas.addObjeto(new Apuracao());
        int linha = parcelas.recuperarLista().size() - 1;
        ((ModeloTabelaColecao) tabela.getModel()).fireTableRowsInserted(linha, linha);
        tabela.selecionarCelula(0, linha);
        editData.getComponenteEditor().requestFocusInWindow();
    }

    private void excluirParcela() {
        int linha = tabela.getSelectedRow();
        parcelas.removeObjeto(parcelas.recuperarLista().get(linha));
        ((ModeloTabelaColecao) tabela.getModel()).fireTableRowsDeleted(linha, linha);
        if (tabela.getRowCount() > 0) {
            tabela.selecionarCelula(0, Math.max(0, linha - 1));
        }
    }
}
