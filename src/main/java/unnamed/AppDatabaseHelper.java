/*
 * Process-wide SQLiteOpenHelper for a single tracking table. It creates the table on first open
 * and offers thin query, update and delete wrappers. The write wrappers catch SQLException, log it
 * through DebugLog and return 0, so a zero result covers both a failure and no matching rows.
 * Queries are not wrapped, and their exceptions reach the caller.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Table and column names are EventDatabase's (hidden).
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "unnamed_tracker.db";
    private static final int VERSION = 1;
    private static AppDatabaseHelper instance;

    private AppDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * The synchronized method makes two threads racing on first use still build one helper. The
     * application context is stored so the static field holds no Activity.
     */
    public static synchronized AppDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Five columns: an autoincrement integer primary key, then integer, text, integer and
        // integer. IF NOT EXISTS makes a repeated create harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + EventDatabase.tableName + "\" (\""
                + Strings.decode("") + "\" INTEGER PRIMARY KEY AUTOINCREMENT, \""
                + Strings.decode("") + "\" INTEGER, \""
                + Strings.decode("") + "\" TEXT, \""
                + Strings.decode("") + "\" INTEGER, \""
                + Strings.decode("") + "\" INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        return getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        // Same query with a null limit, so every matching row is returned.
        return query(table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            return getWritableDatabase().update(table, values, whereClause, whereArgs);
        } catch (SQLException e) {
            DebugLog.logError(Tracker.version, e);
            return 0;
        }
    }

    public int deleteRows(String table, String whereClause, String[] whereArgs) {
        try {
            return getWritableDatabase().delete(table, whereClause, whereArgs);
        } catch (SQLException e) {
            DebugLog.logError(Tracker.version, e);
            return 0;
        }
    }
}
