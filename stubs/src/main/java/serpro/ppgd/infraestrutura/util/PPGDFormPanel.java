/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.infraestrutura.util;

import java.awt.LayoutManager;

import javax.swing.JPanel;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

/** A panel whose builder follows the FormLayout given to setLayout. */
public class PPGDFormPanel extends JPanel {

    protected DefaultFormBuilder builder;

    @Override
    public void setLayout(LayoutManager layout) {
        boolean novo = layout != getLayout();
        super.setLayout(layout);
        if (novo && layout instanceof FormLayout) {
            builder = new DefaultFormBuilder((FormLayout) layout, this);
        }
    }

    public DefaultFormBuilder getBuilder() {
        return builder;
    }
}
