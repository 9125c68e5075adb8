/*
 * Builds reports for a demonstrativo and either shows or prints them: the capital-gains and
 * consolidation reports come straight from its file, and DARF payment slips get one sheet per
 * qualifying assessment. geraDarfRendimentos walks the rendimentos and picks their Apuracao
 * objects by type and sale-term flag. Each is passed to adicionaDarf, which filters by year and
 * month, chooses the tax amount, applies a 10,00 minimum and fills a new sheet of a shared
 * DarfReport. imprimeDarfEspecie fills a single sheet from demonstrativo-level totals. Both DARF
 * entry points catch every Throwable and rethrow it through lancaSemDeclarar, so callers see the
 * original exception without a throws clause.
 */
package classes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.gcme.negocio.entidade.IdentificadorDemonstrativo;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.gcme.negocio.entidade.rendimento.ApuracaoConsolidadaAjusteReais;
import serpro.gcme.negocio.entidade.rendimento.Rendimento;
import serpro.gcme.negocio.entidade.rendimento.RendimentoAmbasMoedas;
import serpro.gcme.negocio.entidade.rendimento.RendimentoME;
import serpro.gcme.negocio.entidade.rendimento.RendimentoReais;
import serpro.ppgd.formatosexternos.RelatorioMultiploXML;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Valor;

public class DarfPrinter {

    /**
     * Due dates indexed by Calendar.MONTH of the receipt date, 0 to 11. A receipt in January (0)
     * gets "24/02/" plus EXERCICIO, and one in December (11) gets "31/01/" plus
     * EXERCICIO_POSTERIOR. The array must keep exactly twelve entries or adicionaDarf would index
     * past its end.
     */
    private static final String[] datasVencimento =
        { "24/02/" + ConstantesGlobais.EXERCICIO,
          "31/03/" + ConstantesGlobais.EXERCICIO,
          "28/04/" + ConstantesGlobais.EXERCICIO,
          "31/05/" + ConstantesGlobais.EXERCICIO,
          "30/06/" + ConstantesGlobais.EXERCICIO,
          "31/07/" + ConstantesGlobais.EXERCICIO,
          "31/08/" + ConstantesGlobais.EXERCICIO,
          "29/09/" + ConstantesGlobais.EXERCICIO,
          "31/10/" + ConstantesGlobais.EXERCICIO,
          "30/11/" + ConstantesGlobais.EXERCICIO,
          "28/12/" + ConstantesGlobais.EXERCICIO,
          "31/01/" + ConstantesGlobais.EXERCICIO_POSTERIOR
        };

    /**
     * Builds the report from the demonstrativo's file with the relGCME.jasper template, then shows
     * it on screen when visualizar is true or sends it to the printer otherwise.
     */
    public static void imprimeRelatorioGanhos(Demonstrativo demonstrativo, boolean visualizar) {

        String pathDemonstrativo = demonstrativo.getIdDemonstrativo().getPathArquivo();

        RelatorioMultiploXML relatorio = new RelatorioMultiploXML("Demonstrativo da Apuração dos Ganhos de Capital - Moeda Estrangeira", "relGCME.jasper", pathDemonstrativo, "/classe");
        relatorio.addParametro("PATH", "");

        if (visualizar)	{
            relatorio.visualizar();
        }
        else {
            relatorio.imprimir();
        }
    }

    /**
     * Same construction as imprimeRelatorioGanhos with the consolidation template, but it always
     * opens the on-screen view.
     */
    public static void visualizaConsolidacao(Demonstrativo demonstrativo, boolean visualizar) {

        String pathDemonstrativo = demonstrativo.getIdDemonstrativo().getPathArquivo();

        RelatorioMultiploXML relatorio = new RelatorioMultiploXML("Consolidação Demonstrativo da Apuração dos Ganhos de Capital - Moeda Estrangeira", "relConsolidacao.jasper", pathDemonstrativo, "/classe");
        relatorio.addParametro("PATH", "");

        relatorio.visualizar();
    }

