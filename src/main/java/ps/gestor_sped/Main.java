/*
 * Runs the command-line tool. When the first argument is "exportar", that word is dropped, the
 * rest is parsed into OpcoesExportar, and ServicoExportar supplies the records. Each record is
 * converted by RegistroConversorSped and written to the destination file. Otherwise the arguments
 * are parsed against Opcoes and nothing is exported. Handled outcomes exit through System.exit
 * with a ServicoException's code, ERRO_SETUP for any other exception, or OK.
 */
package ps.gestor_sped;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;

public class Main {

	/**
	 *Método for executado pela virtual machine
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		Logger logger = Logger.getLogger(Main.class.getName());
		try {
			String servico = "";
			Object opcoes = new Opcoes();
			if (args.length > 0 && "exportar".equals(args[0])) {
				servico = "exportar";
				// Drop the service word so the parser sees only the options it declares.
				args = Arrays.copyOfRange(args, 1, args.length);
				opcoes = new OpcoesExportar();				
			}
			// Throws ServicoException with ERRO_SETUP and a usage text when the arguments do not
			// fit the options object.
			processarArgs(args, opcoes, servico);
			if ("exportar".equals(servico)) {
				List<Registro> registros = new ServicoExportar().executar((OpcoesExportar) opcoes);
				RegistroConversorSped conversor = new RegistroConversorSped();
				try (OutputStream outputStream = new FileOutputStream(((OpcoesExportar) opcoes).destino)) {
					// Text is encoded as ISO-8859-1, and characters outside it are replaced by the
					// encoder.
					try (Writer writer = new OutputStreamWriter(outputStream, StandardCharsets.ISO_8859_1)) {
						for (Registro registro : registros) {
							writer.write(conversor.converter(registro));
						}
					}
				}
			}
		} catch (ServicoException e) {
			logger.log(e.getCodigo() == ServicoStatus.OK ? Level.INFO : Level.SEVERE, e.getMessage(), e);
			System.exit(e.getCodigo());
		} catch (Exception e) {
			logger.log(Level.SEVERE, e.getMessage(), e);
			System.exit(ServicoStatus.ERRO_SETUP);
		}
		System.exit(ServicoStatus.OK);
	}
	
	/**
	 * Parses args into opcoes. On failure it builds the error, the usage listing and an example
	 * line in memory and throws them as the exception message.
	 */
	private static void processarArgs(String[] args, Object opcoes, String servico) throws ServicoException {
		try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
			try (PrintStream err = new PrintStream(outputStream)) {
				CmdLineParser parser = new CmdLineParser(opcoes);
				try {
					parser.parseArgument(args);
				} catch (CmdLineException e) {
		            err.println(e.getMessage());
		            err.println("");
		            parser.printUsage(err);
		            err.println("");
		            err.print("Exemplo: java -jar " + Main.class.getSimpleName() + ".jar" + ("".equals(servico) ? "" : (" " + servico)));
		            parser.printSingleLineUsage(err);
		            err.println("");
		            throw new ServicoException(ServicoStatus.ERRO_SETUP, new String(outputStream.toByteArray()));	
				}				
			}
		} catch (IOException e) {
			throw new ServicoException(ServicoStatus.ERRO_SETUP, e);
		}
	}
	
}
