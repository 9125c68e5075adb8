package classes;

/**
 * Erro de negócio que o usuário deve ver: dados incompletos, nenhum Darf a imprimir.
 */
public class DarfException extends Exception {

    public DarfException(String mensagem) {
        super(mensagem);
    }
}
