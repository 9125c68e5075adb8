package serpro.gcme.negocio.entidade.rendimento;

/**
 * Rendimento com apuração em moeda estrangeira: à vista ou pelas parcelas.
 */
public interface RendimentoApuradoEmME {

    Apuracao getApuracaoME();

    ApuracaoConsolidadaME getApuracaoConsolidadaME();
}
