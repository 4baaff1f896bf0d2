/*
 * Immutable BaseEntity holding a joke ID, an integer type and the pkUser string.
 */
package com.dalvedor.module.sdk.domain.model.mine

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class JokeThumbUpBean(
    val jokeID: Int,
    val type: Int,
    val pkUser: String
) : BaseEntity()
