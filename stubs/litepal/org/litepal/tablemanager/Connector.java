// Stand-in for LitePal 3.x (not served): opens the database named in assets/litepal.xml; maps model classes to tables by reflection.
package org.litepal.tablemanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Connector {
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> ready = new HashSet<>();

    public static void init(Context appContext) {
        context = appContext;
    }

    /** Opens the database once and makes the tables of the classes litepal.xml maps. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            List<String> mapped = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                // Reads only dbname, version and mapping in this stub; LitePal also honours tags
                // such as cases and storage.
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    if ("dbname".equals(parser.getName())) name = parser.getAttributeValue(null, "value");
                    if ("version".equals(parser.getName())) version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    if ("mapping".equals(parser.getName())) mapped.add(parser.getAttributeValue(null, "class"));
                }
            } catch (Exception e) {
                throw new IllegalStateException("LitePal: cannot read assets/litepal.xml", e);
            }
            helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // Does nothing when the version rises in this stub; LitePal's upgrade also drops
                // columns and tables whose fields or classes are gone.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            for (String cls : mapped) {
                try {
                    table(Class.forName(cls));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("LitePal: no model class " + cls, e);
                }
            }
        }
        return helper.getWritableDatabase();
    }

    /** The table of a model class (its simple name, lower case), made or given missing columns on first use. */
    public static synchronized String table(Class<?> cls) {
        String table = cls.getSimpleName().toLowerCase();
        if (ready.add(cls)) {
            SQLiteDatabase db = getDatabase();
            db.execSQL("create table if not exists " + table + " (id integer primary key autoincrement)");
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("pragma table_info(" + table + ")", null)) {
                while (c.moveToNext()) have.add(c.getString(c.getColumnIndex("name")).toLowerCase());
            }
            for (Map.Entry<String, Field> e : columns(cls).entrySet()) {
                if (!have.contains(e.getKey())) {
                    db.execSQL("alter table " + table + " add column " + e.getKey() + " " + sqlType(e.getValue().getType()));
                }
            }
        }
        return table;
    }

    /** The model's stored fields by lower-case column name; its id field is the id column and is not listed. */
    private static Map<String, Field> columns(Class<?> cls) {
        Map<String, Field> columns = new LinkedHashMap<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                String name = f.getName().toLowerCase();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || sqlType(f.getType()) == null
                        || name.equals("id") || name.equals("_id") || columns.containsKey(name)) continue;
                f.setAccessible(true);
                columns.put(name, f);
            }
        }
        return columns;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class || t == Short.class
                || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == String.class || t == char.class || t == Character.class) return "text";
        // Date and byte[] fields get no column in this stub and are skipped, though LitePal stores
        // both.
        return null;
    }

    /** The model's column values; with skipDefaults, nulls and zero/false primitives are left out (as LitePal's updates do). */
    public static ContentValues values(Object model, boolean skipDefaults) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> e : columns(model.getClass()).entrySet()) {
            Object v;
            try {
                v = e.getValue().get(model);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
            boolean zero = e.getValue().getType().isPrimitive() && (Boolean.FALSE.equals(v)
                    || v instanceof Number && ((Number) v).doubleValue() == 0 || v instanceof Character && (Character) v == 0);
            if (skipDefaults && (v == null || zero)) continue;
            if (v == null) values.putNull(e.getKey());
            else if (v instanceof Boolean) values.put(e.getKey(), (Boolean) v ? 1 : 0);
            else if (v instanceof Float || v instanceof Double) values.put(e.getKey(), ((Number) v).doubleValue());
            else if (v instanceof Number) values.put(e.getKey(), ((Number) v).longValue());
            else values.put(e.getKey(), v.toString());
        }
        return values;
    }

    /** Makes one model per row and closes the cursor. */
    public static <T> List<T> read(Class<T> cls, Cursor cursor) {
        List<T> list = new ArrayList<>();
        Map<String, Field> columns = columns(cls);
        try (Cursor c = cursor) {
            while (c.moveToNext()) {
                T model = cls.getDeclaredConstructor().newInstance();
                for (Map.Entry<String, Field> e : columns.entrySet()) {
                    int i = c.getColumnIndex(e.getKey());
                    if (i >= 0) set(model, e.getValue(), c, i);
                }
                setId(model, c.getLong(c.getColumnIndex("id")));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal: cannot make " + cls.getName(), e);
        }
        return list;
    }

    private static void set(Object model, Field f, Cursor c, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) f.set(model, null);
        } else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
        else if (t == short.class || t == Short.class) f.set(model, c.getShort(i));
        else if (t == byte.class || t == Byte.class) f.set(model, (byte) c.getInt(i));
        else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
        else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
        else if (t == double.class || t == Double.class) f.set(model, c.getDouble(i));
        else if (t == String.class) f.set(model, c.getString(i));
        else if (!c.getString(i).isEmpty()) f.set(model, c.getString(i).charAt(0));
    }

    /** Gives a model its row id: LitePal's own baseObjId and the model's id field, if it has one. */
    public static void setId(Object model, long id) {
        try {
            Field base = LitePalSupport.class.getDeclaredField("baseObjId");
            base.setAccessible(true);
            base.setLong(model, id);
            for (Class<?> c = model.getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    String name = f.getName().toLowerCase();
                    if (Modifier.isStatic(f.getModifiers()) || !(name.equals("id") || name.equals("_id"))) continue;
                    f.setAccessible(true);
                    if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
                    else if (f.getType() == long.class || f.getType() == Long.class) f.set(model, id);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
