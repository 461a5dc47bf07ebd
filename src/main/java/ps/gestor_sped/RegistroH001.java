/*
 * Holds an H001 record of reg text and a required integer.
 */
package ps.gestor_sped;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Registro H 001 do SPED fiscal
 *
 */
public class RegistroH001 extends Registro {

	@NotNull
	@Size(max = 4)
	public String reg;

	@NotNull
	@Size(min = 0, max = 1)
	public Integer ind_mov;

	public RegistroH001(
			String reg,
			Integer ind_mov) {
		this.reg = reg;
		this.ind_mov = ind_mov;
	}
}
