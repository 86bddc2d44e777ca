package unnamed;

/** The app's chosen language: a code, or none (default: follow the system). */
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
