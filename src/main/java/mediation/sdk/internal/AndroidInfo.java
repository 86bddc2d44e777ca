/*
 * Declares no fields or methods, so its instances carry no data.
 */
package mediation.sdk.internal;

public class AndroidInfo {
}
