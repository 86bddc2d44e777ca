package unnamed;

/**
 * Base class whose constructor accepts a value but does not store it.
 */
class HolderBase {
    protected HolderBase(Object value) {
    }
}
