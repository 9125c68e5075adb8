/*
 * Holds a declarant's CPF and name as two Alfa fields owned by this object. The raw CPF picks the
 * demonstrative's XML file, and both formatted values make up its text form.
 */
package serpro.gcme.negocio.entidade;

import java.io.File;

import classes.AplicacaoUtil;
import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Identifica um demonstrativo pelo CPF e nome do declarante; o CPF dá nome ao seu arquivo.
 */
public class IdentificadorDemonstrativo extends ObjetoNegocio {

    private Alfa cpfDeclarante = new Alfa(this, "CPF");
    private Alfa nomeDeclarante = new Alfa(this, "Nome");

    public IdentificadorDemonstrativo() {
    }

    /**
     * Fills both fields at creation; the no-argument constructor leaves them at their Alfa
     * defaults.
     */
    public IdentificadorDemonstrativo(String cpf, String nome) {
        cpfDeclarante.setConteudo(cpf);
        nomeDeclarante.setConteudo(nome);
    }

    public Alfa getCpfDeclarante() {
        return cpfDeclarante;
    }

    public Alfa getNomeDeclarante() {
        return nomeDeclarante;
    }

    public String getPathArquivo() {
        // Uses the raw CPF from asString, not the formatted one, so CPF 12345678900 maps to
        // 12345678900.xml inside caminhoDados.
        return new File(AplicacaoUtil.caminhoDados, cpfDeclarante.asString() + ".xml").getPath();
    }

    @Override
    public String toString() {
        return cpfDeclarante.getConteudoFormatado() + " - " + nomeDeclarante.getConteudoFormatado();
    }
}
