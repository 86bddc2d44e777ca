/*
 * Reads a named field through reflection, looking in the object's class first and then in each
 * superclass.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtil {

    static{
        ConfigStrings.get("");
        ConfigStrings.get("");
    }

    public static Object getFieldValue(Object obj, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        Field field = findField(obj.getClass(), fieldName);
        // setAccessible lets private and protected fields be read as well.
        field.setAccessible(true);
        return field.get(obj);
    }

    /**
     * Climbs from cls until getSuperclass returns null; the first match is returned, so a subclass
     * field hides a parent field with the same name.
     */
    public static Field findField(Class cls, String fieldName) throws NoSuchFieldException {
        while (cls != null) {
            try {
                return cls.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchFieldException(ConfigStrings.get(""));
    }
}
