/*
 * Builds and shows a ShareShortVideoDialog, giving each of its four option callbacks a new
 * listener bound to the same handler.
 */
package com.dalvedor.module.biz.house.housedetail.handlers

import androidx.activity.ComponentActivity

import com.dalvedor.module.biz.house.dialog.ShareShortVideoDialog

internal class ShareDialogOpener(
    private val handler: HouseClickHandler,
) : (Boolean) -> Unit {
    override fun invoke(noVideo: Boolean) {
        // The handler's activity must be a ComponentActivity, or this cast throws.
        ShareShortVideoDialog.create(handler.activity as ComponentActivity).also {
            it.onAIMakeListener = EnterAiListener(handler)
            it.onMaterialListener = MaterialListener(handler)
            it.onAIClipListener = AiClipListener(handler)
            it.onHouseListener = HouseListener(noVideo, handler)
        }.show()
    }
}
