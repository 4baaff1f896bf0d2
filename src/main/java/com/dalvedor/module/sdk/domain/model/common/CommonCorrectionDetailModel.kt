/*
 * Holds one immutable integer correction id; instances compare equal by value.
 */
package com.dalvedor.module.sdk.domain.model.common

data class CommonCorrectionDetailModel(val correctionid: Int)
