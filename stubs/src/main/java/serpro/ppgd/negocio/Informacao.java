/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio;

import java.util.ArrayList;
import java.util.List;

/**
 * A typed value of a business object. Its observers are told of each change of its content.
 */
public abstract class Informacao {

    private String nomeCampo;
    private String conteudo = "";
    private final List<Observador> observadores = new ArrayList<Observador>();

    protected Informacao(ObjetoNegocio dono, String nomeCampo) {
        this.nomeCampo = nomeCampo;
    }

    /** Puts the text in this type's format; "" stands for an empty value. */
    protected String formata(String texto) {
        return texto == null ? "" : texto;
    }

    public void setConteudo(String texto) {
        String novo = formata(texto);
        if (!novo.equals(conteudo)) {
            String antigo = conteudo;
            conteudo = novo;
            for (Observador o : new ArrayList<Observador>(observadores)) {
                o.notifica(this, nomeCampo, antigo, novo);
            }
        }
    }

    public String getConteudoFormatado() {
        return conteudo;
    }

    public String asString() {
        return conteudo;
    }

    public boolean isVazio() {
        return conteudo.trim().length() == 0;
    }

    public void addObservador(Observador observador) {
        observadores.add(observador);
    }

    public void removeObservador(Observador observador) {
        observadores.remove(observador);
    }

    public String getNomeCampo() {
        return nomeCampo;
    }

    @Override
    public String toString() {
        return conteudo;
    }
}
