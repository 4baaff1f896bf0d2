/*
 * Carries a log entry's object key, log key and content, plus a tracking key, the only field that
 * can be reassigned after construction.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class UpdateSecretInfoOperateLogBody(
        /**
         * 日志所属业务ID
         */
        val PKObject: String,
        /**
         * 日志ID
         */
        val PKApplicationLog: String,
        /**
         * 日志内容
         */
        val TrackingContent: String,
        var PKBusinessTracking: String
) : BaseEntity()
