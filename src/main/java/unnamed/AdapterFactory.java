/*
 * Creates a NetworkAdapter for a network id. The checked exceptions are those of reflective class
 * lookup and instantiation.
 */
package unnamed;

public interface AdapterFactory {
    NetworkAdapter create(String networkId) throws ClassNotFoundException, IllegalAccessException, InstantiationException;
}
