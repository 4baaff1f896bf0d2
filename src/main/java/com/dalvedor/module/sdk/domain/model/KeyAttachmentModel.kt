/*
 * Links one attachment to its object and operator IDs, with file name, server path and size.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class KeyAttachmentModel(
    val PKAttachment: String,
    val PKObject: String,
    val PKOperator: String,
    val FileName: String,
    val FileServerPath: String,
    val FileSize: String
) : BaseEntity()
