/*
 * Reply to one fragment upload: result code, checksum and size.
 */
package com.dalvedor.module.biz.house.promotion.ks

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class KwaiUploadPartResponse(
    val result: Int = -1,
    val checksum: String = "",
    val size: Long = 0
): BaseEntity()
