/*
 * Parses each JSON string into a DataTable and keeps the list order.
 */
package com.dalvedor.soft.android.Utility.Rx.Observers;

import com.dalvedor.module.sdk.domain.model.DataTable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务端以 JSON 字符串返回的 DataTable 列表转为 DataTable 对象
 */
public class DataTableObserver {

    /**
     * 空列表得到空结果；任意一张表不是合法的 JSON 时抛出 JSONException
     */
    public static List<DataTable> transformDataTable(List<String> tables) throws JSONException {
        List<DataTable> result = new ArrayList<>();
        // A null list also gives an empty result.
        if (tables == null) return result;
        for (String table : tables) {
            // The first string that fails to parse throws, and the tables already built are
            // dropped with the result.
            result.add(new DataTable(new JSONObject(table)));
        }
        return result;
    }
}
