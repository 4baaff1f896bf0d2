package com.dalvedor.module.sdk.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.core.app.ActivityOptionsCompat
import com.dalvedor.module.sdk.R

/**
 * 弹窗和界面跳转的动画
 */
object DalvedorAnimationUtils {

    // 弹窗从底部升起、落下
    @JvmStatic
    fun setPopupAnimation(activity: Activity, popupWindow: PopupWindow) {
        popupWindow.animationStyle = R.style.module_sdk_animation_bottom_top
    }

    // 新界面从点击的 View 处放大打开
    @JvmStatic
    fun scaleUpAnimation(view: View): Bundle? {
        return ActivityOptionsCompat.makeScaleUpAnimation(view, view.width / 2, view.height / 2, 0, 0).toBundle()
    }
}
