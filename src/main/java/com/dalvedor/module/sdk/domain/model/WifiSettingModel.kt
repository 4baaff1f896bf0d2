/*
 * Holds a Wi-Fi name and MAC string that both default to empty, so a no-argument constructor also
 * exists.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class WifiSettingModel
constructor(
    val wiFiName: String = "",
    val wiFiMac: String = ""
) : BaseEntity()
