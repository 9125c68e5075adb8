/*
 * Starts the desktop application. main either shows help for -h or --help, or calls executaApp.
 * Unless more than one instance is allowed, executaApp takes an exclusive lock on TryLock.txt in
 * the working directory; if another process already holds that lock, it shows a message and exits.
 * Otherwise the constructor loads the platform, creates the saved-declarations directory,
 * configures and titles the GUI, toggles menu components and shows the window, in that order.
 */
package serpro.gcme.app;

import classes.AplicacaoUtil;

import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import javax.swing.JLabel;

import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.gui.util.TituloJanela;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

public class PgdGCME extends PgdAppGenerico {
    
    public static Font FONTE_DEFAULT = new Font("Helvetica", Font.BOLD, 11);
    private static boolean permiteMaisDeUmaInstanciaAplicacao = false;
    /**
     * Static so the lock object stays reachable for as long as the application runs.
     */
    private static FileLock fl;
    
	public PgdGCME() {
		super();
        plataforma.carrega();
        criaDiretoriosBasicos();
        configuraGui();
        TituloJanela.atualizarTitulo(1);
        AplicacaoUtil.habilitaComponentesDemonstrativo();
        AplicacaoUtil.desabilitaComponentesFechar();
		plataforma.exibe();
	}
    
    /**
     * Field initializers run after super() and before the constructor body, so this resource URL
     * is resolved before plataforma.carrega().
     */
    private JLabel lblSplash = new JLabel("<HTML>"+
	        "<body bgcolor=white>"+
	        "<IMG SRC='" + Thread.currentThread().getContextClassLoader().getResource("icones/splash_ppgd.png") + "' ><br>"+
	        "<p align=right>"+
	        "</body></HTML>");
    
    private void criaDiretoriosBasicos(){
        // Cria o diretorio de declaracoes
        File directory = new File(UtilitariosArquivo.getPathGravadas());
        // mkdirs also creates any missing parent directories and leaves an existing directory as
        // it is.
        directory.mkdirs();    
    }
	
	private static void executaApp() {
		if (!permiteMaisDeUmaInstanciaAplicacao) {
			RandomAccessFile raf;
			try {
				// O arquivo fica aberto para manter a trava enquanto a aplicacao executa
				raf = new RandomAccessFile("TryLock.txt", "rw");
				// tryLock does not block: it returns null when another program holds the lock, and
				// that null is what leads into the exit branch below.
				fl = raf.getChannel().tryLock();
				if (fl == null) {
					System.out.println("Uma instância anterior está em execução.");
					String versao =  FabricaUtilitarios.getProperties().getProperty("versao");
					String titulo = FabricaUtilitarios.getProperties().getProperty("titulo");
					String tituloComVersao = titulo + " - Versão " + versao;
					DialogoMensagens.exibeMensagem("CopiaJaEmExecucao", new String[] { tituloComVersao });
					System.exit(0);
				} 			
			} catch (IOException e) {
				// relanca never returns normally; writing throw here satisfies the compiler and
				// lets the checked IOException leave executaApp without being declared.
				throw relanca(e);
			}
		}
		new PgdGCME();
	}

	/* Relanca a excecao original sem encapsula-la */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException relanca(Throwable erro) throws T {
		throw (T) erro;
	}
	
	/* Define os IDs da ajuda dos itens de menu e do botao de ajuda
	 */
	@Override
	public void configuraHelp(){
		plataforma.setHelpID("menuAjudaConteudo", "Índice");
		plataforma.setHelpID("menuAjudaInstrucoes", "Instruções de Preenchimento");
		// The topic title embeds the previous and current exercise years, so it changes whenever
		// those ConstantesGlobais values change.
		plataforma.setHelpID("menuAjudaProgramas", "Principais Programas de IRPF para os Anos de "+ConstantesGlobais.EXERCICIO_ANTERIOR+" e "+
								 ConstantesGlobais.EXERCICIO+" Disponibilizados pela RFB" );
		plataforma.setHelpID("buttonAjuda", "Índice");
	}

    /**
     * Inicia a aplicacao; com -h ou --help exibe a ajuda
     */
    public static void main(String[] args) {
    	// Only the first argument is examined; any other argument is ignored and the application
    	// starts normally.
    	if (args.length > 0){
    		if (args[0].equals("-h") || args[0].equals("--help")) {
    			chamaHelp();
    			return;
    		}
    	}
    	PgdGCME.executaApp();
    }

}
