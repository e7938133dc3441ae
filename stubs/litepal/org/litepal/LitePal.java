// Stand-in for LitePal 3.x (not served): the static ORM calls this app makes, over Android SQLite.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.litepal.tablemanager.Connector;

import java.util.Arrays;

public class LitePal {

    public static void initialize(Context context) {
        Connector.init(context.getApplicationContext());
    }

    /** conditions[0] is the where clause with ? marks; the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(modelClass);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return updateAll(modelClass, values, "id = ?", String.valueOf(id));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        String table = Connector.table(modelClass);
        return Connector.getDatabase().update(table, values, clause(conditions), args(conditions));
    }

    /**
     * Deletes only this row in this stub; LitePal's delete also removes the data of models
     * associated with it.
     */
    public static int delete(Class<?> modelClass, long id) {
        return deleteAll(modelClass, "id = ?", String.valueOf(id));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = Connector.table(modelClass);
        return Connector.getDatabase().delete(table, clause(conditions), args(conditions));
    }

    /** sql[0] is the statement with ? marks; the rest are its values. */
    public static Cursor findBySQL(String... sql) {
        return Connector.getDatabase().rawQuery(sql[0], args(sql));
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
