/*
 * Translates ironSource errors into adapter load errors and log messages, treating a null error as
 * unknown.
 */
package com.unity3d.mediation.ironsourceadapter.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.errors.AdapterLoadError;

public final class IronSourceErrorCode {
    private static final int ERROR_NO_FILL = 509;
    private static final int ERROR_DO_RV_LOAD_NO_FILL = 1058;

    private IronSourceErrorCode() {
    }

    public static AdapterLoadError parseLoadError(IronSourceError error) {
        // Mapping: null gives UNKNOWN, code 509 or 1058 gives NO_FILL, and every other code gives
        // NETWORK_ERROR.
        if (error == null) {
            return AdapterLoadError.UNKNOWN;
        }
        int code = error.getErrorCode();
        if (code == ERROR_NO_FILL || code == ERROR_DO_RV_LOAD_NO_FILL) {
            return AdapterLoadError.NO_FILL;
        }
        return AdapterLoadError.NETWORK_ERROR;
    }

    public static String getErrorMessage(IronSourceError error) {
        if (error == null) {
            return "ironSource reported an unknown error";
        }
        // For code 509 this reads as ironSource error 509, a colon, and then the SDK's own
        // message.
        return "ironSource error " + error.getErrorCode() + ": " + error.getErrorMessage();
    }
}
