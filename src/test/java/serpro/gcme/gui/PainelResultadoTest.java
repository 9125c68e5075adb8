/*
 * Checks the Resultado panel against the open demonstrativo. It should show its five totals in
 * disabled editors that follow model changes. It should also show a red alert only when one total
 * is above 5.000.000,00.
 */
package serpro.gcme.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

import serpro.gcme.Ambiente;
import serpro.gcme.Dialogos;
import serpro.gcme.gui.util.DialogoMensagens;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.treeview.ArvoreGenerica;
import serpro.ppgd.negocio.Valor;

/** O painel Resultado mostra os cinco totais do demonstrativo e o alerta acima de R$ 5.000.000,00. */
public class PainelResultadoTest {

    @Test
    public void totaisEAlerta() throws Exception {
        Demonstrativo d = Ambiente.abrirDemonstrativo();
        Valor[] totais = { d.getImpostoPago(), d.getRendIsentosNaoTribut(), d.getRendSujeitosTributExclusiva(),
            d.getImpostoDevidoEspecie(), d.getRendSujeitoTributExclusivaEspecie() };
        // Distinct values, 1.000,00 up to 5.000,00, let each editor be matched to its own total.
        for (int i = 0; i < totais.length; i++) {
            totais[i].setConteudo((i + 1) + ".000,00");
        }
        ((ArvoreGenerica) PlataformaPPGD.getPlataforma().getComponent("ppgdarvore")).selecionarNodo("noResultado");
        PainelResultadoGCME painel = (PainelResultadoGCME) DialogoMensagens.getPainelAtual();

        List<JEditValor> campos = new ArrayList<JEditValor>();
        Dialogos.junta(painel, JEditValor.class, campos, false);
        assertEquals(5, campos.size());
        for (Valor total : totais) {
            // Each editor is matched by identity of the Valor it shows.
            JEditValor campo = campos.stream().filter(c -> c.getInformacao() == total).findFirst().get();
            assertEquals(total.getConteudoFormatado(), ((JTextField) campo.getComponenteEditor()).getText());
            assertFalse(campo.getComponenteEditor().isEnabled());
        }
        d.getImpostoPago().setConteudo("123,45");
        // A later change in the model must reach the displayed text.
        assertTrue(campos.stream().anyMatch(c -> ((JTextField) c.getComponenteEditor()).getText().equals("123,45")));

        List<JLabel> labels = new ArrayList<JLabel>();
        Dialogos.junta(painel, JLabel.class, labels, false);
        // The alert is found as the label with a red foreground.
        JLabel alerta = labels.stream().filter(l -> Color.red.equals(l.getForeground())).findFirst().get();
        assertFalse(alerta.isVisible());
        // At 5.000.000,01 the alert shows, and at exactly 5.000.000,00 it hides again, so the
        // limit is strict.
        d.getRendSujeitoTributExclusivaEspecie().setConteudo("5.000.000,01");
        assertTrue(alerta.isVisible());
        assertTrue(alerta.getText().contains("13.259"));
        d.getRendSujeitoTributExclusivaEspecie().setConteudo("5.000.000,00");
        assertFalse(alerta.isVisible());
    }
}
