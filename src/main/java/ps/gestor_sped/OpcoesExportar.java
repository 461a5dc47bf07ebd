/*
 * Holds the export options that args4j fills from -c, -di, -df, -dfh and -o; Main reads destino to
 * open the output file.
 */
package ps.gestor_sped;

import java.io.File;

import org.kohsuke.args4j.Option;

public class OpcoesExportar {
	
	@Option(name="-c", required = true, usage = "Arquivo de configuração")
	public File configuracao;

	/**
	 * Dates stay unparsed text here.
	 */
	@Option(name="-di", required = true, usage = "Data inicial")
	public String dataInicial;

	@Option(name="-df", required = true, usage = "Data final")
	public String dataFinal;

	@Option(name="-dfh", required = false, usage = "Data final do bloco H")
	public String dataFinalBlocoH;

	@Option(name="-o", required = true, usage = "Arquivo de destino")
	public File destino;
}
