/*
 * Entity pairing a body with a header that is empty by default; toString renders it as JSON
 * through the shared Gson instance.
 */
package com.dalvedor.module.sdk.track

import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.entity.BaseEntity

class TrackBody2(var body: String, var header: String = ""):BaseEntity() {
    override fun toString(): String {
        return BaseSdkApplication.gson.toJson(this)
    }
}
