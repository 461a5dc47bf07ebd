package ps.gestor_sped;

import java.lang.reflect.Field;

/**
 * Classe para converter uma linha de registro em um texto de layout especificado
 *
 */
public class RegistroConversorSped {

	private static final Conversor conversor = new ConversorExemplo();

	/**
	 * Converte uma linha de registro em um texto de layout especificado
	 * 
	 * @param registro
	 * @return
	 */
	public String converter(Registro registro) {
		StringBuilder result = new StringBuilder();
		result.append("|");
		// getDeclaredFields skips inherited fields, and every declared field becomes a column. A
		// private field makes field.get throw.
		for (Field field : registro.getClass().getDeclaredFields()) {
			try {
				String str = conversor.converter(field, field.get(registro));
				result.append(str);
				result.append("|");
			} catch (IllegalArgumentException | IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		// Each record ends with CRLF: reg "0001" with ind_mov 0 gives "|0001|0|\r\n".
		result.append("\r\n");
		return result.toString();
	}
}
