/*
 * Novo opens a PainelRendimentoAmbasMoedas built with null and true, and Abrir opens one built
 * with the selected rendimento and false. Excluir removes the selected rendimento through
 * GcmeFacade after confirmation and reports an IOException through exibirErro. The table is loaded
 * from the open demonstrativo's rendimentos, and Abrir and Excluir are enabled only while a row is
 * selected.
 */
package serpro.gcme.gui.rendimentoAmbasMoedas;

import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;

import classes.ModeloTabelaColecao;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.gui.util.PainelDemonstrativo;
import serpro.gcme.negocio.entidade.rendimento.RendimentoAmbasMoedas;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Lists the open demonstrativo's rendimentos em reais e em moeda estrangeira. Abrir and Excluir
 * act on the selected row.
 */
public class PainelListaRendimentosAmbasMoedas extends PainelDemonstrativo {
    /**
     * One help topic serves the panel and its Ajuda button.
     */
    private static final String AJUDA = "Instruções de Preenchimento/Fichas do Programa/Bens Direitos ou Aplicações Financeiras";
    TabelaRendimentosAmbasMoedas tabela = new TabelaRendimentosAmbasMoedas();
    /**
     * Abrir and Excluir are fields because habilitarBotoes toggles them; Novo and Ajuda stay local
     * to the constructor.
     */
    JButton botaoAbrir = botao("Abrir", "abrir.png");
    JButton botaoExcluir = botao("Excluir", "CANCELAR.PNG");

    @Override
    public final String getTitulo() {
        return "Rendimentos Auferidos Originariamente em Reais e em Moeda Estrangeira";
    }

    public PainelListaRendimentosAmbasMoedas() {
        JButton botaoNovo = botao("Novo", "novo.png");
        JButton botaoAjuda = botao("Ajuda", "ajuda.gif");
        JScrollPane scrollTabela = new JScrollPane(tabela);
        botaoNovo.addActionListener(e -> DialogoMensagens.exibirPainel(new PainelRendimentoAmbasMoedas(null, true)));
        // selecionado() runs when Abrir is pressed, which the button allows only while a row is
        // selected.
        botaoAbrir.addActionListener(e -> DialogoMensagens.exibirPainel(new PainelRendimentoAmbasMoedas(selecionado(), false)));
        botaoExcluir.addActionListener(e -> excluir());

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The layout creates the gaps between components and around the edges, so the groups below
        // list none.
        layout.setAutocreateGaps(true);
        layout.setAutocreateContainerGaps(true);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.TRAILING)
            .add(scrollTabela, GroupLayout.DEFAULT_SIZE, 543, Short.MAX_VALUE)
            .add(layout.createSequentialGroup().add(botaoNovo).add(botaoAbrir).add(botaoExcluir).add(botaoAjuda)));
        layout.setVerticalGroup(layout.createSequentialGroup()
            .add(scrollTabela, GroupLayout.PREFERRED_SIZE, 374, GroupLayout.PREFERRED_SIZE)
            .add(layout.createParallelGroup(GroupLayout.BASELINE).add(botaoNovo).add(botaoAbrir).add(botaoExcluir).add(botaoAjuda)));

        PlataformaPPGD.getPlataforma().setHelpID(this, AJUDA);
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, AJUDA);

        // The explicit habilitarBotoes call sets the initial state, with Abrir and Excluir
        // disabled when nothing is selected.
        tabela.carregar(GcmeFacade.getInstancia().getDemonstrativoAberto().getRendimentosAmbasMoedas());
        tabela.getSelectionModel().addListSelectionListener(e -> habilitarBotoes());
        habilitarBotoes();
    }

    private JButton botao(String texto, String icone) {
        return new JButton(texto, new ImageIcon(getClass().getResource("/icones/" + icone)));
    }

    private void habilitarBotoes() {
        boolean selecionada = tabela.getSelectedRow() >= 0;
        botaoAbrir.setEnabled(selecionada);
        botaoExcluir.setEnabled(selecionada);
    }

    private RendimentoAmbasMoedas selecionado() {
        // Reading from the table model's own collection makes the row index map to the object
        // shown in that row.
        return (RendimentoAmbasMoedas) ((ModeloTabelaColecao) tabela.getModel()).getColecao().recuperarLista().get(tabela.getSelectedRow());
    }

    private void excluir() {
        // The index is read before the deletion because it is later passed to
        // fireTableRowsDeleted, which updates the table without reloading it.
        int linha = tabela.getSelectedRow();
        if (DialogoMensagens.confirmar(this, "00048")) {
            try {
                GcmeFacade.getInstancia().excluirRendimentoAmbasMoedas(selecionado());
            } catch (IOException e) {
                DialogoMensagens.exibirErro(e);
            }
            ((ModeloTabelaColecao) tabela.getModel()).fireTableRowsDeleted(linha, linha);
        }
    }
}
