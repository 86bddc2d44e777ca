/*
 * Package-private class with only an empty constructor.
 */
package unnamed;

class AdapterBase {
    AdapterBase() {
    }
}
