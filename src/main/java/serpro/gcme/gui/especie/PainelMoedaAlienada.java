/*
 * Shows the currencies of the open demonstrativo, fetched from GcmeFacade on each call to
 * moedas(), in a TabelaMoedasAlienadas. Novo, Abrir and Excluir reach the static acaoNovo,
 * acaoAbrir and acaoExcluir through small listener classes that pass this panel along, so those
 * methods work on its table and selection. Ajuda gets a MoedaAlienadaNoOpListener and a platform
 * help ID. Abrir and Excluir read the selected row as the same index in the collection's list and
 * are enabled only while a row is selected.
 */
package serpro.gcme.gui.especie;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.gcme.app.GcmeFacade;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.gui.util.PainelDemonstrativo;
import serpro.gcme.negocio.entidade.especie.ColecaoMoedaAlienada;
import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Lista as moedas estrangeiras em espécie do demonstrativo aberto. Abrir e Excluir agem sobre a
 * linha selecionada.
 */
public class PainelMoedaAlienada extends PainelDemonstrativo {
    JButton                 botaoNovo;
    JButton                 botaoAbrir;
    JButton                 botaoExcluir;
    JButton                 botaoAjuda;
    private JPanel          painelBotoes;
    private JScrollPane     scrollTabela;
    TabelaMoedasAlienadas   tabela;

    @Override
    public final String getTitulo() {
        return "Moeda Estrangeira em Espécie";
    }

    public PainelMoedaAlienada() {
        scrollTabela = new JScrollPane();
        tabela = new TabelaMoedasAlienadas();
        painelBotoes = new JPanel();
        botaoNovo = new JButton();
        botaoAbrir = new JButton();
        botaoExcluir = new JButton();
        botaoAjuda = new JButton();

        scrollTabela.setPreferredSize(new Dimension(560, 400));
        scrollTabela.setViewportView(tabela);

        botaoNovo.setIcon(new ImageIcon(getClass().getResource("/icones/novo.png")));
        botaoNovo.setText("Novo");
        botaoNovo.addActionListener(new MoedaAlienadaNovoListener(this));

        botaoAbrir.setIcon(new ImageIcon(getClass().getResource("/icones/abrir.png")));
        botaoAbrir.setText("Abrir");
        botaoAbrir.addActionListener(new MoedaAlienadaAbrirListener(this));

        botaoExcluir.setIcon(new ImageIcon(getClass().getResource("/icones/CANCELAR.PNG")));
        botaoExcluir.setText("Excluir");
        botaoExcluir.addActionListener(new MoedaAlienadaExcluirListener(this));

        botaoAjuda.setIcon(new ImageIcon(getClass().getResource("/icones/ajuda.gif")));
        botaoAjuda.setText("Ajuda");
        botaoAjuda.addActionListener(new MoedaAlienadaNoOpListener(this));

        GroupLayout layout = new GroupLayout(painelBotoes);
        painelBotoes.setLayout(layout);
        // The leading gap of at least 189 pixels grows with the panel, keeping the buttons at the
        // right edge.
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
        // All four buttons take the width of the widest.
        layout.linkSize(new Component[] {botaoNovo, botaoAbrir, botaoExcluir, botaoAjuda}, GroupLayout.HORIZONTAL);
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(botaoNovo)
                    .add(botaoAbrir)
                    .add(botaoExcluir)
                    .add(botaoAjuda))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The outer layout stacks the table above the button panel; the table has a fixed height
        // of 374 and the bottom gap takes any extra vertical space.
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

        // The panel and the Ajuda button share one help topic.
        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas do Programa/Espécie");
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Instruções de Preenchimento/Fichas do Programa/Espécie");

        // The listener tracks later selection changes; the explicit call after loading sets the
        // initial state of Abrir and Excluir.
        tabela.getSelectionModel().addListSelectionListener(e -> habilitarBotoes());
        tabela.carregar(moedas());
        habilitarBotoes();
    }

    /**
     * The collection is looked up on every call, so it follows whichever demonstrativo is open at
     * that moment rather than one captured at construction.
     */
    private static ColecaoMoedaAlienada moedas() {
        return GcmeFacade.getInstancia().getDemonstrativoAberto().getMoedasAlienadas();
    }

    private void habilitarBotoes() {
        boolean selecionada = tabela.getSelectedRow() >= 0;
        botaoAbrir.setEnabled(selecionada);
        botaoExcluir.setEnabled(selecionada);
    }

    /**
     * Null means no row is selected; otherwise the row index is used as the position in the
     * collection's list.
     */
    private MoedaAlienada selecionada() {
        int linha = tabela.getSelectedRow();
        return linha < 0 ? null : moedas().recuperarLista().get(linha);
    }

    @Override
    public final void requestInitialFocus() {
        tabela.requestFocus();
    }

    // Novo: pede o nome da moeda, a inclui no demonstrativo e a abre
    static void acaoNovo(PainelMoedaAlienada painel, ActionEvent e) {
        // showInputDialog returns null when the dialog is cancelled or closed, and then nothing
        // happens; a name that is empty after trim is refused with a message.
        String nome = JOptionPane.showInputDialog(painel, "Nome da moeda:", "Nova moeda", JOptionPane.QUESTION_MESSAGE);
        if (nome == null) {
            return;
        }
        nome = nome.trim();
        if (nome.length() == 0) {
            JOptionPane.showMessageDialog(painel, "Informe o nome da moeda.");
            return;
        }
        // The trimmed name is checked against the demonstrativo, so entering a currency already
        // listed shows a message and adds nothing.
        if (GcmeFacade.getInstancia().obterMoedaAlienada(nome) != null) {
            JOptionPane.showMessageDialog(painel, "A moeda " + nome + " já está no demonstrativo.");
            return;
        }
        MoedaAlienada moeda = new MoedaAlienada();
        moeda.getMoeda().setConteudo(nome);
        // The currency is inserted before its PainelEspecie opens, so that panel edits an object
        // already in the demonstrativo.
        GcmeFacade.getInstancia().inserirMoedaAlienada(moeda);
        DialogoMensagens.exibirPainel(new PainelEspecie(moeda));
    }

    // Abrir: abre a moeda selecionada
    static void acaoAbrir(PainelMoedaAlienada painel, ActionEvent e) {
        // With no selection this does nothing.
        MoedaAlienada moeda = painel.selecionada();
        if (moeda != null) {
            DialogoMensagens.exibirPainel(new PainelEspecie(moeda));
        }
    }

    // Excluir: exclui a moeda selecionada depois de confirmar
    static void acaoExcluir(PainelMoedaAlienada painel, ActionEvent e) {
        MoedaAlienada moeda = painel.selecionada();
        // Confirmation is asked only when a currency is selected; a failed exclusion is reported
        // through exibirErro instead of propagating.
        if (moeda != null && DialogoMensagens.confirmar(painel, "00048")) {
            try {
                GcmeFacade.getInstancia().excluirMoedaAlienada(moeda);
            } catch (Exception erro) {
                DialogoMensagens.exibirErro(erro);
            }
            // The table is reloaded after both outcomes, so it shows whatever the collection holds
            // afterwards.
            painel.tabela.carregar(moedas());
        }
    }
}
