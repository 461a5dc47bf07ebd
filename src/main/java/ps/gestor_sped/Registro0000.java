package ps.gestor_sped;

import java.time.LocalDate;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Registro 0000 do SPED fiscal
 *
 */
public class Registro0000 extends Registro {

	/**
	 * Fields are output in declaration order, one column each, so their order must follow the
	 * layout. The trailing numbers count reg as column 1.
	 */
	@NotNull
	@Size(max = 4)
	public String reg;

	@NotNull
	public String cod_ver; // 2

	@NotNull
	@Size(min = 0, max = 1)
	public Integer cod_fin; // 3

	@NotNull
	public LocalDate dt_ini; // 4

	@NotNull
	public LocalDate dt_fin; // 5
	
	@NotNull
	@Size(max = 100)
	public String nome; // 6
	
	/**
	 * Optional: null is written as an empty column.
	 */
	@Size(max = 14)
	public String cnpj; // 7
	
	@Size(max = 11)
	public String cpf; // 8
	
	@NotNull
	@Size(max = 2)
	public String uf; // 9
	
	@NotNull
	@Size(max = 14)
	public String ie; // 10
	
	@NotNull
	@Size(max = 7)
	public String cod_mun; // 11
	
	public String im; // 12
	
	@Size(max = 9)
	public String suframa; // 13
	
	@NotNull
	@Size(max = 1)
	public String ind_perfil; // 14
	
	@NotNull
	@Size(min = 0, max = 1)
	public Integer ind_ativ; // 15

	/**
	 * Construtor
	 * 
	 * @param reg
	 * @param cod_ver
	 * @param cod_fin
	 * @param dt_ini
	 * @param dt_fin
	 * @param nome
	 * @param cnpj
	 * @param cpf
	 * @param uf
	 * @param ie
	 * @param cod_mun
	 * @param im
	 * @param suframa
	 * @param ind_perfil
	 * @param ind_ativ
	 */
	public Registro0000(String reg, String cod_ver, Integer cod_fin, LocalDate dt_ini, LocalDate dt_fin, String nome, String cnpj, String cpf, String uf, String ie, String cod_mun, String im, String suframa, String ind_perfil, Integer ind_ativ) {
		// No checks here; @NotNull and @Size act only when the record is converted.
		this.reg = reg;
		this.cod_ver = cod_ver;
		this.cod_fin = cod_fin;
		this.dt_ini = dt_ini;
		this.dt_fin = dt_fin;
		this.nome = nome;
		this.cnpj = cnpj;
		this.cpf = cpf;
		this.uf = uf;
		this.ie = ie;
		this.cod_mun = cod_mun;
		this.im = im;
		this.suframa = suframa;
		this.ind_perfil = ind_perfil;
		this.ind_ativ = ind_ativ;
	}
}
