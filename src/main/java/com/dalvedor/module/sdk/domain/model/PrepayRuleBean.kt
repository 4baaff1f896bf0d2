/*
 * Holds three Int prices, each defaulting to zero when not supplied.
 */
package com.dalvedor.module.sdk.domain.model

data class PrepayRuleBean(
    val basePrice: Int = 0,
    val proPrice: Int = 0,
    val flagshipPrice: Int = 0

)
