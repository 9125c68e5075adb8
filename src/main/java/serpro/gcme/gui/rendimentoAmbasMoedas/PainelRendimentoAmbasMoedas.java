/*
 * Edits one rendimento in both currencies on a tabbed panel whose first tab holds the
 * identification fields and whose other tabs hold sub-panels for apuração in reais and in foreign
 * currency, adjustment and consolidated tax, all built on the same rendimento object. The
 * two-argument constructor wires observers to the rendimento's fields so that edits refresh the
 * tabs and rerun atualizarCalculoImposto. That method sets the rendimento's incorrect-calculation
 * indicator and the red warning label. Saving goes through GcmeFacade, inserting on the first save
 * and altering afterwards, then persisting the open demonstrativo. The static handlers
 * abasAlteradas and acaoSair receive the panel as an explicit argument.
 */
package serpro.gcme.gui.rendimentoAmbasMoedas;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import classes.DarfException;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.gui.rendimentoMoeda.PainelApuracaoME;
import serpro.gcme.gui.rendimentoMoeda.PainelApuracaoMEParcelas;
import serpro.gcme.gui.rendimentoReais.PainelAjusteReais;
import serpro.gcme.gui.rendimentoReais.PainelApuracaoReais;
import serpro.gcme.gui.rendimentoReais.PainelApuracaoReaisParcelas;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.gui.util.PainelDemonstrativo;
import serpro.gcme.negocio.entidade.AdicionadorObservadores;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.RendimentoAmbasMoedas;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.util.TabelaMensagens;

/**
 * Painel de edicao de um demonstrativo de rendimento em ambas as moedas.
 */
public class PainelRendimentoAmbasMoedas extends PainelDemonstrativo {
    
    // VARIAVEIS DO FORMULARIO
    private boolean inserindo = true;
    
    RendimentoAmbasMoedas rendimento;
    
    private PainelIdentificacaoAmbasMoedas identificacao;
    PainelImpostoConsolidadoParcelas impostoConsolidadoParcelas;
    PainelApuracaoReais apuracaoReais;
    PainelApuracaoME apuracaoME;
    PainelImpostoConsolidado impostoConsolidado;
    PainelAjusteReais ajusteReais;
    PainelApuracaoReaisParcelas apuracaoReaisParcelas;
    PainelApuracaoMEParcelas apuracaoMEParcelas;
    
    private JButton botaoSair;
    JTabbedPane abas;
    private JLabel aviso;

    /**
     * Builds only the layout and the help link: rendimento and every sub-panel stay null and no
     * tab is added, so this panel has nothing to edit or save.
     */
    public PainelRendimentoAmbasMoedas() {
        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas do Programa/Bens Direitos ou Aplicações Financeiras");
        iniciarComponentes();
    }

