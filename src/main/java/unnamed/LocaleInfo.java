/*
 * Wraps a language code and turns null into an empty string, which isDefault() treats as no
 * explicit choice.
 */
package unnamed;

public class LocaleInfo {
    private final String code;

    public LocaleInfo(String code) {
        this.code = code == null ? "" : code;
    }

    public boolean isDefault() {
        return code.isEmpty();
    }

    public String getCode() {
        return code;
    }
}
