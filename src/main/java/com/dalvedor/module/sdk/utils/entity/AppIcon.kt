/*
 * Carries an icon activity's ID, name types and time window, defaulting to -1 and empty strings.
 */
package com.dalvedor.module.sdk.utils.entity

data class AppIcon(
    val iconActivityID: Int = -1,
    val iconNameTypes: String = "",
    val beginTime: String = "",
    val endTime: String = "",
)
