/*
 * Holds a status code, status message, integer call result, message and telX string as a
 * BaseEntity.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class VirtualBean(
        val statusCode: String,
        val statusMsg: String,
        val callResult: Int,
        val message: String,
        val telX: String) : BaseEntity()
