/*
 * Initialization failure reasons with fixed values; UnityMediation.initialize reports both of
 * them.
 */
package com.unity3d.mediation.errors;

public enum SdkInitializationError {
    SDK_NOT_INITIALIZED(0),
    INVALID_GAME_ID(1);

    private final int value;

    SdkInitializationError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
