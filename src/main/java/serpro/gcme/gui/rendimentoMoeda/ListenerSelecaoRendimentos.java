package serpro.gcme.gui.rendimentoMoeda;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Abrir and Excluir are enabled only while a row is selected. The event is not read, so it may be
 * null.
 */
final class ListenerSelecaoRendimentos implements ListSelectionListener {
    private PainelListaRendimentosME painel;

    ListenerSelecaoRendimentos(PainelListaRendimentosME painel) {
        this.painel = painel;
    }

    @Override
    public final void valueChanged(ListSelectionEvent e) {
        boolean selecionada = painel.tabela.getSelectedRow() >= 0;
        painel.botaoAbrir.setEnabled(selecionada);
        painel.botaoExcluir.setEnabled(selecionada);
    }
}
