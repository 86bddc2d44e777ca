package unnamed;

/** Options handed to the Pangle security SDK's client factory; the code sets none. */
public class SdkOptions {
}
