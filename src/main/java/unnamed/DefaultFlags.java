/*
 * Holds one shared default flag, a boxed Boolean set to false.
 */
package unnamed;

public final class DefaultFlags
{
	public static final Boolean defaultEnabled = false;


}
