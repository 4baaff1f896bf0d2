/*
 * Callable action that copies a non-empty etTitle text, or only toasts the manual-publish hint
 * when the title is empty. It then starts the launcher activity of package com.smile.gifmaker, if
 * the package manager reports one.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.text.TextUtils

import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.shapeview.ShapeEditText
import com.dalvedor.module_common.utils.copy
import com.dalvedor.soft.android.presentation.R

internal class CopyTitleLaunchKuaishouAction(private val activity: ShortVideoPublishActivity) : () -> Unit {
    override fun invoke() {
        activity.findViewById<ShapeEditText>(R.id.etTitle).text.toString().let {
            if (TextUtils.isEmpty(it)) {
                ToastUtils.showShortMsg(activity, "需要您手动发布")
            } else {
                it.copy(activity, "标题已复制，需要您手动发布")
            }
            // getLaunchIntentForPackage returns null when the package has no launchable activity,
            // so the whole launch step can quietly do nothing.
            val intentMain = activity.packageManager.getLaunchIntentForPackage("com.smile.gifmaker")
            // No launch intent when the app is not installed
            if (intentMain != null) {
                activity.startActivity(intentMain)
            }
        }
    }
}
