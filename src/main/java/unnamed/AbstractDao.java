/*
 * Base for table-specific data access objects. Each subclass names its table and implements query,
 * while this class supplies the shared database helper, a limit-only query and a synchronized
 * delete of rows matching a given id.
 */
package unnamed;

import android.content.Context;

import java.util.List;

abstract class AbstractDao<T> {
    protected AppDatabaseHelper database;

    protected AbstractDao(Context context) {
        database = AppDatabaseHelper.getInstance(context);
    }

    public abstract String getTableName();

    public List<T> queryWithLimit(int limit) {
        return query(null, null, KeyStrings.decode(""), limit);
    }

    public abstract List<T> query(String selection, String[] values, String order, int limit);

    final boolean deleteById(long id) {
        synchronized (this) {
            // Negative ids are rejected before the database is touched. The delete counts as
            // successful only when at least one row was removed.
            if (id < 0) {
                return false;
            }
            return database.deleteRows(getTableName(), KeyStrings.decode(""), new String[]{String.valueOf(id)}) > 0;
        }
    }
}
