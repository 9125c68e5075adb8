/*
 * Lists the foreign-currency rendimentos of the open demonstrativo in a TabelaRendimentosME with
 * Novo, Abrir, Excluir and Ajuda buttons. The constructor builds the layout, loads the table from
 * GcmeFacade and hooks a selection listener. The static handlers receive the panel as an argument.
 * acaoNovo and acaoAbrir replace this panel with a PainelRendimentoME, for a new rendimento or for
 * the selected one. acaoExcluir asks for confirmation, removes the selected rendimento through
 * GcmeFacade and then tells the table model the row is gone.
 */
package serpro.gcme.gui.rendimentoMoeda;

import java.awt.Component;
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
import serpro.gcme.negocio.entidade.rendimento.ColecaoRendimentoME;
import serpro.gcme.negocio.entidade.rendimento.RendimentoME;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Painel de listagem de demonstrativos de rendimento em moeda estrangeira.
 */
public class PainelListaRendimentosME extends PainelDemonstrativo {
    
    @Override
    public final String getTitulo() {
        return "Rendimentos Auferidos Originariamente em Moeda Estrangeira";
    }

    JButton botaoAbrir;
    JButton botaoExcluir;
    private JButton botaoNovo;
    private JButton botaoAjuda;
    private JPanel painelBotoes;
    private JScrollPane painelRolagem;
    TabelaRendimentosME tabela;

    public PainelListaRendimentosME(){
        painelBotoes = new JPanel();
        botaoNovo = new JButton();
        botaoAbrir = new JButton();
        botaoExcluir = new JButton();
        botaoAjuda = new JButton();
        painelRolagem = new JScrollPane();
        tabela = new TabelaRendimentosME();

        botaoNovo.setIcon(new ImageIcon(getClass().getResource("/icones/novo.png"))); // NOI18N
        botaoNovo.setText("Novo");
        botaoNovo.addActionListener(new ListenerNovo(this));

        botaoAbrir.setIcon(new ImageIcon(getClass().getResource("/icones/abrir.png")));
        botaoAbrir.setText("Abrir");
        botaoAbrir.addActionListener(new ListenerAbrir(this));

        botaoExcluir.setIcon(new ImageIcon(getClass().getResource("/icones/CANCELAR.PNG")));
        botaoExcluir.setText("Excluir");
        botaoExcluir.addActionListener(new ListenerExcluir(this));
        
        botaoAjuda.setIcon(new ImageIcon(getClass().getResource("/icones/ajuda.gif")));
        botaoAjuda.setText("Ajuda");
        GroupLayout painelBotoesLayout = new GroupLayout(painelBotoes);
        painelBotoes.setLayout(painelBotoesLayout);
        
        painelBotoesLayout.setHorizontalGroup(
            painelBotoesLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
            painelBotoesLayout.createSequentialGroup()
                .addContainerGap(166, Short.MAX_VALUE)
                .add(botaoNovo).addPreferredGap(LayoutStyle.RELATED).add(botaoAbrir)
                .addPreferredGap(LayoutStyle.RELATED).add(botaoExcluir)
                .addPreferredGap(LayoutStyle.RELATED).add(botaoAjuda).addContainerGap()));

        // All four buttons share one width, and the call below gives them one height.
        painelBotoesLayout.linkSize(new Component [] {botaoAbrir, botaoExcluir, botaoNovo, botaoAjuda}, GroupLayout.HORIZONTAL);

