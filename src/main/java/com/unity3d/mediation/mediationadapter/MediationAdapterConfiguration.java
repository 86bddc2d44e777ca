/*
 * Holds string adapter parameters and consent for each privacy law, both copied into new HashMaps
 * at construction so later changes to the caller's maps do not show here.
 */
package com.unity3d.mediation.mediationadapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;

import java.util.HashMap;
import java.util.Map;

public class MediationAdapterConfiguration {
    private final Map<String, String> adapterParameters;
    private final Map<DataPrivacyLaw, ConsentStatus> privacyLawParameters;

    public MediationAdapterConfiguration(@NonNull Map<String, String> adapterParameters,
                                         @NonNull Map<DataPrivacyLaw, ConsentStatus> privacyLawParameters) {
        // A null map throws NullPointerException from the HashMap copy constructor.
        this.adapterParameters = new HashMap<>(adapterParameters);
        this.privacyLawParameters = new HashMap<>(privacyLawParameters);
    }

    @Nullable
    public String getAdapterParameter(@NonNull String key) {
        // Null when the key was never supplied.
        return adapterParameters.get(key);
    }

    @NonNull
    public Map<DataPrivacyLaw, ConsentStatus> getPrivacyLawParameters() {
        // Returns the internal copy itself, so a caller that changes it changes this
        // configuration.
        return privacyLawParameters;
    }
}
