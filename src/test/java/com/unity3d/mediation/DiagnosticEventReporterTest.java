/*
 * Verifies how DiagnosticEventReporter turns its log calls into DiagnosticEvent protos. A
 * CapturingSender keeps every event the reporter would post, so each test reads the events
 * straight from memory. The first test checks the fields taken from the arguments, the device, the
 * SdkConfig and the clock, and that the event survives a protobuf round trip. The second test
 * checks three things: an empty extra value is left out, an event without a request gets the
 * all-zero request id, and a show failure for an unknown ad unit format sends nothing.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.unity3d.mediation.errors.ShowError;

import ads.mediation.sdk.telemetry.proto.diagnostics.DiagnosticEventProto.DiagnosticEvent;
import ads.mediation.telemetry.proto.AdEventProto.AdEventType;
import ads.mediation.telemetry.proto.AdMetadataProto;
import app.permission.proto.AdNetworkTypes;
import unnamed.DiagnosticEventReporter;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticEventReporterTest {

    @Test
    public void buildsTheEventWithDeviceRequestAndTimingFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediationTestSupport.CapturingSender sender = new MediationTestSupport.CapturingSender();
        // The helper builds the reporter with SdkConfig("1.0"), which is where the expected
        // mediation SDK version "1.0" comes from.
        DiagnosticEventReporter reporter = MediationTestSupport.reporter(sender, app);

        // The start time is taken just before the call, so the AD_UNIT_LOADED_TIME_MS extra the
        // reporter derives from it should be zero or more.
        reporter.logLoaded("session", AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_REWARDED, "unit", "request",
                AdNetworkTypes.UsageType.HEADER_BIDDER, android.os.SystemClock.elapsedRealtime());

        DiagnosticEvent event = sender.events.get(0);
        assertEquals(AdEventType.EVENT_TYPE_REWARDED_ADUNIT_LOADED, event.getEventType());
        assertEquals(AdMetadataProto.Platform.PLATFORM_ANDROID, event.getPlatform());
        // The first argument, "session", lands in the ad unit id and the third, "unit", lands in
        // the placement id, as these asserts expect.
        assertEquals("session", event.getAdUnitId());
        assertEquals("unit", event.getPlacementId());
        assertEquals("request", event.getRequestId());
        assertEquals("1.0", event.getMediationSdkVersion());
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), event.getSdkVersion());
        assertEquals(app.getPackageName(), event.getDeviceInfo().getBundleId());
        assertFalse(event.getUserInfo().getDeviceId().isEmpty());
        assertFalse(event.getEventId().isEmpty());
        assertTrue(event.getEventTimestamp().getSeconds() > 0);
        // The usage type is stored as the enum constant's name, not its number.
        assertEquals("USAGE_TYPE_HEADER_BIDDER", event.getExtrasMap().get("USAGE_TYPE"));
        assertTrue(event.getIntExtrasMap().get("AD_UNIT_LOADED_TIME_MS") >= 0);
        // Serializing and parsing back must give an equal message, so every field set on the event
        // is representable in the proto.
        assertEquals(event, DiagnosticEvent.parseFrom(event.toByteArray()));
    }

    @Test
    public void dropsEmptyExtrasAndGivesEventsWithoutRequestTheZeroId() {
        MediationTestSupport.CapturingSender sender = new MediationTestSupport.CapturingSender();
        DiagnosticEventReporter reporter = MediationTestSupport.reporter(sender, RuntimeEnvironment.getApplication());

        // The adapter version is passed as "", which the second assert below expects to be dropped
        // from the extras rather than stored empty.
        reporter.logHeaderBiddingTokenFailed("session", "unit", AdNetworkTypes.AdNetwork.AD_NETWORK_VUNGLE, "", "6.12");
        reporter.logShowFailed("session", AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_UNKNOWN, "unit", "request",
                "line", "network", AdNetworkTypes.UsageType.TRADITIONAL, ShowError.AD_NOT_LOADED);

        // Two calls give only one event: the show failure with AD_UNIT_FORMAT_UNKNOWN is expected
        // to produce none.
        assertEquals(1, sender.events.size());
        DiagnosticEvent event = sender.events.get(0);
        assertEquals(AdEventType.EVENT_TYPE_GET_HB_TOKEN_FAILED, event.getEventType());
        // The token failure has no request id argument, so the reporter fills in the all-zero
        // UUID.
        assertEquals("00000000-0000-0000-0000-000000000000", event.getRequestId());
        assertEquals("AD_NETWORK_NAME_VUNGLE", event.getExtrasMap().get("AD_NETWORK_NAME"));
        assertFalse(event.getExtrasMap().containsKey("ADAPTER_VERSION"));
    }
}
