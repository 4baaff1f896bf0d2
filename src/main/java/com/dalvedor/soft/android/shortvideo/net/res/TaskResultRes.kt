package com.dalvedor.soft.android.shortvideo.net.res

/**
 * Training result: trainStatus -1 training, 0 failed, 1 done; assetId is the cloned voice then.
 */
data class TaskResultRes(
    val code: Int,
    val desc: String,
    val data: TaskResultData
) {
    data class TaskResultData(
        val taskId: String,
        val trainStatus: Int,
        val assetId: String?,
        val failedDesc: String?
    )
}
