/*
 * Static helpers for the desktop application. A static initializer resolves the data directory
 * once, when the class loads. The methods enable or disable named platform components, open and
 * delete demonstrativos through the GcmeFacade singleton, rebuild the main window title and check
 * date strings. The two component-name arrays are shared by the enable and disable methods.
 * abreDemonstrativo calls atualizaTitulo itself, so the title is rebuilt after each opening.
 */
package classes;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.JSplitPane;

import serpro.gcme.app.GcmeFacade;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.negocio.entidade.IdentificadorDemonstrativo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.treeview.ArvoreGenerica;
import serpro.ppgd.infraestrutura.treeview.NoGenerico;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

public final class AplicacaoUtil {

	/**
	 * Names of the close button and menu item: abreDemonstrativo enables them and
	 * desabilitaComponentesFechar disables them.
	 */
	private static String[] componentesFechar = { "buttonFechar", "menuFechar" };

	/**
	 * Ten component names that are always switched together, all on or all off, by
	 * habilitaComponentesDemonstrativo.
	 */
	private static final String[] componentesDemonstrativo = 
        new String[]{"buttonAbrir", "buttonExcluir", "buttonImprimir", "menuSelecionar", "menuExcluir",
                     "menuImprimir", "buttonGravarCopiaSeg", "buttonGravarEntregaSRF", "menuGravar", "menuExportar"};

	/**
	 * Assigned exactly once, in the static block below, on every branch.
	 */
	public static String caminhoDados;

	static {
		// The null check comes before trim() so an unset property cannot throw. Only the exact
		// text "true", ignoring surrounding spaces, selects the per-user path: user.home, then
		// "/GCME" with EXERCICIO appended, then "/aplicacao/dados".
		if ((System.getProperty("ppgd.jws") != null) &&	(System.getProperty("ppgd.jws").trim().equals("true"))) {
			caminhoDados = System.getProperty("user.home") + "/GCME"
					+ ConstantesGlobais.EXERCICIO + "/aplicacao/dados";
		} else {
			String enderecoArqConfiguracao = UtilitariosArquivo.getPathAplicacao()
					+ "GCME2009.INI";

			File arqConfiguracao = new File(enderecoArqConfiguracao);
			if (!arqConfiguracao.exists()) {
				// Without the configuration file, the default data path is used unchanged.
				caminhoDados = UtilitariosArquivo.getPathDados();
			} else {
				Properties prop = new Properties();
				try (FileInputStream entrada = new FileInputStream(enderecoArqConfiguracao)) {
					prop.load(entrada);
					String enderecoDados = (String) prop.get("aplicacao.diretorio.dados");
					if (enderecoDados != null && !enderecoDados.trim().equals("")) {
						// A blank or missing key leaves the shared properties untouched. The
						// override is stored before getPathDados is called on the line below.
						FabricaUtilitarios.getProperties().setProperty(
								"aplicacao.diretorio.dados", enderecoDados);
					}
				} catch (IOException e) {
					// A read failure only prints the trace, and the next line still assigns
					// caminhoDados.
					e.printStackTrace();
				}
				caminhoDados = UtilitariosArquivo.getPathDados();
			}
		}
	}

	/**
	 * Enables the ten components when the façade reports existing demonstrativos and disables them
	 * otherwise. Any exception leaves the components in their current state.
	 */
	public static void habilitaComponentesDemonstrativo() {
		try	{
		    if (GcmeFacade.getInstancia().existeDemonstrativos())	{
		        PlataformaPPGD.getPlataforma().habilitaComponentes(componentesDemonstrativo);
		    }
		    else {
		        PlataformaPPGD.getPlataforma().desabilitaComponentes(componentesDemonstrativo);
		    }
		}
		catch (Exception e) {
		}
	}

    public static void desabilitaComponentesFechar() {
		try {
		    PlataformaPPGD.getPlataforma().desabilitaComponentes(componentesFechar);
		}
		catch (Exception e) {
		}
	}

