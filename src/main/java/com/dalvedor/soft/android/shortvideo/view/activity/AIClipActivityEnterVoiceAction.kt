/*
 * No-argument callback that simply forwards to the activity's enterVoice method.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

internal class AIClipActivityEnterVoiceAction(private val activity: AIClipActivity) : () -> Unit {
  override fun invoke() {
    activity.enterVoice()
  }
}
