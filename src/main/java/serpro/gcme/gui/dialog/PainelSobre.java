package serpro.gcme.gui.dialog;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Cursor;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import serpro.ppgd.infraestrutura.util.BotoesDialog;
import serpro.ppgd.infraestrutura.util.PPGDFormPanel;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * Classe para a exibição da tela sobre.
 */
public class PainelSobre extends PPGDFormPanel {

    /**Botões de ação*/
    private BotoesDialog botoes;

    /**Panel com o título do programa e a imagem clicável*/
    private PPGDFormPanel panelTitulo = new PPGDFormPanel();

    /**Panel com o conteúdo da exibição*/
    private PPGDFormPanel panelConteudo = new PPGDFormPanel();

    /**Panel com o botão de ação*/
    private PPGDFormPanel panelBotoes = new PPGDFormPanel();

    /**Label para o conteúdo*/
    JLabel labelConteudo = new JLabel();

    /**Scroll para o conteúdo*/
    final JScrollPane scrollConteudo;

    /**Versão do programa lida das propriedades*/
    private StringBuffer versao = new StringBuffer(
            FabricaUtilitarios.getProperties().getProperty("versao", "000"));

    /**
     * Cria uma nova instancia do painel (formulário) a ser usado.
     */
    @SuppressWarnings("nls")
    public PainelSobre() {
        super();

        // Outer grid. The columns are a 2dlu margin, the title column (2), a 5dlu gap, the content
        // column (4, at least 224dlu and taking any extra width) and a 2dlu margin. The rows are a
        // 2dlu margin, row 2 for title and content, row 3 for the buttons, and a 2dlu margin.
        FormLayout layout = new FormLayout("2dlu,fill:p,5dlu,fill:224dlu:grow,2dlu", //$NON-NLS-1$
                "2dlu,p,p,2dlu"); //$NON-NLS-1$

        this.setLayout(layout);

        // The local variable is reused for the title panel's layout, which is applied further
        // down; this panel keeps the grid set just above. The title layout has one column and four
        // rows, and row 3 absorbs extra height, so the image in row 4 ends up at the bottom.
        layout = new FormLayout("fill:p", //$NON-NLS-1$ 
                "p,p,p:grow,p"); //$NON-NLS-1$

        // Turns the raw digits into a dotted version by inserting a point after the first
        // character: the default "000" becomes "0.00", and "123" would become "1.23". The buffer
        // is an instance field, so this happens once per panel.
        versao.insert(1, '.');

        StringBuilder sb;
        String labelPPPGD;

        sb = new StringBuilder();
        sb.append("<HTML><STRONG><CENTER><P><FONT COLOR=BLUE>PASTA ECONÔMICA NACIONAL<BR><BR>");
        sb.append("AUTARQUIA TRIBUTÁRIA MODELO</P><BR><BR><P>");
        sb.append("Programa Ganho de Capital em Moeda Estrangeira ");
        sb.append(ConstantesGlobais.EXERCICIO).append(".</p><br>");
        sb.append("<hr align=center width='80%'>");
        sb.append("<p>Este produto foi desenvolvido pela Tecnodados sob a <br>");
        sb.append("supervisão da Coordenação-Geral de Arrecadação e <br>");
        sb.append("Cobrança - Coarex</P>");
        sb.append("<br><br></CENTER><P ALIGN=RIGHT>Versão ").append(versao)
                .append(" &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                        + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                        + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                        + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                        + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                        + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                        + " &copy;Copyright ATM/")
                .append(ConstantesGlobais.EXERCICIO)
                .append(
                        "<br></font><font color=blue>www.autarquia-tributaria.example</p></FONT></STRONG></HTML>");

        // labelPPPGD is shown in the content area at start-up and is also handed to the image's
        // mouse listener.
        labelPPPGD = sb.toString();
        // A fresh builder collects the credits text that ends up in labelPublico.
        sb = new StringBuilder();

        // The leading block of line breaks puts blank space before the first credits heading.
        sb.append("<HTML><P><BR><BR><BR><BR><BR><BR><BR><BR><BR><BR><BR><BR><BR>"
                + "<BR><BR><BR><BR></p>"
                + "<STRONG><CENTER><P><FONT COLOR=BLUE>PROGRAMA Ganho de Capital em Moeda Estrangeira ")
                .append(ConstantesGlobais.EXERCICIO)
                .append("</P></CENTER><BR><BR>");
        sb.append("<table border=0 CELLSPACING=0 CELLPADDING=0>");
        sb.append("<tr><td><P><STRONG><font color=blue>Secretário "
                + "da Autarquia Tributária Modelo</font><br>");
        sb.append("Hugo Tavares Nunes</STRONG></p></td></tr></table>");
        sb.append("<br><p><STRONG><font color=blue>Subsecretário de"
                + " Arrecadação e Atendimento da<br>" + "Autarquia Tributária Modelo</font>"
                + "<br>Márcio Fagundes<br>");
        sb.append("</STRONG></p><br><p><STRONG><font color=blue>"
                + "Coordenador Geral de Arrecadação e " + "Cobrança</font><br>");
        sb.append("Renato Sampaio Brito<br></STRONG></p><br>");

        sb.append("<P><STRONG><font color=blue>Divisão de Cobrança da"
                + " Pessoa Física, do Imóvel Rural<br>" + "e de Obras de Construção Civil</font>");
        sb.append("<br>Gilberto Moura" + "</STRONG></p><br>");
        sb.append("<br><STRONG><font color=blue>Supervisor Nacional"
                + " do Programa Imposto sobre a Renda </font>" + "<br>Sérgio Amaral Peixoto"
                + "</STRONG><br><br>");

        // This heading alone uses red at a larger size, which sets it apart from the blue headings
        // around it.
        sb.append("<p><STRONG><font size='150%' color=red>Comando "
                + "Técnico dos Programas do IRPF ").append(ConstantesGlobais.EXERCICIO)
                .append("</font><br><br><font color=blue>Supervisora de Definição e Desenvolvimento</font>"
                        + "<br>Tereza Queiroz Lima<br><br>");

        sb.append("<STRONG><font color=blue>Equipe de Elaboração do Ajuda - "
                + "Cotex/Diajd</font><br>Otávio Prado<br>" + "Wagner Fontes<br>"
                + "Ivo Bastos Rocha<br>");

        sb.append("<br><br>");
        sb.append("<P><STRONG><font color=blue>Testadores e Homologadores</font><br>");
        sb.append("Ciro Antunes<br>");
        sb.append("Dalton Reis<br>");
        sb.append("Elias Farias<br>");
        sb.append("Fábio Teixeira<br>");
        sb.append("Gisele Nobre<br>");
        sb.append("Heitor Paiva<br>");
        sb.append("Ingrid Sales<br>");
        sb.append("Jonas Rezende<br>");
        sb.append("Kléber Matos<br>");
        sb.append("Laura Viana<br>");
        sb.append("Mário Cunha<br>");
        sb.append("Nádia Porto<br>");
        sb.append("Olga Siqueira<br>");
        sb.append("Patrícia Moreira<br>");
        sb.append("Quitéria Lopes<br>");
        sb.append("Regina Aragão<br>");
        sb.append("Sandra Vidal<br>");
        sb.append("Túlio Pacheco<br>");
        sb.append("Úrsula Freitas<br>");

        sb.append("</p><br>");

        // logotipo
        sb.append("<table border=0 CELLSPACING=0 CELLPADDING=0>" + "<tr><td>").append("<img src='")
                .append(UtilitariosArquivo.localizaArquivoEmClasspath("/icones/serpro_novo.gif"))
                .append("'>" + "</td><td></td></tr><br>");

        sb.append("<tr><td colspan=2><STRONG><font color=blue>"
                + "Coordenador de Negócios - TECNODADOS</font></td></tr>"
                + "<tr><td colspan=2><strong>Beatriz Falcão</td></tr>"
                + "<tr><td colspan=2><strong>Caio Medeiros</td></tr>"
                + "<tr><td><P><STRONG><br><font color=blue>Equipe de Desenvolvimento</font><br><br>"
                + "</td><td></td>" + "<tr><td><P><STRONG><font color=blue>Líder de Projeto</p></td>"
                + "<td></td></tr></table>");

        // A second two-column table pairs each developer name with the unit code in the right-hand
        // column.
        sb.append("<table  border=0 CELLSPACING=0 CELLPADDING=0>"
                + "<tr><td><strong>Diego Arruda</td>" + "<td><strong>UN100/NUDEV/SUPEX</td>"
                + "</tr><tr><td colspan=2><br><font color=blue><strong>"
                + "<strong>Desenvolvedores" + "</font></td></tr>");

        sb.append("<tr><td><strong>Eduardo Bezerra</td>"
                + "<td><strong>UN100/NUDEV/SUPEX</td>"
                + "</tr><tr><td><strong>Fernanda Lacerda</td>"
                + "<td><strong>UN100/NUDEV/SUPEX</td></tr>");

        sb.append("<tr><td><strong>Gustavo Pires</td>"
                + "<td><strong>UN100/NUDEV/SUPEX</td></tr>"
                + "<tr><td><strong>Helena Xavier</td>"
                + "<td><strong>UN100/NUDEV/SUPEX</td></tr>");

        sb.append("<tr><td><strong>Igor Campos</td>"
                + "<td><strong>UN100/NUDEV/SUPEX</td>"
                + "</tr><tr><td><strong>Juliana Rangel</td>"
                + "<td><strong>UN100/NUDEV/SUPEX</td></tr>");

        sb.append("<tr><td><strong>Leandro Macedo</td>"
                + "<td><strong>UN100/NUDEV/SUPEX</td>"
                + "</tr><tr><td><strong>Mônica Dantas</td>"
                + "<td><strong>UN100/NUDEV/SUPEX</td></tr>");

        // Closes the last table and the bold and HTML tags opened at the start of this text.
        sb.append("</table></STRONG></HTML>");
        // labelPublico is used only as an argument to the image's mouse listener; it is never set
        // on a label here.
        String labelPublico = sb.toString();
        // fim - mensagem do novo painel Sobre

        panelTitulo.setLayout(layout);
        // The builder is positioned before each append; the program-name label goes in row 1,
        // column 1.
        panelTitulo.getBuilder().setRow(1);
        panelTitulo.getBuilder().setColumn(1);
        // label com o nome do programa e o exercício
        JLabel label = new JLabel(
                new StringBuilder(
                        ("<html><strong><big><center><font color='black'>")).append("Moeda").append(
                                "<br> Estrangeira").append("<br> ").append(
                                        ConstantesGlobais.EXERCICIO).append("</font></center></big></strong></html>")
                .toString());

        panelTitulo.getBuilder().append(label);
        // linha vazia
        panelTitulo.getBuilder().setColumn(1);
        panelTitulo.getBuilder().setRow(2);

        // imagem demonstrando que a tela é clicável - "clique na informação".
        panelTitulo.getBuilder().setRow(4);
        // The image goes in row 4, the last row, below the growing row 3.
        panelTitulo.getBuilder().setColumn(2);

        // The image is loaded through the system class loader with a path that has no leading
        // slash. The listener attached next receives this panel and both texts, credits first.
        label = new JLabel(new ImageIcon(
                ClassLoader.getSystemClassLoader().getResource("icones/rfb48.gif")));
        // evento para capturar o click do mouse sobre o gif para exibir o publico
        label.addMouseListener(new SobreMouseListener(this, labelPublico, labelPPPGD));

        // Muda o cursor do mouse para cruz quando passa sobre a imagem
        label.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));

