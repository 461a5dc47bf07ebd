/*
 * Holds one 0150 record's values as public fields. RegistroConversorSped reads each declared field
 * by reflection, and ConversorExemplo turns it into text between pipes. @NotNull fields throw when
 * null, and other nulls become empty text. Strings longer than their @Size max are cut to that
 * length, so a 70-character end keeps its first 60.
 */
package ps.gestor_sped;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class Registro0150 extends Registro {

	@NotNull
	@Size(max = 4)
	public String reg;

	@NotNull
	@Size(max = 60)
	public String cod_part; // 2

	@NotNull
	@Size(max = 100)
	public String nome; // 3

	@NotNull
	@Size(max = 5)
	public String cod_pais; // 4

	@Size(max = 14)
	public String cnpj; // 5

	@Size(max = 11)
	public String cpf; // 6

	@Size(max = 15)
	public String ie; // 7

	@Size(max = 7)
	public String cod_mun; // 8

	@Size(max = 9)
	public String suframa; // 9

	@NotNull
	@Size(max = 60)
	public String end; // 10

	@Size(max = 10)
	public String num; // 11

	@Size(max = 60)
	public String compl; // 12

	@Size(max = 60)
	public String bairro; // 13

	/**
	 * Construtor
	 * 
	 * @param reg
	 * @param cod_part
	 * @param nome
	 * @param cod_pais
	 * @param cnpj
	 * @param cpf
	 * @param ie
	 * @param cod_mun
	 * @param suframa
	 * @param end
	 * @param num
	 * @param compl
	 * @param bairro
	 */
	public Registro0150(String reg, String cod_part, String nome, String cod_pais, String cnpj, String cpf,
			String ie, String cod_mun, String suframa, String end, String num, String compl, String bairro) {
		// Values are stored unchecked; limits apply only at conversion.
		this.reg = reg;
		this.cod_part = cod_part;
		this.nome = nome;
		this.cod_pais = cod_pais;
		this.cnpj = cnpj;
		this.cpf = cpf;
		this.ie = ie;
		this.cod_mun = cod_mun;
		this.suframa = suframa;
		this.end = end;
		this.num = num;
		this.compl = compl;
		this.bairro = bairro;
	}
}
