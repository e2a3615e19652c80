/* Stand-in for LitePal's query builder (see LitePal): a WHERE clause and its parameters. */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.Arrays;

public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String[] conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** The first matching row as a model, or null when none matches. */
    public <T> T findFirst(Class<T> modelClass) {
        try (Cursor cursor = LitePal.table(modelClass).query(LitePal.tableName(modelClass), null, where, args,
                null, null, "id", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = modelClass.getDeclaredConstructor().newInstance();
            for (Field field : modelClass.getDeclaredFields()) {
                int column = cursor.getColumnIndex(field.getName());
                if (column < 0 || cursor.isNull(column)) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type == long.class) {
                    field.setLong(model, cursor.getLong(column));
                } else if (type == int.class) {
                    field.setInt(model, cursor.getInt(column));
                } else if (type == boolean.class) {
                    field.setBoolean(model, cursor.getInt(column) != 0);
                } else if (type == double.class) {
                    field.setDouble(model, cursor.getDouble(column));
                } else if (type == float.class) {
                    field.setFloat(model, cursor.getFloat(column));
                } else {
                    // Any other field type is given the column's text, which fits String fields
                    // only; LitePal itself also reads Date and boxed number fields into their own
                    // types.
                    field.set(model, cursor.getString(column));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
