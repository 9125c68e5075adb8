/*
 * Swing panel for editing one income earned in reais, with three tabs at the bottom, a red warning
 * label and an exit button above them. The constructor wires the entity's fields to observers:
 * three small observers rerun verificarLimiteGanhoCapital, which sums the relevant capital gain
 * and sets a flag and a warning when it is above 5,000,000.00, and one AbasReaisObserver is shared
 * by the identification fields and the parcels. Saving goes through GcmeFacade, inserting on the
 * first save of a new income and updating afterwards, then persisting the open demonstrativo.
 * iniciarComponentes runs before the tabs are filled, because it creates the tab pane.
 */
package serpro.gcme.gui.rendimentoReais;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import classes.DarfException;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.gui.util.PainelDemonstrativo;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.RendimentoReais;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.util.TabelaMensagens;

public class PainelRendimentoReal extends PainelDemonstrativo
{
  /**
   * Chooses between insert and update in salvarRendimento; it becomes false only after a
   * successful insert, so if the insert throws, the next save inserts again.
   */
  private boolean novoRendimento = true;
  /**
   * The income being edited, shared by every sub-panel and observer built in the constructor.
   */
  RendimentoReais rendimento;
  private PainelIdentificacaoReais painelIdentificacao;
  PainelApuracaoReais painelApuracao;
  PainelApuracaoReaisParcelas painelApuracaoParcelas;
  PainelAjusteReais painelAjuste;

  private JButton botaoSair;
  /**
   * Created in iniciarComponentes; the constructor adds its tabs in the order Identificação,
   * Apuração, Ajuste.
   */
  JTabbedPane abas;
  private JLabel labelAviso;

  /**
   * Builds only the components; rendimento and the sub-panels stay null, and no observers or limit
   * check are set up.
   */
  public PainelRendimentoReal()
  {
    iniciarComponentes();
  }

  public PainelRendimentoReal(RendimentoReais rendimento, boolean novo)
  {
    iniciarComponentes();
    // A null income is replaced by a fresh RendimentoReais and is treated as new, whatever novo
    // says.
    if (rendimento==null)
    {
      this.rendimento = new RendimentoReais();
      novoRendimento = true;
    }
    else
    {
      this.rendimento = rendimento;
      novoRendimento = novo;
    }
    // These observers are registered before the sub-panels exist; they only call
    // verificarLimiteGanhoCapital, which needs just the entity and the warning label, both already
    // present.
    this.rendimento.getApuracaoReais().getGanhoCapital3().addObservador(new ObservadorApuracaoReais(this));
    this.rendimento.getApuracaoConsolidadaAjusteReais().getGanhoCapital6().addObservador(new ObservadorApuracaoConsolidada(this));
	this.rendimento.getAlienacaoPrazo().addObservador(new ObservadorAlienacaoPrazo(this));
    painelIdentificacao = new PainelIdentificacaoReais(this.rendimento,novoRendimento);
    painelApuracao = new PainelApuracaoReais(this.rendimento);
    painelApuracaoParcelas = new PainelApuracaoReaisParcelas(this.rendimento,novoRendimento);
    painelAjuste = new PainelAjusteReais(this.rendimento,novoRendimento);
    abas.addTab("Identificação", painelIdentificacao);
    // Apuração and Ajuste start as empty placeholder panels; AbasReaisObserver, run below, puts the
    // apuração and ajuste panels built above in them once the identification is filled.
    abas.addTab("Apuração", new JPanel());
    abas.addTab("Ajuste", new JPanel());

    // ParcelasChangeListener receives property changes from the identification panel's editor
    // component.
    painelIdentificacao.getEditCampo().getComponenteEditor().addPropertyChangeListener(new ParcelasChangeListener(this));

    // One observer instance is shared by all identification fields and the parcels, so a change in
    // any of them triggers the same reaction.
    Observador observador = new AbasReaisObserver(this);
    this.rendimento.getCodNatureza().addObservador(observador);
    this.rendimento.getDataAlienacao().addObservador(observador);
    this.rendimento.getDataAquisicao().addObservador(observador);
    this.rendimento.getEnderecoBem().addObservador(observador);
    this.rendimento.getEspecificacao().addObservador(observador);
    this.rendimento.getNiAdquirente().addObservador(observador);
    this.rendimento.getNomeAdquirente().addObservador(observador);
    this.rendimento.getAlienacaoPrazo().addObservador(observador);
    this.rendimento.getValorAlienacao().addObservador(observador);
    this.rendimento.getCustoAquisicao().addObservador(observador);
    this.rendimento.getVendaParcial().addObservador(observador);
    this.rendimento.getValorGanhoAnterior().addObservador(observador);
    this.rendimento.getValorImpostoPagoExterior().addObservador(observador);
    this.rendimento.getPaisImpostoPago().addObservador(observador);
    Apuracao.observarColecao(this.rendimento.getApuracaoConsolidadaAjusteReais().getParcelasApuracaoReais(), observador);
    // A direct call with null arguments applies the observer once to the initial state, since no
    // field has changed yet.
    observador.notifica(null,null,null,null);

    // Sets the initial warning state, so an income loaded with a gain already above the limit is
    // flagged at once.
    verificarLimiteGanhoCapital();
  }

