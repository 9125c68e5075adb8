/*
 * Edits or registers one foreign-currency income record in a panel whose tabs sit at the bottom.
 * Tab 0 holds the identification panel. Tab 1 starts as a blank placeholder that AbasMoedaObserver
 * fills with the single-sale or instalment assessment panel. The main constructor hooks this
 * package's observers onto the record's fields. Edits then re-evaluate the tab state (and save
 * when getAlienacaoPrazo is SIM), and gain changes rerun recalcularGanhoCapital. That method flags
 * the record and shows a red warning when the summed gain exceeds the limit. The Sair button shows
 * PainelListaRendimentosME.
 */
package serpro.gcme.gui.rendimentoMoeda;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import classes.DarfException;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.gui.util.PainelDemonstrativo;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.RendimentoME;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.util.TabelaMensagens;

/**
 * Painel de alteração (ou cadastro) de dados de um rendimento auferido originariamente em moeda estrangeira.
 */
public class PainelRendimentoME extends PainelDemonstrativo {
    /**
     * Chooses insert or alter in salvarRendimento. It starts true and is taken from the
     * constructor's novo flag for an existing record. It turns false once inserirRendimentoME
     * returns, so later saves alter the same record.
     */
    private boolean                   inserir          = true;
    /**
     * Package-private so the observers and listeners of this package can read the record, the
     * sub-panels and abas directly.
     */
    RendimentoME                      rendimento;
    /**
     * Both assessment panels are built once. AbasMoedaObserver puts one of them into tab 1,
     * according to getAlienacaoPrazo.
     */
    PainelApuracaoME                  painelApuracao;
    PainelApuracaoMEParcelas          painelParcelas;
    private PainelIdentificacaoME     painelIdentificacao;
    private JButton                   botaoSair;
    private JPanel                    painelBotoes;
    /**
     * Tab 0 is identification and tab 1 is the assessment slot. The observers address tab 1 by
     * index.
     */
    javax.swing.JTabbedPane           abas;

    private javax.swing.JLabel        labelAviso;

    /**
     * Only builds the widgets and sets the help ID. No rendimento, sub-panels, tabs or observers
     * are set up here.
     */
    public PainelRendimentoME() {
        initComponents();
        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas do Programa/Bens Direitos ou Aplicações Financeiras");
    }

    /**
     * A null rendimento gives a new empty RendimentoME, which is always inserted on the first
     * save. Otherwise novo decides whether the given record is inserted or altered.
     */
    public PainelRendimentoME(RendimentoME rendimento, boolean novo) {
        initComponents();
        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas do Programa/Bens Direitos ou Aplicações Financeiras");
        if (rendimento==null) {
            this.rendimento = new RendimentoME();
            inserir         = true;
        }
        else {
            this.rendimento = rendimento;
            inserir = novo;
        }

        // These three observers only call recalcularGanhoCapital. That method needs just the
        // record and labelAviso, so they can be registered before the sub-panels exist.
        this.rendimento.getApuracaoME().getGanhoCapital3().addObservador(new GanhoCapitalObserver(this));
        this.rendimento.getApuracaoConsolidadaME().getTotalGanhoCapital3().addObservador(new TotalGanhoCapitalObserver(this));
        this.rendimento.getAlienacaoPrazo().addObservador(new AlienacaoPrazoObserver(this));

        // The sub-panels must exist before o.notifica below, because that call places one of them
        // in tab 1.
        painelApuracao     = new PainelApuracaoME(this.rendimento);
        painelParcelas     = new PainelApuracaoMEParcelas(this.rendimento,inserir);
        painelIdentificacao = new PainelIdentificacaoME(this.rendimento,inserir);

        abas.addTab("Identificação",painelIdentificacao);
        // The blank JPanel makes index 1 exist for setEnabledAt and setComponentAt. The real
        // content is chosen by the observer.
        abas.addTab("Apuração",new JPanel());

        painelIdentificacao.getEditCampo().getComponenteEditor().addPropertyChangeListener(new ApuracaoRefreshListener(this));

        // One shared observer listens to every identification and value field, so any edit
        // re-checks whether the identification is complete.
        Observador o = new AbasMoedaObserver(this);
        this.rendimento.getAlienacaoPrazo().addObservador(o);
        this.rendimento.getNomeAdquirente().addObservador(o);
        this.rendimento.getEspecificacao().addObservador(o);
        this.rendimento.getCodNatureza().addObservador(o);
        this.rendimento.getDataAlienacao().addObservador(o);
        this.rendimento.getDataAquisicao().addObservador(o);
        this.rendimento.getEnderecoBem().addObservador(o);
        this.rendimento.getNiAdquirente().addObservador(o);
        this.rendimento.getValorAlienacao().addObservador(o);
        this.rendimento.getCustoAquisicao().addObservador(o);
        this.rendimento.getVendaParcial().addObservador(o);

        this.rendimento.getValorGanhoAnterior().addObservador(o);
        this.rendimento.getValorImpostoPagoExterior().addObservador(o);
        this.rendimento.getPaisImpostoPago().addObservador(o);
        // Fires the observer by hand to set the initial tab state. For a record with
        // getAlienacaoPrazo SIM and complete identification, this call also saves it at once.
        o.notifica(null, null, null, null);
        
        // Initial run, so the flag and warning label match the record's current gain before any
        // change.
        recalcularGanhoCapital();
    }

