package serpro.gcme.gui.util;

/**
 * Painel exibido na area de paineis da janela principal.
 */
public interface PainelExibivel {

    String getTitulo();

    /** Chamado antes de deixar o painel; false mantem o painel na tela. */
    boolean validar();

    boolean salvar();

    void atualizar();

    void reset();

    void requestInitialFocus();
}
