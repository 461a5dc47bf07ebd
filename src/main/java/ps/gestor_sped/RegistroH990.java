/*
 * Holds a record of reg text and a required integer line count.
 */
package ps.gestor_sped;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class RegistroH990 extends Registro {
	
	@NotNull
	@Size(max = 4)
	public String reg;

	/**
	 * Null throws at conversion.
	 */
	@NotNull
	public Integer qtd_lin_h;

	public RegistroH990(String reg, Integer qtd_lin_h) {
		this.reg = reg;
		this.qtd_lin_h = qtd_lin_h;
	}
}