    public static void geraDarfRendimentos(Demonstrativo demonstrativo, List meses, List rendimentos, boolean visualizar) {
      try {

        // A null rendimentos list means all of them: the reais, foreign-currency and both-currency
        // lists are concatenated in that order into a new list.
        if (rendimentos == null) {
            rendimentos = new ArrayList(demonstrativo.getRendimentosReais().recuperarLista());
            rendimentos.addAll(demonstrativo.getRendimentosME().recuperarLista());
            rendimentos.addAll(demonstrativo.getRendimentosAmbasMoedas().recuperarLista());
        }

        // A null meses list means every month, the Integers 0 to 11, matching Calendar.MONTH
        // values.
        if (meses == null) {
            meses = new ArrayList(12);
            for (int i = 0; i < 12; i++) {
                meses.add(new Integer(i));
            }
        }

        String especificacoes = "";
        DarfReport report = new DarfReport();

        for (Iterator i = rendimentos.iterator(); i.hasNext();) {

            Rendimento rendimento = (Rendimento)i.next();

            // A rendimento flagged "1" for incorrect tax calculation produces no DARF. Its
            // specification is added to a comma-separated list instead, for example "A" and then
            // "A, B", which is shown in one message after the loop.
            if ("1".equals(rendimento.getIndCalculoImpostoIncorreto().getConteudoFormatado())) {

                if (especificacoes.length() == 0) {
                    especificacoes += rendimento.getEspecificacao().getConteudoFormatado();
                }
                else {
                    especificacoes += ", " + rendimento.getEspecificacao().getConteudoFormatado();
                }
            }
            else if (rendimento.getAlienacaoPrazo().getConteudoFormatado().equals(Logico.NAO)) {

                if (rendimento instanceof RendimentoReais) {
                    RendimentoReais rr = (RendimentoReais)rendimento;
                    Apuracao apuracao = rr.getApuracaoReais();
                    adicionaDarf(demonstrativo.getIdDemonstrativo(), apuracao, null, meses, report);
                }
                else if (rendimento instanceof RendimentoME) {
                    RendimentoME rm = (RendimentoME)rendimento;
                    Apuracao apuracao = rm.getApuracaoME();
                    adicionaDarf(demonstrativo.getIdDemonstrativo(), apuracao, null, meses, report);
                }
                else if (rendimento instanceof RendimentoAmbasMoedas) {
                    RendimentoAmbasMoedas ram = (RendimentoAmbasMoedas)rendimento;
                    Apuracao apuracao = ram.getApuracaoReais();
                    adicionaDarf(demonstrativo.getIdDemonstrativo(), apuracao, null, meses, report);
                    apuracao = ram.getApuracaoME();
                    adicionaDarf(demonstrativo.getIdDemonstrativo(), apuracao, null, meses, report);
                }
            }
            else if (rendimento.getAlienacaoPrazo().getConteudoFormatado().equals(Logico.SIM)) {

                if (rendimento instanceof RendimentoReais) {
                    RendimentoReais rr = (RendimentoReais)rendimento;
                    List apuracoes = rr.getApuracaoConsolidadaAjusteReais().getParcelasApuracaoReais().recuperarLista();
                    for (Iterator k = apuracoes.iterator(); k.hasNext();) {
                        Apuracao apuracao = (Apuracao)k.next();
                        ApuracaoConsolidadaAjusteReais acar = null;

                        // Only the last reais instalment carries the consolidated adjustment,
                        // whose remaining balance replaces that instalment's tax in adicionaDarf.
                        // Earlier instalments pass null and use their own tax.
                        if (apuracao.getUltimaParcela().getConteudoFormatado().equals(Logico.SIM)) {
                            acar = rr.getApuracaoConsolidadaAjusteReais();
                        }
                        adicionaDarf(demonstrativo.getIdDemonstrativo(), apuracao, acar, meses, report);
                    }
                }
                else if (rendimento instanceof RendimentoME) {
                    RendimentoME rm = (RendimentoME)rendimento;
                    List apuracoes = rm.getApuracaoConsolidadaME().getParcelasApuracaoME().recuperarLista();
                    for (Iterator k = apuracoes.iterator(); k.hasNext();) {
                        Apuracao apuracao = (Apuracao)k.next();
                        adicionaDarf(demonstrativo.getIdDemonstrativo(), apuracao, null, meses, report);
                    }
                }
                else if (rendimento instanceof RendimentoAmbasMoedas) {
                    RendimentoAmbasMoedas ram = (RendimentoAmbasMoedas)rendimento;
                    List apuracoes = ram.getApuracaoConsolidadaAjusteReais().getParcelasApuracaoReais().recuperarLista();
                    for (Iterator k = apuracoes.iterator(); k.hasNext();) {
                        Apuracao apuracao = (Apuracao)k.next();
                        ApuracaoConsolidadaAjusteReais acar = null;

                        if (apuracao.getUltimaParcela().getConteudoFormatado().equals(Logico.SIM)) {
                            acar = ram.getApuracaoConsolidadaAjusteReais();
                        }
                        adicionaDarf(demonstrativo.getIdDemonstrativo(), apuracao, acar, meses, report);
                    }
                    // Foreign-currency instalments never receive a consolidated adjustment, so
                    // acar is always null for them.
                    apuracoes = ram.getApuracaoConsolidadaME().getParcelasApuracaoME().recuperarLista();
                    for (Iterator k = apuracoes.iterator(); k.hasNext();) {
                        Apuracao apuracao = (Apuracao)k.next();
                        adicionaDarf(demonstrativo.getIdDemonstrativo(), apuracao, null, meses, report);
                    }
                }
            }
        }

        if (especificacoes.length() > 0) {
            DialogoMensagens.exibeMensagem("00094", new String[]{especificacoes});
        }

        // If no sheet passed the filters, this method throws, and the exception goes through the
        // catch below to the caller.
        if (report.quantidade > 0) {
            if (visualizar) {
                report.relatorio.visualizar();
            }
            else {
                report.relatorio.imprimir();
            }
        }
        else {
            throw new DarfException("Não existe Darf a ser impresso.");
        }
      } catch (Throwable t) {
          // The throw keyword lets the compiler see that the method ends here. lancaSemDeclarar
          // never returns normally.
          throw lancaSemDeclarar(t);
      }
    }

