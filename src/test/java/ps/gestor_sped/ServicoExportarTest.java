/*
 * Runs the export service directly, without Main, for January 2026. It uses a copy of the shared
 * configuration written to a temporary folder, with chosen keys overridden. It checks that block H
 * is still produced, empty, when no block H date is given. It also checks that a bad database URL
 * or a bad company id surfaces as a ServicoException carrying its own status.
 */
package ps.gestor_sped;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServicoExportarTest {

	@TempDir
	File pasta;

	/**
	 * The stand-in's configuration, with the given key and value pairs changed.
	 */
	private OpcoesExportar opcoes(String... chavesValores) throws Exception {
		Properties configuracao = new Properties();
		try (Reader reader = new FileReader("stubs/configuracao.properties", StandardCharsets.UTF_8)) {
			configuracao.load(reader);
		}
		// Arguments are read as key and value pairs, so an odd count throws
		// ArrayIndexOutOfBoundsException on the last key.
		for (int i = 0; i < chavesValores.length; i += 2) {
			configuracao.setProperty(chavesValores[i], chavesValores[i + 1]);
		}
		OpcoesExportar opcoes = new OpcoesExportar();
		// The merged properties are written into the per-test folder, and the options point at
		// that file.
		opcoes.configuracao = new File(pasta, "configuracao.properties");
		try (Writer writer = new FileWriter(opcoes.configuracao, StandardCharsets.UTF_8)) {
			configuracao.store(writer, null);
		}
		opcoes.dataInicial = "01/01/2026";
		opcoes.dataFinal = "31/01/2026";
		return opcoes;
	}

	@Test
	void semDataDoBlocoHGeraBlocoHSemDados() throws Exception {
		List<Registro> registros = new ServicoExportar().executar(opcoes());
		RegistroConversorSped conversor = new RegistroConversorSped();
		List<String> blocoH = registros.stream().map(conversor::converter).filter(linha -> linha.startsWith("|H"))
				.collect(Collectors.toList());
		// H001 flags 1 for no data, and H990 counts both lines.
		assertEquals(List.of("|H001|1|\r\n", "|H990|2|\r\n"), blocoH);
	}

	@Test
	void falhasTerminamComSeuStatus() throws Exception {
		ServicoException excecao = assertThrows(ServicoException.class,
				() -> new ServicoExportar().executar(opcoes("jdbc.url", "jdbc:firebirdsql://localhost:1/nada")));
		assertEquals(ServicoStatus.ERRO_SQL, excecao.getCodigo());

		excecao = assertThrows(ServicoException.class,
				() -> new ServicoExportar().executar(opcoes("empresa.id", "um")));
		assertEquals(ServicoStatus.ERRO_ARQUIVO, excecao.getCodigo());
	}
}
