/*
 * Callable action that reads the etTitle field. When the title is non-empty it copies it with the
 * copy extension, which also shows the "title copied" message; when it is empty it only shows the
 * manual-publish toast. Either way it then calls IntentUtils.jumpToDouyin.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.text.TextUtils

import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.shapeview.ShapeEditText
import com.dalvedor.module_common.utils.IntentUtils
import com.dalvedor.module_common.utils.copy
import com.dalvedor.soft.android.presentation.R

internal class CopyTitleJumpDouyinAction(private val activity: ShortVideoPublishActivity) : () -> Unit {
    override fun invoke() {
        activity.findViewById<ShapeEditText>(R.id.etTitle).text.toString().let {
            if (TextUtils.isEmpty(it)) {
                ToastUtils.showShortMsg(activity, "需要您手动发布")
            } else {
                it.copy(activity, "标题已复制，需要您手动发布")
            }
            // This call sits outside the if/else, so the jump happens even when the title is
            // empty.
            IntentUtils.jumpToDouyin(activity)
        }
    }
}
