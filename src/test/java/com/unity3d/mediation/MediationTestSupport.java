/*
 * Shared helpers for the mediation tests. CapturingSender replaces network posting by storing each
 * DiagnosticEvent, and reporter() wires one into a DiagnosticEventReporter. idleUntil pumps the
 * Robolectric main looper until a condition holds or ten seconds pass. entry() and report()
 * assemble the EnvelopeProto.Report that a test BiddingService hands to an ad unit as its
 * waterfall configuration.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.GeneratedMessageV3;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import ads.mediation.sdk.device.DeviceInfo;
import ads.mediation.sdk.telemetry.proto.diagnostics.DiagnosticEventProto.DiagnosticEvent;
import app.permission.proto.AdNetworkTypes;
import app.permission.proto.EnvelopeProto.Report;
import mediation.sdk.internal.SdkConfig;
import unnamed.DiagnosticEventReporter;
import unnamed.NetworkCallbacks;
import unnamed.ProtobufHttpSender;

/** Shared by the mediation tests: main-looper waiting, a diagnostics sender that keeps what it is given, configurations. */
public final class MediationTestSupport {

    /** Keeps every diagnostic event instead of posting it. */
    static final class CapturingSender extends ProtobufHttpSender {
        /**
         * Copy-on-write, so reads in asserts and has()/last() can run while events are still being
         * added.
         */
        final List<DiagnosticEvent> events = new CopyOnWriteArrayList<>();

        @Override
        public void postAsync(GeneratedMessageV3 message, String url, NetworkCallbacks.ResponseCallback callback) {
            // The message is cast to DiagnosticEvent, so any other message type would throw
            // ClassCastException. The callback is never invoked, so the reporter sees no response.
            events.add((DiagnosticEvent) message);
        }

        boolean has(ads.mediation.telemetry.proto.AdEventProto.AdEventType type) {
            for (DiagnosticEvent event : events) {
                if (event.getEventType() == type) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Keeps overwriting on each match, so it returns the newest matching event, or null when
         * none matched, which showBeforeLoadIsIgnored relies on.
         */
        DiagnosticEvent last(ads.mediation.telemetry.proto.AdEventProto.AdEventType type) {
            DiagnosticEvent found = null;
            for (DiagnosticEvent event : events) {
                if (event.getEventType() == type) {
                    found = event;
                }
            }
            return found;
        }
    }

    private MediationTestSupport() {
    }

    static DiagnosticEventReporter reporter(CapturingSender sender, android.content.Context context) {
        return new DiagnosticEventReporter("", sender, new SdkConfig("1.0"), new DeviceInfo(context));
    }

    /** Runs the main looper (where the stand-ins and the ad units answer) until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds is the upper bound on waiting for background loads to post their results.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idle runs tasks already queued on the main looper. The short sleep gives executor
            // threads time to post more work before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One last idle and check after the loop, so a condition met just at the deadline still
        // passes, and a miss fails with a readable message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** An entry's labels: key, value, key, value... */
    static Report.Entry entry(String network, String adapterClass, String... labels) {
        // The network name is used as both the request type and the ad unit, and the adapter class
        // name is added as a tag; labels are read pairwise, dropping an unpaired last key.
        Report.Entry.EntryBuilder entry = Report.Entry.DEFAULT_ENTRY.toBuilder();
        entry.setRequestType(network);
        entry.setAdUnit(network);
        entry.addTag(adapterClass);
        Map<String, String> map = entry.mutableLabels().labelsMap();
        for (int i = 0; i + 1 < labels.length; i += 2) {
            map.put(labels[i], labels[i + 1]);
        }
        return entry.build();
    }

    /**
     * Items are added to the batch in argument order, and the batch is named key + "Waterfall".
     * The header carries the key, the batch and the ad format.
     */
    static Report report(AdNetworkTypes.AdFormat format, String key, Report.Entry... entries) {
        Report.Batch.BatchBuilder batch = Report.Batch.defaultInstance.toBuilder();
        batch.setName(key + "Waterfall");
        for (Report.Entry entry : entries) {
            batch.addItems(entry);
        }
        Report.Header.HeaderBuilder header = Report.Header.defaultInstance.toBuilder();
        header.setKey(key);
        header.setConfig(batch.build());
        header.setAdFormat(format);
        return Report.defaultInstance.toBuilder().setSummary(header.build()).build();
    }
}
