/*
 * Static helpers for information, error and yes/no dialogs over the platform's main window, titled
 * with the "titulo" property. The class also switches the panel shown in the main area. A single
 * static painelAtual is shared: a new panel is shown only after the current one passes validar and
 * then salvar, and the new panel then becomes current.
 */
package serpro.gcme.gui.util;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.TabelaMensagens;

/**
 * Mensagens ao usuario e troca do painel exibido.
 */
public final class DialogoMensagens {

    /**
     * Null before the first panel is shown and after each successful liberarPainelAtual.
     */
    private static PainelExibivel painelAtual;

    private DialogoMensagens() {
    }

    private static Component janela() {
        return PlataformaPPGD.getPlataforma().getJanelaPrincipal();
    }

    private static String titulo() {
        return FabricaUtilitarios.getProperties().getProperty("titulo");
    }

    public static void exibeMensagem(String codigo) {
        exibeMensagem(codigo, null);
    }

    public static void exibeMensagem(String codigo, String[] args) {
        // The text is looked up by code in TabelaMensagens, and args is passed along with the
        // code.
        JOptionPane.showMessageDialog(janela(), TabelaMensagens.getTabelaMensagens().msg(codigo, args), titulo(),
                JOptionPane.INFORMATION_MESSAGE);
    }

    public static void exibirErro(Exception e) {
        e.printStackTrace();
        // Falls back to toString when the exception carries no message.
        JOptionPane.showMessageDialog(janela(), e.getMessage() != null ? e.getMessage() : e.toString(), titulo(),
                JOptionPane.ERROR_MESSAGE);
    }

    public static boolean confirmar(Component pai, String codigo) {
        return JOptionPane.showConfirmDialog(pai, TabelaMensagens.getTabelaMensagens().msg(codigo), titulo(),
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }

    /** Deixa o painel atual so quando ele se valida e se grava. */
    public static boolean liberarPainelAtual() {
        // salvar runs only when validar returns true. If either returns false, the panel stays
        // current and the switch stops.
        if (painelAtual != null && !(painelAtual.validar() && painelAtual.salvar())) {
            return false;
        }
        painelAtual = null;
        return true;
    }

    /** Cria o painel pelo nome da classe depois de deixar o atual. */
    public static boolean exibirPainel(String nomeClasse) {
        if (!liberarPainelAtual()) {
            return false;
        }
        try {
            // The class needs a no-argument constructor. On a reflection failure the error is
            // shown, but the previous panel has already been released by then.
            return exibirPainel((PainelExibivel) Class.forName(nomeClasse).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            exibirErro(e);
            return false;
        }
    }

    public static boolean exibirPainel(PainelExibivel painel) {
        // When called from the name-based overload, this second release finds painelAtual already
        // null and passes straight through.
        if (!liberarPainelAtual()) {
            return false;
        }
        painelAtual = painel;
        // The cast requires the panel to also be a JComponent.
        PlataformaPPGD.getPlataforma().exibePainel((JComponent) painel, painel.getTitulo());
        painel.atualizar();
        painel.requestInitialFocus();
        return true;
    }

    public static PainelExibivel getPainelAtual() {
        return painelAtual;
    }
}
