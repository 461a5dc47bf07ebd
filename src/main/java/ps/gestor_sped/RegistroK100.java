package ps.gestor_sped;

import java.time.LocalDate;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Registro K 100 do SPED fiscal
 *
 */
public class RegistroK100 extends Registro {

	@NotNull
	@Size(max = 4)
	public String reg;

	/**
	 * Both dates are required and print as ddMMyyyy. Their order is not checked.
	 */
	@NotNull
	public LocalDate dt_ini; // 2

	@NotNull
	public LocalDate dt_fin; // 3

	/**
	 * Construtor
	 * 
	 * @param reg
	 * @param dt_ini
	 * @param dt_fin
	 */
	public RegistroK100(String reg, LocalDate dt_ini, LocalDate dt_fin) {
		this.reg = reg;
		this.dt_ini = dt_ini;
		this.dt_fin = dt_fin;
	}
}
