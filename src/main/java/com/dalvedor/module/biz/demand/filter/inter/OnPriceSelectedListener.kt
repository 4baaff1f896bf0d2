/*
 * Callback reporting a chosen total-price range as minimum and maximum integers.
 */
package com.dalvedor.module.biz.demand.filter.inter

interface OnPriceSelectedListener {
    fun onSelected(minTotalPrice: Int, maxTotalPrice: Int)
}
