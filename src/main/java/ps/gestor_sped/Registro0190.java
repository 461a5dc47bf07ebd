/*
 * Holds a 0190 record; any null field throws at conversion, and unid is cut to 6 characters.
 */
package ps.gestor_sped;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class Registro0190 extends Registro {

	@NotNull
	@Size(max = 4)
	public String reg;

	@NotNull
	@Size(max = 6)
	public String unid; // 2

	@NotNull	
	public String descr; // 3

	/**
	 * Construtor
	 * 
	 * @param reg
	 * @param unid
	 * @param descr
	 */
	public Registro0190(String reg, String unid, String descr) {
		this.reg = reg;
		this.unid = unid;
		this.descr = descr;
	}
}
