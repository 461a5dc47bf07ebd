/*
 * Converts single records to SPED lines and checks the column formats, then checks that an invalid
 * value makes conversion throw.
 */
package ps.gestor_sped;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class RegistroConversorSpedTest {

	private final RegistroConversorSped conversor = new RegistroConversorSped();

	@Test
	void registroViraLinhaComColunasConvertidas() {
		assertEquals("|0001|0|\r\n", conversor.converter(new Registro0001("0001", 0)));
		// Date as ddMMyyyy, decimal cut (not rounded) to @Digits' fraction with a comma, null as
		// an empty column.
		assertEquals("|K200|31012026|ITEM|10,000|1||\r\n", conversor.converter(
				new RegistroK200("K200", LocalDate.of(2026, 1, 31), "ITEM", new BigDecimal("10.0009"), 1, null)));
		// @Size cuts text.
		assertEquals("|0190|UNIDAD|Unidade|\r\n", conversor.converter(new Registro0190("0190", "UNIDADE", "Unidade")));
	}

	/**
	 * A record whose only field is a Long, used to show that a field type with no known format is
	 * rejected.
	 */
	static class RegistroLong extends Registro {
		public Long valor = 1L;
	}

	@Test
	void valorInvalidoLancaExcecao() {
		// Unlike the null K200 column above, a null second column in Registro0001 makes conversion
		// throw.
		assertThrows(RuntimeException.class, () -> conversor.converter(new Registro0001("0001", null)));
		assertThrows(RuntimeException.class, () -> conversor.converter(new RegistroLong()));
	}
}
