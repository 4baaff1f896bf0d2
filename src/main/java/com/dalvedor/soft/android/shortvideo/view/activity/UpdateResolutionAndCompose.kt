/*
 * Stores the chosen resolution on the activity, shows it in the resolution label, then calls
 * compose. The resolution is stored before compose is called.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.widget.TextView
import com.dalvedor.soft.android.presentation.R

internal class UpdateResolutionAndCompose(private val activity: ShortVideoEditActivity) : (String)->Unit {

    override fun invoke(resolution : String) {
        activity.apply {
            videoResolution = resolution
            findViewById<TextView>(R.id.tvResolution).text = videoResolution
            compose()
        }
    }
}
