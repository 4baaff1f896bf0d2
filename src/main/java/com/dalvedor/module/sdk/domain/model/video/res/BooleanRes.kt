/*
 * Wraps a single boolean result in an immutable data object.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class BooleanRes(val result: Boolean)
