/*
 * Identification form for a rendimento with fourteen labelled rows, each editor built on the
 * rendimento's own field object. Free-text fields get LARGURA_TEXTO; codes, dates and amounts get
 * LARGURA_VALOR; checkboxes keep their own size. The valor de alienação editor is kept in a field
 * so callers can reach it through getEditCampo.
 */
package serpro.gcme.gui.rendimentoReais;

import org.jdesktop.layout.GroupLayout;

import serpro.gcme.negocio.entidade.rendimento.Rendimento;
import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Identification of a rendimento: one editor bound to each field. Subclasses add their own rows
 * with adicionarLinha.
 */
public class PainelIdentificacaoReais extends PainelFormulario {
    private JEditValor editValorAlienacao;

    public PainelIdentificacaoReais(Rendimento rendimento, boolean novo) {
        adicionarLinha("Especificação do bem ou direito", new JEditAlfa(rendimento.getEspecificacao()), LARGURA_TEXTO);
        adicionarLinha("Nome do adquirente", new JEditAlfa(rendimento.getNomeAdquirente()), LARGURA_TEXTO);
        // CPF/CNPJ is a plain text editor at the short width, and this panel applies no format to
        // it.
        adicionarLinha("CPF/CNPJ do adquirente", new JEditAlfa(rendimento.getNiAdquirente()), LARGURA_VALOR);
        adicionarLinha("Código da natureza", new JEditAlfa(rendimento.getCodNatureza()), LARGURA_VALOR);
        adicionarLinha("Endereço do bem", new JEditAlfa(rendimento.getEnderecoBem()), LARGURA_TEXTO);
        adicionarLinha("Data de aquisição", new JEditData(rendimento.getDataAquisicao()), LARGURA_VALOR);
        adicionarLinha("Data de alienação", new JEditData(rendimento.getDataAlienacao()), LARGURA_VALOR);
        // GroupLayout.PREFERRED_SIZE keeps both checkboxes at their natural width instead of
        // stretching them to a column width.
        adicionarLinha("Alienação a prazo", new JEditLogico(rendimento.getAlienacaoPrazo()), GroupLayout.PREFERRED_SIZE);
        adicionarLinha("Venda parcial", new JEditLogico(rendimento.getVendaParcial()), GroupLayout.PREFERRED_SIZE);
        // adicionarLinha returns the editor it added, which is how this row's editor is captured.
        editValorAlienacao = adicionarLinha("Valor de alienação", new JEditValor(rendimento.getValorAlienacao()), LARGURA_VALOR);
        adicionarLinha("Custo de aquisição", new JEditValor(rendimento.getCustoAquisicao()), LARGURA_VALOR);
        adicionarLinha("Ganho de capital apurado anteriormente", new JEditValor(rendimento.getValorGanhoAnterior()), LARGURA_VALOR);
        adicionarLinha("Imposto pago no exterior (R$)", new JEditValor(rendimento.getValorImpostoPagoExterior()), LARGURA_VALOR);
        adicionarLinha("País do imposto pago", new JEditAlfa(rendimento.getPaisImpostoPago()), LARGURA_TEXTO);
    }

    /** The valor de alienação editor. */
    public JEditValor getEditCampo() {
        return editValorAlienacao;
    }
}
