package ps.gestor_sped;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Handles only String, Integer, LocalDate and BigDecimal, matched by exact class. Any other type,
 * subclasses included, throws.
 */
public class ConversorExemplo implements Conversor {
	
	/**
	 * Prints a zero-padded day, then month, then a four-digit year, with no separators.
	 */
	DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("ddMMyyyy");

	@Override
	public String converter(Field field, Object o) {
		// Se o objeto é nulo, verificar se a regra de negócio aceita nulo
		if (o == null) {
			if (field.isAnnotationPresent(NotNull.class)) {
				throw new RuntimeException("A propriedade " + field.getName() + " não pode ser nula");
			}
			// texto vazio é um valor nulo para o sped
			return "";
		}
		
		// Se for String, verificar o limite de tamanho
		if (o.getClass() == String.class) {
			String str = (String) o;
			Size size = field.getDeclaredAnnotation(Size.class);
			if (size == null) {
				return str;
			}
			// Over-long text is cut, not rejected: with max 2, "SPX" becomes "SP".
			return str.substring(0, Math.min(str.length(), size.max()));
		}
		
		// Se for inteiro, mapear diretamente para o texto
		if (o.getClass() == Integer.class) {
			return String.valueOf(o);
		}
		
		// Se for data, formatar como ddMMyyyy
		if (o.getClass() == LocalDate.class) {
			return dateTimeFormatter.format((LocalDate) o);
		}
		
		// Se for decimal, truncar nas casas decimais de @Digits e usar vírgula como separador
		if (o.getClass() == BigDecimal.class) {
			int fraction = 0;
			Digits digits = field.getDeclaredAnnotation(Digits.class);
			if(digits != null) {
				fraction = digits.fraction();
			}
			
			// DOWN truncates toward zero. With fraction 2, 12.349 becomes 12.34 and -1.239 becomes
			// -1.23.
			o = ((BigDecimal) o).setScale(fraction, RoundingMode.DOWN);
			
			String str = "";
			for(int i = 0; i < fraction; i++) {
				str += "0";
			}
			
			DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.FRANCE);
			// FRANCE symbols make the decimal separator a comma, and the pattern has no grouping.
			// So 1234.5 with fraction 2 prints "1234,50", and fraction 0 uses "#0".
			DecimalFormat decimalFormat = new DecimalFormat("#0" + ("".equals(str) ? "" : ('.' + str)), symbols);
			return decimalFormat.format(o); 
		}
		// Exception, se não entendeu convertir
		throw new RuntimeException("Não foi possível converter a propriedade " + field.getName());
	}

}
