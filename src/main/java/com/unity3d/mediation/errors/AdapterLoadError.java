/*
 * Adapter load failure reasons; IronSourceErrorCode maps errors into three of them.
 */
package com.unity3d.mediation.errors;

public enum AdapterLoadError {
    ADAPTER_NOT_FOUND,
    ADAPTER_PARAM_FAILURE,
    INITIALIZATION_ERROR,
    NO_FILL,
    NETWORK_ERROR,
    WATERFALL_LOAD_TIMEOUT,
    UNKNOWN
}
