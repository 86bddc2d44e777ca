/*
 * Calls a static method through reflection, matched by class name, method name and argument count,
 * and returns null on any failure.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionUtils {

    public static Object invokeStatic(String className, String methodName, Object[] args) {
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                // Overloads are told apart only by parameter count, so among overloads of equal
                // length the first in getDeclaredMethods order is called.
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
