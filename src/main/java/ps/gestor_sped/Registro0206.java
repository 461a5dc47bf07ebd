/*
 * Holds a 0206 record of two required strings.
 */
package ps.gestor_sped;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class Registro0206 extends Registro {

	@NotNull
	@Size(max = 4)
	public String reg;

	@NotNull
	public String cod_comb; // 2

	/**
	 * Construtor
	 * @param reg
	 * @param cod_comb
	 */
	public Registro0206(String reg, String cod_comb) {
		this.reg = reg;
		this.cod_comb = cod_comb;
	}	
}
