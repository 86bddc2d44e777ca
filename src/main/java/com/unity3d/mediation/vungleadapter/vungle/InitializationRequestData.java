/*
 * Wraps the Vungle app id read from the adapter configuration's "appId" parameter, and hands it
 * back as an empty string when the parameter is absent, so callers only need to test for
 * emptiness.
 */
package com.unity3d.mediation.vungleadapter.vungle;

import androidx.annotation.NonNull;

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

public class InitializationRequestData {
    private final String appId;

    private InitializationRequestData(String appId) {
        this.appId = appId;
    }

    @NonNull
    public static InitializationRequestData create(@NonNull MediationAdapterConfiguration configuration) {
        return new InitializationRequestData(configuration.getAdapterParameter("appId"));
    }

    @NonNull
    public String getAppId() {
        return appId == null ? "" : appId;
    }
}
