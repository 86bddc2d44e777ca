/*
 * Reads stored consent for each privacy law from a private SharedPreferences file, keyed by the
 * law's constant name. A law with no stored value, or with a value that is not an exact
 * ConsentStatus name, is left out of the map.
 */
package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumMap;
import java.util.Map;

public final class DataPrivacy {
    private static final String PREFERENCES = "unity_mediation_data_privacy";

    private DataPrivacy() {
    }

    /**
     * For example, GDPR stored as GIVEN with CCPA unset gives a map holding only GDPR to GIVEN; a
     * lowercase given would be skipped because valueOf is case-sensitive. Nothing stored yields an
     * empty map.
     */
    public static Map<DataPrivacyLaw, ConsentStatus> getConsentMap(Context context) {
        Map<DataPrivacyLaw, ConsentStatus> consent = new EnumMap<>(DataPrivacyLaw.class);
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        for (DataPrivacyLaw law : DataPrivacyLaw.values()) {
            String status = preferences.getString(law.name(), null);
            if (status != null) {
                try {
                    consent.put(law, ConsentStatus.valueOf(status));
                } catch (IllegalArgumentException e) {
                    // An unknown value counts as no answer.
                }
            }
        }
        return consent;
    }
}
