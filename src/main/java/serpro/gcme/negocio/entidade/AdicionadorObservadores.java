/*
 * Single shared instance that attaches four fixed observers. Three go on each rendimento's
 * impostoPago, isentos and tributação exclusiva values, and one goes on each moeda's total ganho
 * de capital and on insertions and removals in the moedas collection. addObservadores walks the
 * moeda list and all three rendimento lists of a demonstrativo. The single-object overloads attach
 * one rendimento or moeda at a time.
 */
package serpro.gcme.negocio.entidade;

import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.gcme.negocio.entidade.rendimento.Rendimento;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * Liga rendimentos e moedas aos totais do demonstrativo aberto. Ligar duas vezes o mesmo objeto
 * não duplica nada.
 */
public final class AdicionadorObservadores {

    private static final AdicionadorObservadores instancia = new AdicionadorObservadores();

    /**
     * There is one instance per observer kind, shared by every object, so liga can remove exactly
     * the same observer before adding it.
     */
    private final Observador impostoPago = new ObservadorCalculoImpostoPago();
    private final Observador rendIsentos = new ObservadorCalculoRendIsentosNaoTrib();
    private final Observador rendTribExclusiva = new ObservadorCalculoRendTribExclusiva();
    private final Observador especie = new ObservadorCalculoEspecie();

    private AdicionadorObservadores() {
    }

    public static AdicionadorObservadores getInstancia() {
        return instancia;
    }

    public void addObservador(Rendimento rendimento) {
        liga(rendimento.getImpostoPago(), impostoPago);
        liga(rendimento.getRendIsentosNaoTribut(), rendIsentos);
        liga(rendimento.getRendSujeitosTributExclusiva(), rendTribExclusiva);
    }

    public void addObservador(MoedaAlienada moeda) {
        liga(moeda.getTotalGanhoCapital(), especie);
    }

    /**
     * Liga os totais de espécie à coleção de moedas e liga cada rendimento e moeda já presentes.
     * Chamado uma vez por demonstrativo.
     */
    public void addObservadores(Demonstrativo demonstrativo) {
        // These two registrations go straight to the collection rather than through liga, which is
        // why this method is called only once per demonstrativo.
        demonstrativo.getMoedasAlienadas().addObservador(Colecao.OBJETO_INSERIDO, especie);
        demonstrativo.getMoedasAlienadas().addObservador(Colecao.OBJETO_REMOVIDO, especie);
        for (MoedaAlienada moeda : demonstrativo.getMoedasAlienadas().recuperarLista()) {
            addObservador(moeda);
        }
        for (Rendimento r : demonstrativo.getRendimentosReais().recuperarLista()) {
            addObservador(r);
        }
        for (Rendimento r : demonstrativo.getRendimentosME().recuperarLista()) {
            addObservador(r);
        }
        for (Rendimento r : demonstrativo.getRendimentosAmbasMoedas().recuperarLista()) {
            addObservador(r);
        }
    }

    private static void liga(Informacao informacao, Observador observador) {
        // Removing first is what keeps repeated calls from stacking the observer. It depends on
        // always passing the same shared instances held in the fields above.
        informacao.removeObservador(observador);
        informacao.addObservador(observador);
    }
}
