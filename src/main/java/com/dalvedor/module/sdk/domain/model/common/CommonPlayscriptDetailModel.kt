/*
 * Holds one immutable integer playscript id; instances compare equal by value.
 */
package com.dalvedor.module.sdk.domain.model.common

data class CommonPlayscriptDetailModel(
    val playscriptid: Int
)
