/*
 * Stores the new resolution on the activity and shows it in the resolution label, without calling
 * compose as UpdateResolutionAndCompose does.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.widget.TextView
import com.dalvedor.soft.android.presentation.R

internal class UpdateResolutionLabel (private val activity: ShortVideoEditActivity) : (String)->Unit {

    override fun invoke(newResolution : String) {
        activity.apply {
            videoResolution = newResolution
            findViewById<TextView>(R.id.tvResolution).text = videoResolution
        }
    }
}
