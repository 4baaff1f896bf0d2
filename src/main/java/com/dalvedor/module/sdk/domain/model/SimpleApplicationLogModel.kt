/*
 * Serializable holder for an operator key, business and operate type codes, and description.
 */
package com.dalvedor.module.sdk.domain.model

import java.io.Serializable

data class SimpleApplicationLogModel(
    val PKOperator: String,

    val BusinessType: Int,

    val Description: String,

    val OperateType: Int
):Serializable