	/**
	 * Hands the opening to ProcessoSwing, then shows the split pane, revalidates the main window,
	 * enables the close components and refreshes the title. It finally restores the tree selection
	 * before calling selecionaNodoInicial. flagLoteAutomatico is not read here.
	 */
	public static void abreDemonstrativo(IdentificadorDemonstrativo identDemonstrativo, boolean flagLoteAutomatico) {
			ProcessoSwing.executa(new ProcessoAbreDemonstrativo(identDemonstrativo));

			JSplitPane splitPPGD = ((JSplitPane)PlataformaPPGD.getPlataforma().getComponent("splitPPGD"));
			splitPPGD.setVisible(true);
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();
			PlataformaPPGD.getPlataforma().habilitaComponentes(componentesFechar);
			atualizaTitulo();

			ArvoreGenerica arvore = (ArvoreGenerica) PlataformaPPGD.getPlataforma().getComponent("ppgdarvore");
			NoGenerico no = null;
			// Both the selection path and its last component are checked, so an empty selection
			// leaves no at null and skips the restore.
			if ((arvore.getSelectionPath() != null)	&& (arvore.getSelectionPath().getLastPathComponent() != null)) {
				no = (NoGenerico) arvore.getSelectionPath()
						.getLastPathComponent();
			}

			if (no != null) {
				arvore.selecionarNodo(no.getNome());
				// The node is looked up by name in the tree's node collection, and the resulting
				// path is expanded.
				arvore.expandPath(arvore.encontrarObjetoNaTree(arvore.getVctNos().get(no.getNome())));
			}

			((ArvoreGenerica) PlataformaPPGD.getPlataforma().getComponent("ppgdarvore")).selecionaNodoInicial();
	}

    /**
     * Builds "titulo - Versão v", where v is versao_instalador and defaults to "1.0". It appends "
     * - Testes " plus versao_testes when the flag is set, and " - CPF - nome" when a demonstrativo
     * is open.
     */
    public static void atualizaTitulo() {
        StringBuffer versao = new StringBuffer(FabricaUtilitarios.getProperties().getProperty("versao_instalador", "1.0"));
        String versaoTestes = FabricaUtilitarios.getProperties().getProperty("versao_testes", "");
        // parseBoolean returns true only for "true" in any letter case, so an absent flag (the ""
        // default) means not a test version.
        boolean heVersaoTestes = Boolean.parseBoolean(FabricaUtilitarios.getProperties().getProperty("he_versao_testes", ""));

        String titulo = FabricaUtilitarios.getProperties().getProperty("titulo") +
                       " - Versão " + versao.toString() +
                       (heVersaoTestes ? " - Testes " + versaoTestes : "");

        // If the façade throws, titulo keeps its version-only value. The error is shown and the
        // title is still set on the last line.
        try {
            titulo += (GcmeFacade.getInstancia().isDemonstrativoAberto() ?
                       " - " + GcmeFacade.getInstancia().getDemonstrativoAberto().getIdDemonstrativo().getCpfDeclarante().getConteudoFormatado() +
	                   " - " + GcmeFacade.getInstancia().getDemonstrativoAberto().getIdDemonstrativo().getNomeDeclarante().getConteudoFormatado() : "");
		}
		catch (Exception e) {
		   DialogoMensagens.exibirErro(e);
		}

		PlataformaPPGD.getPlataforma().getJanelaPrincipal().setTitle(titulo);
	}

	/**
	 * Deletes in list order. The first failure, including a ClassCastException from an element of
	 * the wrong type, stops the loop, leaves the remaining items undeleted and shows one error
	 * dialog.
	 */
	public static void excluiDemonstrativos(List listaDemonstrativos) {
		try {
			for (Iterator iter = listaDemonstrativos.iterator(); iter.hasNext();)
			{
				IdentificadorDemonstrativo identDemonstrativo = 
                    (IdentificadorDemonstrativo)iter.next();

				GcmeFacade.getInstancia().excluirDemonstrativo(identDemonstrativo);
			}
		}
		catch (Exception e) {
			DialogoMensagens.exibirErro(e);
		}
	}

    /**
     * Accepts only dd/MM/yyyy strings that name a real calendar day. A null argument throws inside
     * the try and yields false.
     */
    public static boolean dataValida(String data) {
        SimpleDateFormat  df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            // String.matches needs the whole string to fit, so "1/2/2020" and strings with
            // trailing text fail here. parse alone would accept text after a valid prefix.
            if (!data.matches("(\\d){2}/(\\d){2}/(\\d){4}")) {
                return false;
            }
            // With lenient parsing off, impossible values such as day 31 in month 02 raise
            // ParseException instead of rolling into the next month.
            df.parse(data);
            return true;
        }
        catch(ParseException pe) {
            return false;
        }
        catch (IllegalArgumentException iae) {
            return false;
        }
        catch(Exception e) {
            return false;
        }
    }
}
