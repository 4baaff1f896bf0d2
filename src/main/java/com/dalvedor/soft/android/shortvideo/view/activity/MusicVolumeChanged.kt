/*
 * Stores the music volume on the activity and sets the audio player to volume/100; for example, 40
 * gives 0.4.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

internal class MusicVolumeChanged(
    private val activity: ShortVideoEditActivity
)  : (Int)->Unit {

    override fun invoke(volume : Int) {
        activity.musicVolume = volume
        activity.audioPlayer.volume = activity.musicVolume.toFloat() / 100
    }
}
