/*
 * Shows one MoedaAlienada as a panel with bottom tabs for the cost/sale list and the currency
 * consolidation, a red notice label and an exit button, laid out with GroupLayout. The constructor
 * that takes a MoedaAlienada registers GanhoCapitalObserver on its total capital gain, sets the
 * help ID, builds the components, then adds the tabs and the tab change listener. The no-argument
 * constructor only builds the components around a new MoedaAlienada. atualizarAviso compares the
 * total with 5000000,00 and writes the incorrect-tax indicator and the notice. Saving goes through
 * GcmeFacade, validation looks the currency up there, and the exit button returns to
 * PainelMoedaAlienada.
 */
package serpro.gcme.gui.especie;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.gcme.app.GcmeFacade;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.gui.util.PainelDemonstrativo;
import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.util.TabelaMensagens;

public class PainelEspecie extends PainelDemonstrativo {
	private MoedaAlienada moedaAlienada;
   /**
    * Created together with the field, but registered on the tabs only by the constructor that
    * receives a MoedaAlienada.
    */
   private ChangeListener changeListener = new AbaChangeListener(this);
	JButton botaoSair;
	private JLabel labelAviso;
	
	private JTabbedPane abas;

	/**
	 * Adds no tabs, no observer and no change listener. atualizarAviso is not called, so the
	 * notice keeps the fixed text set in criarComponentes.
	 */
	public PainelEspecie() {
		this.moedaAlienada = new MoedaAlienada();
		criarComponentes();
		// The focus request has to follow criarComponentes, because botaoSair is created there.
		this.botaoSair.requestFocus();
	}

	public PainelEspecie(MoedaAlienada moedaAlienada) {
		this.moedaAlienada = moedaAlienada;
		moedaAlienada.getTotalGanhoCapital().addObservador(
				new GanhoCapitalObserver(this));
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas do Programa/Espécie");
		// Must run before the tabs are added, since abas is created inside criarComponentes.
		criarComponentes();
      abas.addTab("Custo/Alienação", new PainelEspecieLista(moedaAlienada));
		abas.addTab("Consolidação da Moeda", new PainelConsolidacaoMoeda(moedaAlienada));
      abas.addChangeListener(changeListener);
		this.botaoSair.requestFocus();
		// Sets the indicator and the notice from the current total, replacing the fixed text from
		// criarComponentes.
		atualizarAviso();
	}

	private void criarComponentes() {
		this.abas = new JTabbedPane();
		this.labelAviso = new JLabel();
		this.botaoSair = new JButton();
		this.abas.setTabPlacement(SwingConstants.BOTTOM);
		this.abas.setFont(new Font("Tahoma", Font.BOLD, 11));
		this.abas.setMaximumSize(null);
		
		this.labelAviso.setForeground(Color.red);
		this.labelAviso
				.setText("<html>Texto informando ao contribuinte que compareça em uma unidade da autarquia tributária modelo para cálculo do valor de imposto de renda devido de acordo com a Lei nº 13.259 de 16/03/2016. Texto informando ao contribuinte que compareça em uma unidade da autarquia tributária modelo para cálculo do valor de imposto de renda devido de acordo com a Lei nº 13.259 de 16/03/2016.</html>");
		this.labelAviso.setBorder(BorderFactory
				.createEmptyBorder(1, 1, 1, 1));
		
		this.botaoSair.setFont(new Font("Ubuntu", Font.BOLD, 11));
		this.botaoSair.setIcon(new ImageIcon(getClass().getResource(
				"/icones/sair2.png")));
		this.botaoSair.setText("Sair");
		this.botaoSair.addActionListener(new SairActionListener(this));
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// Horizontally, the tabs span the full width, and the notice (preferred width 596,
		// stretchable) shares a row with the exit button. Vertically, the notice and the button
		// sit side by side at the top, and the tabs take the remaining height, with a minimum of
		// 38.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(
						layout.createParallelGroup(GroupLayout.LEADING).add(this.abas, GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(
								layout.createSequentialGroup().add(
										this.labelAviso, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.RELATED).add(this.botaoSair,
												GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
		layout
				.setVerticalGroup(layout
						.createParallelGroup(GroupLayout.LEADING)
						.add(
								layout.createSequentialGroup().add(
										layout.createParallelGroup(GroupLayout.LEADING).add(
												this.labelAviso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.add(layout.createSequentialGroup().addContainerGap().add(
														this.botaoSair)))
										.addPreferredGap(LayoutStyle.RELATED).add(this.abas, GroupLayout.DEFAULT_SIZE,
												38, Short.MAX_VALUE).addContainerGap()));
	}

	@Override
	public final String getTitulo() {
		return "Moedas Alienadas - Espécie";
	}

	@Override
	public final void reset() {
	}

	@Override
	public final boolean validar() {
		// Passing false means a currency not found triggers the confirmation prompt instead of a
		// silent true.
		return validarMoedaAlienada(false);
	}

	@Override
	public final boolean salvar() {
		// Any exception from the save is shown to the user and reported as false.
		try {
			GcmeFacade.getInstancia().salvarDemonstrativoAberto();
		} catch (Exception e) {
			DialogoMensagens.exibirErro(e);
			return false;
		}
		return true;
	}

	/**
	 * Looks the record up in GcmeFacade by the formatted currency. A failure in the lookup shows
	 * the error and returns false, and a match returns true.
	 */
	public final boolean validarMoedaAlienada(boolean apenasValidar) {
		MoedaAlienada encontrada = null;
		try {
			encontrada = GcmeFacade.getInstancia().obterMoedaAlienada(
					moedaAlienada.getMoeda().getConteudoFormatado());
		} catch (Exception ex) {
			DialogoMensagens.exibirErro(ex);
			return false;
		}

		// If not found and only validating, it returns true with no message. Otherwise it shows
		// message "00062" and returns the user's answer.
		if (encontrada == null) {
			if (apenasValidar) {
				// apenasValidar is true in this branch, so this returns true.
				return apenasValidar;
			}
			return DialogoMensagens.confirmar(this, "00062");
		}

		return true;
	}

	private void setMensagem(String msg) {
		this.labelAviso.setText(msg);
	}

	final void atualizarAviso() {
		// The threshold uses a comma as the decimal separator. A total of 5000000,01 sets the
		// indicator to "1" and shows message 00093; exactly 5000000,00 is not greater, so the
		// indicator becomes "0".
		if (moedaAlienada.getTotalGanhoCapital().comparacao(">", "5000000,00")) {
			moedaAlienada.getIndCalculoImpostoIncorreto().setConteudo("1");
			this.labelAviso.setVisible(true);
			setMensagem(TabelaMensagens.getTabelaMensagens().msg("00093"));
		} else {
			moedaAlienada.getIndCalculoImpostoIncorreto().setConteudo("0");
			// The label is not hidden here; it shows only a non-breaking space, so a label made
			// visible by the first branch stays visible.
			setMensagem("<html>&nbsp;</html>");
		}
	}

	// acionado pelo botão Sair: volta ao painel de moedas alienadas
	static void acaoSair(PainelEspecie especie, ActionEvent event) {
		// Neither argument is used; the next panel is chosen by its class name.
		DialogoMensagens.exibirPainel("serpro.gcme.gui.especie.PainelMoedaAlienada");
	}
}
