/*
 * Factory function that creates a new CustomVisitAdapter each time it is invoked and never returns
 * null.
 */
package com.dalvedor.module.biz.demand.detail

import com.dalvedor.module.sdk.ui.activity.visit.adapter.CustomVisitAdapter

object DemandDetailVisitRecordsAdapterFactory : Function0<CustomVisitAdapter?> {
    override fun invoke(): CustomVisitAdapter {
        return CustomVisitAdapter()
    }
}