    /**
     * Construtor.
     *
     * @param rendimento rendimento a editar; se nulo, um novo rendimento e criado
     * @param novo indica se o rendimento ainda deve ser inserido
     */
    public PainelRendimentoAmbasMoedas(RendimentoAmbasMoedas rendimento, boolean novo) {
        // Runs first because abas, its change listener and the aviso label must exist before the
        // tabs are added and before atualizarCalculoImposto writes to aviso at the end of this
        // constructor.
        iniciarComponentes();
    	PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas do Programa/Bens Direitos ou Aplicações Financeiras");
        // A null argument always yields a fresh rendimento treated as an insertion, ignoring novo;
        // for example (null, false) still inserts on the first save. Only the fresh object is
        // registered with AdicionadorObservadores here.
        if (rendimento == null) {
        	this.rendimento = new RendimentoAmbasMoedas();
            AdicionadorObservadores.getInstancia().addObservador(this.rendimento);
            inserindo = true;
        } else {
	        this.rendimento = rendimento;
	        inserindo = novo;
        }
        
        // Five separate observer instances watch the two gain totals in reais, the two in foreign
        // currency and the installment flag, which are the same values atualizarCalculoImposto
        // adds up.
        this.rendimento.getApuracaoReais().getGanhoCapital3().addObservador(new ObservadorCalculoImposto(this));
        this.rendimento.getApuracaoConsolidadaAjusteReais().getGanhoCapital6().addObservador(new ObservadorCalculoImposto(this));
        this.rendimento.getApuracaoME().getGanhoCapital3().addObservador(new ObservadorCalculoImposto(this));
        this.rendimento.getApuracaoConsolidadaME().getTotalGanhoCapital3().addObservador(new ObservadorCalculoImposto(this));
        this.rendimento.getAlienacaoPrazo().addObservador(new ObservadorCalculoImposto(this));

        // Sub-panels share this.rendimento, so an edit in one tab is seen by the others; those
        // given inserindo also know whether the rendimento is new.
        identificacao = new PainelIdentificacaoAmbasMoedas(this.rendimento, inserindo);
        apuracaoReais = new PainelApuracaoReais(this.rendimento);
        apuracaoME = new PainelApuracaoME(this.rendimento);
        impostoConsolidado = new PainelImpostoConsolidado(this.rendimento);
        ajusteReais = new PainelAjusteReais(this.rendimento, inserindo);
        apuracaoReaisParcelas = new PainelApuracaoReaisParcelas(this.rendimento, inserindo);
        apuracaoMEParcelas = new PainelApuracaoMEParcelas(this.rendimento, inserindo);
        impostoConsolidadoParcelas = new PainelImpostoConsolidadoParcelas(this.rendimento);
        abas.addTab("Identificação", identificacao);
    	// The other tabs start as empty JPanels; ObservadorCamposRendimento, run below, puts the
    	// sub-panels built above in them once the identification is filled.
    	abas.addTab("Apuração-Reais", new JPanel());
    	abas.addTab("Ajuste-Reais", new JPanel());
    	abas.addTab("Apuração-M. Estrang.", new JPanel());
    	abas.addTab("Imp. Consolidado", new JPanel());
        
        // Listens to property changes of the editor component of the identification panel's edit
        // field.
        identificacao.getEditCampo().getComponenteEditor().addPropertyChangeListener(new ObservadorEditorComponente(this));
        
	// addObservador
        Observador observador = new ObservadorCamposRendimento(this);
        this.rendimento.getAlienacaoPrazo().addObservador(observador);
	this.rendimento.getNomeAdquirente().addObservador(observador);
	this.rendimento.getEspecificacao().addObservador(observador);
	this.rendimento.getCodNatureza().addObservador(observador);
	this.rendimento.getDataAlienacao().addObservador(observador);
	this.rendimento.getDataAquisicao().addObservador(observador);
	this.rendimento.getEnderecoBem().addObservador(observador);
	this.rendimento.getNiAdquirente().addObservador(observador);
	this.rendimento.getValorAlienacao().addObservador(observador);
	this.rendimento.getCustoAquisicao().addObservador(observador);
	this.rendimento.getValorAlienacaoME().addObservador(observador);
	this.rendimento.getCustoAquisicaoME().addObservador(observador);
	this.rendimento.getVendaParcial().addObservador(observador);
        this.rendimento.getValorGanhoAnterior().addObservador(observador);
        this.rendimento.getValorImpostoPagoExterior().addObservador(observador);
        this.rendimento.getPaisImpostoPago().addObservador(observador);
        Apuracao.observarColecao(this.rendimento.getApuracaoConsolidadaAjusteReais().getParcelasApuracaoReais(), observador);
	// Runs the observer once with no event so the tabs match the loaded rendimento before the user
	// edits anything.
	observador.notifica(null, null, null, null);
        // Sets the indicator and the warning for the values as loaded, before any observer has
        // fired.
        atualizarCalculoImposto();
    }

    private void iniciarComponentes(){
        abas = new JTabbedPane();
        botaoSair = new JButton();
        aviso = new JLabel();

        // Tabs sit at the bottom, below the warning label and the Sair button.
        abas.setTabPlacement(javax.swing.SwingConstants.BOTTOM);
    	abas.addChangeListener(new ListenerAbas(this));
        botaoSair.setFont(new java.awt.Font("Ubuntu", java.awt.Font.BOLD, 11)); // NOI18N
        botaoSair.setIcon(new ImageIcon(getClass().getResource("/icones/sair2.png"))); // NOI18N
        botaoSair.setText("Sair");
        botaoSair.addActionListener(new ListenerSair(this));

        aviso.setForeground(java.awt.Color.red);
        aviso.setText("<html>Texto informando ao contribuinte que compareça em uma unidade da receita federal para cálculo do valor de imposto de renda devido de acordo com a Lei nº 13.259 de 16/03/2016. Texto informando ao contribuinte que compareça em uma unidade da receita federal para cálculo do valor de imposto de renda devido de acordo com a Lei nº 13.259 de 16/03/2016.</html>");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);

