/*
 * Runs Main in a child java process for each call to executar, which stores the merged console
 * output and exit status in two fields that the tests then assert on. One test passes missing or
 * incomplete arguments and expects the setup error status with the parser message and usage text;
 * the other runs a full export and compares the written file with the expected SPED lines.
 */
package ps.gestor_sped;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Main calls System.exit, so each run is a child JVM on the test class path.
 */
class MainTest {

	private int status;
	private String saida;

	private void executar(String... args) throws Exception {
		// Uses the same java executable and class path as the running tests, so the child finds
		// Main, its dependencies and the test resources.
		List<String> comando = new ArrayList<>(Arrays.asList(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), Main.class.getName()));
		comando.addAll(Arrays.asList(args));
		Process processo = new ProcessBuilder(comando).redirectErrorStream(true).start();
		// All output is read before waitFor, so the child cannot block on a full pipe while the
		// test waits for it to exit.
		saida = new String(processo.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		status = processo.waitFor();
	}

	@Test
	void argumentosInvalidosTerminamComErroSetup() throws Exception {
		executar();
		// On POSIX systems only the low eight bits of an exit code reach the parent, so the
		// expected code is masked the same way.
		assertEquals(ServicoStatus.ERRO_SETUP & 0xFF, status, saida);
		assertTrue(saida.contains("Argument \"servico\" is required"), saida);
		assertTrue(saida.contains("Exemplo: java -jar Main.jar"), saida);

		// Every option but -o is given, so the parser reports -o as required, and the usage text
		// it prints also lists -dfh.
		executar("exportar", "-c", "x.properties", "-di", "01/01/2026", "-df", "31/01/2026");
		assertEquals(ServicoStatus.ERRO_SETUP & 0xFF, status, saida);
		assertTrue(saida.contains("Option \"-o\" is required"), saida);
		assertTrue(saida.contains("-dfh VAL : Data final do bloco H"), saida);
		assertTrue(saida.contains("Exemplo: java -jar Main.jar exportar -c FILE"), saida);
	}

	@Test
	void exportarEscreveOArquivoDoBancoSubstituto(@TempDir Path pasta) throws Exception {
		Path destino = pasta.resolve("sped.txt");
		executar("exportar", "-c", "stubs/configuracao.properties", "-di", "01/01/2026", "-df", "31/01/2026",
				"-dfh", "31/12/2025", "-o", destino.toString());
		assertEquals(0, status, saida);
		// Each line ends with CRLF, and the trailing empty element adds the final one. Each
		// closing count is the line total of its block: K990 is 6 for K001, K100, three K200 lines
		// and K990 itself.
		assertEquals(String.join("\r\n",
				"|0000|020|0|01012026|31012026|Comércio Exemplo Ltda|11222333000181||SP|110042490114|3550308|||A|1|",
				"|0001|0|",
				"|0005|Posto Exemplo|01001000|Rua Direita|100|Sala 1|Centro|1133334444||contato@exemplo.com.br|",
				"|0100|Maria Contadora|12345678909|SP123456O7|44555666000177|01002000|Rua do Contador|10||Sé|1122223333||maria@contabil.com.br|3550308|",
				"|0150|CLI01|João Cliente|01058||98765432100||3304557||Rua das Flores|5|Apto 2|Copacabana|",
				"|0150|FORN01|Distribuidora de Combustíveis SA|01058|33444555000166||110111222113|3509502||Avenida Brasil|2000||Jardim|",
				"|0190|CX|Caixa com 12 unidades|",
				"|0190|L|Litro|",
				"|0190|UN|Unidade|",
				"|0200|FILTRO01|Filtro de óleo|||UN|00|84212300||84||0,00||",
				"|0200|GAS01|Gasolina comum|||L|00|27101259||27||0,00||",
				"|0206|320102001|",
				"|0200|OLEO01|Óleo lubrificante 1L|7891234567895||UN|00|27101932||27||0,00|0600500|",
				"|0220|CX|12,000000|",
				"|0990|15|",
				"|H001|0|",
				"|H005|31122025|9700,50|01|",
				"|H010|GAS01|L|1500,000|5,899000|8848,50|0|||1.1.3.01||",
				"|H010|OLEO01|UN|24,000|35,500000|852,00|0|||1.1.3.01||",
				"|H990|5|",
				"|K001|0|",
				"|K100|01012026|31012026|",
				"|K200|31012026|FILTRO01|4,000|2|FORN01|",
				"|K200|31012026|GAS01|1200,000|0||",
				"|K200|31012026|OLEO01|36,000|0||",
				"|K990|6|",
				""), Files.readString(destino, StandardCharsets.ISO_8859_1));
	}
}
