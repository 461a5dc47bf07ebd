package ps.gestor_sped;

/**
 * Classe de retorno de status da execução do serviço
 *
 */
public class ServicoStatus {
	
	/**
	 * These are process exit codes, and only OK means success. Main uses ERRO_SETUP for parse and
	 * unexpected failures.
	 */
	public static final Integer OK = 0;
	public static final Integer ERRO_SETUP = 10001;
	public static final Integer ERRO_ARQUIVO = 10002;
	public static final Integer ERRO_SQL = 10003;
	public static final Integer ERRO_RUNTIME = 10004;
	
}
