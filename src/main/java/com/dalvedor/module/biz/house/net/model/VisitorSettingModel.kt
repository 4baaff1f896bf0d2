/*
 * Holds one integer setting from the visitor-setting reply, defaulting to 0.
 */
package com.dalvedor.module.biz.house.net.model

data class VisitorSettingModel(
        var mobileAgentHouseVisitorScope: Int = 0
)
