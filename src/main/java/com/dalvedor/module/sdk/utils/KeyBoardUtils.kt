package com.dalvedor.module.sdk.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘的显示、隐藏与判断
 */
class KeyBoardUtils {

    companion object {

        fun showSoftKeyboard(context: Context, view: View) {
            view.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        fun hideSoftKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun hideSoftInput(context: Context, view: View) = hideSoftKeyboard(context, view)

        // 可见区域比根布局矮出四分之一以上时认为键盘在显示
        fun isShowKeyboard(context: Context, view: View): Boolean {
            val rootView = view.rootView
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            return rootView.height - rect.bottom > rootView.height / 4
        }
    }
}
