/*
 * No-argument callback that forwards to the activity's notDoc method.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

internal class AIClipActivityNotDocAction(private val activity: AIClipActivity) : () -> Unit {
  override fun invoke() {
    activity.notDoc()
  }
}
