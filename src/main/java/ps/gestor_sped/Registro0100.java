package ps.gestor_sped;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Registro 0100 do SPED fiscal
 *
 */
public class Registro0100 extends Registro {

	@NotNull
	@Size(max = 4)
	public String reg;

	@NotNull
	@Size(max = 100)
	public String nome; // 2

	@NotNull
	@Size(max = 11)
	public String cpf; // 3

	@NotNull
	@Size(max = 15)
	public String crc; // 4

	@Size(max = 14)
	public String cnpj; // 5

	@Size(max = 8)
	public String cep; // 6

	@Size(max = 60)
	public String end; // 7

	@Size(max = 10)
	public String num; // 8

	@Size(max = 60)
	public String compl; // 9

	@Size(max = 60)
	public String bairro; // 10

	@Size(max = 11)
	public String fone; // 11

	@Size(max = 11)
	public String fax; // 12

	@NotNull
	public String email; // 13

	@NotNull
	@Size(max = 7)
	public String cod_mun; // 14

	/**
	 * Construtor
	 * 
	 * @param reg
	 * @param nome
	 * @param cpf
	 * @param crc
	 * @param cnpj
	 * @param cep
	 * @param end
	 * @param num
	 * @param compl
	 * @param bairro
	 * @param fone
	 * @param fax
	 * @param email
	 * @param cod_mun
	 */
	public Registro0100(String reg, String nome, String cpf, String crc, String cnpj, String cep, String end,
			String num, String compl, String bairro, String fone, String fax, String email, String cod_mun) {
		this.reg = reg;
		this.nome = nome;
		this.cpf = cpf;
		this.crc = crc;
		this.cnpj = cnpj;
		this.cep = cep;
		this.end = end;
		this.num = num;
		this.compl = compl;
		this.bairro = bairro;
		this.fone = fone;
		this.fax = fax;
		this.email = email;
		this.cod_mun = cod_mun;
	}
}
