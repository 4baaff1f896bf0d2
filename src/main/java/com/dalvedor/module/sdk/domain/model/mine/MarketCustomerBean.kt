/*
 * Pairs a MarketCustomer entry with an Int drawable resource ID, so each entry has its own icon.
 */
package com.dalvedor.module.sdk.domain.model.mine

data class MarketCustomerBean(
    val marketCustomer: MarketCustomer,
    val drawableRes: Int
)
