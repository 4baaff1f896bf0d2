/*
 * Empties the material adapter, resets the cover path to empty, then calls countTime.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

internal class AIClipActivityClearMaterialsAction(private val activity: AIClipActivity) : () -> Unit {
  override fun invoke() {
    activity.materialAdapter.clear()
    activity.refreshCoverPath("")
    activity.countTime()
  }
}
