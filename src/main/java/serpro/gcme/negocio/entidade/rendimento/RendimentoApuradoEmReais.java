package serpro.gcme.negocio.entidade.rendimento;

/**
 * Rendimento com apuração em reais: à vista ou pelas parcelas com o ajuste.
 */
public interface RendimentoApuradoEmReais {

    Apuracao getApuracaoReais();

    ApuracaoConsolidadaAjusteReais getApuracaoConsolidadaAjusteReais();

    boolean temUltimaParcela();
}
