/*
 * Selects a duration option, then reruns chatAi with 0 and the current docs text.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.text.TextUtils


internal class AIClipActivitySelectDurationAction(
  private val activity: AIClipActivity,
  private val position: Int
) : () -> Unit {
  override fun invoke() {
    activity.selectDurationPos = position
    activity.durationAdapter.setSelectPosition(position)

    val text = activity.mViewBind.llDocs.tvInfo.text.toString()
    // Empty text skips the request, so only the selection changes.
    if (!TextUtils.isEmpty(text)) {
      activity.chatAi(0, text)
    }
  }
}
