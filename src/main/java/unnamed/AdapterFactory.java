package unnamed;

/**
 * Creates the adapter that a line item names.
 */
public interface AdapterFactory {
    NetworkAdapter create(String networkId) throws ClassNotFoundException, IllegalAccessException, InstantiationException;
}
