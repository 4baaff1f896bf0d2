/*
 * Wraps a single string payload as a BaseEntity subclass.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class SnatchBusEventBean(val data: String) : BaseEntity()
