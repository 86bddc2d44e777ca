package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Base of an events manager: log() keeps each recordable event that is not ignored, stamped with its
 * outcome type (session depth) and, for placement events, the placement; subclasses say which events
 * count and how.
 */
public abstract class OutcomeManagerBase {
    protected String name;
    protected int version;
    protected String prefix;
    protected Collection<Integer> validCodes = new HashSet<>();
    private final List<EventRecord> records = new ArrayList<>();

    void initialize() {
        initValidCodes();
    }

    public synchronized void log(EventRecord record) {
        if (record == null || isIgnored(record) || !isRecordable(record)) {
            return;
        }
        storePlacement(record);
        record.putData("sessionDepth", getOutcomeType(record));
        String placement = getPlacement(record.getType());
        if (placement != null && placement.length() > 0 && !record.getData().has("placement")) {
            record.putData("placement", placement);
        }
        records.add(record);
    }

    /** The kept events, oldest first; direct events come first of all. */
    public synchronized List<EventRecord> getRecords() {
        List<EventRecord> result = new ArrayList<>();
        for (EventRecord record : records) {
            if (isDirectEvent(record)) {
                result.add(record);
            }
        }
        for (EventRecord record : records) {
            if (!isDirectEvent(record)) {
                result.add(record);
            }
        }
        return result;
    }

    public boolean isValidCode(int code) {
        return validCodes.contains(code);
    }

    protected abstract int getOutcomeType(EventRecord record);

    protected abstract void storePlacement(EventRecord record);

    protected abstract boolean isRecordable(EventRecord record);

    protected abstract boolean isIgnored(EventRecord record);

    protected abstract boolean isDirectEvent(EventRecord record);

    protected abstract void initValidCodes();

    protected abstract String getPlacement(int type);
}