    private void initComponents() {
        abas = new javax.swing.JTabbedPane();
        botaoSair = new JButton();
        labelAviso = new javax.swing.JLabel();
        painelBotoes = new JPanel();

        // Tabs at the bottom, below the warning and Sair row.
        abas.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

        botaoSair.setFont(new java.awt.Font("Ubuntu", java.awt.Font.BOLD, 11));
        botaoSair.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/sair2.png"))); // NOI18N
        botaoSair.setText("<html><b>Sair</html></b>");
        // Sair only shows the list panel through SairActionListener; nothing is saved on the way
        // out.
        botaoSair.addActionListener(new SairActionListener(this));


        labelAviso.setForeground(Color.red);
        // This text is overwritten at the end of the main constructor by recalcularGanhoCapital,
        // with message 00093 or a blank.
        labelAviso.setText("<html>Texto informando ao contribuinte que compareça em uma unidade da receita federal para cálculo do valor de imposto de renda devido de acordo com a Lei nº 13.259 de 16/03/2016. Texto informando ao contribuinte que compareça em uma unidade da receita federal para cálculo do valor de imposto de renda devido de acordo com a Lei nº 13.259 de 16/03/2016.</html>");

        // painelBotoes is an empty 32 px wide spacer to the right of Sair.
        GroupLayout painelBotoesLayout = new GroupLayout(painelBotoes);
        painelBotoes.setLayout(painelBotoesLayout);
        painelBotoesLayout.setHorizontalGroup(
            painelBotoesLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 32, Short.MAX_VALUE)
        );
        painelBotoesLayout.setVerticalGroup(
            painelBotoesLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 0, Short.MAX_VALUE)
        );

        // Top row: the warning label stretches, followed by the 75 px Sair button and the spacer.
        // The tabs lie below, preferred 614 wide and 58 tall, and grow to fill the panel.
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
                        .add(botaoSair, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(painelBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(abas, GroupLayout.DEFAULT_SIZE, 614, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(6, 6, 6)
                        .add(labelAviso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(botaoSair)
                            .add(painelBotoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(abas, GroupLayout.DEFAULT_SIZE, 58, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    @Override
    public final String getTitulo() {
        return "Rendimentos Auferidos Originariamente em Moeda Estrangeira";
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean salvar() {
        return salvarRendimento(false);
    }

    @Override
    public final boolean salvarRendimento(boolean silencioso) {
        try {
            // If the insert throws, inserir stays true, so a later save tries the insert again
            // instead of altering.
            if (inserir) {
                GcmeFacade.getInstancia().inserirRendimentoME(rendimento);
                inserir = false;
            }
            else 
                GcmeFacade.getInstancia().alterarRendimentoME(rendimento);
            // Saves the whole open demonstrativo after each insert or alter.
            GcmeFacade.getInstancia().salvarDemonstrativoAberto();
        }
        catch (DarfException excecao) {
            if(silencioso)
                return silencioso;
            else
                return DialogoMensagens.confirmar(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), "00005");
        }
        catch (Exception e) {
            // Any other failure shows the error and reports the save as failed.
            DialogoMensagens.exibirErro(e);
            return false;
        }
        return true;
    }

    private void setAviso(String aviso) {
        this.labelAviso.setText(aviso);
    }

    /**
     * Soma o ganho de capital da apuração (ou das parcelas, na alienação a prazo) e, quando o total
     * ultrapassa o limite, marca o cálculo do imposto como incorreto e exibe o aviso correspondente.
     */
    final void recalcularGanhoCapital() {
        Valor auxLucro = new Valor(null, "aux ganho capital", 13, 2);
        // With getAlienacaoPrazo SIM, the ganhoCapital3 of every instalment in the consolidated
        // list is summed. Otherwise only the single assessment's ganhoCapital3 is added.
        if (rendimento.getAlienacaoPrazo().getConteudoFormatado().equals(Logico.SIM)) {
            for (Apuracao apuracao : rendimento.getApuracaoConsolidadaME().getParcelasApuracaoME().recuperarLista()) {
                auxLucro.append('+',apuracao.getGanhoCapital3());
            }
        }
        else {
            auxLucro.append('+',rendimento.getApuracaoME().getGanhoCapital3());
        }
        // The comparison is strict, so a total of exactly 5000000,00 stays below the limit. Two
        // instalments of 3000000,00 each sum to 6000000,00, which sets the flag to 1 and shows
        // message 00093.
        if(auxLucro.comparacao(">","5000000,00")) {
            this.rendimento.getIndCalculoImpostoIncorreto().setConteudo("1");
            this.labelAviso.setVisible(true);
            this.setAviso(TabelaMensagens.getTabelaMensagens().msg("00093"));
        }
        else {
            // At or below the limit the flag goes back to 0, and the label text becomes a single
            // non-breaking space.
            this.rendimento.getIndCalculoImpostoIncorreto().setConteudo("0");
            this.setAviso("<html>&nbsp;</html>");
        }
    }
}
