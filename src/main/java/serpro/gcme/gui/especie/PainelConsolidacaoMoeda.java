package serpro.gcme.gui.especie;

import java.awt.Color;
import java.math.BigDecimal;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.gcme.negocio.entidade.rendimento.Apuracao;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/**
 * Aba Consolidação da Moeda: totais recebido e de custo das vendas, o ganho de capital e o
 * imposto de 15% sobre ele, todos em reais e só para leitura.
 */
public class PainelConsolidacaoMoeda extends JPanel {
    private MoedaAlienada moedaAlienada;
    private Valor totalRecebido = new Valor(null, "Total recebido", 13, 2);
    private Valor totalCusto = new Valor(null, "Total do custo", 13, 2);
    private Valor imposto = new Valor(null, "Imposto devido", 13, 2);
    JEditValor campoTotalRecebido = new JEditValor(totalRecebido);
    JEditValor campoTotalCusto = new JEditValor(totalCusto);
    JEditValor campoGanhoCapital;
    JEditValor campoImposto = new JEditValor(imposto);

    public PainelConsolidacaoMoeda(MoedaAlienada moedaAlienada) {
        this.moedaAlienada = moedaAlienada;
        campoGanhoCapital = new JEditValor(moedaAlienada.getTotalGanhoCapital());
        JLabel labelTotalRecebido = new JLabel("Total recebido (R$):");
        JLabel labelTotalCusto = new JLabel("Total do custo (R$):");
        JLabel labelGanhoCapital = new JLabel("Ganho de capital (R$):");
        JLabel labelImposto = new JLabel("Imposto devido - 15% (R$):");
        for (JEditValor campo : new JEditValor[] {campoTotalRecebido, campoTotalCusto, campoGanhoCapital, campoImposto}) {
            campo.getComponenteEditor().setEnabled(false);
            campo.getComponenteEditor().setFocusable(false);
            ((JFormattedTextField) campo.getComponenteEditor()).setDisabledTextColor(Color.BLACK);
            campo.getComponenteEditor().setBackground(getBackground());
        }

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(labelTotalRecebido)
                    .add(labelTotalCusto)
                    .add(labelGanhoCapital)
                    .add(labelImposto))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(campoTotalRecebido, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                    .add(campoTotalCusto, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                    .add(campoGanhoCapital, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                    .add(campoImposto, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.CENTER)
                    .add(labelTotalRecebido)
                    .add(campoTotalRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.CENTER)
                    .add(labelTotalCusto)
                    .add(campoTotalCusto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.CENTER)
                    .add(labelGanhoCapital)
                    .add(campoGanhoCapital, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.CENTER)
                    .add(labelImposto)
                    .add(campoImposto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        Apuracao.observarColecao(moedaAlienada.getAlienacoes(), new Observador() {
            @Override
            public void notifica(Object origem, String evento, Object antigo, Object novo) {
                calcular();
            }
        });
        calcular();
    }

    private void calcular() {
        BigDecimal recebido = BigDecimal.ZERO;
        BigDecimal custo = BigDecimal.ZERO;
        for (Apuracao venda : moedaAlienada.getAlienacoes().recuperarLista()) {
            recebido = recebido.add(venda.getValorRecebido().getConteudo());
            custo = custo.add(venda.getCusto().getConteudo());
        }
        totalRecebido.setConteudo(recebido);
        totalCusto.setConteudo(custo);
        imposto.setConteudo(moedaAlienada.getTotalGanhoCapital().getConteudo().multiply(Apuracao.ALIQUOTA));
    }
}
