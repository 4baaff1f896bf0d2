/*
 * Holds one contact for upload; every field has a default, with Version set to "0" and Cellphones
 * to an empty list.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class UploadContactBean(
        var DeviceID: String? = "",
        var UserName: String? = "",
        var Pinyin: String? = "",
        var Cellphones: List<String> = listOf(),
        var Version: String? = "0"

) : BaseEntity()
