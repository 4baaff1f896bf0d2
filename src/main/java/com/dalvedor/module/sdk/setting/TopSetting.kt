/*
 * Holds one mutable integer TopColor, defaulting to 0 when not given.
 */
package com.dalvedor.module.sdk.setting

data class TopSetting(
        var TopColor: Int = 0
)
