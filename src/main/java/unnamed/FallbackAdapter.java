/*
 * AdapterBase subclass that adds no members, inheriting all behavior unchanged.
 */
package unnamed;

class FallbackAdapter extends AdapterBase {
}
