/*
 * Singleton table access for AdItem records, storing a priority, data, status and insert timestamp
 * in each row. Callers get the one instance from getInstance, add rows with insert, read them back
 * as AdItem lists with query, and change a row's status with updateStatus. insert and updateStatus
 * lock the same instance monitor, so their writes do not overlap, while query takes no lock.
 * insert returns -2 on an exception, and query returns the rows read up to a failure.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class EventDatabase extends AbstractDao<AdItem> {
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile EventDatabase instance;

    static String tableName = Strings.decode("");

    static {
        Strings.decode("");
    }

    private EventDatabase(Context context) {
        super(context);
    }

    /**
     * Only the first call that finds no instance constructs one, so later calls reuse it whatever
     * context they pass.
     */
    static EventDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDatabase.class) {
                if (instance == null) {
                    instance = new EventDatabase(context);
                }
            }
        }
        return instance;
    }

    public final synchronized long insert(AdItem item) {
        SQLiteDatabase db = null;
        long identity;
        try {
            db = database.getWritableDatabase();
            db.beginTransaction(); // 手动设置开始事务
            ContentValues values = new ContentValues();
            values.put(Strings.decode(""), item.getPriority());
            values.put(Strings.decode(""), item.getData());
            values.put(Strings.decode(""), item.getStatus());
            values.put(Strings.decode(""), System.currentTimeMillis());
            // SQLite gives back the new row id, or -1 when the row could not be inserted, and that
            // value is returned unchanged.
            identity = db.insert(tableName, null, values);
            db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
            DebugLog.logDebug(Tracker.version, Strings.decode("") + item.getData());
        } catch (Exception e) {
            DebugLog.logError(Tracker.version, Strings.decode(""), e);
            identity = -2;
        } finally {
            if (db != null) {
                // Closes only a transaction that was actually opened, for example not when
                // getWritableDatabase itself threw.
                if (db.inTransaction())
                    try {
                        db.endTransaction(); // 处理完成
                    } catch (Exception ignoredException) {
                    }
            }
        }
        return identity;
    }

    @Override
    public final String getTableName() {
        return tableName;
    }

    @Override
    public final List<AdItem> query(String selection, String[] selectionArgs, String orderBy, int limit) {
        List<AdItem> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A positive limit is passed as the SQL LIMIT text, so 20 becomes "20"; zero or a
            // negative value reads every matching row.
            if (limit > 0) {
                cursor = database.query(tableName, null, selection, selectionArgs, null, null, orderBy, "" + limit);
            } else {
                cursor = database.query(tableName, null, selection, selectionArgs, null, null, orderBy);
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    AdItem item = new AdItem();
                    item.setId(cursor.getLong(cursor.getColumnIndex(Strings.decode(""))));
                    item.setPriority(cursor.getInt(cursor.getColumnIndex(Strings.decode(""))));
                    item.setData(cursor.getString(cursor.getColumnIndex(Strings.decode(""))));
                    item.setStatus(cursor.getInt(cursor.getColumnIndex(Strings.decode(""))));
                    item.setTimestamp(cursor.getLong(cursor.getColumnIndex(Strings.decode(""))));
                    items.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            if (DebugLog.isLoggable()) DebugLog.logError(Strings.decode(""), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return items;
    }

    final boolean updateStatus(long id, int status) {
        int updated;
        synchronized (this) {
            ContentValues values = new ContentValues();
            values.put(Strings.decode(""), status);
            // The id is bound as a string argument to the decoded where clause, and true means at
            // least one row changed.
            updated = database.update(tableName, values, Strings.decode(""), new String[]{String.valueOf(id)});
        }
        return updated > 0;
    }
}
