package com.dalvedor.module.sdk.setting

/**
 * Defaults to Enabled 0 with an empty, mutable Reasons list.
 */
data class HouseCorrectionSettingEntity(
    var Enabled: Int = 0,
    var Reasons: ArrayList<String> = arrayListOf(),
)
