/*
 * Runnable that asks the GcmeFacade singleton to open one demonstrativo; an IOException from
 * reading its file is shown to the user through DialogoMensagens instead of propagating.
 */
package classes;

import java.io.IOException;

import serpro.gcme.app.GcmeFacade;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.negocio.entidade.IdentificadorDemonstrativo;

/**
 * Abre um demonstrativo pela fachada; um erro de leitura é mostrado ao usuário.
 */
public class ProcessoAbreDemonstrativo implements Runnable {

    private IdentificadorDemonstrativo identificador;

    public ProcessoAbreDemonstrativo(IdentificadorDemonstrativo identificador) {
        this.identificador = identificador;
    }

    @Override
    public void run() {
        try {
            GcmeFacade.getInstancia().abrirDemonstrativo(identificador);
        } catch (IOException e) {
            // Only IOException is caught here; any other exception leaves run().
            DialogoMensagens.exibirErro(e);
        }
    }
}
