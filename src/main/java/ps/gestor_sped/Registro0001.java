package ps.gestor_sped;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Registro 0001 do SPED fiscal
 *
 */
public class Registro0001 extends Registro {

	/**
	 * Each field is one column, and a null in either makes conversion throw.
	 */
	@NotNull
	@Size(max = 4)
	public String reg;

	@NotNull
	@Size(min = 0, max = 1)
	public Integer ind_mov;

	/**
	 * Construtor
	 * 
	 * @param reg 	Texto fixo contendo “0001”
	 * @param ind_mov 	Indicador de movimento: 0- Bloco com dados informados; 1- Bloco sem dados informados
	 */
	public Registro0001(
		String reg,
		Integer ind_mov
	) {
		this.reg = reg;
		this.ind_mov = ind_mov;
	}
}
