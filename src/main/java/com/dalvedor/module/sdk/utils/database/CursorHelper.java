/*
 * Builds an object from the cursor's current row by reflection. A new instance is created through
 * the no-argument constructor. Each declared field marked with ColumnName is then filled from the
 * column of that name, using the cursor getter that fits the field's type. Fields of other types,
 * and fields without the annotation, keep their default values.
 */
package com.dalvedor.module.sdk.utils.database;

import android.database.Cursor;

import com.dalvedor.base.uuid.UUIDs;

import java.lang.reflect.Field;
import java.util.UUID;

@Deprecated
public class CursorHelper {

    /**
     * The cursor must already be positioned on a row, and only fields declared in tClazz itself
     * are seen, not inherited ones.
     */
    public static <T> T convert(Class<T> tClazz, Cursor cursor) throws IllegalAccessException, InstantiationException {
        Field[] fields = tClazz.getDeclaredFields();
        T model = tClazz.newInstance();
        for (Field field : fields) {
            field.setAccessible(true);
            ColumnName annotation = field.getAnnotation(ColumnName.class);

            if (annotation != null) {
                // Only IllegalStateException is swallowed, which leaves that field at its default
                // and moves on; any other exception from the cursor or from field.set reaches the
                // caller.
                try {
                    if (field.getType().equals(short.class)) {
                        field.set(model, cursor.getShort(cursor.getColumnIndex(annotation.name())));
                    } else if (field.getType().equals(int.class)) {
                        field.set(model, cursor.getInt(cursor.getColumnIndex(annotation.name())));
                    } else if (field.getType().equals(float.class)) {
                        field.set(model, cursor.getFloat(cursor.getColumnIndex(annotation.name())));
                    } else if (field.getType().equals(double.class)) {
                        field.set(model, cursor.getDouble(cursor.getColumnIndex(annotation.name())));
                    } else if (field.getType().equals(long.class)) {
                        field.set(model, cursor.getLong(cursor.getColumnIndex(annotation.name())));
                    } else if (field.getType().equals(String.class)) {
                        field.set(model, cursor.getString(cursor.getColumnIndex(annotation.name())));
                    } else if (field.getType().equals(UUID.class)) {
                        field.set(
                                model,
                                UUIDs.convertBytesToUUID(cursor.getBlob(cursor.getColumnIndex(annotation.name())))
                        );
                    }
                } catch (IllegalStateException ignore) {

                }
            }
        }
        return model;
    }
}
