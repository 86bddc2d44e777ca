/*
 * Reasons an adapter gives through IMediationInitializationListener.onFailed.
 */
package com.unity3d.mediation.errors;

public enum AdapterInitializationError {
    ADAPTER_PARAM_FAILURE,
    INITIALIZATION_FAILURE
}
