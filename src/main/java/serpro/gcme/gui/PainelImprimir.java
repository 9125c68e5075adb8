/*
 * Panel shown inside an option dialog to choose one of three printouts of the open demonstrativo
 * and to choose between preview and print. The choice is read from the radio buttons when the work
 * runs through ProcessoSwing.executa, and DarfPrinter produces the document. The month combo
 * matters only for the rendimento Darfs.
 */
package serpro.gcme.gui;

import java.awt.Component;
import java.util.Collections;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.jdesktop.layout.GroupLayout;

import classes.DarfPrinter;
import serpro.gcme.app.GcmeFacade;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;

/**
 * Escolha do que imprimir do demonstrativo aberto: o relatorio dos ganhos, os Darfs dos
 * rendimentos (de todos os meses ou de um) ou o Darf da moeda estrangeira em especie.
 */
public class PainelImprimir extends JPanel {

    /**
     * Index 0 means every month, so index n stands for month n-1 counted from zero.
     */
    private static final String[] meses = { "Todos os meses", "Janeiro", "Fevereiro", "Março", "Abril", "Maio",
        "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro" };

    private final JRadioButton opcaoRelatorio = new JRadioButton("Relatório dos ganhos de capital", true);
    private final JRadioButton opcaoDarfRendimentos = new JRadioButton("Darf dos rendimentos");
    private final JRadioButton opcaoDarfEspecie = new JRadioButton("Darf da moeda estrangeira em espécie");
    private final JComboBox<String> comboMes = new JComboBox<String>(meses);

    public PainelImprimir() {
        ButtonGroup grupo = new ButtonGroup();
        grupo.add(opcaoRelatorio);
        grupo.add(opcaoDarfRendimentos);
        grupo.add(opcaoDarfEspecie);
        JLabel labelMes = new JLabel("Mês do recebimento:");
        // Starts disabled because the report option starts selected; the listener keeps it enabled
        // exactly while the rendimentos option is selected.
        comboMes.setEnabled(false);
        opcaoDarfRendimentos.addItemListener(e -> comboMes.setEnabled(opcaoDarfRendimentos.isSelected()));
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutocreateGaps(true);
        // The 24-pixel gap indents the month row under the rendimentos option.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
            .add(opcaoRelatorio)
            .add(opcaoDarfRendimentos)
            .add(layout.createSequentialGroup().add(24).add(labelMes).add(comboMes))
            .add(opcaoDarfEspecie));
        layout.setVerticalGroup(layout.createSequentialGroup()
            .add(opcaoRelatorio)
            .add(opcaoDarfRendimentos)
            .add(layout.createParallelGroup(GroupLayout.BASELINE).add(labelMes).add(comboMes))
            .add(opcaoDarfEspecie));
    }

    /** Pergunta o que imprimir e se o documento e visualizado ou impresso. */
    public void exibir(Component pai) {
        String[] botoes = { "Visualizar", "Imprimir", "Cancelar" };
        // Returns the index of the pressed button, or -1 when the dialog is closed, in which case
        // nothing is printed.
        int escolha = JOptionPane.showOptionDialog(pai, this, "Imprimir", JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, botoes, botoes[0]);
        if (escolha == 0 || escolha == 1) {
            // The flag is true for Visualizar (index 0) and false for Imprimir (index 1).
            ProcessoSwing.executa(() -> imprimir(escolha == 0));
        }
    }

    private void imprimir(boolean visualizar) {
        // Read when the work runs, not when the dialog opened.
        Demonstrativo demonstrativo = GcmeFacade.getInstancia().getDemonstrativoAberto();
        try {
            if (opcaoRelatorio.isSelected()) {
                // Only the report option saves the open demonstrativo to disk first; the Darf
                // options do not.
                GcmeFacade.getInstancia().salvarDemonstrativoAberto();
                DarfPrinter.imprimeRelatorioGanhos(demonstrativo, visualizar);
            } else if (opcaoDarfRendimentos.isSelected()) {
                int mes = comboMes.getSelectedIndex();
                // null asks for every month; otherwise a single zero-based month is passed, so
                // Março at index 3 becomes 2. The third argument is always null here.
                DarfPrinter.geraDarfRendimentos(demonstrativo, mes == 0 ? null : Collections.singletonList(mes - 1), null, visualizar);
            } else {
                DarfPrinter.imprimeDarfEspecie(demonstrativo, visualizar);
            }
        } catch (Exception e) {
            // Any failure, including a DarfException, is shown to the user instead of propagating.
            DialogoMensagens.exibirErro(e);
        }
    }
}
