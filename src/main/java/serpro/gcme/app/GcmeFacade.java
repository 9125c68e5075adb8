/*
 * Holds the one open demonstrativo for the application and stores each demonstrativo as an XML
 * file at the path its IdentificadorDemonstrativo gives. Reading and writing are generic. campos
 * collects by reflection every non-static field typed Informacao, ObjetoNegocio or Colecao, with
 * superclass fields first; escrever turns these fields into nested elements, and preencher reads
 * them back by field name. The rendimento and moeda methods all work on demonstrativoAberto, so a
 * demonstrativo must be opened first. They change it in memory; among them, only the exclusions
 * write it to disk, through salvarDemonstrativoAberto.
 */
package serpro.gcme.app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import classes.AplicacaoUtil;
import classes.DarfException;
import serpro.gcme.gui.util.calc.ValidacaoRendimento;
import serpro.gcme.negocio.entidade.AdicionadorObservadores;
import serpro.gcme.negocio.entidade.Demonstrativo;
import serpro.gcme.negocio.entidade.IdentificadorDemonstrativo;
import serpro.gcme.negocio.entidade.especie.MoedaAlienada;
import serpro.gcme.negocio.entidade.rendimento.Rendimento;
import serpro.gcme.negocio.entidade.rendimento.RendimentoAmbasMoedas;
import serpro.gcme.negocio.entidade.rendimento.RendimentoME;
import serpro.gcme.negocio.entidade.rendimento.RendimentoReais;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Ponto único de acesso aos demonstrativos. Cada um é um arquivo XML, nomeado pelo CPF, na pasta
 * AplicacaoUtil.caminhoDados: raiz &lt;classe&gt;, um elemento por campo Informacao, ObjetoNegocio
 * ou Colecao (com o nome do campo) e um &lt;item classe="..."&gt; por objeto de coleção.
 */
public final class GcmeFacade {

    /**
     * Eager singleton, so every caller shares the same demonstrativoAberto.
     */
    private static final GcmeFacade instancia = new GcmeFacade();

    /**
     * The open demonstrativo, or null when none is open; opening another replaces it.
     */
    private Demonstrativo demonstrativoAberto;

    private GcmeFacade() {
    }

    public static GcmeFacade getInstancia() {
        return instancia;
    }

    // ---- demonstrativos

    public boolean existeDemonstrativos() {
        // Parses every XML file in the folder on each call, so the cost grows with the number of
        // files.
        return !recuperarDemonstrativos().isEmpty();
    }

    /** Os demonstrativos gravados, por CPF; arquivos ilegíveis ficam de fora. */
    public List<IdentificadorDemonstrativo> recuperarDemonstrativos() {
        List<IdentificadorDemonstrativo> lista = new ArrayList<IdentificadorDemonstrativo>();
        // listFiles returns null when the folder is missing or cannot be listed, and that case
        // gives an empty list; the filter keeps only names ending in .xml.
        File[] arquivos = new File(AplicacaoUtil.caminhoDados).listFiles((pasta, nome) -> nome.endsWith(".xml"));
        if (arquivos == null) {
            return lista;
        }
        // Sorting by path gives a stable order for the list shown to the user.
        Arrays.sort(arquivos);
        for (File arquivo : arquivos) {
            try {
                Element raiz = ler(arquivo);
                IdentificadorDemonstrativo id = new IdentificadorDemonstrativo();
                // Only the idDemonstrativo element is read here; if it is missing, preencher
                // returns at once and the identifier keeps its constructed values.
                preencher(filho(raiz, "idDemonstrativo"), id);
                lista.add(id);
            } catch (IOException e) {
                // arquivo que não é um demonstrativo
            }
        }
        return lista;
    }

    public IdentificadorDemonstrativo criarDemonstrativo(String cpf, String nome) throws IOException {
        IdentificadorDemonstrativo id = new IdentificadorDemonstrativo(cpf, nome);
        // Refuses to overwrite: an existing file at the identifier's path means a demonstrativo is
        // already stored there.
        if (new File(id.getPathArquivo()).exists()) {
            throw new IOException("Já existe um demonstrativo para o CPF " + cpf + ".");
        }
        // The new, empty demonstrativo is written at once, so recuperarDemonstrativos lists it
        // before it is opened.
        gravar(new Demonstrativo(id));
        return id;
    }

