/*
 * Load failure reasons, each with a fixed numeric value from 0 to 3 returned by getValue.
 */
package com.unity3d.mediation.errors;

public enum LoadError {
    SDK_NOT_INITIALIZED(0),
    NETWORK_ERROR(1),
    NO_FILL(2),
    UNKNOWN(3);

    private final int value;

    LoadError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
