/*
 * Lists the open demonstrativo's income-in-reais records in a TabelaRendimentosReais, with Novo,
 * Abrir, Excluir and Ajuda buttons. The constructor builds and lays out the widgets, then loads
 * the collection through GcmeFacade. When rows exist it calls selecionarCelula(1, 0), and it
 * registers ListenerSelecaoTabela. Abrir and Excluir map the selected table row to the same index
 * in the collection list. Abrir opens PainelRendimentoReal for editing, Novo opens it for a new
 * record, and Excluir deletes through the facade after confirmation.
 */
package serpro.gcme.gui.rendimentoReais;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import classes.ModeloTabelaColecao;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.gui.util.PainelDemonstrativo;
import serpro.gcme.negocio.entidade.rendimento.ColecaoRendimentoReais;
import serpro.gcme.negocio.entidade.rendimento.RendimentoReais;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelListaRendimentosReais extends PainelDemonstrativo {
    /**
     * Package-private, like tabela, so classes in this package built with this panel can reach
     * them.
     */
    JButton                  botaoAbrir;
    JButton                  botaoExcluir;
    private JButton          botaoNovo;
    private JButton          botaoAjuda;
    private JPanel           painelBotoes;
    private JScrollPane      scrollTabela;
    TabelaRendimentosReais   tabela;

    @Override
    public final String getTitulo() {
        return "Rendimentos Auferidos Originariamente em Reais";
    }

    public PainelListaRendimentosReais() {
        scrollTabela = new JScrollPane();
        tabela = new TabelaRendimentosReais();
        painelBotoes = new JPanel();
        botaoNovo = new JButton();
        botaoAbrir = new JButton();
        botaoExcluir = new JButton();
        botaoAjuda = new JButton();

        // Preferred scroll size. The vertical layout below also fixes the table's height at 374
        // px.
        scrollTabela.setPreferredSize(new Dimension(560, 400));

        scrollTabela.setViewportView(tabela);

        botaoNovo.setIcon(new ImageIcon(getClass().getResource("/icones/novo.png"))); // NOI18N
        botaoNovo.setText("Novo");

        // Every button listener is constructed with this panel.
        botaoNovo.addActionListener(new ListenerNovoRendimento(this));

        botaoAbrir.setIcon(new ImageIcon(getClass().getResource("/icones/abrir.png"))); // NOI18N
        botaoAbrir.setText("Abrir");

        botaoAbrir.addActionListener(new ListenerAbrirRendimento(this));

        botaoExcluir.setIcon(new ImageIcon(getClass().getResource("/icones/CANCELAR.PNG"))); // NOI18N
        botaoExcluir.setText("Excluir");

        botaoExcluir.addActionListener(new ListenerExcluirRendimento(this));

        botaoAjuda.setIcon(new ImageIcon(getClass().getResource("/icones/ajuda.gif"))); // NOI18N
        botaoAjuda.setText("Ajuda");

        botaoAjuda.addActionListener(new ListenerAjudaRendimento(this));

        // Button bar: Novo, Abrir, Excluir and Ajuda, right-aligned after a leading gap of at
        // least 189 px.
        GroupLayout layout = new GroupLayout(painelBotoes);
        painelBotoes.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap(189, Short.MAX_VALUE)
                .add(botaoNovo)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(botaoAbrir)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(botaoExcluir)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(botaoAjuda)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(botaoAbrir)
                    .add(botaoAjuda)
                    .add(botaoExcluir)
                    .add(botaoNovo))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Table above the button bar. The table's width is preferred at 543 and grows with the
        // panel; its height stays fixed.
        GroupLayout layout1 = new GroupLayout(this);
        this.setLayout(layout1);
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(GroupLayout.LEADING)
            .add(layout1.createSequentialGroup()
                .addContainerGap()
                .add(layout1.createParallelGroup(GroupLayout.LEADING)
                    .add(scrollTabela, GroupLayout.DEFAULT_SIZE, 543, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, painelBotoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(GroupLayout.LEADING)
            .add(layout1.createSequentialGroup()
                .addContainerGap()
                .add(scrollTabela, GroupLayout.PREFERRED_SIZE, 374, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas do Programa/Bens Direitos ou Aplicações Financeiras");
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Instruções de Preenchimento/Fichas do Programa/Bens Direitos ou Aplicações Financeiras");

        try {
            // A load failure is only reported through the error dialog, and construction
            // continues.
            tabela.carregar(GcmeFacade.getInstancia().getDemonstrativoAberto().getRendimentosReais());
            // Abrir and Excluir are enabled here only when the collection has records.
            if (GcmeFacade.getInstancia().getDemonstrativoAberto().getRendimentosReais().recuperarLista().size() > 0) {
                tabela.selecionarCelula(1, 0);
                botaoAbrir.setEnabled(true);
                botaoExcluir.setEnabled(true);
            }
        }
        catch (Exception e) {
            DialogoMensagens.exibirErro(e);
        }

        // Registered after loading, so the selection made during loading does not reach it. The
        // selecionarCelula call or the direct valueChanged(null) that follows then gives it one
        // initial pass, even for an empty table.
        ListSelectionListener listener = new ListenerSelecaoTabela(this);
        tabela.getSelectionModel().addListSelectionListener(listener);
        if (tabela.getRowCount() > 0)
            tabela.selecionarCelula(1, 0);
        else
            listener.valueChanged(null);

    }

    @Override
    public final void reset() {
    }

    void botaoNovoActionPerformed(ActionEvent evt) {
        // A null record together with true opens the edit panel for a new entry.
        DialogoMensagens.exibirPainel(new PainelRendimentoReal(null, true));
    }

    /**
     * Does nothing without a selection. The selected row is the list position, and false opens the
     * record for editing rather than insertion.
     */
    void botaoAbrirActionPerformed(ActionEvent evt) {
        if (tabela.getSelectedRow() >= 0) {
            int linha = tabela.getSelectedRow();
            ColecaoRendimentoReais colecao = (ColecaoRendimentoReais) ((ModeloTabelaColecao) tabela.getModel()).getColecao();
            RendimentoReais rendimento = colecao.recuperarLista().get(linha);
            DialogoMensagens.exibirPainel(new PainelRendimentoReal(rendimento, false));
        }
    }

    void botaoExcluirActionPerformed(ActionEvent evt) {
        // Needs a selected row and a yes to confirmation message 00048 before anything is deleted.
        if (tabela.getSelectedRow() >= 0 && DialogoMensagens.confirmar(this, "00048")) {
            int linha = tabela.getSelectedRow();
            ColecaoRendimentoReais colecao = (ColecaoRendimentoReais) ((ModeloTabelaColecao) tabela.getModel()).getColecao();
            RendimentoReais rendimento = colecao.recuperarLista().get(linha);
            try {
                GcmeFacade.getInstancia().excluirRendimentoReais(rendimento);
            }
            catch (Exception e) {
                DialogoMensagens.exibirErro(e);
            }
            ((ModeloRendimentosReais) tabela.getModel()).fireTableRowsDeleted(linha, linha);
        }
    }
}
