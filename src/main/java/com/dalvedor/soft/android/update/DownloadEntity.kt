/*
 * Snapshot of one download's progress and status; sizes default to -1.
 */
package com.dalvedor.soft.android.update

data class DownloadEntity (
        val downloadId: Long,
        val bytes_so_far: Int = -1,
        val total_size: Int = -1,
        val status: Int = 0,
        val reason: Int = 0,
        val url: String = ""
)
