package com.dalvedor.module.sdk.domain.model.video.res

/**
 * Wraps a single number.
 */
data class IntegerRes(val result: Int = 0)
