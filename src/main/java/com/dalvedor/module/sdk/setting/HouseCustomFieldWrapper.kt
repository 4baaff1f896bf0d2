/*
 * Holds three optional house custom fields, each null until set.
 */
package com.dalvedor.module.sdk.setting

data class HouseCustomFieldWrapper(
    var CustomField1: HouseCustomField? = null,
    var CustomField2: HouseCustomField? = null,
    var CustomField3: HouseCustomField? = null
)