        panelTitulo.getBuilder().append(label);

        // Places the finished title panel in row 2, column 2 of the outer grid, aligned to the top
        // so that it does not stretch down to the height of the content column.
        builder.setRow(2);
        builder.setColumn(2);
        builder.setVAlignment(CellConstraints.TOP);
        builder.append(panelTitulo);

        // PAINEL COM INF. DO PROGRAMA
        this.panelConteudo.removeAll();
        // Content panel: one growing column. Row 1 has a fixed height of 220dlu, which fixes the
        // visible height of the scroll pane, so longer text scrolls.
        layout = new FormLayout("fill:p:grow", //$NON-NLS-1$
                "220dlu,p"); //$NON-NLS-1$
        this.panelConteudo.setLayout(layout);

        this.panelConteudo.getBuilder().setRow(1);
        this.panelConteudo.getBuilder().setColumn(1);
        // The content area starts on the main text; the credits text exists only in labelPublico.
        labelConteudo.setText(labelPPPGD);
        labelConteudo.setBorder(null);
        // The final field scrollConteudo is assigned exactly once, here; a second assignment would
        // not compile.
        scrollConteudo = new JScrollPane(labelConteudo);
        // Only vertical scrolling is allowed; the width comes from column 4.
        scrollConteudo.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        this.panelConteudo.getBuilder().append(scrollConteudo);
        // The content panel goes in row 2, column 4, beside the title panel.
        builder.setRow(2);
        builder.setColumn(4);
        builder.append(panelConteudo);

        // A single Ok button; the one-element name array passed on the next line lines up with
        // this caption array.
        botoes = new BotoesDialog(new String[] { "Ok" }); //$NON-NLS-1$
        botoes.setMouseEvents(this, new String[] { "btOk" }); //$NON-NLS-1$

        // The button bar goes in row 3, column 4. The two 50dlu:grow columns share the spare width
        // around the middle column, which centres the button under the content, with a 5dlu gap
        // above it.
        builder.setRow(3);
        builder.setColumn(4);
        layout = new FormLayout("50dlu:grow,p,50dlu:grow", "5dlu,p");
        panelBotoes.setLayout(layout);
        panelBotoes.getBuilder().setRow(2);
        panelBotoes.getBuilder().setColumn(2);
        panelBotoes.getBuilder().append(botoes);
        builder.append(panelBotoes);
    }
}
