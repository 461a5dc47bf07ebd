/*
 * Holds an H005 record; all four fields are required, so any null throws at conversion.
 */
package ps.gestor_sped;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Registro H 005 do SPED fiscal
 *
 */
public class RegistroH005 extends Registro {

	@NotNull
	@Size(max = 4)
	public String reg;
	
	/**
	 * Printed as ddMMyyyy.
	 */
	@NotNull
	public LocalDate dt_inv; // 2

	/**
	 * Cut to two decimals with a comma and no grouping: 1234.567 prints 1234,56.
	 */
	@NotNull
	@Digits(integer = 0, fraction = 2)
	public BigDecimal valor_inv; // 3

	@NotNull
	@Size(max = 2)
	public String mot_inv; // 4

	public RegistroH005(
			String reg,
			LocalDate dt_inv,
			BigDecimal valor_inv,
			String mot_inv
			) {
		this.reg = reg;
		this.dt_inv = dt_inv;
		this.valor_inv = valor_inv;
		this.mot_inv = mot_inv;
	}
}
