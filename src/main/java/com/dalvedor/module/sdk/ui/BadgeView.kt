package com.dalvedor.module.sdk.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * 目标 View 角上的红色角标。创建时把目标包进一个 FrameLayout，角标叠在它上面，默认隐藏。
 * 位置：1 左上，2 右上，3 左下，4 右下，5 居中
 */
@SuppressLint("AppCompatCustomView")
class BadgeView(context: Context, target: View) : TextView(context) {

    private var badgePosition = 2
    private var badgeMargin = DisplayUtil.dp2px(5f)

    init {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        val padding = DisplayUtil.dp2px(3f)
        setPadding(padding, 0, padding, 0)
        background = GradientDrawable().apply {
            cornerRadius = DisplayUtil.dp2px(8f).toFloat()
            setColor(Color.RED)
        }
        visibility = GONE
        (target.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(target)
            val lp = target.layoutParams
            parent.removeView(target)
            val container = FrameLayout(context)
            container.addView(target, FrameLayout.LayoutParams(lp.width, lp.height))
            if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT) lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            parent.addView(container, index, lp)
            container.addView(this)
        }
    }

    fun setBadgePosition(position: Int) {
        badgePosition = position
    }

    // margin 单位 dp
    fun setBadgeMargin(margin: Int) {
        badgeMargin = DisplayUtil.dp2px(margin)
    }

    fun show() {
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = when (badgePosition) {
            1 -> Gravity.START or Gravity.TOP
            3 -> Gravity.START or Gravity.BOTTOM
            4 -> Gravity.END or Gravity.BOTTOM
            5 -> Gravity.CENTER
            else -> Gravity.END or Gravity.TOP
        }
        lp.setMargins(badgeMargin, badgeMargin, badgeMargin, badgeMargin)
        layoutParams = lp
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
