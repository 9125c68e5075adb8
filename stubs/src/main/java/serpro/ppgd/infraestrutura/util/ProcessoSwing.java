/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.infraestrutura.util;

import java.awt.Cursor;

import javax.swing.JFrame;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/** Runs a task on the calling thread while the main window shows the wait cursor. */
public final class ProcessoSwing {

    private ProcessoSwing() {
    }

    public static void executa(Runnable tarefa) {
        JFrame janela = PlataformaPPGD.getPlataforma().getJanelaPrincipal();
        Cursor anterior = janela == null ? null : janela.getCursor();
        if (janela != null) {
            janela.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
        try {
            tarefa.run();
        } finally {
            if (janela != null) {
                janela.setCursor(anterior);
            }
        }
    }
}
