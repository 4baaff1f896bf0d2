/*
 * Five non-null string fields tying an object ID to a table, path and type.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class KeyObjectModel(
    val PKObjectImage: String,
    val TableName: String,
    val PKObject: String,
    val Path: String,
    val Type: String
) : BaseEntity()
