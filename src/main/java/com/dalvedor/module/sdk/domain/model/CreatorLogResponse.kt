/*
 * Holds one creator record read through Gson, mapping the capitalised CreatorName, OperateTime and
 * Operator keys onto camel-case properties.
 */
package com.dalvedor.module.sdk.domain.model

import com.google.gson.annotations.SerializedName

data class CreatorLogResponse(@SerializedName("CreatorName")
                              val creatorName: String,
                              @SerializedName("OperateTime")
                              val operateTime: String,
                              @SerializedName("Operator")
                              val operator: String)
