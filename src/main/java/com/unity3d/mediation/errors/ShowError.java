/*
 * Show failure reasons with the fixed numeric values 0 and 1.
 */
package com.unity3d.mediation.errors;

public enum ShowError {
    AD_NOT_LOADED(0),
    AD_NETWORK_ERROR(1);

    private final int value;

    ShowError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
