/*
 * Stores the chosen tone id, resets voiceType to 0, then calls initVoice(true).
 */
package com.dalvedor.soft.android.shortvideo.view.activity

internal class AIClipActivityToneSelectAction(private val activity: AIClipActivity) :
  (String) -> Unit {
  override fun invoke(toneID: String) {
    activity.toneId = toneID
    activity.voiceType = 0
    activity.initVoice(true)
  }
}
