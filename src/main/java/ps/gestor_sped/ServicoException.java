package ps.gestor_sped;

/**
 * Exceção para erros no serviço de extração
 *
 */
public class ServicoException extends Exception {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Main uses this value as the process exit status.
	 */
	private final Integer codigo;

	/**
	 * Construtor padrão
	 * 
	 * @param codigo Código do tipo de erro ocorrido
	 */
	public ServicoException(Integer codigo) {
		this.codigo = codigo;
	}

	/**
	 * Construtor padrão
	 * 
	 * @param codigo Código do tipo de erro ocorrido
	 * @param message Mensagem do erro
	 */
	public ServicoException(Integer codigo, String message) {
		super(message);
		this.codigo = codigo;
	}

	/**
	 * Construtor padrão
	 * 
	 * @param codigo Código do tipo de erro ocorrido
	 * @param cause Erro original
	 */
	public ServicoException(Integer codigo, Throwable cause) {
		super(cause);
		this.codigo = codigo;
	}

	/**
	 * Construtor padrão
	 * 
	 * @param codigo Código do tipo de erro ocorrido
	 * @param message Mensagem do erro
	 * @param cause Erro original
	 */
	public ServicoException(Integer codigo, String message, Throwable cause) {
		super(message, cause);
		this.codigo = codigo;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Throwable#getMessage()
	 */
	@Override
	public String getMessage() {
		// The code always prefixes the text: code 10001 with "x" gives "10001, x". Without a
		// message, "null" or the cause's text follows.
		return String.format("%s, %s", getCodigo(), super.getMessage());
	}

	/**
	 * Obtém o código do problema
	 * 
	 * @return
	 */
	public Integer getCodigo() {
		return codigo;
	}
}
