/*
 * Callback receiving the assembled demand-list query, plus a separate beforeClick notification.
 */
package com.dalvedor.module.biz.demand.filter.inter

import com.dalvedor.module.sdk.domain.model.HouseDemandListQueryMap

interface OnFilterResultListener  {
    fun onResult(params: HouseDemandListQueryMap)
    fun beforeClick()
}
