/*
 * Declares no members, so its instances carry no data of their own.
 */
package unnamed;

public class ResponseData {
}
