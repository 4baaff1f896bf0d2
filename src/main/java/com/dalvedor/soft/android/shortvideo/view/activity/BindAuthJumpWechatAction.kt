/*
 * Callable action that runs the activity's bindAuth first, then opens the target through
 * IntentUtils.jumpToWechatMain.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import com.dalvedor.module_common.utils.IntentUtils

class BindAuthJumpWechatAction(private val activity: ShortVideoPublishActivity) : () -> Unit {

    override fun invoke() {
        activity.bindAuth()
        IntentUtils.jumpToWechatMain(activity)
    }
}
