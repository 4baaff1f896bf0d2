/*
 * Data holder for three string-valued company settings, each optional.
 */
package com.dalvedor.module.sdk.setting

data class CompanySetting(
    val houseCustomFields: String = "",
    val houseRequiredFields: String = "",
    val commonSetting: String = ""
)