    /**
     * Adds at most one sheet for the assessment. Receipts outside EXERCICIO, receipts in months
     * not listed in meses, and amounts below 10,00 add nothing. The loop returns at the first
     * matching month, so a month repeated in meses still yields one sheet.
     */
    private static void adicionaDarf(IdentificadorDemonstrativo identificador, Apuracao apuracao,
    						         ApuracaoConsolidadaAjusteReais acar,
    						         List meses, DarfReport report) {

        String cpfDeclarante = identificador.getCpfDeclarante().getConteudoFormatado();
        String nomeDeclarante = identificador.getNomeDeclarante().getConteudoFormatado();
        String codigoReceita = "8523";
        // The icon is passed to the report as a URL string of a classpath resource.
        String icone= DarfPrinter.class.getResource("/icones/brasao.jpg").toString();

        GregorianCalendar calendario = new GregorianCalendar();
        calendario.setTime(apuracao.getDataRecebimento().asDate());

        int mesRecebimento = calendario.get(Calendar.MONTH);

        int anoTransacao = calendario.get(Calendar.YEAR);

        // The year is compared with EXERCICIO parsed as an integer. A receipt from any other year
        // is dropped before any month check.
        if (anoTransacao != Integer.parseInt(ConstantesGlobais.EXERCICIO))
            return;

        for (int i = 0; i < meses.size(); i++) {
            if (mesRecebimento == ((Integer)meses.get(i)).intValue()) {

        		// The second tax field takes priority. Only when it equals 0,00 does the first
        		// field apply, for example 0,00 and 15,00 gives 15,00. A non-null acar then
        		// overrides both.
        		Valor impostoDevido = apuracao.getImpostoDevido2();
        		if (impostoDevido.comparacao("=", "0,00"))
        			impostoDevido = apuracao.getImpostoDevido();

                if (acar != null) {
                    impostoDevido = acar.getSaldoImpostoDevido();
                }

                // Amounts are compared against formatted strings with a decimal comma. An amount
                // of 9,99 produces no sheet, while 10,00 does.
                if (impostoDevido.comparacao(">=", "10,00")) {

                    report.novaFolha("Darf de Bens, Direitos e Aplicações Financeiras", "relDarf.jasper");
                    String dataTransacao = apuracao.getDataRecebimento().getConteudoFormatado();
                    String dataVencimento = datasVencimento[mesRecebimento];
                    String impostoDevidoFormatado = impostoDevido.getConteudoFormatado();

                    // Every parameter is keyed by report.quantidade - 1, so this block relies on
                    // novaFolha having just opened the sheet these values belong to.
                    report.relatorio.addParametro("cpf", cpfDeclarante, report.quantidade-1);
                    report.relatorio.addParametro("nome", nomeDeclarante, report.quantidade-1);
                    report.relatorio.addParametro("codigoReceita", codigoReceita, report.quantidade-1);
                    report.relatorio.addParametro("dataApuracao", dataTransacao, report.quantidade-1);
                    report.relatorio.addParametro("dataVencimento", dataVencimento, report.quantidade-1);
                    report.relatorio.addParametro("valorPrincipal", impostoDevidoFormatado, report.quantidade-1);
                    report.relatorio.addParametro("icone", icone, report.quantidade-1);
                }
                return;
            }
        }
    }

