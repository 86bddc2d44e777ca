/*
 * Synchronous configuration contract: fetch a per-ad-unit report from session, ad unit, optional
 * package name, optional bidding networks and consent status per privacy law, or an initialization
 * config by game id, with transport failures raised as IOException.
 */
package unnamed;

import app.permission.proto.EnvelopeProto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public interface BiddingService {

    EnvelopeProto.Report fetchAdUnitConfig(@NonNull String sessionId, @NonNull String adUnitId, @Nullable String packageName,
                           @Nullable ArrayList<BiddingNetwork> networks, @NonNull Map<DataPrivacyLaw, ConsentStatus> privacyStatus)
            throws IOException;

    EnvelopeProto.AdConfig fetchInitializationConfig(@NonNull String gameId) throws IOException;

}
