/*
 * Event batch whose toString emits Gson JSON. Field names are already snake case, so no
 * SerializedName is needed, and source_id defaults to the configured app id.
 */
package com.dalvedor.module.sdk.track

import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.setting.Session

data class TrackLog2(val events: List<TrackLog2.Event>,val source_id:String=Constants.moduleConfig.appId) : BaseEntity() {
    override fun toString(): String {
        return BaseSdkApplication.gson.toJson(this)
    }

    /**
     * The pk_user and event_time defaults are evaluated as each Event is constructed, recording
     * the current user and clock at that moment.
     */
    data class Event(val event_id:Int, val pre_page_id:String, val curr_page_id:String, val event_data:String, val pk_user:String=Session.getPKUser(), val event_time:Long=System.currentTimeMillis()):BaseEntity()
}
