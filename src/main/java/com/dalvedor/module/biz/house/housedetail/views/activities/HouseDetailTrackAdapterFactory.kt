/*
 * Singleton factory that builds a fresh TrackAdapter on every invocation, so each caller gets its
 * own adapter.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import com.dalvedor.module.sdk.ui.activity.visit.adapter.TrackAdapter
import kotlin.jvm.internal.Lambda

internal object HouseDetailTrackAdapterFactory : Lambda<TrackAdapter>(0), Function0<TrackAdapter> {
    override operator fun invoke() = TrackAdapter()
}
