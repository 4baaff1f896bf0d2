/*
 * Factory function that builds a fresh TrackAdapter on each call and never returns null.
 */
package com.dalvedor.module.biz.demand.detail

import com.dalvedor.module.sdk.ui.activity.visit.adapter.TrackAdapter

object DemandDetailTrackAdapterFactory : Function0<TrackAdapter?> {
    override fun invoke(): TrackAdapter {
        return TrackAdapter()
    }
}
