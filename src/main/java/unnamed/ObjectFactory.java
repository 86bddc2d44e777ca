/*
 * Returns a new Payload on each call.
 */
package unnamed;

public class ObjectFactory {

	public Payload create() {
		return new Payload();
	}
}
