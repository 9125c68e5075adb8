/*
 * Wires the main window of the PPGD platform. Buttons and menu items found by component name get
 * the actions new, open, close, delete, print, exit and about. The tree selection is guarded so
 * that a panel change can be refused. fechar is the gate used before every action that replaces or
 * ends the open demonstrativo: it returns false when the current panel refuses to be released, and
 * the caller then stops. Demonstrativo work goes through the GcmeFacade singleton and
 * AplicacaoUtil.
 */
package serpro.gcme.app;

import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

import org.jdesktop.layout.GroupLayout;

import classes.AplicacaoUtil;
import serpro.gcme.gui.dialog.PainelSobre;
import serpro.gcme.gui.PainelImprimir;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.gui.util.TituloJanela;
import serpro.gcme.negocio.entidade.IdentificadorDemonstrativo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.treeview.ArvoreGenerica;
import serpro.ppgd.infraestrutura.treeview.NoGenerico;

/**
 * Liga os componentes da janela principal as suas acoes.
 */
public class PgdAppGenerico {

    /**
     * Platform singleton that owns the main window and looks up components by name.
     */
    protected PlataformaPPGD plataforma = PlataformaPPGD.getPlataforma();

    /**
     * Last tree path whose panel was accepted; a refused change puts the selection back on it, and
     * fechar clears it.
     */
    private TreePath caminhoAnterior;

    public static void chamaHelp() {
        System.out.println("Uso: java serpro.gcme.app.PgdGCME [-h | --help]");
        System.out.println("Sem argumentos abre o programa; -h ou --help exibe esta ajuda.");
    }

    public void configuraHelp() {
    }

