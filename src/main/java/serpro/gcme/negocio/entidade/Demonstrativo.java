/*
 * Business object holding one declaration's totals and its collections of alienated currencies and
 * of incomes in reais, in foreign currency and in both currencies. The constructor creates the
 * collections, then five Valor totals of 11 digits and 2 decimals with their digit-overflow
 * messages, and finally registers three calculation observers on the insertion and removal events
 * of the three income collections. Each observer is one instance shared by all six of its
 * registrations. The getters return the live objects, and the setters replace them without moving
 * observers or messages.
 */
package serpro.gcme.negocio.entidade;

import serpro.gcme.negocio.entidade.especie.ColecaoMoedaAlienada;
import serpro.gcme.negocio.entidade.rendimento.ColecaoRendimentoAmbasMoedas;
import serpro.gcme.negocio.entidade.rendimento.ColecaoRendimentoME;
import serpro.gcme.negocio.entidade.rendimento.ColecaoRendimentoReais;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;

public class Demonstrativo extends ObjetoNegocio {

  /**
   * Only stored and replaced here; no observer watches it.
   */
  private IdentificadorDemonstrativo idDemonstrativo;
  
  /**
   * Totals created in the constructor with this object as owner; impostoDevidoEspecie and
   * rendSujeitoTributExclusivaEspecie get no observer here.
   */
  private Valor impostoDevidoEspecie;
  private Valor impostoPago;
  private Valor rendIsentosNaoTribut;
  private Valor rendSujeitosTributExclusiva;
  private Valor rendSujeitoTributExclusivaEspecie;
  
  // objetos para armazenamento
  private ColecaoMoedaAlienada moedasAlienadas;  
  /**
   * Watched for insertion and removal by all three calculation observers, like rendimentosME and
   * rendimentosAmbasMoedas.
   */
  private ColecaoRendimentoReais rendimentosReais;
  private ColecaoRendimentoME rendimentosME;
  private ColecaoRendimentoAmbasMoedas rendimentosAmbasMoedas;
  
  
  
	// construtor
	// parametros: idDemonstrativo
  public Demonstrativo(IdentificadorDemonstrativo idDemonstrativo) {
    this.idDemonstrativo = idDemonstrativo;
    
    // inicializa colecoes
    moedasAlienadas = new ColecaoMoedaAlienada();
    // The collections must exist before the registrations below, which reach them through the
    // getters; registering earlier would dereference null fields.
    rendimentosReais = new ColecaoRendimentoReais();
    rendimentosME = new ColecaoRendimentoME();
    rendimentosAmbasMoedas = new ColecaoRendimentoAmbasMoedas();
    
    // inicializa variaveis
    impostoPago = new Valor(this,"Imposto pago", 11, 2);
    // rendSujeitosTributExclusiva and rendSujeitoTributExclusivaEspecie get the same display name,
    // so their overflow messages read the same.
    rendIsentosNaoTribut = new Valor(this,"Rendimentos isentos e não-tributáveis", 11, 2);
    rendSujeitosTributExclusiva = new Valor(this,"Rendimentos sujeitos à tributação definitiva", 11, 2);
    rendSujeitoTributExclusivaEspecie = new Valor(this,"Rendimentos sujeitos à tributação definitiva", 11, 2);    
    impostoDevidoEspecie = new Valor(this,"Imposto devido", 11, 2);
    
    // Message 00077 is filled with the field's own name from getNomeCampo, so each total gets its
    // own overflow text; tab comes from the superclass.
    impostoPago.setMsgErroEstourodigitos(tab.msg("00077", new String[] {impostoPago.getNomeCampo()}));
    rendIsentosNaoTribut.setMsgErroEstourodigitos(tab.msg("00077", new String[] {rendIsentosNaoTribut.getNomeCampo()}));
    rendSujeitosTributExclusiva.setMsgErroEstourodigitos(tab.msg("00077", new String[] {rendSujeitosTributExclusiva.getNomeCampo()}));
    impostoDevidoEspecie.setMsgErroEstourodigitos(tab.msg("00077", new String[] {impostoDevidoEspecie.getNomeCampo()}));
    rendSujeitoTributExclusivaEspecie.setMsgErroEstourodigitos(tab.msg("00077", new String[] {rendSujeitoTributExclusivaEspecie.getNomeCampo()}));
    
    //
    // observadores
    //
    
    // Imposto Pago
    ObservadorCalculoImpostoPago observadorImpostoPago = new ObservadorCalculoImpostoPago();
    // Only changes in membership, insertion or removal, fire these registrations; edits to an
    // income already in a collection do not, and moedasAlienadas is not watched.
    getRendimentosReais().addObservador("ObjetoRemovido", observadorImpostoPago);
    getRendimentosReais().addObservador("ObjetoInserido", observadorImpostoPago);
    getRendimentosME().addObservador("ObjetoRemovido", observadorImpostoPago);
    getRendimentosME().addObservador("ObjetoInserido", observadorImpostoPago);
    getRendimentosAmbasMoedas().addObservador("ObjetoRemovido", observadorImpostoPago);
    getRendimentosAmbasMoedas().addObservador("ObjetoInserido", observadorImpostoPago);
    
    // Rendimentos Isentos e nao tributáveis
    ObservadorCalculoRendIsentosNaoTrib observadorCalculoRendIsentosNaoTrib = new ObservadorCalculoRendIsentosNaoTrib();
    // Same six events as above, shared by one instance.
    getRendimentosReais().addObservador("ObjetoRemovido", observadorCalculoRendIsentosNaoTrib);
    getRendimentosReais().addObservador("ObjetoInserido", observadorCalculoRendIsentosNaoTrib);
    getRendimentosME().addObservador("ObjetoRemovido", observadorCalculoRendIsentosNaoTrib);
    getRendimentosME().addObservador("ObjetoInserido", observadorCalculoRendIsentosNaoTrib);
    getRendimentosAmbasMoedas().addObservador("ObjetoRemovido", observadorCalculoRendIsentosNaoTrib);
    getRendimentosAmbasMoedas().addObservador("ObjetoInserido", observadorCalculoRendIsentosNaoTrib);
    
    // Rendimentos sujeitos a tributação exclusiva
    ObservadorCalculoRendTribExclusiva observadorCalculoRendTribExclusiva = new ObservadorCalculoRendTribExclusiva();
    // Same six events again; the three observers are independent and none is registered on the
    // totals themselves.
    getRendimentosReais().addObservador("ObjetoRemovido", observadorCalculoRendTribExclusiva);
    getRendimentosReais().addObservador("ObjetoInserido", observadorCalculoRendTribExclusiva);
    getRendimentosME().addObservador("ObjetoRemovido", observadorCalculoRendTribExclusiva);
    getRendimentosME().addObservador("ObjetoInserido", observadorCalculoRendTribExclusiva);
    getRendimentosAmbasMoedas().addObservador("ObjetoRemovido", observadorCalculoRendTribExclusiva);
    getRendimentosAmbasMoedas().addObservador("ObjetoInserido", observadorCalculoRendTribExclusiva);
  }

