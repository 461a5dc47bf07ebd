/*
 * Holds a 0220 record: unit text up to 6 characters and a required factor.
 */
package ps.gestor_sped;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class Registro0220 extends Registro {

	@NotNull
	@Size(max = 4)
	public String reg;

	@NotNull
	@Size(max = 6)
	public String unid_conv; // 2

	/**
	 * Cut to six decimals with a comma: 2.5 prints 2,500000 and 0.1234567 prints 0,123456.
	 */
	@NotNull
	@Digits(integer = 0, fraction = 6)
	public BigDecimal fat_conv; // 3

	/**
	 * Construtor
	 * 
	 * @param reg
	 * @param unid_conv
	 * @param fat_conv
	 */
	public Registro0220(String reg, String unid_conv, BigDecimal fat_conv) {
		this.reg = reg;
		this.unid_conv = unid_conv;
		this.fat_conv = fat_conv;
	}
}
