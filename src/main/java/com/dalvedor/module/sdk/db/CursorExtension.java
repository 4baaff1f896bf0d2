/*
 * Fills plain objects from a query by reflection. getEntities steps through the rows and hands
 * each one to getEntityWithoutMoveCursor. That method creates an instance with the no-argument
 * constructor, then sets each public, non-static field not marked EntityIgnore from the column of
 * the same name. A row that cannot be mapped is left out of the list rather than ending the read.
 */
package com.dalvedor.module.sdk.db;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Maps cursor rows onto entities by matching public field names to column names, ignoring case.
 */
public class CursorExtension {

    private static final UUID2BytesConverter uuidConverter = new UUID2BytesConverter();

    /**
     * Reads every row from the cursor's current position onwards.
     */
    public static <T> ArrayList<T> getEntities(Class<T> entityClass, Cursor cursor) {
        ArrayList<T> entities = new ArrayList<>();
        // moveToNext advances before each read, so the row the cursor is on when called is not
        // read. A fresh query cursor, placed before the first row, yields all rows.
        while (cursor.moveToNext()) {
            T entity = getEntityWithoutMoveCursor(entityClass, cursor);
            if (entity != null) {
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * Reads the row the cursor stands on. Returns null when the entity cannot be built.
     */
    public static <T> T getEntityWithoutMoveCursor(Class<T> entityClass, Cursor cursor) {
        try {
            T entity = entityClass.newInstance();
            String[] columns = cursor.getColumnNames();
            // getFields returns only public fields, inherited ones included, so private and
            // protected fields are never filled.
            for (Field field : entityClass.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(EntityIgnore.class)) {
                    continue;
                }
                int index = -1;
                for (int i = 0; i < columns.length; i++) {
                    // The first match wins; for example, field pkUser takes column PKUser.
                    if (columns[i].equalsIgnoreCase(field.getName())) {
                        index = i;
                        break;
                    }
                }
                // A missing column or an SQL NULL leaves the field at whatever the constructor
                // gave it.
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(entity, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(entity, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(entity, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    // Booleans are read as integers: 0 is false, and any other value, such as 2,
                    // is true.
                    field.set(entity, cursor.getInt(index) != 0);
                } else if (type == double.class || type == Double.class) {
                    field.set(entity, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(entity, cursor.getFloat(index));
                } else if (type == byte[].class) {
                    field.set(entity, cursor.getBlob(index));
                } else if (type == UUID.class) {
                    // A field of any other type is skipped without notice.
                    field.set(entity, uuidConverter.convertToEntityProperty(cursor.getBlob(index)));
                }
            }
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
