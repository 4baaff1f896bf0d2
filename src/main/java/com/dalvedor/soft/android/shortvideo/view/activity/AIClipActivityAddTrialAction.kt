/*
 * Asks the activity's view model to add a chat AI trial request.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

internal class AIClipActivityAddTrialAction(private val activity: AIClipActivity) : () -> Unit {
  override fun invoke() {
    activity.aiViewModel.addChatAITrialRequest()
  }
}
