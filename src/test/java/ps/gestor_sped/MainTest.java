package ps.gestor_sped;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Main calls System.exit, so each run is a child JVM on the test class path.
 */
class MainTest {

	private int status;
	private String saida;

	private void executar(String... args) throws Exception {
		List<String> comando = new ArrayList<>(Arrays.asList(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), Main.class.getName()));
		comando.addAll(Arrays.asList(args));
		Process processo = new ProcessBuilder(comando).redirectErrorStream(true).start();
		saida = new String(processo.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		status = processo.waitFor();
	}

	@Test
	void argumentosInvalidosTerminamComErroSetup() throws Exception {
		executar();
		assertEquals(ServicoStatus.ERRO_SETUP & 0xFF, status, saida);
		assertTrue(saida.contains("Argument \"servico\" is required"), saida);
		assertTrue(saida.contains("Exemplo: java -jar Main.jar"), saida);

		executar("exportar", "-c", "x.properties", "-di", "01/01/2026", "-df", "31/01/2026");
		assertEquals(ServicoStatus.ERRO_SETUP & 0xFF, status, saida);
		assertTrue(saida.contains("Option \"-o\" is required"), saida);
		assertTrue(saida.contains("-dfh VAL : Data final do bloco H"), saida);
		assertTrue(saida.contains("Exemplo: java -jar Main.jar exportar -c FILE"), saida);
	}
}
