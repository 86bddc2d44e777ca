package unnamed;

/** The base of a holder of one object (which may be absent). */
class HolderBase {
    protected final Object value;

    protected HolderBase(Object value) {
        this.value = value;
    }
}