    public void configuraGui() {
        // Each action is attached to the toolbar button and the menu item named after it.
        acao(e -> novo(), "buttonNovo", "menuNovo");
        acao(e -> abrir(), "buttonAbrir", "menuSelecionar");
        acao(e -> fechar(), "buttonFechar", "menuFechar");
        acao(e -> excluir(), "buttonExcluir", "menuExcluir");
        acao(e -> imprimir(), "buttonImprimir", "menuImprimir");
        acao(e -> sair(), "menuSair");
        acao(e -> sobre(), "menuSobre");
        // Closing the window runs sair, so the current panel is asked before the program exits.
        plataforma.getJanelaPrincipal().addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                sair();
            }
        });
        final ArvoreGenerica arvore = (ArvoreGenerica) plataforma.getComponent("ppgdarvore");
        arvore.addTreeSelectionListener(e -> {
            TreePath caminho = arvore.getSelectionPath();
            // Ignoring a repeat of caminhoAnterior keeps the setSelectionPath call below from
            // re-entering this listener and asking again; a null path, as after clearSelection, is
            // ignored too.
            if (caminho == null || caminho.equals(caminhoAnterior)) {
                return;
            }
            NoGenerico no = (NoGenerico) caminho.getLastPathComponent();
            // A node without a panel class is accepted directly; otherwise exibirPainel decides,
            // and a false result restores the previous selection.
            if (no.getClassePainel() == null || DialogoMensagens.exibirPainel(no.getClassePainel())) {
                caminhoAnterior = caminho;
            } else {
                arvore.setSelectionPath(caminhoAnterior);
            }
        });
        configuraHelp();
    }

    protected void acao(ActionListener acao, String... componentes) {
        for (String nome : componentes) {
            // Components that are missing or are not an AbstractButton are skipped, since
            // instanceof is false for null.
            if (plataforma.getComponent(nome) instanceof AbstractButton) {
                ((AbstractButton) plataforma.getComponent(nome)).addActionListener(acao);
            }
        }
    }

    void novo() {
        JTextField cpf = new JTextField(14);
        JTextField nome = new JTextField(30);
        JPanel painel = new JPanel();
        JLabel labelCpf = new JLabel("CPF:");
        JLabel labelNome = new JLabel("Nome:");
        GroupLayout layout = new GroupLayout(painel);
        painel.setLayout(layout);
        layout.setAutocreateGaps(true);
        layout.setHorizontalGroup(layout.createSequentialGroup()
            .add(layout.createParallelGroup(GroupLayout.LEADING).add(labelCpf).add(labelNome))
            .add(layout.createParallelGroup(GroupLayout.LEADING).add(cpf).add(nome)));
        layout.setVerticalGroup(layout.createSequentialGroup()
            .add(layout.createParallelGroup(GroupLayout.BASELINE).add(labelCpf).add(cpf))
            .add(layout.createParallelGroup(GroupLayout.BASELINE).add(labelNome).add(nome)));
        // The dialog repeats while the user presses OK with an empty field, keeping what was
        // typed; Cancel or closing the dialog ends the loop.
        while (JOptionPane.showConfirmDialog(plataforma.getJanelaPrincipal(), painel, "Novo demonstrativo",
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            if (cpf.getText().trim().length() == 0 || nome.getText().trim().length() == 0) {
                JOptionPane.showMessageDialog(plataforma.getJanelaPrincipal(), "Informe o CPF e o nome do declarante.");
                continue;
            }
            // The open demonstrativo is closed only after the input is complete; if its panel
            // refuses, nothing is created.
            if (!fechar()) {
                return;
            }
            try {
                // Trimmed values are passed; if a demonstrativo already exists at the same path,
                // criarDemonstrativo throws and exibirErro shows the message.
                abrir(GcmeFacade.getInstancia().criarDemonstrativo(cpf.getText().trim(), nome.getText().trim()));
            } catch (Exception e) {
                DialogoMensagens.exibirErro(e);
            }
            // Once the input is complete, the dialog ends whatever the outcome, even after a
            // creation error.
            return;
        }
    }

    void abrir() {
        // The chooser lists the IdentificadorDemonstrativo objects themselves, so their toString
        // is what the user sees; a null result means the user cancelled.
        Object escolhido = JOptionPane.showInputDialog(plataforma.getJanelaPrincipal(), "Selecione o demonstrativo:",
                "Abrir demonstrativo", JOptionPane.PLAIN_MESSAGE, null,
                GcmeFacade.getInstancia().recuperarDemonstrativos().toArray(), null);
        // fechar runs only after a choice is made, and a refusal keeps the current demonstrativo
        // open.
        if (escolhido != null && fechar()) {
            abrir((IdentificadorDemonstrativo) escolhido);
        }
    }

    private void abrir(IdentificadorDemonstrativo id) {
        AplicacaoUtil.abreDemonstrativo(id, false);
        AplicacaoUtil.habilitaComponentesDemonstrativo();
    }

    boolean fechar() {
        // With nothing open there is nothing to release, so callers may go on.
        if (!GcmeFacade.getInstancia().isDemonstrativoAberto()) {
            return true;
        }
        // The current panel can veto closing; then nothing changes and the caller stops.
        if (!DialogoMensagens.liberarPainelAtual()) {
            return false;
        }
        GcmeFacade.getInstancia().fecharDemonstrativo();
        // Reset so that selecting the same tree node after reopening is not ignored as a repeat.
        caminhoAnterior = null;
        ((ArvoreGenerica) plataforma.getComponent("ppgdarvore")).clearSelection();
        TituloJanela.atualizarTitulo(1);
        AplicacaoUtil.desabilitaComponentesFechar();
        return true;
    }

    void excluir() {
        JList<IdentificadorDemonstrativo> lista = new JList<IdentificadorDemonstrativo>(
                GcmeFacade.getInstancia().recuperarDemonstrativos().toArray(new IdentificadorDemonstrativo[0]));
        // Stops on Cancel, on an empty selection, or when the confirmation is declined; a JList
        // allows several selections by default.
        if (JOptionPane.showConfirmDialog(plataforma.getJanelaPrincipal(), new JScrollPane(lista),
                "Excluir demonstrativos", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION
                || lista.isSelectionEmpty() || !DialogoMensagens.confirmar(plataforma.getJanelaPrincipal(), "00048")) {
            return;
        }
        List<IdentificadorDemonstrativo> selecionados = lista.getSelectedValuesList();
        // Closing is tried only when the open demonstrativo is among those chosen, matched by file
        // path; if it refuses, nothing is deleted.
        if (GcmeFacade.getInstancia().isDemonstrativoAberto() && selecionados.stream().anyMatch(id -> id.getPathArquivo().equals(
                GcmeFacade.getInstancia().getDemonstrativoAberto().getIdDemonstrativo().getPathArquivo())) && !fechar()) {
            return;
        }
        AplicacaoUtil.excluiDemonstrativos(selecionados);
        AplicacaoUtil.habilitaComponentesDemonstrativo();
    }

    void sobre() {
        // The dialog is modal, so this method returns only after the dialog is closed.
        JDialog dialogo = new JDialog(plataforma.getJanelaPrincipal(), "Sobre", true);
        dialogo.setContentPane(new PainelSobre());
        dialogo.pack();
        dialogo.setLocationRelativeTo(plataforma.getJanelaPrincipal());
        dialogo.setVisible(true);
    }

    void imprimir() {
        // Printing needs an open demonstrativo, because PainelImprimir reads it from the facade
        // when the work runs.
        if (!GcmeFacade.getInstancia().isDemonstrativoAberto()) {
            JOptionPane.showMessageDialog(plataforma.getJanelaPrincipal(), "Abra um demonstrativo para imprimir.");
            return;
        }
        new PainelImprimir().exibir(plataforma.getJanelaPrincipal());
    }

    void sair() {
        // The program exits only when fechar succeeds; otherwise the exit is skipped.
        if (fechar()) {
            System.exit(0);
        }
    }
}
