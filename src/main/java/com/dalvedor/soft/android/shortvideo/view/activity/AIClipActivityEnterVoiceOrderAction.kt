/*
 * Launches the voice order activity through Launcher with this activity and the value 103.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import com.dalvedor.module.sdk.router.Launcher

internal class AIClipActivityEnterVoiceOrderAction(private val activity: AIClipActivity) : () -> Unit {
  override fun invoke() {
    Launcher.enterVoiceOrderActivity(activity, 103)
  }
}
