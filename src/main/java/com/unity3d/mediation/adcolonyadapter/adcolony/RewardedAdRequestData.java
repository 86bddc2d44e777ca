/*
 * RequestData extended with two dialog flags for rewarded ads.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import androidx.annotation.NonNull;

public class RewardedAdRequestData extends RequestData {
    private final boolean confirmationDialogEnabled;
    private final boolean resultsDialogEnabled;

    /**
     * Copies the base's app id, zone ids, zone id, both consent strings and adm through its
     * getters at construction; a null base throws NullPointerException.
     */
    public RewardedAdRequestData(@NonNull RequestData base, boolean confirmationDialogEnabled, boolean resultsDialogEnabled) {
        super(base.getAppId(), base.getAllZoneIds(), base.getZoneId(), base.getGdprConsent(), base.getCcpaConsent(),
                base.getAdm());
        this.confirmationDialogEnabled = confirmationDialogEnabled;
        this.resultsDialogEnabled = resultsDialogEnabled;
    }

    public boolean isConfirmationDialogEnabled() {
        return confirmationDialogEnabled;
    }

    public boolean isResultsDialogEnabled() {
        return resultsDialogEnabled;
    }
}