        // The warning label stretches from 484 pixels and the Sair button keeps its own width 9
        // pixels to its right; abas spans the full width from 546 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(abas, GroupLayout.DEFAULT_SIZE, 546, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(aviso, GroupLayout.DEFAULT_SIZE, 484, Short.MAX_VALUE)
                        .add(9, 9, 9)
                        .add(botaoSair)))
                .addContainerGap())
        );

        // Warning and button share the top row; abas takes all remaining height, down to 33
        // pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(aviso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(botaoSair)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(abas, GroupLayout.DEFAULT_SIZE, 33, Short.MAX_VALUE)
                .addContainerGap())
        );
    }
    
    @Override
    public final String getTitulo() {
        return "Rendimentos Auferidos Originariamente em Reais e em Moeda Estrangeira";
    }
    
    @Override
    public final void atualizar() {}
    
    @Override
    public final boolean salvar() {
            // The interactive save: a DARF error asks the user instead of being ignored.
            return salvarRendimento(false);
    }
           
    @Override
    public final boolean salvarRendimento(boolean silencioso) {
        // On a DarfException a silent save returns true, the value of silencioso, so the caller
        // sees success; an interactive save shows confirmation message "00005" and returns the
        // user's answer. Any other exception is shown and yields false.
        try {
            if (inserindo) {
                GcmeFacade.getInstancia().inserirRendimentoAmbasMoedas(rendimento);
                // Cleared only after the insert returns, so a failed insert leaves inserindo true
                // and the next save tries the insert again instead of an alteration.
                inserindo = false;
            } else {
                GcmeFacade.getInstancia().alterarRendimentoAmbasMoedas(rendimento);
            }
            GcmeFacade.getInstancia().salvarDemonstrativoAberto();
        } catch (DarfException erro) {
            if (silencioso) {
                return silencioso;
            } else {
                return DialogoMensagens.confirmar(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), "00005");
            }
        } catch (Exception e) {
            // Other errors are shown and the save fails.
            DialogoMensagens.exibirErro(e);
            return false;
        }
        return true;
    }
    
    private void setMensagem(String s) {
        aviso.setText(s);
    }

    // Marca o calculo do imposto como incorreto quando o ganho de capital total passa de 5.000.000,00
    final void atualizarCalculoImposto(){
        // Accumulator with 13 digits and 2 decimals, filled by the sums below and then compared
        // with the limit.
        Valor valor = new Valor(null, "aux ganho capital", 13, 2);
        // With installment sale set, the reais part is each parcel's ganhoCapital3 until the last
        // parcel exists, then the consolidated ganhoCapital6 replaces them; the foreign-currency
        // parcels are always added. Otherwise only the two single ganhoCapital3 values count.
        if (rendimento.getAlienacaoPrazo().getConteudoFormatado().equals(Logico.SIM)) {
            if (!rendimento.temUltimaParcela()) {
                for (Apuracao apuracao : rendimento.getApuracaoConsolidadaAjusteReais().getParcelasApuracaoReais().recuperarLista()) {
                    valor.append('+', apuracao.getGanhoCapital3());
                }
            } else {
                valor.append('+', rendimento.getApuracaoConsolidadaAjusteReais().getGanhoCapital6());
            }

            for (Apuracao apuracao : rendimento.getApuracaoConsolidadaME().getParcelasApuracaoME().recuperarLista()) {
                valor.append('+', apuracao.getGanhoCapital3());
            }
        } else {
            valor.append('+', rendimento.getApuracaoReais().getGanhoCapital3());
            valor.append('+', rendimento.getApuracaoME().getGanhoCapital3());
        }

        // Strictly greater: example parcels 3.000.000,00 and 1.500.000,00 in reais plus 600.000,00
        // in foreign currency give 5.100.000,00, so the indicator becomes "1"; a total of exactly
        // 5.000.000,00 stays "0".
        if(valor.comparacao(">", "5000000,00")){
            rendimento.getIndCalculoImpostoIncorreto().setConteudo("1");
            aviso.setVisible(true);
            setMensagem(TabelaMensagens.getTabelaMensagens().msg("00093"));
        } else{
            rendimento.getIndCalculoImpostoIncorreto().setConteudo("0");
            // A non-breaking space rather than empty text keeps the label one line tall, so the
            // layout does not shift when the warning comes and goes.
            setMensagem("<html>&nbsp;</html>");
        }
    }

    // Atualiza o painel de imposto consolidado das parcelas quando a aba dele e selecionada
    static void abasAlteradas(PainelRendimentoAmbasMoedas painel, ChangeEvent evento) {
        // Only a selected tab holding the installment consolidated-tax panel triggers
        // atualizarValores, so its values are recomputed each time that tab is shown.
        Component selecionado = painel.abas.getSelectedComponent();
        if (selecionado != null && selecionado instanceof PainelImpostoConsolidadoParcelas) {
            painel.impostoConsolidadoParcelas.atualizarValores();
        }
    }

    // Volta para a lista de rendimentos em ambas as moedas
    static void acaoSair(PainelRendimentoAmbasMoedas painel, ActionEvent evento) {
        // Shows the list panel by its class name; nothing is saved here.
        DialogoMensagens.exibirPainel("serpro.gcme.gui.rendimentoAmbasMoedas.PainelListaRendimentosAmbasMoedas");
    }
    
}
