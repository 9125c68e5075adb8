/*
 * Action listener that passes each event to botaoSairActionPerformed of the PainelRendimentoReal
 * it was constructed with.
 */
package serpro.gcme.gui.rendimentoReais;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the panel's botaoSairActionPerformed.
 */
final class SairActionListener implements ActionListener {
    private PainelRendimentoReal painel;

    SairActionListener(PainelRendimentoReal painel) {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        painel.botaoSairActionPerformed(e);
    }
}
