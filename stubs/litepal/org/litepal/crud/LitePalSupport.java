// Stand-in for LitePal 3.x (not served): the base of model classes, saving itself to its table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.LitePal;
import org.litepal.tablemanager.Connector;

import java.util.List;

public class LitePalSupport {
    /** The row id once saved or read; set by the Connector. */
    protected long baseObjId;

    /** Inserts this model (or rewrites its row once saved) and takes the row id; false if that fails. */
    public boolean save() {
        try {
            String table = Connector.table(getClass());
            SQLiteDatabase db = Connector.getDatabase();
            // Only the model's own simple-type fields are written in this stub; LitePal's save
            // also stores associations to other models.
            ContentValues values = Connector.values(this, false);
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            Connector.setId(this, db.insertOrThrow(table, "id", values));
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    /** Updates the rows the conditions find with this model's set values, or saves it when none matches. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        List<? extends LitePalSupport> found = LitePal.where(conditions).find(getClass());
        if (found.isEmpty()) return save();
        ContentValues values = Connector.values(this, true);
        for (LitePalSupport row : found) {
            if (values.size() > 0) LitePal.update(getClass(), values, row.baseObjId);
        }
        Connector.setId(this, found.get(0).baseObjId);
        return true;
    }

    /** Writes this model's set values (not nulls or zero primitives) into row id. */
    public int update(long id) {
        // This stub has no setToDefault, so update cannot reset a column to zero, false or null,
        // which LitePal allows.
        ContentValues values = Connector.values(this, true);
        return values.size() == 0 ? 0 : LitePal.update(getClass(), values, id);
    }
}
