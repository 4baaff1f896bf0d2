/*
 * Batch of events stamped with the configured app id and a Properties snapshot, both captured when
 * the batch is constructed.
 */
package com.dalvedor.module.sdk.track

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

class TrackLog(var events: List<Event<*>>) : BaseEntity() {
    @SerializedName("source_id")
    val source = Constants.moduleConfig.appId
    val properties = Properties.create()
}
