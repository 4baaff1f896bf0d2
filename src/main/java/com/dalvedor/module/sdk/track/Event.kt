/*
 * Generic Gson-mapped event holding event_id, event_path and an optional typed event_data payload,
 * plus a construction-time epoch-millisecond timestamp.
 */
package com.dalvedor.module.sdk.track

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName
import java.util.Date

class Event<T>(@SerializedName("event_id")
               var eventId: Int,
               @SerializedName("event_path")
               var eventPath: String,
               @SerializedName("event_data")
               var data: T? = null) : BaseEntity() {

    var timestamp = Date().time
}
