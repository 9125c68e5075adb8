/*
 * Print-button handler: on each action it takes the open demonstrativo from the GcmeFacade
 * singleton and passes it, with true, to DarfPrinter.visualizaConsolidacao; any exception is shown
 * in an error dialog instead of propagating.
 */
package serpro.gcme.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import classes.DarfPrinter;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.gui.util.DialogoMensagens;

final class ImprimirListener implements ActionListener {

    private PainelResultadoGCME painel;
    
    ImprimirListener(PainelResultadoGCME painel) {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
		try {
			DarfPrinter.visualizaConsolidacao(GcmeFacade.getInstancia()
					.getDemonstrativoAberto(), true);
		} catch (Exception erro) {
			DialogoMensagens.exibirErro(erro);
		}
    }
}
