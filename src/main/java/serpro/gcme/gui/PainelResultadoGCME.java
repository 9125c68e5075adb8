/*
 * Read-only results screen for the demonstrativo that is open when the panel is built. The
 * constructor fetches it from GcmeFacade, creates every widget through initComponents, binds five
 * JEditValor fields to its values and then makes those fields non-editable. The layout has two
 * titled groups, one for goods and financial applications and one for cash in foreign currency,
 * plus print and help buttons and a red alert label. The alert depends only on the cash taxable
 * income: a ResultadoObservador registered on that value calls atualizaAlerta on every change, and
 * the constructor also calls it once so the first display is correct.
 */
package serpro.gcme.gui;

import java.awt.Color;

import javax.swing.JFormattedTextField;

import serpro.gcme.app.GcmeFacade;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.TabelaMensagens;

/**
 * Painel que mostra a consolidacao dos resultados do demonstrativo aberto.
 */
public class PainelResultadoGCME extends serpro.gcme.gui.util.PainelDemonstrativo {

    /**
     * Built once at class load from EXERCICIO_POSTERIOR. This is the text the user sees, because
     * the constructor sets it after initComponents has put a shorter justified version on
     * labelTexto; this one adds the body tag, left alignment and the pointer to the help.
     */
    private static final String textoResultado = "<html><body><p align=\"left\">"
        + "Esta ficha indica a consolidação dos resultados. Estes dados bem como os do Demonstrativo devem ser exportados para a Declaração de Ajuste Anual IRPF " + ConstantesGlobais.EXERCICIO_POSTERIOR + " "
        + "por meio do menu ferramentas opção Exportar para o IRPF " + ConstantesGlobais.EXERCICIO_POSTERIOR + ". Consulte o ajuda.</p></body></html>";
    /**
     * Fetched once in the constructor; every field binding and every alert check reads this
     * object, so the panel keeps showing it even if the facade later opens a different one.
     */
    private serpro.gcme.negocio.entidade.Demonstrativo demonstrativo;
    private javax.swing.JButton botaoAjuda;

    /**
     * The five value fields are bound to demonstrativo values with setInformacao and shown
     * read-only; campoImpostoDevidoEspecie and campoRendSujeitoEspecie belong to the cash group,
     * the other three to the goods group.
     */
    private serpro.ppgd.gui.xbeans.JEditValor campoImpostoDevidoEspecie;
    private serpro.ppgd.gui.xbeans.JEditValor campoImpostoPago;
    private serpro.ppgd.gui.xbeans.JEditValor campoRendIsentos;
    private serpro.ppgd.gui.xbeans.JEditValor campoRendSujeitos;
    private serpro.ppgd.gui.xbeans.JEditValor campoRendSujeitoEspecie;
    /**
     * Receives the initial focus, because the constructor makes every value field non-focusable.
     */
    private javax.swing.JButton botaoImprimir;
    private javax.swing.JLabel labelReaisBens;
    private javax.swing.JLabel labelImpostoPago;
    private javax.swing.JLabel labelRendIsentos;
    private javax.swing.JLabel labelRendSujeitos;

    private javax.swing.JLabel labelImpostoDevido;
    private javax.swing.JLabel labelRendSujeito;
    private javax.swing.JLabel labelReaisEspecie;
    private javax.swing.JPanel painelBens;
    private javax.swing.JPanel painelMoedaEspecie;
    /**
     * Red label whose text and visibility are set by atualizaAlerta at the end of construction and
     * on every change of the cash taxable income.
     */
    private javax.swing.JLabel labelAlerta;
    private javax.swing.JLabel labelTexto;

