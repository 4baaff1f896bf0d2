/*
 * Singleton factory that builds a fresh DemandItemAdapter on every invocation, so each caller gets
 * its own adapter instance.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import com.dalvedor.module.sdk.ui.activity.visit.adapter.DemandItemAdapter
import kotlin.jvm.internal.Lambda

internal object HouseDetailVisitRecordsAdapterFactory : Lambda<DemandItemAdapter>(0), Function0<DemandItemAdapter> {
    override operator fun invoke() = DemandItemAdapter()
}