    /** Fecha o aberto, lê o arquivo e abre o lido, com os valores calculados como gravados. */
    public void abrirDemonstrativo(IdentificadorDemonstrativo id) throws IOException {
        // The previous demonstrativo is dropped before reading, so if reading fails, no
        // demonstrativo stays open.
        fecharDemonstrativo();
        Element raiz = ler(new File(id.getPathArquivo()));
        Demonstrativo demonstrativo = new Demonstrativo(id);
        // preencher suspends calculation on each Rendimento and MoedaAlienada while filling it, so
        // the values read from the file are kept as stored.
        preencher(raiz, demonstrativo);
        // Observers from AdicionadorObservadores are attached only after filling, so the values
        // set while loading do not notify them.
        AdicionadorObservadores.getInstancia().addObservadores(demonstrativo);
        // Assigned last, so a failure above leaves no demonstrativo open.
        demonstrativoAberto = demonstrativo;
    }

    public boolean isDemonstrativoAberto() {
        return demonstrativoAberto != null;
    }

    public Demonstrativo getDemonstrativoAberto() {
        return demonstrativoAberto;
    }

    public void fecharDemonstrativo() {
        // Drops the reference without saving; a caller that wants the changes kept must call
        // salvarDemonstrativoAberto first.
        demonstrativoAberto = null;
    }

    public void salvarDemonstrativoAberto() throws IOException {
        // With nothing open, this does nothing instead of failing.
        if (demonstrativoAberto != null) {
            gravar(demonstrativoAberto);
        }
    }

    public void excluirDemonstrativo(IdentificadorDemonstrativo id) throws IOException {
        // Matching is by file path, so the open demonstrativo is closed, without saving, when its
        // own file is being deleted.
        if (demonstrativoAberto != null && demonstrativoAberto.getIdDemonstrativo().getPathArquivo().equals(id.getPathArquivo())) {
            fecharDemonstrativo();
        }
        File arquivo = new File(id.getPathArquivo());
        // A file that is already gone counts as success; only a failed delete of an existing file
        // throws.
        if (arquivo.exists() && !arquivo.delete()) {
            throw new IOException("Não foi possível excluir o arquivo " + arquivo.getPath() + ".");
        }
    }

    // ---- rendimentos

    public void inserirRendimentoReais(RendimentoReais rendimento) throws DarfException {
        // Requires an open demonstrativo. Validation runs inside inserir before the object joins
        // the collection, and nothing is saved to disk here.
        inserir(demonstrativoAberto.getRendimentosReais(), rendimento);
    }

    public void alterarRendimentoReais(RendimentoReais rendimento) throws DarfException {
        // The object is already in its collection, so altering only validates it, attaches its
        // observer and recalculates it; the collection is not touched.
        alterar(rendimento);
    }

    public void excluirRendimentoReais(RendimentoReais rendimento) throws IOException {
        excluir(demonstrativoAberto.getRendimentosReais(), rendimento);
    }

    public void inserirRendimentoME(RendimentoME rendimento) throws DarfException {
        inserir(demonstrativoAberto.getRendimentosME(), rendimento);
    }

    public void alterarRendimentoME(RendimentoME rendimento) throws DarfException {
        alterar(rendimento);
    }

    public void excluirRendimentoME(RendimentoME rendimento) throws IOException {
        excluir(demonstrativoAberto.getRendimentosME(), rendimento);
    }

    public void inserirRendimentoAmbasMoedas(RendimentoAmbasMoedas rendimento) throws DarfException {
        inserir(demonstrativoAberto.getRendimentosAmbasMoedas(), rendimento);
    }

    public void alterarRendimentoAmbasMoedas(RendimentoAmbasMoedas rendimento) throws DarfException {
        alterar(rendimento);
    }

    public void excluirRendimentoAmbasMoedas(RendimentoAmbasMoedas rendimento) throws IOException {
        excluir(demonstrativoAberto.getRendimentosAmbasMoedas(), rendimento);
    }

    /**
     * Order matters: validar throws DarfException before addObjeto runs, so the collection is
     * unchanged on failure, and the observer is attached only to an object that was added.
     */
    private static <T extends Rendimento> void inserir(Colecao<T> colecao, T rendimento) throws DarfException {
        validar(rendimento);
        colecao.addObjeto(rendimento);
        AdicionadorObservadores.getInstancia().addObservador(rendimento);
    }