    /**
     * The order matters: the demonstrativo must be fetched and initComponents must run before any
     * binding, because every widget field is still null until initComponents creates it.
     */
    public PainelResultadoGCME() {
    	super();
        // Errors from the facade are printed to standard error and not rethrown.
        try {
			demonstrativo = GcmeFacade.getInstancia().getDemonstrativoAberto();
		} catch (Exception erro) {
			erro.printStackTrace();
		}
        // Creates and lays out every widget; everything below depends on the fields it assigns.
        initComponents();

        // Replaces the text that initComponents put on this label.
        labelTexto.setText(textoResultado);
        // Field-to-value pairing: tax paid, exempt income and income under definitive taxation go
        // to the goods group; tax due and taxable income go to the cash group. Keep this pairing
        // in line with the labels built in initComponents.
        campoImpostoPago.setInformacao(demonstrativo.getImpostoPago());
        campoRendIsentos.setInformacao(demonstrativo.getRendIsentosNaoTribut());
        campoRendSujeitos.setInformacao(demonstrativo.getRendSujeitosTributExclusiva());
        campoImpostoDevidoEspecie.setInformacao(demonstrativo.getImpostoDevidoEspecie());
        campoRendSujeitoEspecie.setInformacao(demonstrativo.getRendSujeitoTributExclusivaEspecie());

        // Desabilita a edicao dos campos de resultado

        campoImpostoPago.getComponenteEditor().setEnabled(false);
        // Each value field goes through the same four steps: its editor is disabled and made
        // non-focusable, its disabled text is drawn in black, and its background is set to the
        // panel's. The result reads like plain text. The cast requires getComponenteEditor to
        // return a JFormattedTextField, otherwise a ClassCastException is thrown.
        campoImpostoPago.getComponenteEditor().setFocusable(false);
        ((JFormattedTextField) campoImpostoPago.getComponenteEditor()).setDisabledTextColor(Color.BLACK);
        // Reads the panel background once, at construction; a later change to the panel background
        // is not copied to the field.
        campoImpostoPago.getComponenteEditor().setBackground(this.getBackground());
        // Same four steps for the exempt-income field.
        campoRendIsentos.getComponenteEditor().setEnabled(false);
        campoRendIsentos.getComponenteEditor().setFocusable(false);
        ((JFormattedTextField) campoRendIsentos.getComponenteEditor()).setDisabledTextColor(Color.BLACK);
        campoRendIsentos.getComponenteEditor().setBackground(this.getBackground());
        // Same four steps for the field of income under definitive taxation.
        campoRendSujeitos.getComponenteEditor().setEnabled(false);
        campoRendSujeitos.getComponenteEditor().setFocusable(false);
        ((JFormattedTextField) campoRendSujeitos.getComponenteEditor()).setDisabledTextColor(Color.BLACK);
        campoRendSujeitos.getComponenteEditor().setBackground(this.getBackground());

        // Same four steps for the two cash fields, which the alert check also reads.
        campoImpostoDevidoEspecie.getComponenteEditor().setEnabled(false);
        campoImpostoDevidoEspecie.getComponenteEditor().setFocusable(false);
        ((JFormattedTextField) campoImpostoDevidoEspecie.getComponenteEditor()).setDisabledTextColor(Color.BLACK);
        campoImpostoDevidoEspecie.getComponenteEditor().setBackground(this.getBackground());
        // The cash taxable-income field shows the value that atualizaAlerta compares.
        campoRendSujeitoEspecie.getComponenteEditor().setEnabled(false);
        campoRendSujeitoEspecie.getComponenteEditor().setFocusable(false);
        ((JFormattedTextField) campoRendSujeitoEspecie.getComponenteEditor()).setDisabledTextColor(Color.BLACK);
        campoRendSujeitoEspecie.getComponenteEditor().setBackground(this.getBackground());       
        
        // The panel and its help button point to the same help topic path, so both strings must
        // change together.
        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas do Programa/Consolidação");
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Instruções de Preenchimento/Fichas do Programa/Consolidação");
        
        // Only this value is observed, because it is the only one atualizaAlerta reads. The
        // observer keeps a reference to this panel, so the panel stays reachable for as long as
        // the value object holds its observers; each new panel adds one more observer.
        demonstrativo.getRendSujeitoTributExclusivaEspecie().addObservador(new ResultadoObservador(this));
        // Registering the observer does not fire it, so the alert is evaluated once here to match
        // the value already loaded.
        atualizaAlerta();
        
    }

    /**
     * @return retorna o titulo do painel
     */
    @Override
    public final String getTitulo() {
        // Fixed title, whatever demonstrativo is open.
        return "Resultados dos Ganhos de Capital em Moeda Estrangeira";
    }
    
	@Override
	public final void requestInitialFocus() {
		// The print button is the first control that can take focus, since the constructor makes
		// all value fields non-focusable.
		botaoImprimir.requestFocus();
	}
	
	/**
	 * Used only by atualizaAlerta, together with setAlertaTexto.
	 */
	private void setAlertaVisivel(boolean visivel) {
		labelAlerta.setVisible(visivel);
	}

	private void setAlertaTexto(String texto) {
		labelAlerta.setText(texto);
	}	
    
