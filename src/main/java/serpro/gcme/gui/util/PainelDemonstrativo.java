package serpro.gcme.gui.util;

import javax.swing.JPanel;

/**
 * Base dos paineis do demonstrativo aberto.
 */
public abstract class PainelDemonstrativo extends JPanel implements PainelExibivel {

    @Override
    public abstract String getTitulo();

    @Override
    public boolean validar() {
        return true;
    }

    @Override
    public boolean salvar() {
        return true;
    }

    @Override
    public void atualizar() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void requestInitialFocus() {
    }

    /** Grava o item editado no painel; silencioso nao pergunta nada ao usuario. */
    public boolean salvarRendimento(boolean silencioso) {
        return true;
    }
}
