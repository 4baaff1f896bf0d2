/*
 * Adds a mutable size and path, both with defaults, to BaseEntity.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class FastDfsResponse : BaseEntity() {
    var size: Long = 0
    var path: String = ""
}
