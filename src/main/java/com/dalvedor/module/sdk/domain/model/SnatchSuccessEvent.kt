/*
 * Wraps a single string payload as an immutable event value.
 */
package com.dalvedor.module.sdk.domain.model

data class SnatchSuccessEvent(val data: String)
