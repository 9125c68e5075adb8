/*
 * Reacts to any change in the installment-sale flag, where PainelRendimentoReal registers it, by
 * rerunning the panel's capital-gain limit check; the event details are ignored.
 */
package serpro.gcme.gui.rendimentoReais;

import serpro.ppgd.negocio.Observador;

final class ObservadorAlienacaoPrazo extends Observador
{
  private PainelRendimentoReal painel;
  
  ObservadorAlienacaoPrazo(PainelRendimentoReal painel)
  {
    this.painel = painel;
  }
  
  @Override
  public final void notifica(Object origem, String evento, Object antigo, Object novo)
  {
    painel.verificarLimiteGanhoCapital();
  }
}
