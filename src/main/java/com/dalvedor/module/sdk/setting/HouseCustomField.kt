package com.dalvedor.module.sdk.setting

/**
 * All four properties are required, and ReadOnly is an Int rather than a Boolean.
 */
data class HouseCustomField(var HouseScope: Int, var Items: List<String>, var Name: String, var ReadOnly: Int)
