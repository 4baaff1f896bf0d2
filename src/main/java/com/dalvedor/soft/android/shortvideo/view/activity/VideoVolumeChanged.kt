/*
 * Stores the video volume on the activity and sets the main player to volume/100; for example, 75
 * gives 0.75.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

internal class VideoVolumeChanged(
    private val activity: ShortVideoEditActivity
) : (Int)->Unit {

    override fun invoke(volume : Int) {
        activity.videoVolume = volume
        activity.player.volume = activity.videoVolume.toFloat() / 100
    }
}
