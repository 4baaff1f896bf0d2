/*
 * Material holder with path, tag and tag local path, all defaulting empty.
 */
package com.dalvedor.module.biz.house.douyin.viewmodel

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class MaterialBean(
    var path: String = "",
    var tag: String = "",
    var tagLocalPath: String = "",
) : BaseEntity()
