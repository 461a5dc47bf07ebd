/*
 * Holds one K200 line; required fields throw when null at conversion, and only cod_part may be
 * null.
 */
package ps.gestor_sped;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class RegistroK200 extends Registro {

	@NotNull
	@Size(max = 4)
	public String reg;

	/**
	 * Printed as ddMMyyyy.
	 */
	@NotNull	
	public LocalDate dt_est; // 2

	@NotNull
	@Size(max = 60)
	public String cod_item; // 3

	/**
	 * Cut to three decimals: 5.4321 prints as 5,432.
	 */
	@NotNull
	@Digits(integer = 0, fraction = 3)
	public BigDecimal qtd; // 4

	@NotNull
	@Size(min = 0, max = 2)
	public Integer ind_est; // 5

	@Size(max = 60)
	public String cod_part; // 6

	public RegistroK200(
			String reg,
			LocalDate dt_est,
			String cod_item,
			BigDecimal qtd,
			Integer ind_est,
			String cod_part
		) {
			this.reg = reg;
			this.dt_est = dt_est;
			this.cod_item = cod_item;
			this.qtd = qtd;
			this.ind_est = ind_est;
			this.cod_part = cod_part;
	}
}