  public IdentificadorDemonstrativo getIdDemonstrativo() {
    return idDemonstrativo;
  }

  public void setIdDemonstrativo(IdentificadorDemonstrativo idDemonstrativo) {
    this.idDemonstrativo = idDemonstrativo;
  }

  public Valor getImpostoDevidoEspecie() {
    return impostoDevidoEspecie;
  }

  /**
   * Replaces the Valor object; the overflow message set in the constructor stays on the old
   * instance.
   */
  public void setImpostoDevidoEspecie(Valor impostoDevidoEspecie) {
    this.impostoDevidoEspecie = impostoDevidoEspecie;
  }

  public Valor getImpostoPago() {
    return impostoPago;
  }

  /**
   * Replaces the Valor object; the constructor's overflow message is not carried over.
   */
  public void setImpostoPago(Valor impostoPago) {
    this.impostoPago = impostoPago;
  }

  public ColecaoMoedaAlienada getMoedasAlienadas() {
    return moedasAlienadas;
  }

  public void setMoedasAlienadas(ColecaoMoedaAlienada moedasAlienadas) {
    this.moedasAlienadas = moedasAlienadas;
  }

  public ColecaoRendimentoAmbasMoedas getRendimentosAmbasMoedas() {
    return rendimentosAmbasMoedas;
  }

  /**
   * The constructor's observers were added to the collection being replaced, not to this argument.
   */
  public void setRendimentosAmbasMoedas(ColecaoRendimentoAmbasMoedas rendimentosAmbasMoedas) {
    this.rendimentosAmbasMoedas = rendimentosAmbasMoedas;
  }

  public ColecaoRendimentoME getRendimentosME() {
    return rendimentosME;
  }

  /**
   * The constructor's observers stay on the old collection; this argument keeps only its own.
   */
  public void setRendimentosME(ColecaoRendimentoME rendimentosME) {
    this.rendimentosME = rendimentosME;
  }

  public ColecaoRendimentoReais getRendimentosReais() {
    return rendimentosReais;
  }

  /**
   * The three calculation observers remain on the replaced collection, so changes to this one do
   * not reach them through the constructor's registrations.
   */
  public void setRendimentosReais(ColecaoRendimentoReais rendimentosReais) {
    this.rendimentosReais = rendimentosReais;
  }

  public Valor getRendIsentosNaoTribut() {
    return rendIsentosNaoTribut;
  }

  public void setRendIsentosNaoTribut(Valor rendIsentosNaoTribut) {
    this.rendIsentosNaoTribut = rendIsentosNaoTribut;
  }

  public Valor getRendSujeitosTributExclusiva() {
    return rendSujeitosTributExclusiva;
  }

  public void setRendSujeitosTributExclusiva(Valor rendSujeitosTributExclusiva) {
    this.rendSujeitosTributExclusiva = rendSujeitosTributExclusiva;
  }

  public Valor getRendSujeitoTributExclusivaEspecie() {
    return rendSujeitoTributExclusivaEspecie;
  }

  public void setRendSujeitoTributExclusivaEspecie(
      Valor rendSujeitoTributExclusivaEspecie) {
    this.rendSujeitoTributExclusivaEspecie = rendSujeitoTributExclusivaEspecie;
  }
    
  
}
