/*
 * Holds a text string with integer startTime and endTime values.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class SubTitleRes(
    val text: String,
    val startTime: Int,
    val endTime: Int
) {
}
