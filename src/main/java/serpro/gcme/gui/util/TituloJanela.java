/*
 * Builds the main window's title from application properties, sets it, then calls the platform's
 * escondeSplit.
 */
package serpro.gcme.gui.util;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

public final class TituloJanela {
  
  /**
   * Fetched once when the class loads; every call reuses it.
   */
  private static PlataformaPPGD plataforma = PlataformaPPGD.getPlataforma();
  
  public static void atualizarTitulo(final int modo){
    StringBuffer versao = new StringBuffer(FabricaUtilitarios.getProperties().getProperty("versao_instalador", "1.0"));
    
    String versaoTestes = FabricaUtilitarios.getProperties().getProperty("versao_testes", "");
    // A missing value or anything other than "true" parses as false, which leaves out the test
    // suffix. Example: titulo T, versao_instalador 2.0, test flag true and versao_testes 3 give "T
    // - Versão 2.0 - Testes 3".
    boolean heVersaoTestes = Boolean.parseBoolean(FabricaUtilitarios.getProperties().getProperty("he_versao_testes", ""));
    
    
    String titulo =  FabricaUtilitarios.getProperties().getProperty("titulo") + " - Versão " + versao.toString() +
                     (heVersaoTestes ?  " - Testes " + versaoTestes : "");
      
    plataforma.getJanelaPrincipal().setTitle(titulo);
    plataforma.escondeSplit();
  }
}
