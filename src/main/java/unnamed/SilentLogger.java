/*
 * Logging entry points whose overloads all have empty bodies, so calls do nothing.
 */
package unnamed;

final public class SilentLogger {
	
	public static void log() {
	}
	
	public static void log(String message) {
	}
	
	public static void log(String tag, Object arg) {
	}
	
	public static void log(String tag, Object arg1, Object arg2, Object arg3) {
	}
}
