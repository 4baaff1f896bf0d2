/*
 * Holds one poster deal's key, a sort value and a raw Gson JsonObject. All three are read-only
 * after construction and are returned unchanged by the three getters.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.JsonObject

class HousePosterDealModels(
    private val PKHouseDeal: String,
    private val SortValue: Int,
    private val JsonObject: JsonObject
): BaseEntity() {
    fun getPKHouseDeal(): String {
        return PKHouseDeal
    }

    fun getSortValue(): Int {
        return SortValue
    }

    fun getJsonObject(): JsonObject {
        return JsonObject
    }
}
