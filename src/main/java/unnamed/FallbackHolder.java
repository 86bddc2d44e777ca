/*
 * HolderBase subclass whose only constructor passes null to the superclass constructor.
 */
package unnamed;

class FallbackHolder extends HolderBase {
    
    protected FallbackHolder() {
        super(null);
    }
}
