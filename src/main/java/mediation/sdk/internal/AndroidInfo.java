package mediation.sdk.internal;

/**
 * Facts about the device that the adapter factory is given; it reads none of them yet.
 */
public class AndroidInfo {
}