    /**
     * Package-private so that ResultadoObservador, in the same package, can call it on each change
     * notification. It shows message 00093 when the cash taxable income passes the threshold and
     * hides the label otherwise; for example, 6000000,00 shows the message, while 100,00 hides it.
     */
    final void atualizaAlerta(){
        // The threshold is given as text with a comma decimal separator, the same format the value
        // object compares against.
        if (demonstrativo.getRendSujeitoTributExclusivaEspecie().comparacao(">", "5000000,00")){
    		setAlertaVisivel(true);
    		// Message text comes from TabelaMensagens by code, so the wording is kept outside this
    		// class.
    		setAlertaTexto(TabelaMensagens.getTabelaMensagens().msg("00093"));
    	}else {
    		// On the hiding path the label is also given a single non-breaking space, so no
    		// earlier message text remains in it.
    		setAlertaVisivel(false);
    		setAlertaTexto("<html>&nbsp;</html>");
    	}
        
    }
    
 
   

    /**
     * Creates every widget and lays it out with the swing-layout GroupLayout in three parts: the
     * goods group panel, the cash group panel, and the outer panel that stacks the alert, the
     * text, both groups and the buttons. Every field named in the constructor is assigned here.
     */
    private void initComponents() {
        labelTexto = new javax.swing.JLabel();
        painelBens = new javax.swing.JPanel();
        campoImpostoPago = new serpro.ppgd.gui.xbeans.JEditValor();
        campoRendIsentos = new serpro.ppgd.gui.xbeans.JEditValor();
        campoRendSujeitos = new serpro.ppgd.gui.xbeans.JEditValor();
        labelImpostoPago = new javax.swing.JLabel();
        labelRendIsentos = new javax.swing.JLabel();
        labelRendSujeitos = new javax.swing.JLabel();
        labelReaisBens = new javax.swing.JLabel();
        painelMoedaEspecie = new javax.swing.JPanel();
        campoImpostoDevidoEspecie = new serpro.ppgd.gui.xbeans.JEditValor();
        campoRendSujeitoEspecie = new serpro.ppgd.gui.xbeans.JEditValor();
        labelImpostoDevido = new javax.swing.JLabel();
        labelRendSujeito = new javax.swing.JLabel();
        labelReaisEspecie = new javax.swing.JLabel();
        botaoAjuda = new javax.swing.JButton();
        botaoImprimir = new javax.swing.JButton();
        labelAlerta = new javax.swing.JLabel();
        // Labels use bold Tahoma 11; this text is replaced in the constructor by textoResultado.
        labelTexto.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
        labelTexto.setText("<html><p align=\"justify\">Esta ficha indica a consolidação dos resultados. Estes dados bem como os do Demonstrativo devem ser exportados para a Declaração de Ajuste Anual IRPF " + ConstantesGlobais.EXERCICIO_POSTERIOR + " "
			            + "por meio do menu ferramentas opção Exportar para o IRPF " + ConstantesGlobais.EXERCICIO_POSTERIOR + ".</p></html>");
        // The titled border gives the goods group its heading in the same bold font as the labels.
        painelBens.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
                "Bens, direitos ou aplicações financeiras",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font(
                        "Tahoma", java.awt.Font.BOLD, 11)));
        this.labelImpostoPago.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
        this.labelImpostoPago.setText("Imposto Pago no Brasil e Exterior:");
        this.labelRendIsentos.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
        this.labelRendIsentos.setText("Rendimentos isentos e não tributáveis:");
        this.labelRendSujeitos.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
        this.labelRendSujeitos.setText("Rendimentos sujeitos à tributação definitiva:");
        // "(R$)" heads the value column; the horizontal layout aligns it to the trailing edge with
        // a 30-pixel gap after it.
        this.labelReaisBens.setText("(R$)");
        // Horizontal layout of the goods group: the three labels form a left-aligned column, then
        // a preferred gap that can grow up to Short.MAX_VALUE pushes the value column to the right
        // edge. The value column is a non-resizable parallel group, so all three fields take the
        // width of the widest one, with campoImpostoPago setting a preferred width of 172.
        org.jdesktop.layout.GroupLayout painelBensLayout = new org.jdesktop.layout.GroupLayout(painelBens);
        painelBens.setLayout(painelBensLayout);
        painelBensLayout.setHorizontalGroup(painelBensLayout.createParallelGroup(
                org.jdesktop.layout.GroupLayout.LEADING).add(
                        painelBensLayout.createSequentialGroup().addContainerGap().add(
                                painelBensLayout.createParallelGroup(
                                        org.jdesktop.layout.GroupLayout.LEADING).add(
                                                org.jdesktop.layout.GroupLayout.TRAILING,
                                                painelBensLayout.createSequentialGroup().add(this.labelReaisBens)
                                                .add(30, 30, 30)).add(
                                                        painelBensLayout.createSequentialGroup().add(painelBensLayout.createParallelGroup(
                                                                org.jdesktop.layout.GroupLayout.LEADING)
                                                                .add(this.labelRendIsentos).add(this.labelImpostoPago).add(
                                                                        this.labelRendSujeitos)).addPreferredGap(
                                                                                org.jdesktop.layout.LayoutStyle.RELATED,
                                                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE).add(painelBensLayout.createParallelGroup(
                                                                                        org.jdesktop.layout.GroupLayout.LEADING,
                                                                                        false).add(
                                                                                                org.jdesktop.layout.GroupLayout.TRAILING,
                                                                                                campoImpostoPago, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                                172, Short.MAX_VALUE).add(
                                                                                                        org.jdesktop.layout.GroupLayout.TRAILING,
                                                                                                        campoRendIsentos, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(org.jdesktop.layout.GroupLayout.TRAILING, campoRendSujeitos,
                                                                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                                        Short.MAX_VALUE))
                                                                                                        .addContainerGap()))));
        // Vertical layout of the goods group: the "(R$)" header, then three rows each pairing a
        // label with its field in a trailing-aligned group, separated by gaps of 19 and 23 pixels,
        // ending with a bottom gap of at least 22 pixels.
        painelBensLayout.setVerticalGroup(painelBensLayout.createParallelGroup(
                org.jdesktop.layout.GroupLayout.LEADING).add(
                        painelBensLayout.createSequentialGroup().add(this.labelReaisBens).addPreferredGap(
                                org.jdesktop.layout.LayoutStyle.RELATED).add(
                                        painelBensLayout.createParallelGroup(
                                                org.jdesktop.layout.GroupLayout.TRAILING,
                                                false).add(this.labelImpostoPago,
                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .add(campoImpostoPago,
                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).add(19, 19, 19).add(
                                                        painelBensLayout.createParallelGroup(
                                                                org.jdesktop.layout.GroupLayout.TRAILING,
                                                                false).add(
                                                                        this.labelRendIsentos,
                                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(campoRendIsentos,
                                                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE)).add(23,
                                                                                        23, 23).add(
                                                                                                painelBensLayout.createParallelGroup(
                                                                                                        org.jdesktop.layout.GroupLayout.TRAILING, false).add(
                                                                                                                labelRendSujeitos,
                                                                                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                                                .add(
                                                                                                                        campoRendSujeitos,
                                                                                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                                                        Short.MAX_VALUE)).addContainerGap(
                                                                                                                                22, Short.MAX_VALUE)));
        // The cash group repeats the goods group structure with two rows instead of three.
        painelMoedaEspecie.setBorder(javax.swing.BorderFactory.createTitledBorder(
                null,
                "Moeda em espécie",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11)));
        this.labelImpostoDevido.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
        this.labelImpostoDevido.setText("Imposto devido:");
        this.labelRendSujeito.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
        this.labelRendSujeito.setText("Rendimento sujeito à tributação definitiva:");
        // Heads the cash value column; its trailing gap is 31 pixels, one more than in the goods
        // group.
        this.labelReaisEspecie.setText("(R$)");
        org.jdesktop.layout.GroupLayout painelMoedaEspecieLayout = new org.jdesktop.layout.GroupLayout(painelMoedaEspecie);
        painelMoedaEspecie.setLayout(painelMoedaEspecieLayout);
        // Horizontal layout of the cash group: labels on the left, a growing gap, then a
        // non-resizable trailing-aligned value column in which campoImpostoDevidoEspecie sets a
        // preferred width of 172.
        painelMoedaEspecieLayout.setHorizontalGroup(painelMoedaEspecieLayout.createParallelGroup(
                org.jdesktop.layout.GroupLayout.LEADING).add(
                        painelMoedaEspecieLayout.createSequentialGroup().addContainerGap().add(
                                painelMoedaEspecieLayout.createParallelGroup(
                                        org.jdesktop.layout.GroupLayout.LEADING).add(
                                                org.jdesktop.layout.GroupLayout.TRAILING,
                                                painelMoedaEspecieLayout.createSequentialGroup().add(this.labelReaisEspecie)
                                                .add(31, 31, 31)).add(
                                                        painelMoedaEspecieLayout.createSequentialGroup().add(painelMoedaEspecieLayout.createParallelGroup(
                                                                org.jdesktop.layout.GroupLayout.LEADING)
                                                                .add(this.labelImpostoDevido).add(this.labelRendSujeito)).addPreferredGap(
                                                                        org.jdesktop.layout.LayoutStyle.RELATED,
                                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                        Short.MAX_VALUE).add(painelMoedaEspecieLayout.createParallelGroup(
                                                                                org.jdesktop.layout.GroupLayout.TRAILING,
                                                                                false).add(
                                                                                        campoRendSujeitoEspecie, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(
                                                                                                this.campoImpostoDevidoEspecie,
                                                                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                                172, Short.MAX_VALUE)).addContainerGap()))));
        // Vertical layout of the cash group: header, tax-due row, a 19-pixel gap, taxable-income
        // row, then a bottom gap of at least 22 pixels.
        painelMoedaEspecieLayout.setVerticalGroup(painelMoedaEspecieLayout.createParallelGroup(
                org.jdesktop.layout.GroupLayout.LEADING).add(
                        painelMoedaEspecieLayout.createSequentialGroup().add(this.labelReaisEspecie).addPreferredGap(
                                org.jdesktop.layout.LayoutStyle.RELATED).add(
                                        painelMoedaEspecieLayout.createParallelGroup(
                                                org.jdesktop.layout.GroupLayout.TRAILING,
                                                false).add(this.labelImpostoDevido,
                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .add(campoImpostoDevidoEspecie,
                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).add(19, 19, 19).add(
                                                        painelMoedaEspecieLayout.createParallelGroup(
                                                                org.jdesktop.layout.GroupLayout.TRAILING,
                                                                false).add(
                                                                        this.labelRendSujeito,
                                                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                        Short.MAX_VALUE).add(campoRendSujeitoEspecie,
                                                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE)).addContainerGap(
                                                                                        22, Short.MAX_VALUE)));
        // The icon must exist on the classpath at this absolute path; a missing resource gives a
        // null URL, and ImageIcon then throws a NullPointerException.
        botaoAjuda.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/icones/ajuda.gif")));
        botaoAjuda.setText("Ajuda");
        // Both button listeners receive this panel.
        botaoAjuda.addActionListener(new AjudaListener(this));
        
        botaoImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource(
        "/icones/imprimir.png")));
        botaoImprimir.setText("Imprimir");
        botaoImprimir.addActionListener(new ImprimirListener(this));
 
        // The long text set here is replaced by atualizaAlerta at the end of the constructor.
        labelAlerta.setForeground(java.awt.Color.red);
        labelAlerta.setText("<html>Texto informando ao contribuinte que compareça em uma unidade da receita federal para cálculo do valor de imposto de renda devido de acordo com a Lei nº 13.259 de 16/03/2016. Texto informando ao contribuinte que compareça em uma unidade da receita federal para cálculo do valor de imposto de renda devido de acordo com a Lei nº 13.259 de 16/03/2016.</html>");
        
        // Outer layout: a single column holding both groups, the explanatory text, the button row
        // aligned to the trailing edge, and the alert. The text and alert use a preferred width of
        // 621.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(
                org.jdesktop.layout.GroupLayout.LEADING).add(
                        layout.createSequentialGroup().addContainerGap().add(
                                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(org.jdesktop.layout.GroupLayout.TRAILING,
                                        painelMoedaEspecie, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(
                                                painelBens, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(labelTexto,org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                         621,
                                                        Short.MAX_VALUE).add(org.jdesktop.layout.GroupLayout.TRAILING,
                                                             layout.createSequentialGroup().add(
                                                                     botaoImprimir).add(36, 36, 36).add(botaoAjuda)).add(labelAlerta,org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                                             621,Short.MAX_VALUE)).addContainerGap()));
        // linkSize gives the print and help buttons the same width.
        layout.linkSize(new java.awt.Component[] {botaoAjuda, botaoImprimir},org.jdesktop.layout.GroupLayout.HORIZONTAL);
        // The vertical order comes from this sequence, not from the order in the horizontal group.
        // The alert is at its preferred height at the top, followed by the text at a fixed 74
        // pixels and then the goods and cash groups. A gap that can grow to Short.MAX_VALUE pushes
        // the baseline-aligned buttons to the bottom.
        layout.setVerticalGroup(layout.createParallelGroup(
                org.jdesktop.layout.GroupLayout.LEADING).add(org.jdesktop.layout.GroupLayout.TRAILING,
                        layout.createSequentialGroup().addContainerGap().add(labelAlerta,org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).
                        addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED).add(labelTexto,org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,74,org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).
                        addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(
                                painelBens, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
                                org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).
                                addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(painelMoedaEspecie,
                                        org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
                                        org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).
                                        addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE).
                                                add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                                                        .add(botaoAjuda).add(botaoImprimir)).
                                                        addContainerGap()));
      
        
    }
}
