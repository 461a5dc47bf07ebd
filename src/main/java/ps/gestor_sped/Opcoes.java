/*
 * Options target used unless the first argument is "exportar".
 */
package ps.gestor_sped;

import org.kohsuke.args4j.Argument;

public class Opcoes {

	@Argument(required = true, metaVar = "servico")
	public Servico servico;
	
	/**
	 * Serviços possíveis
	 */
	enum Servico {
		exportar
	}	
}
