/*
 * Stand-in for LitePal (not served by any registry here): the calls this app makes, over
 * android.database.sqlite. Each model class gets a table named after it, with a column per field
 * and "id" as its primary key; values always go in as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final List<Class<?>> created = new ArrayList<>();

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        database = null;
        created.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return table(modelClass).update(tableName(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** The database, with the model's table made from its fields on first use. */
    public static synchronized SQLiteDatabase table(Class<?> modelClass) {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (!created.contains(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                Class<?> type = field.getType();
                String sqlType = type == long.class || type == int.class || type == boolean.class ? "INTEGER"
                        : type == double.class || type == float.class ? "REAL" : "TEXT";
                sql.append(", ").append(field.getName()).append(' ').append(sqlType);
            }
            database.execSQL(sql.append(')').toString());
            created.add(modelClass);
        }
        return database;
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The model's stored fields: every instance field but id. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
