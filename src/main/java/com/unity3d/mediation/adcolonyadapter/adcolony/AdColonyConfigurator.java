/*
 * Turns request consent strings into AdColony app options and passes them, with the app and zone
 * ids, to AdColony.configure. setupOptions builds the options that configure then hands on.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import android.app.Application;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;

final class AdColonyConfigurator {

    private AdColonyConfigurator() {
    }

    @NonNull
    static AdColonyAppOptions setupOptions(@NonNull RequestData requestData) {
        AdColonyAppOptions options = new AdColonyAppOptions();
        String gdprConsent = requestData.getGdprConsent();
        if (gdprConsent != null) {
            options.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, true);
            options.setPrivacyConsentString(AdColonyAppOptions.GDPR, gdprConsent);
        }
        String ccpaConsent = requestData.getCcpaConsent();
        if (ccpaConsent != null) {
            options.setPrivacyFrameworkRequired(AdColonyAppOptions.CCPA, true);
            options.setPrivacyConsentString(AdColonyAppOptions.CCPA, ccpaConsent);
        }
        return options;
    }

    /**
     * Returns AdColony.configure's boolean result unchanged.
     */
    static boolean configure(@NonNull Application application, @NonNull AdColonyAppOptions options,
                             @NonNull String appId, @NonNull String[] zoneIds) {
        return AdColony.configure(application, options, appId, zoneIds);
    }
}
