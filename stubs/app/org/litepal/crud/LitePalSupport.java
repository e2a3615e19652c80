/* Stand-in for LitePal's model base class (see org.litepal.LitePal): save() inserts the model as a row. */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    /** Inserts this model and sets its id field, when it has one, to the new row's id. */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value instanceof Boolean ? ((Boolean) value ? "1" : "0")
                        : value == null ? null : value.toString());
            }
            long id = LitePal.table(getClass()).insert(LitePal.tableName(getClass()), null, values);
            if (id == -1) {
                return false;
            }
            for (Field field : getClass().getDeclaredFields()) {
                if (field.getName().equals("id") && field.getType() == long.class) {
                    field.setAccessible(true);
                    field.setLong(this, id);
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
