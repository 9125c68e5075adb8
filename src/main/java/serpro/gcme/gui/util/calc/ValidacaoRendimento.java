package serpro.gcme.gui.util.calc;

import classes.AplicacaoUtil;
import serpro.gcme.negocio.entidade.rendimento.Rendimento;

public final class ValidacaoRendimento {

    private ValidacaoRendimento() {
    }

    /** Especificação, natureza e alienação a prazo preenchidas, e datas de aquisição e alienação válidas. */
    public static boolean identificacaoPreenchida(Rendimento r) {
        return !r.getEspecificacao().isVazio()
            && !r.getCodNatureza().isVazio()
            && !r.getAlienacaoPrazo().isVazio()
            && AplicacaoUtil.dataValida(r.getDataAquisicao().asString())
            && AplicacaoUtil.dataValida(r.getDataAlienacao().asString());
    }
}
