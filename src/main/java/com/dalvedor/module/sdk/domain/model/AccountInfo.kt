/*
 * Holds a cellphone and password pair as an immutable BaseEntity value.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class AccountInfo(
    val cellphone: String,
    val password: String
) : BaseEntity()
