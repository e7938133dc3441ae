// Stand-in for LitePal 3.x (not served): where(...).order().limit().offset() and its finders.
package org.litepal;

import android.database.DatabaseUtils;

import org.litepal.tablemanager.Connector;

import java.util.List;

/**
 * This stub lacks select() and the eager finders of LitePal's FluentQuery, so every query reads
 * all columns and no associated models.
 */
public class FluentQuery {
    private final String[] conditions;
    private String order;
    private int limit = -1;
    private int offset;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String rows = limit >= 0 ? offset + "," + limit : offset > 0 ? offset + "," + Long.MAX_VALUE : null;
        return query(modelClass, order, rows);
    }

    /** The first row in the given order, or by id; null when none matches. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, order != null ? order : "id asc", offset + ",1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** The last row in the given order, or the highest id; null when none matches. */
    public <T> T findLast(Class<T> modelClass) {
        List<T> list = order == null && limit < 0 && offset == 0 ? query(modelClass, "id desc", "1") : find(modelClass);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int count(Class<?> modelClass) {
        String table = Connector.table(modelClass);
        return (int) DatabaseUtils.queryNumEntries(Connector.getDatabase(), table, LitePal.clause(conditions), LitePal.args(conditions));
    }

    private <T> List<T> query(Class<T> modelClass, String orderBy, String rows) {
        String table = Connector.table(modelClass);
        return Connector.read(modelClass, Connector.getDatabase().query(table, null,
                LitePal.clause(conditions), LitePal.args(conditions), null, null, orderBy, rows));
    }
}
