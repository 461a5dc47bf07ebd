/*
 * Contract for turning one reflected field value into output text.
 */
package ps.gestor_sped;

import java.lang.reflect.Field;

public interface Conversor {
	String converter(Field field, Object o);

}