    /**
     * Produces a single DARF for currencies sold in kind. It uses fixed dates built from EXERCICIO
     * and EXERCICIO_POSTERIOR and the demonstrativo's total tax rather than per-assessment values.
     */
    public static void imprimeDarfEspecie(Demonstrativo demonstrativo, boolean visualizar) {
      try {

        // With no alienated currencies there is nothing to bill, and the exception is rethrown
        // unchanged through the catch at the end.
        if (demonstrativo.getMoedasAlienadas().recuperarLista().size() <= 0) {
            throw new DarfException("Não existe Darf a ser impresso.");
        }

        // The same 10,00 minimum as adicionaDarf applies. A lower total also ends in the "no DARF"
        // exception instead of an empty report.
        if (demonstrativo.getImpostoDevidoEspecie().comparacao(">=", "10,00")) {

        	String cpfDeclarante = demonstrativo.getIdDemonstrativo().getCpfDeclarante().getConteudoFormatado();
        	String nomeDeclarante = demonstrativo.getIdDemonstrativo().getNomeDeclarante().getConteudoFormatado();
            String codigoReceita = "8960";
            String dataTransacao = "31/12/" + ConstantesGlobais.EXERCICIO;
            String dataVencimento = "30/04/" + ConstantesGlobais.EXERCICIO_POSTERIOR;
            String impostoDevidoFormatado = demonstrativo.getImpostoDevidoEspecie().getConteudoFormatado();
            String icone= DarfPrinter.class.getResource("/icones/brasao.jpg").toString();

            DarfReport report = new DarfReport();
            report.novaFolha("Darf Espécie", "relDarf.jasper");

            report.relatorio.addParametro("cpf", cpfDeclarante, report.quantidade-1);
            report.relatorio.addParametro("nome", nomeDeclarante, report.quantidade-1);
            report.relatorio.addParametro("codigoReceita", codigoReceita, report.quantidade-1);
            report.relatorio.addParametro("dataApuracao", dataTransacao, report.quantidade-1);
            report.relatorio.addParametro("dataVencimento", dataVencimento, report.quantidade-1);
            report.relatorio.addParametro("valorPrincipal", impostoDevidoFormatado, report.quantidade-1);
            report.relatorio.addParametro("icone", icone, report.quantidade-1);

            if (visualizar) {
                report.relatorio.visualizar();
            }
            else {
                report.relatorio.imprimir();
            }
        }
        else {
            throw new DarfException("Não existe Darf a ser impresso.");
        }
      } catch (Throwable t) {
          throw lancaSemDeclarar(t);
      }
    }

    // Relança a exceção recebida sem que o método chamador precise declará-la.
    private static <T extends Throwable> RuntimeException lancaSemDeclarar(Throwable t) throws T {
        // The cast to the type variable is unchecked after erasure, so the original Throwable
        // propagates as-is. A checked exception passes through without being wrapped.
        throw (T) t;
    }
}
