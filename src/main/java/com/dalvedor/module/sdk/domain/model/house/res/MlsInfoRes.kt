/*
 * Immutable response record pairing an integer status with an end time kept as an unparsed String.
 */
package com.dalvedor.module.sdk.domain.model.house.res

data class MlsInfoRes(
    val status: Int,
    val endTime: String,
)