  private void iniciarComponentes() {

         abas = new JTabbedPane();
         botaoSair = new JButton();
         labelAviso = new JLabel();

         abas.setTabPlacement(SwingConstants.BOTTOM);

         // The exit button's look and its listener are set here; the listener gets this panel.
         botaoSair.setFont(new Font("Tahoma", Font.BOLD, 11));
         botaoSair.setIcon(new ImageIcon(getClass().getResource("/icones/sair2.png"))); // NOI18N
         botaoSair.setText("Sair");
         botaoSair.addActionListener(new SairActionListener(this));

         labelAviso.setForeground(Color.red);
         labelAviso.setText("<html>Texto informando ao contribuinte que compareça em uma unidade da receita federal para cálculo do valor de imposto de renda devido de acordo com a Lei nº 13.259 de 16/03/2016. Texto informando ao contribuinte que compareça em uma unidade da receita federal para cálculo do valor de imposto de renda devido de acordo com a Lei nº 13.259 de 16/03/2016.</html>");

         // The label takes all width to the left of the exit button and may shrink to zero; the
         // tab pane fills the remaining height of the panel.
         GroupLayout layout = new GroupLayout(this);
         this.setLayout(layout);
         layout.setHorizontalGroup(
             layout.createParallelGroup(GroupLayout.LEADING)
             .add(layout.createSequentialGroup()
                 .addContainerGap()
                 .add(layout.createParallelGroup(GroupLayout.LEADING)
                     .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                         .add(labelAviso, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                         .addPreferredGap(LayoutStyle.RELATED)
                         .add(botaoSair))
                     .add(GroupLayout.TRAILING, abas, GroupLayout.DEFAULT_SIZE, 648, Short.MAX_VALUE))
                 .addContainerGap())
         );
         layout.setVerticalGroup(
             layout.createParallelGroup(GroupLayout.LEADING)
             .add(layout.createSequentialGroup()
                 .add(5, 5, 5)
                 .add(layout.createParallelGroup(GroupLayout.LEADING)
                     .add(labelAviso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .add(botaoSair))
                 .addPreferredGap(LayoutStyle.RELATED)
                 .add(abas, GroupLayout.DEFAULT_SIZE, 36, Short.MAX_VALUE)
                 .addContainerGap())
         );

  }

  @Override
  public final String getTitulo()
  {
    return "Rendimentos Auferidos Originariamente em Reais";
  }

  @Override
  public final void reset()
  {
  }

  @Override
  public final boolean salvar()
  {
    // Saves with dialogs enabled, so a DarfException leads to the confirmation prompt.
    return salvarRendimento(false);
  }

  @Override
  public final boolean salvarRendimento(boolean silencioso)
  {
    try
    {
      if (novoRendimento)
      {
        GcmeFacade.getInstancia().inserirRendimentoReais(rendimento);
        novoRendimento = false;
      }
      else
      {
        GcmeFacade.getInstancia().alterarRendimentoReais(rendimento);
      }
      // Runs after both insert and update, so every call that returns true here has also persisted
      // the open demonstrativo.
      GcmeFacade.getInstancia().salvarDemonstrativoAberto();
      return true;
    }
    catch (DarfException erro)
    {
      // In silent mode a DarfException is reported as success, returning true, and no dialog is
      // shown; otherwise the user's answer to confirmation message 00005 is returned.
      if (silencioso)
        return silencioso;
      return DialogoMensagens.confirmar(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), "00005");
    }
    catch (Exception e)
    {
      // Any other exception is shown to the user, and the save reports false.
      DialogoMensagens.exibirErro(e);
      return false;
    }
  }

  private void setAviso(String aviso)
  {
    labelAviso.setText(aviso);
  }

  // volta para a lista de rendimentos em reais
  void botaoSairActionPerformed(ActionEvent evt)
  {
    // Switches to the list panel by its class name; this method does not save the income.
    DialogoMensagens.exibirPainel("serpro.gcme.gui.rendimentoReais.PainelListaRendimentosReais");
  }

  final void verificarLimiteGanhoCapital()
  {
    // Scratch accumulator with 13 digits and 2 decimals and no owner; the chosen gains are added
    // into it.
    Valor ganhoCapital = new Valor(null,"aux ganho capital",13,2);
    // Installment sale: before the last parcel exists, the gain is the sum of each parcel's
    // ganhoCapital3, and with no parcels the sum keeps its initial value; once the last parcel
    // exists, the consolidated ganhoCapital6 is used alone. Example: parcels of 3,000,000.00 and
    // 2,500,000.00 sum to 5,500,000.00.
    if (rendimento.getAlienacaoPrazo().getConteudoFormatado().equals(Logico.SIM))
    {
     
      if (!rendimento.temUltimaParcela())
      {
        List<Apuracao> lista = rendimento.getApuracaoConsolidadaAjusteReais().getParcelasApuracaoReais().recuperarLista();
        for (Apuracao parc: lista)
        {
          ganhoCapital.append('+',parc.getGanhoCapital3());
        }
      }
      else
      {
        ganhoCapital.append('+',rendimento.getApuracaoConsolidadaAjusteReais().getGanhoCapital6());
      }
    }
    else
    {
      // A sale not in installments uses the single apuração's ganhoCapital3.
      ganhoCapital.append('+', rendimento.getApuracaoReais().getGanhoCapital3());
    }
    // Strictly greater than 5,000,000.00, so exactly 5,000,000.00 clears the flag; the
    // 5,500,000.00 example sets the flag to 1 and shows message 00093.
    if (ganhoCapital.comparacao(">", "5000000,00"))
    {
      rendimento.getIndCalculoImpostoIncorreto().setConteudo("1");
      this.labelAviso.setVisible(true);
      setAviso(TabelaMensagens.getTabelaMensagens().msg("00093"));    
    }
    else
    {
      // At or below the limit the flag returns to 0 and the label shows a non-breaking space,
      // which keeps its line in the layout; visibility is not changed in this branch.
      rendimento.getIndCalculoImpostoIncorreto().setConteudo("0");
      setAviso("<html>&nbsp;</html>");
    }
  }
}
