package unnamed;

import java.lang.reflect.Field;

public class ReflectUtil {

    static{
        ConfigStrings.get("");
        ConfigStrings.get("");
    }

    public static Object getFieldValue(Object obj, String fName) throws IllegalAccessException, NoSuchFieldException {
        Field field = findField(obj.getClass(), fName);
        field.setAccessible(true);
        return field.get(obj);
    }

    public static Field findField(Class cls, String fName) throws NoSuchFieldException {
        while (cls != null) {
            try {
                Field declaredField = cls.getDeclaredField(fName);
                return declaredField;
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchFieldException(ConfigStrings.get(""));
    }
}
