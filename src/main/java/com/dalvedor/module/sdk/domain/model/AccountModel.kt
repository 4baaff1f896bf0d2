/*
 * Holds Email and Password strings, both empty by default, as a BaseEntity.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class AccountModel(
    val Email: String = "",
    val Password: String = "",
) : BaseEntity()
