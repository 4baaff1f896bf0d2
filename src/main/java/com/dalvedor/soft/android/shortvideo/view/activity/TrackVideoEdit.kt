/*
 * Records tracking event 926 through TrackUtil each time it is invoked.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import com.dalvedor.module.sdk.track.TrackUtil

internal object TrackVideoEdit : ()->Unit {

    override fun invoke() {
        TrackUtil.add(926)
    }
}
