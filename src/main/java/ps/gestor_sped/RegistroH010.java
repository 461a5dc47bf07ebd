/*
 * Holds one H010 line for reflective conversion. Required fields throw when null, while optional
 * strings and vl_item_ir print as empty text. Strings are cut at their @Size max, and each
 * BigDecimal is cut, not rounded, to its @Digits fraction with a comma separator.
 */
package ps.gestor_sped;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

//Registro H 010 do SPED fiscal

public class RegistroH010 extends Registro {

	@NotNull
	@Size(max = 4)
	public String reg;

	@NotNull
	@Size(max = 60)
	public String cod_item; // 2

	@NotNull
	@Size(max = 6)
	public String unid; // 3

	/**
	 * Three decimals: 10 prints as 10,000.
	 */
	@NotNull
	@Digits(integer = 0, fraction = 3)
	public BigDecimal qtd; // 4

	/**
	 * Six decimals: 1.2345678 prints as 1,234567.
	 */
	@NotNull
	@Digits(integer = 0, fraction = 6)
	public BigDecimal vl_unit;

	@NotNull
	@Digits(integer = 0, fraction = 2)
	public BigDecimal vl_item; // 6

	@NotNull
	@Size(min = 0, max = 2)
	public Integer ind_prop; // 7

	@Size(max = 60)
	public String cod_part; // 8

	/**
	 * No annotations: null prints empty and any length passes.
	 */
	public String txt_compl; // 9

	public String cod_cta; // 10

	@Digits(integer = 0, fraction = 2)
	public BigDecimal vl_item_ir; // 11

	/**
	 * Construtor
	 * 
	 * @param reg
	 * @param cod_item
	 * @param unid
	 * @param qtd
	 * @param vl_unit
	 * @param vl_item
	 * @param ind_prop
	 * @param cod_part
	 * @param txt_compl
	 * @param cod_cta
	 * @param vl_item_ir
	 */
	public RegistroH010(String reg, String cod_item, String unid, BigDecimal qtd, BigDecimal vl_unit,
			BigDecimal vl_item, Integer ind_prop, String cod_part, String txt_compl, String cod_cta,
			BigDecimal vl_item_ir) {
		this.reg = reg;
		this.cod_item = cod_item;
		this.unid = unid;
		this.qtd = qtd;
		this.vl_unit = vl_unit;
		this.vl_item = vl_item;
		this.ind_prop = ind_prop;
		this.cod_part = cod_part;
		this.txt_compl = txt_compl;
		this.cod_cta = cod_cta;
		this.vl_item_ir = vl_item_ir;
	}
}