    /** Tira o objeto da coleção do demonstrativo aberto e grava o demonstrativo. */
    private <T> void excluir(Colecao<T> colecao, T objeto) throws IOException {
        colecao.removeObjeto(objeto);
        salvarDemonstrativoAberto();
    }

    private static void validar(Rendimento rendimento) throws DarfException {
        // ValidacaoRendimento decides what counts as complete identification; a failure becomes a
        // DarfException with a message meant for the user.
        if (!ValidacaoRendimento.identificacaoPreenchida(rendimento)) {
            throw new DarfException("Os dados de identificação do rendimento não estão completos.");
        }
    }

    private static void alterar(Rendimento rendimento) throws DarfException {
        validar(rendimento);
        // calcular runs only after validation passed, so an incomplete rendimento is not
        // recalculated.
        AdicionadorObservadores.getInstancia().addObservador(rendimento);
        rendimento.calcular();
    }

    // ---- moedas em espécie

    public MoedaAlienada obterMoedaAlienada(String moeda) {
        // Returns null when no demonstrativo is open or when no alienated moeda matches. The match
        // compares the moeda's string form exactly, so case and spacing must agree.
        if (demonstrativoAberto != null) {
            for (MoedaAlienada m : demonstrativoAberto.getMoedasAlienadas().recuperarLista()) {
                if (m.getMoeda().asString().equals(moeda)) {
                    return m;
                }
            }
        }
        return null;
    }

    public void inserirMoedaAlienada(MoedaAlienada moeda) {
        // Unlike the rendimento insertions, there is no validation here, and the observer is
        // attached before the object is added to the collection.
        AdicionadorObservadores.getInstancia().addObservador(moeda);
        demonstrativoAberto.getMoedasAlienadas().addObjeto(moeda);
    }

    public void excluirMoedaAlienada(MoedaAlienada moeda) throws IOException {
        excluir(demonstrativoAberto.getMoedasAlienadas(), moeda);
    }

    // ---- XML

    private static void gravar(Demonstrativo demonstrativo) throws IOException {
        // The path comes from the identifier, so saving the same demonstrativo again overwrites
        // the same file.
        File arquivo = new File(demonstrativo.getIdDemonstrativo().getPathArquivo());
        File pasta = arquivo.getParentFile();
        // The folder is created on the first save; if mkdirs fails on a missing folder, an
        // IOException names it.
        if (pasta != null && !pasta.isDirectory() && !pasta.mkdirs()) {
            throw new IOException("Não foi possível criar a pasta " + pasta.getPath() + ".");
        }
        // The stream is opened, and the file emptied, before the document is built, so a failure
        // below leaves an empty or partial file.
        try (OutputStream saida = new FileOutputStream(arquivo)) {
            Document documento = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            documento.setXmlStandalone(true);
            // The root element is always named classe, and ler does not check the root name when
            // reading.
            Element raiz = documento.createElement("classe");
            documento.appendChild(raiz);
            escrever(documento, raiz, demonstrativo);
            Transformer transformador = TransformerFactory.newInstance().newTransformer();
            transformador.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformador.setOutputProperty(OutputKeys.INDENT, "yes");
            // This Apache-namespaced output property sets the indentation to two spaces.
            transformador.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformador.transform(new DOMSource(documento), new StreamResult(saida));
        } catch (IOException e) {
            // IOExceptions pass through unchanged; parser, transformer and reflection errors are
            // wrapped with the file path.
            throw e;
        } catch (Exception e) {
            throw new IOException("Erro ao gravar " + arquivo.getPath() + ": " + e.getMessage(), e);
        }
    }

    private static void escrever(Document documento, Element elemento, Object objeto) throws IllegalAccessException {
        // The field order from campos, superclass fields first, becomes the element order in the
        // file.
        for (Field campo : campos(objeto.getClass())) {
            Object valor = campo.get(objeto);
            // A null field writes no element; on reading, preencher then leaves that field as
            // constructed.
            if (valor == null) {
                continue;
            }
            Element filho = documento.createElement(campo.getName());
            if (valor instanceof Informacao) {
                // Informacao values are saved as formatted text, and preencher hands the same
                // trimmed text back to setConteudo, so the formatted form must be accepted as
                // input.
                filho.setTextContent(((Informacao) valor).getConteudoFormatado());
            } else if (valor instanceof ObjetoNegocio) {
                escrever(documento, filho, valor);
            } else {
                // Any other field here is a Colecao, because campos keeps only the three types.
                // Each member is written as an item carrying its runtime class name, so preencher
                // can recreate it.
                for (Object objetoColecao : ((Colecao<?>) valor).recuperarLista()) {
                    Element item = documento.createElement("item");
                    item.setAttribute("classe", objetoColecao.getClass().getName());
                    escrever(documento, item, objetoColecao);
                    filho.appendChild(item);
                }
            }
            elemento.appendChild(filho);
        }
    }

