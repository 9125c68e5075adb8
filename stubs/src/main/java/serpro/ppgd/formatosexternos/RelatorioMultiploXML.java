/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.formatosexternos;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.view.JasperViewer;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * A report on JasperReports, made of sheets: each sheet is a template filled from the XML file at
 * the XPath (or from one empty record when there is no file) and from its parameters. The
 * template "x.jasper" is compiled from the resource /relatorios/x.jrxml.
 */
public class RelatorioMultiploXML {

    private static final Map<String, JasperReport> compilados = new HashMap<String, JasperReport>();

    private final String titulo;
    private final String xmlPath;
    private final String xpath;
    private final List<String> templates = new ArrayList<String>();
    private final List<Map<String, Object>> parametrosFolhas = new ArrayList<Map<String, Object>>();
    private final Map<String, Object> parametros = new HashMap<String, Object>();

    public RelatorioMultiploXML(String titulo, String template, String xmlPath, String xpath) {
        this.titulo = titulo;
        this.xmlPath = xmlPath;
        this.xpath = xpath;
        novaFolha(template);
    }

    public void novaFolha(String template) {
        templates.add(template);
        parametrosFolhas.add(new HashMap<String, Object>());
    }

    public void addParametro(String nome, Object valor) {
        parametros.put(nome, valor);
    }

    public void addParametro(String nome, Object valor, int folha) {
        parametrosFolhas.get(folha).put(nome, valor);
    }

    public void visualizar() {
        JasperViewer visualizador = new JasperViewer(preencher(), false);
        visualizador.setTitle(titulo);
        visualizador.setVisible(true);
    }

    /** Stands in for the printer: writes the document as a PDF file in the gravadas folder. */
    public void imprimir() {
        File arquivo = new File(UtilitariosArquivo.getPathGravadas(), nomeArquivo() + ".pdf");
        arquivo.getParentFile().mkdirs();
        try {
            JasperExportManager.exportReportToPdfFile(preencher(), arquivo.getPath());
        } catch (JRException e) {
            throw new IllegalStateException(e);
        }
        JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
                "O relatório foi gravado em " + arquivo.getPath(), titulo, JOptionPane.INFORMATION_MESSAGE);
    }

    private JasperPrint preencher() {
        JasperPrint documento = null;
        try {
            for (int i = 0; i < templates.size(); i++) {
                Map<String, Object> valores = new HashMap<String, Object>(parametros);
                valores.putAll(parametrosFolhas.get(i));
                JasperPrint folha = JasperFillManager.fillReport(compilar(templates.get(i)), valores, dados());
                if (documento == null) {
                    documento = folha;
                    documento.setName(titulo);
                } else {
                    for (JRPrintPage pagina : folha.getPages()) {
                        documento.addPage(pagina);
                    }
                }
            }
        } catch (JRException e) {
            throw new IllegalStateException(e);
        }
        return documento;
    }

    private JRDataSource dados() throws JRException {
        return xmlPath == null ? new JREmptyDataSource() : new JRXmlDataSource(new File(xmlPath), xpath);
    }

    private static synchronized JasperReport compilar(String template) throws JRException {
        String fonte = "/relatorios/" + template.replaceFirst("\\.jasper$", "") + ".jrxml";
        JasperReport compilado = compilados.get(fonte);
        if (compilado == null) {
            try (InputStream entrada = RelatorioMultiploXML.class.getResourceAsStream(fonte)) {
                if (entrada == null) {
                    throw new JRException(fonte + " não encontrado no classpath");
                }
                compilado = JasperCompileManager.compileReport(entrada);
            } catch (IOException e) {
                throw new JRException(e);
            }
            compilados.put(fonte, compilado);
        }
        return compilado;
    }

    private String nomeArquivo() {
        return Normalizer.normalize(titulo, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .replaceAll("[^A-Za-z0-9]+", "_").replaceAll("^_|_$", "");
    }
}
