/*
 * Holds a data table received as JSON (a table name, an array of column names, and rows that list
 * their values in column order) and turns the rows into entity objects. Gson is pointed at the
 * nested Deserializer through the annotation. That deserializer turns the Gson tree back into
 * text, parses it with org.json and passes it to the constructor, which keeps the two arrays as
 * JSONArray in fields typed Object. GetEntities casts those fields back. For each row it creates
 * an entity and fills every public instance field whose name matches a column, ignoring case,
 * converting each value through toFieldValue.
 */
package com.dalvedor.module.sdk.domain.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 服务端返回的数据表：DataColumn 为列名，DataRow 为各行，每行是按列顺序排列的值。
 */
@JsonAdapter(DataTable.Deserializer.class)
public class DataTable {

    /**
     * optString yields an empty string when the key is missing, so this is not null after
     * construction.
     */
    public String TableName;
    //列名，JSONArray
    public Object DataColumn;
    //行，JSONArray，每行也是 JSONArray
    public Object DataRow;

    /**
     * optJSONArray gives null when a key is missing or not an array, so both fields may be null;
     * GetEntities then returns an empty list.
     */
    public DataTable(JSONObject json) {
        TableName = json.optString("TableName");
        DataColumn = json.optJSONArray("DataColumn");
        DataRow = json.optJSONArray("DataRow");
    }

    /**
     * 把每行转成一个实体：列名与实体的公有字段名相同（不分大小写）时赋值。
     */
    public <T> ArrayList<T> GetEntities(Class<T> entityClass) throws Exception {
        ArrayList<T> entities = new ArrayList<>();
        JSONArray columns = (JSONArray) DataColumn;
        JSONArray rows = (JSONArray) DataRow;
        if (columns == null || rows == null) return entities;
        for (int i = 0; i < rows.length(); i++) {
            // Each row must itself be an array, otherwise getJSONArray throws JSONException out of
            // this method.
            JSONArray row = rows.getJSONArray(i);
            // The entity class needs an accessible no-argument constructor.
            T entity = entityClass.newInstance();
            for (Field field : entityClass.getFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                for (int c = 0; c < columns.length(); c++) {
                    // The first matching column wins. A JSON null cell, or a row shorter than the
                    // column list (isNull is true past the end), leaves the field at its default.
                    // Example: columns ["Name","Age"], row ["A","30"] and an int field age gives
                    // age = 30.
                    if (columns.getString(c).equalsIgnoreCase(field.getName()) && !row.isNull(c)) {
                        field.set(entity, toFieldValue(field.getType(), row.get(c)));
                        break;
                    }
                }
            }
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Numbers are narrowed directly, so 30.7 into an int gives 30; text is parsed and throws
     * NumberFormatException if malformed. A boolean is true only for "1" or case-insensitive
     * "true". Any other type gets the String form, so a field type not listed here makes field.set
     * throw.
     */
    private static Object toFieldValue(Class<?> type, Object value) {
        String text = String.valueOf(value);
        if (type == int.class || type == Integer.class) return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(text);
        if (type == long.class || type == Long.class) return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(text);
        if (type == double.class || type == Double.class) return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text);
        if (type == float.class || type == Float.class) return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(text);
        if (type == boolean.class || type == Boolean.class) return value instanceof Boolean ? value : "1".equals(text) || Boolean.parseBoolean(text);
        if (type == java.util.UUID.class) return java.util.UUID.fromString(text);
        return text;
    }

    /**
     * A non-object element makes the JSONObject constructor throw; the exception is wrapped so
     * Gson reports it as JsonParseException.
     */
    static class Deserializer implements JsonDeserializer<DataTable> {
        @Override
        public DataTable deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                return new DataTable(new JSONObject(json.toString()));
            } catch (JSONException e) {
                throw new JsonParseException(e);
            }
        }
    }
}
