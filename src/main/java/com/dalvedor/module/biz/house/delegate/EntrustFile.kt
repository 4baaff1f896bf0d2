/*
 * Parcelable file record (URL, type, size, category) whose defaults allow construction with no
 * arguments.
 */
package com.dalvedor.module.biz.house.delegate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EntrustFile(
    var fileUrl: String = "",
    var fileType: Int = 1,
    var fileSize: Long = 0,
    var fileCategory: Int = 0,
) : Parcelable
