/*
 * Does the same as AIClipActivityEnterVoiceOrderAction: calls Launcher.enterVoiceOrderActivity
 * with the activity and 103.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import com.dalvedor.module.sdk.router.Launcher

internal class AIClipActivityEnterVoiceOrderFallbackAction(private val activity: AIClipActivity) :
  () -> Unit {
  override fun invoke() {
    Launcher.enterVoiceOrderActivity(activity, 103)
  }
}
