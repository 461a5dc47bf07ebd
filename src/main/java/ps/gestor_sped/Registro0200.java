/*
 * Holds one 0200 item record for reflective conversion to a pipe-delimited line. Required fields
 * throw when null, optional ones print as empty text, and strings are cut to their @Size max. The
 * one decimal field is written with a comma and two decimals.
 */
package ps.gestor_sped;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class Registro0200 extends Registro {

	@NotNull
	@Size(max = 4)
	public String reg;

	@NotNull
	@Size(max = 60)
	public String cod_item; // 2

	@NotNull
	public String descr_item; // 3

	/**
	 * cod_barra has no annotations: null prints empty and any length passes unchanged.
	 */
	public String cod_barra; // 4

	@Size(max = 60)
	public String cod_ant_item; // 5

	@NotNull
	@Size(max = 6)
	public String unid_inv; // 6

	@NotNull
	@Size(max = 2)
	public String tipo_item; // 7

	@Size(max = 8)
	public String cod_ncm; // 8

	@Size(max = 3)
	public String ex_ipi; // 9

	@Size(max = 2)
	public String cod_gen; // 10

	@Size(max = 5)
	public String cod_lst; // 11

	/**
	 * Cut, not rounded, to two decimals, so 18.999 prints as 18,99; integer = 3 is not read, and a
	 * null rate prints empty.
	 */
	@Digits(integer = 3, fraction = 2)
	public BigDecimal aliq_icms; // 12

	@Size(max = 7)
	public String cest; // 13

	/**
	 * Construtor
	 * 
	 * @param reg
	 * @param cod_item
	 * @param descr_item
	 * @param cod_barra
	 * @param cod_ant_item
	 * @param unid_inv
	 * @param tipo_item
	 * @param cod_ncm
	 * @param ex_ipi
	 * @param cod_gen
	 * @param cod_lst
	 * @param aliq_icms
	 * @param cest
	 */
	public Registro0200(String reg, String cod_item, String descr_item, String cod_barra, String cod_ant_item,
			String unid_inv, String tipo_item, String cod_ncm, String ex_ipi, String cod_gen, String cod_lst,
			BigDecimal aliq_icms, String cest) {
		this.reg = reg;
		this.cod_item = cod_item;
		this.descr_item = descr_item;
		this.cod_barra = cod_barra;
		this.cod_ant_item = cod_ant_item;
		this.unid_inv = unid_inv;
		this.tipo_item = tipo_item;
		this.cod_ncm = cod_ncm;
		this.ex_ipi = ex_ipi;
		this.cod_gen = cod_gen;
		this.cod_lst = cod_lst;
		this.aliq_icms = aliq_icms;
		this.cest = cest;
	}
}
