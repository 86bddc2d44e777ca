package unnamed;

/** The base of an ad adapter that has no network behind it. */
class AdapterBase {
    AdapterBase() {
    }
}
