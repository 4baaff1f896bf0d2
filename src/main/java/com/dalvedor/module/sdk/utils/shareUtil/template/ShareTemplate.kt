package com.dalvedor.module.sdk.utils.shareUtil.template

import android.app.Activity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ToShare

/**
 * 图片分享到微信好友
 */
object ShareTemplate {

    fun sharePicture(activity: Activity, imgPath: String) {
        if (Constants.isShareSameWithDalvedor()) {
            ToShare.image(0, ShareEntity(activity, imgPath))
        } else {
            // 不走微信 SDK 时直接打开微信的分享图片界面
            ToShare.system(activity, KtShareMessage(1).apply {
                setImgUrl(imgPath)
                setComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
            })
        }
    }
}
