/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.negocio;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * A decimal amount with a fixed number of decimals, written "1.234,56".
 */
public class Valor extends Informacao {

    private int decimais;
    private String msgErroEstourodigitos;

    public Valor(ObjetoNegocio dono, String nomeCampo, int inteiros, int decimais) {
        super(dono, nomeCampo);
        this.decimais = decimais;
        setConteudo("");
    }

    /** Reads "1.234,56" or "1234,56"; anything that is no number counts as zero. */
    private static BigDecimal converte(String texto) {
        try {
            return new BigDecimal(texto.trim().replace(".", "").replace(',', '.'));
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    @Override
    protected String formata(String texto) {
        return formata(converte(texto == null ? "" : texto));
    }

    private String formata(BigDecimal numero) {
        StringBuilder padrao = new StringBuilder("#,##0");
        if (decimais > 0) {
            padrao.append('.');
            for (int i = 0; i < decimais; i++) {
                padrao.append('0');
            }
        }
        DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
        simbolos.setDecimalSeparator(',');
        simbolos.setGroupingSeparator('.');
        DecimalFormat formato = new DecimalFormat(padrao.toString(), simbolos);
        return formato.format(numero.setScale(decimais, RoundingMode.HALF_UP));
    }

    public BigDecimal getConteudo() {
        return converte(asString());
    }

    public void setConteudo(BigDecimal numero) {
        setConteudo(formata(numero));
    }

    /** Compares with a literal such as "5000000,00"; op is one of =, !=, <, <=, >, >=. */
    public boolean comparacao(String op, String literal) {
        int c = getConteudo().compareTo(converte(literal));
        switch (op) {
            case "=": return c == 0;
            case "!=": return c != 0;
            case "<": return c < 0;
            case "<=": return c <= 0;
            case ">": return c > 0;
            case ">=": return c >= 0;
            default: throw new IllegalArgumentException(op);
        }
    }

    /** This value becomes this op outro, op being +, -, * or /. */
    public void append(char op, Valor outro) {
        BigDecimal a = getConteudo();
        BigDecimal b = outro.getConteudo();
        switch (op) {
            case '+': setConteudo(a.add(b)); break;
            case '-': setConteudo(a.subtract(b)); break;
            case '*': setConteudo(a.multiply(b)); break;
            case '/': setConteudo(b.signum() == 0 ? BigDecimal.ZERO : a.divide(b, decimais + 6, RoundingMode.HALF_UP)); break;
            default: throw new IllegalArgumentException(String.valueOf(op));
        }
    }

    public void setMsgErroEstourodigitos(String msg) {
        this.msgErroEstourodigitos = msg;
    }
}
