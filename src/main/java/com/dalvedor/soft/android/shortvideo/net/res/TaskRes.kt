package com.dalvedor.soft.android.shortvideo.net.res

/**
 * Answer of the task steps: code 0 is success; data carries the task id where there is one.
 */
data class TaskRes(
    val code: Int,
    val desc: String,
    val data: String?
)
