package ps.gestor_sped;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Registro 0005 do SPED fiscal
 *
 */
public class Registro0005 extends Registro {

	@NotNull
	@Size(max = 4)
	public String reg;

	@NotNull
	@Size(max = 60)
	public String fantasia; // 2

	@NotNull
	@Size(max = 8)
	public String cep; // 3

	@NotNull
	@Size(max = 60)
	public String end; // 4

	@Size(max = 10)
	public String num; // 5

	@Size(max = 60)
	public String compl; // 6

	@NotNull
	@Size(max = 60)
	public String bairro; // 7

	@Size(max = 11)
	public String fone; // 8

	@Size(max = 11)
	public String fax; // 9

	public String email; // 10

	/**
	 * Construtor
	 * 
	 * @param reg
	 * @param fantasia
	 * @param cep
	 * @param end
	 * @param num
	 * @param compl
	 * @param bairro
	 * @param fone
	 * @param fax
	 * @param email
	 */
	public Registro0005(String reg, String fantasia, String cep, String end, String num, String compl,
			String bairro, String fone, String fax, String email) {
		this.reg = reg;
		this.fantasia = fantasia;
		this.cep = cep;
		this.end = end;
		this.num = num;
		this.compl = compl;
		this.bairro = bairro;
		this.fone = fone;
		this.fax = fax;
		this.email = email;
	}
}
