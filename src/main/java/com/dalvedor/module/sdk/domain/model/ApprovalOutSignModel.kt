/*
 * Plain holder for sign status, time and type, where SignStatus defaults to -1.
 */
package com.dalvedor.module.sdk.domain.model

data class ApprovalOutSignModel(
    var SignStatus: Int = -1,
    var SignTime: String = "",
    var SignType : Int = 0
)