    private static Element ler(File arquivo) throws IOException {
        try {
            // Returns the root element; an unreadable or malformed file becomes an IOException,
            // which recuperarDemonstrativos uses to skip that file.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(arquivo).getDocumentElement();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Erro ao ler " + arquivo.getPath() + ": " + e.getMessage(), e);
        }
    }

    /** Preenche o objeto com os elementos que têm o nome de seus campos, sem refazer cálculos. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void preencher(Element elemento, Object objeto) throws IOException {
        // A missing element leaves the object as constructed.
        if (elemento == null) {
            return;
        }
        // Only Rendimento and MoedaAlienada have a calculation switch; other objects are filled
        // without one.
        suspenderCalculo(objeto, true);
        try {
            for (Field campo : campos(objeto.getClass())) {
                Element filho = filho(elemento, campo.getName());
                // preencher fills the Informacao, ObjetoNegocio and Colecao instances a field
                // already holds and never creates them, so a null field is skipped along with a
                // missing element.
                Object valor = campo.get(objeto);
                if (filho == null || valor == null) {
                    continue;
                }
                if (valor instanceof Informacao) {
                    ((Informacao) valor).setConteudo(filho.getTextContent().trim());
                } else if (valor instanceof ObjetoNegocio) {
                    // A nested object is filled by recursion, with its own calculation suspension.
                    preencher(filho, valor);
                } else {
                    // Items are appended in file order to whatever the collection already holds.
                    for (Node no = filho.getFirstChild(); no != null; no = no.getNextSibling()) {
                        if (no instanceof Element && ((Element) no).getTagName().equals("item")) {
                            // The class named in the item's classe attribute must load and have a
                            // no-argument constructor; otherwise the failure becomes an
                            // IOException starting "Demonstrativo inválido".
                            Object novo = Class.forName(((Element) no).getAttribute("classe")).getDeclaredConstructor().newInstance();
                            preencher((Element) no, novo);
                            ((Colecao) valor).addObjeto(novo);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            // Reflection and class-loading errors are wrapped, so callers deal with a single
            // exception type.
            throw new IOException("Demonstrativo inválido: " + e.getMessage(), e);
        } finally {
            // Runs even when filling fails, so the object is not left with calculation suspended.
            suspenderCalculo(objeto, false);
        }
    }

    private static void suspenderCalculo(Object objeto, boolean suspenso) {
        if (objeto instanceof Rendimento) {
            ((Rendimento) objeto).setCalculoSuspenso(suspenso);
        } else if (objeto instanceof MoedaAlienada) {
            ((MoedaAlienada) objeto).setCalculoSuspenso(suspenso);
        }
    }

    private static Element filho(Element elemento, String nome) {
        // Only direct children are searched and the first element with the name wins, so nested
        // fields with the same name do not collide.
        for (Node no = elemento.getFirstChild(); no != null; no = no.getNextSibling()) {
            if (no instanceof Element && ((Element) no).getTagName().equals(nome)) {
                return (Element) no;
            }
        }
        return null;
    }

    /** Os campos gravados (Informacao, ObjetoNegocio, Colecao), das superclasses primeiro. */
    private static List<Field> campos(Class<?> classe) {
        List<Field> campos = new ArrayList<Field>();
        // The recursion stops at Object, whose superclass is null; superclass fields are added
        // first.
        if (classe.getSuperclass() != null) {
            campos.addAll(campos(classe.getSuperclass()));
        }
        for (Field campo : classe.getDeclaredFields()) {
            Class<?> tipo = campo.getType();
            // Static fields and fields of any other type are neither written nor read.
            if (!Modifier.isStatic(campo.getModifiers())
                    && (Informacao.class.isAssignableFrom(tipo) || ObjetoNegocio.class.isAssignableFrom(tipo) || Colecao.class.isAssignableFrom(tipo))) {
                // Needed because the fields are read and written directly, whatever their declared
                // visibility.
                campo.setAccessible(true);
                campos.add(campo);
            }
        }
        return campos;
    }
}
