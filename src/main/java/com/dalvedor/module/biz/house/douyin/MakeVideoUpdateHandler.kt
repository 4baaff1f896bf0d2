/*
 * Forwards video synthesis progress, out of 100, to the loading dialog on the UI thread.
 */
package com.dalvedor.module.biz.house.douyin

class MakeVideoUpdateHandler(private val activity: DouyinVideoPreviewActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.runOnUiThread {
            activity.loadingDialog.updateDescription(it, 100, "视频合成中")
        }
    }
}
