package serpro.gcme.impressao;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

import javax.swing.JOptionPane;

import serpro.gcme.Dialogos;

/** O PDF que imprimir() grava, lido do caminho que sua mensagem informa. */
final class Pdf {

    final int paginas;
    final String texto;

    /** Conta as páginas e junta o texto dos fluxos comprimidos do arquivo. */
    private Pdf(byte[] arquivo) throws Exception {
        String conteudo = new String(arquivo, StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("/Type\\s*/Page\\b").matcher(conteudo);
        int n = 0;
        while (m.find()) {
            n++;
        }
        paginas = n;
        StringBuilder texto = new StringBuilder();
        m = Pattern.compile("FlateDecode[^>]*>>stream\r?\n").matcher(conteudo);
        while (m.find()) {
            Inflater inflater = new Inflater();
            inflater.setInput(arquivo, m.end(), arquivo.length - m.end());
            byte[] bloco = new byte[1 << 16];
            texto.append(new String(bloco, 0, inflater.inflate(bloco), StandardCharsets.ISO_8859_1));
        }
        this.texto = texto.toString();
    }

    /** Roda a impressão respondendo os diálogos; o último é o que informa o arquivo gravado. */
    @SafeVarargs
    static Pdf imprimir(Runnable impressao, Consumer<JOptionPane>... passos) throws Exception {
        Dialogos.mensagens.clear();
        Thread t = Dialogos.responder(passos);
        impressao.run();
        Dialogos.fim(t);
        String mensagem = Dialogos.mensagens.get(passos.length - 1);
        return new Pdf(Files.readAllBytes(Paths.get(mensagem.substring(mensagem.indexOf(" em ") + 4))));
    }
}
