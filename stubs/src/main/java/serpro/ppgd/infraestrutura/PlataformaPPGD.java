/* Stand-in for the platform package serpro.ppgd (not served by any registry), written from its callers. */
package serpro.ppgd.infraestrutura;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import serpro.ppgd.infraestrutura.treeview.ArvoreGenerica;
import serpro.ppgd.infraestrutura.treeview.NoGenerico;

/**
 * The main window, built from the project's description in /janela.xml: menus, toolbar buttons and
 * tree nodes. Components are found by their names.
 */
public final class PlataformaPPGD {

    private static final String DESCRICAO = "/janela.xml";
    private static final String AJUDA = "/ajuda/gcme.hs";
    private static final PlataformaPPGD plataforma = new PlataformaPPGD();

    private final Map<String, JComponent> componentes = new HashMap<String, JComponent>();
    private JFrame janela;
    private JPanel areaPainel;
    private JLabel tituloPainel;
    private HelpBroker ajuda;

    private PlataformaPPGD() {
    }

    public static PlataformaPPGD getPlataforma() {
        return plataforma;
    }

    public void carrega() {
        Element raiz;
        try (InputStream in = PlataformaPPGD.class.getResourceAsStream(DESCRICAO)) {
            if (in == null) {
                throw new IllegalStateException(DESCRICAO + " não encontrado no classpath");
            }
            raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Erro ao ler " + DESCRICAO, e);
        }

        componentes.clear();
        janela = new JFrame();
        janela.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        JMenuBar barraMenus = new JMenuBar();
        JToolBar barraFerramentas = new JToolBar();
        barraFerramentas.setFloatable(false);
        NoGenerico raizArvore = new NoGenerico("", "", null);
        for (Element secao : filhos(raiz)) {
            if (secao.getTagName().equals("menus")) {
                for (Element m : filhos(secao)) {
                    JMenu menu = registra(new JMenu(), m);
                    for (Element item : filhos(m)) {
                        if (item.getTagName().equals("separador")) {
                            menu.addSeparator();
                        } else {
                            menu.add(registra(new JMenuItem(), item));
                        }
                    }
                    barraMenus.add(menu);
                }
            } else if (secao.getTagName().equals("barra")) {
                for (Element b : filhos(secao)) {
                    JButton botao = registra(new JButton(), b);
                    botao.setToolTipText(botao.getText());
                    botao.setVerticalTextPosition(SwingConstants.BOTTOM);
                    botao.setHorizontalTextPosition(SwingConstants.CENTER);
                    botao.setFocusable(false);
                    barraFerramentas.add(botao);
                }
            } else if (secao.getTagName().equals("arvore")) {
                raizArvore = criaNo(secao);
            }
        }

        ArvoreGenerica arvore = new ArvoreGenerica(raizArvore);
        componentes.put("ppgdarvore", arvore);

        tituloPainel = new JLabel(" ");
        tituloPainel.setFont(tituloPainel.getFont().deriveFont(Font.BOLD, 14f));
        tituloPainel.setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
        areaPainel = new JPanel(new BorderLayout());
        areaPainel.add(tituloPainel, BorderLayout.NORTH);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(arvore), areaPainel);
        split.setDividerLocation(260);
        componentes.put("splitPPGD", split);

        janela.setJMenuBar(barraMenus);
        janela.getContentPane().add(barraFerramentas, BorderLayout.NORTH);
        janela.getContentPane().add(split, BorderLayout.CENTER);
        janela.setSize(900, 650);
        janela.setLocationRelativeTo(null);
    }

    private <T extends AbstractButton> T registra(T botao, Element e) {
        botao.setName(e.getAttribute("nome"));
        botao.setText(e.getAttribute("rotulo"));
        String icone = e.getAttribute("icone");
        URL url = icone.isEmpty() ? null : PlataformaPPGD.class.getResource(icone);
        if (url != null) {
            botao.setIcon(new ImageIcon(url));
        }
        if (!botao.getName().isEmpty()) {
            componentes.put(botao.getName(), botao);
        }
        return botao;
    }

    private NoGenerico criaNo(Element e) {
        NoGenerico no = new NoGenerico(e.getAttribute("nome"), e.getAttribute("rotulo"), e.getAttribute("painel"));
        for (Element filho : filhos(e)) {
            no.add(criaNo(filho));
        }
        return no;
    }

    private static List<Element> filhos(Element e) {
        List<Element> lista = new ArrayList<Element>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                lista.add((Element) n);
            }
        }
        return lista;
    }

    public void exibe() {
        janela.setVisible(true);
    }

    public JFrame getJanelaPrincipal() {
        return janela;
    }

    public JComponent getComponent(String nome) {
        return componentes.get(nome);
    }

    public void habilitaComponentes(String[] nomes) {
        defineHabilitado(nomes, true);
    }

    public void desabilitaComponentes(String[] nomes) {
        defineHabilitado(nomes, false);
    }

    private void defineHabilitado(String[] nomes, boolean habilitado) {
        for (String nome : nomes) {
            JComponent c = componentes.get(nome);
            if (c != null) {
                c.setEnabled(habilitado);
            }
        }
    }

    public void setHelpID(String nomeComponente, String id) {
        setHelpID(componentes.get(nomeComponente), id);
    }

    public void setHelpID(Component c, String id) {
        if (c instanceof JComponent) {
            guardaHelpID((JComponent) c, id);
        }
    }

    /** Hands the help on to JavaHelp: a button or menu item opens its topic of the project's helpset. */
    private void guardaHelpID(JComponent c, String id) {
        CSH.setHelpIDString(c, id);
        if (c instanceof AbstractButton) {
            getAjuda().enableHelpOnButton(c, id, getAjuda().getHelpSet());
        }
    }

    private HelpBroker getAjuda() {
        if (ajuda == null) {
            try {
                ajuda = new HelpSet(null, PlataformaPPGD.class.getResource(AJUDA)).createHelpBroker();
            } catch (HelpSetException e) {
                throw new IllegalStateException(AJUDA, e);
            }
        }
        return ajuda;
    }

    public void escondeSplit() {
        JComponent split = componentes.get("splitPPGD");
        if (split != null) {
            split.setVisible(false);
        }
    }

    /** Puts the panel in the panel area of splitPPGD, under the title. */
    public void exibePainel(JComponent painel, String titulo) {
        Component atual = ((BorderLayout) areaPainel.getLayout()).getLayoutComponent(BorderLayout.CENTER);
        if (atual != null) {
            areaPainel.remove(atual);
        }
        if (painel != null) {
            areaPainel.add(painel, BorderLayout.CENTER);
        }
        tituloPainel.setText(titulo == null || titulo.isEmpty() ? " " : titulo);
        areaPainel.revalidate();
        areaPainel.repaint();
    }
}
