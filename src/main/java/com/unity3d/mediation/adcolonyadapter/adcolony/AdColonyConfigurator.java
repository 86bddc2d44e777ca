package com.unity3d.mediation.adcolonyadapter.adcolony;

import android.app.Application;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;

/**
 * Builds AdColony's app options from the request's consent and configures the SDK with them.
 */
final class AdColonyConfigurator {

    private AdColonyConfigurator() {
    }

    /**
     * A consent given ("1") or denied ("0") under GDPR or CCPA marks that framework as required and
     * passes the value on; a law without an answer is left unset.
     */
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

    static boolean configure(@NonNull Application application, @NonNull AdColonyAppOptions options,
                             @NonNull String appId, @NonNull String[] zoneIds) {
        return AdColony.configure(application, options, appId, zoneIds);
    }
}
