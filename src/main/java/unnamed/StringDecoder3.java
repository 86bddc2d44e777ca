package unnamed;

/**
 * The hidden-string decoder. The project's strings are not decoded here: it hands back the text it is
 * given, so a blank hidden string stays blank.
 */
public class StringDecoder3 {

    /**
     * The key has no effect on the result.
     */
    public String decode(String data, String key) {
        return data;
    }
}
