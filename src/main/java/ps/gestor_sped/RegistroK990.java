package ps.gestor_sped;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Registro K 990 do SPED fiscal
 *
 */
public class RegistroK990 extends Registro {
	
	@NotNull
	@Size(max = 4)
	public String reg;

	@NotNull
	public Integer qtd_lin_k; // Contador de linhas do bloco K
	 
	/**
	 * Construtor
	 * @param reg 	Texto fixo contendo “K990”
	 * @param qtd_lin_k 	Quantidade de linhas do Bloco K
	 */
	public RegistroK990(
		String reg,
		Integer qtd_lin_k
	) {
		// Stored as given; the caller must count the lines, since nothing here does.
		this.reg = reg;
		this.qtd_lin_k = qtd_lin_k;
	}
}
