/*
 * Identification form for a foreign-currency rendimento. It has the same rows as the reais form,
 * under a titled border saying that the alienation and acquisition values are in the foreign
 * currency.
 */
package serpro.gcme.gui.rendimentoMoeda;

import javax.swing.BorderFactory;

import serpro.gcme.gui.rendimentoReais.PainelIdentificacaoReais;
import serpro.gcme.negocio.entidade.rendimento.RendimentoME;

/**
 * Identification of a rendimento em moeda estrangeira.
 */
final class PainelIdentificacaoME extends PainelIdentificacaoReais {

    PainelIdentificacaoME(RendimentoME rendimento, boolean novo) {
        super(rendimento, novo);
        setBorder(BorderFactory.createTitledBorder("Valor de alienação e custo de aquisição na moeda estrangeira"));
    }
}