        painelBotoesLayout.setVerticalGroup(
            painelBotoesLayout.createParallelGroup(GroupLayout.LEADING).add(
            painelBotoesLayout.createSequentialGroup().addContainerGap()
            .add(painelBotoesLayout.createParallelGroup(GroupLayout.BASELINE).add(botaoAbrir).add(botaoAjuda).add(botaoExcluir).add(botaoNovo))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        painelBotoesLayout.linkSize(new Component[] {botaoAbrir, botaoExcluir, botaoNovo, botaoAjuda},
                GroupLayout.VERTICAL);

        // The vertical group below fixes the scroll pane at 374 pixels high, so only the 500-pixel
        // width of this preferred size takes effect horizontally.
        painelRolagem.setPreferredSize(new Dimension(500, 400));
        painelRolagem.setViewportView(tabela);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup().addContainerGap().add(
                layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, painelRolagem, GroupLayout.DEFAULT_SIZE, 542, Short.MAX_VALUE)
                .add(GroupLayout.TRAILING, painelBotoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap())
        );

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup().addContainerGap().add(painelRolagem, GroupLayout.PREFERRED_SIZE, 374, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED).add(painelBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas do Programa/Bens Direitos ou Aplicações Financeiras");
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Instruções de Preenchimento/Fichas do Programa/Bens Direitos ou Aplicações Financeiras");

        // If the open demonstrativo cannot be read, the error is shown and the panel is still
        // built with the table's current model.
        try {
            tabela.carregar(GcmeFacade.getInstancia().getDemonstrativoAberto().getRendimentosME());
        } catch (Exception e) {
            DialogoMensagens.exibirErro(e);
        }

        // Added after loading, so filling the table does not go through it.
        ListSelectionListener listener = new ListenerSelecaoRendimentos(this);
        tabela.getSelectionModel().addListSelectionListener(listener);

        // With rows, selecting a cell notifies the listener through the selection model; with
        // none, nothing would fire, so it is called directly with a null event, which the listener
        // must accept, to set its initial state.
        if (tabela.getRowCount()>0) {
            tabela.selecionarCelula(1, 0);
        } else {
            listener.valueChanged(null);
        }

    }
    
    @Override
    public final void atualizar() {}

    // Abre o painel de um novo rendimento em moeda estrangeira
    static void acaoNovo(PainelListaRendimentosME painel, ActionEvent evento) {
        // Passes no rendimento and marks it as new.
        DialogoMensagens.exibirPainel(new PainelRendimentoME(null, true));
    }

    // Abre o rendimento selecionado na tabela
    static void acaoAbrir(PainelListaRendimentosME painel, ActionEvent evento) {
        // getSelectedRow is -1 when nothing is selected, so the button does nothing; the table row
        // index is used directly as the list position in the collection.
        if (painel.tabela.getSelectedRow() >= 0) {
            int linhaSelecionada = painel.tabela.getSelectedRow();
            ModeloTabelaColecao modelo = (ModeloTabelaColecao) painel.tabela.getModel();
            ColecaoRendimentoME colecao = (ColecaoRendimentoME) modelo.getColecao();
            RendimentoME rendimento = colecao.recuperarLista().get(linhaSelecionada);
            DialogoMensagens.exibirPainel(new PainelRendimentoME(rendimento, false));
        }
    }

    // Exclui o rendimento selecionado apos confirmacao
    static void acaoExcluir(PainelListaRendimentosME painel, ActionEvent evento) {
        // Short-circuit: confirmation message "00048" is shown only when a row is selected.
        if (painel.tabela.getSelectedRow() >= 0 && DialogoMensagens.confirmar(painel, "00048")) {
            int linhaSelecionada = painel.tabela.getSelectedRow();
            ModeloTabelaColecao modelo = (ModeloTabelaColecao) painel.tabela.getModel();
            ColecaoRendimentoME colecao = (ColecaoRendimentoME) modelo.getColecao();
            RendimentoME rendimento = colecao.recuperarLista().get(linhaSelecionada);
            try {
                GcmeFacade.getInstancia().excluirRendimentoME(rendimento);
            } catch (Exception e) {
                DialogoMensagens.exibirErro(e);
            }
            ((ModeloRendimentosME) painel.tabela.getModel()).fireTableRowsDeleted(linhaSelecionada, linhaSelecionada);
        }
    }
}
