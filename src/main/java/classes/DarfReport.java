package classes;

import serpro.ppgd.formatosexternos.RelatorioMultiploXML;

/**
 * Os Darfs de uma impressao: uma folha cada um, num so documento.
 */
class DarfReport {

    int quantidade;
    RelatorioMultiploXML relatorio;

    void novaFolha(String titulo, String template) {
        if (relatorio == null) {
            relatorio = new RelatorioMultiploXML(titulo, template, null, null);
        } else {
            relatorio.novaFolha(template);
        }
        quantidade++;
    }
}
