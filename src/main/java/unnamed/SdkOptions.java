/*
 * Declares no members, so instances carry no options of their own.
 */
package unnamed;

public class SdkOptions {
}
