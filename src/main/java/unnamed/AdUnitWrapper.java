/*
 * Adapts an EnvelopeProto.Report to Identifiable. The key and value are the report header's key
 * and name, and the label is the report's ad network name. Each is read from the report on every
 * call, not stored.
 */
package unnamed;

import androidx.annotation.NonNull;

import app.permission.proto.EnvelopeProto;

public class AdUnitWrapper implements Identifiable {
    private final EnvelopeProto.Report report;

    public AdUnitWrapper(EnvelopeProto.Report report) {
        this.report = report;
    }

    @NonNull
    @Override
    public String getKey() {
        return report.getHeader().getKey();
    }

    @NonNull
    @Override
    public String getValue() {
        return report.getHeader().getName();
    }

    @NonNull
    @Override
    public String getLabel() {
        return report.getAdNetworkName();
    }
}
