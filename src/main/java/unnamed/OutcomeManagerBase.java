/*
 * Abstract base for handlers that map EventRecords to outcome types, placements and filter
 * decisions. Subclasses fill validCodes in initValidCodes, which initialize calls; validCodes
 * starts as an empty HashSet, so subclasses can add to it directly.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

public abstract class OutcomeManagerBase {
    protected String name;
    protected int version;
    protected String prefix;
    protected Collection<Integer> validCodes = new HashSet<>();

    void initialize() {
        initValidCodes();
    }

    protected abstract int getOutcomeType(EventRecord record);

    protected abstract void storePlacement(EventRecord record);

    protected abstract boolean isRecordable(EventRecord record);

    protected abstract boolean isIgnored(EventRecord record);

    protected abstract boolean isDirectEvent(EventRecord record);

    protected abstract void initValidCodes();

    protected abstract String getPlacement(int type);
}
