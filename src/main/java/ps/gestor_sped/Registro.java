package ps.gestor_sped;

/**
 * Classe base de um registro
 *
 */
public abstract class Registro {

}
