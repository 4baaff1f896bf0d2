/*
 * Request with an approval decision on one house correction record, with defaults for every field.
 */
package com.dalvedor.module.sdk.net.apis.house.req

data class ApproveHouseCorrectionReq(
    var houseCorrectionRecordId: Int = 0,
    var approveStatus: Int = 0,
    var approveDescription: String = "",
    var isOnlyHandleCorrection: Boolean = false,
)
