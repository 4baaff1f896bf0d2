package com.dalvedor.module.sdk.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘工具，可只传 View
 */
object SoftInputUtil {

    @JvmStatic
    fun showSoftInput(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftInput(view: View) = hideSoftInput(view.context, view)

    @JvmStatic
    fun hideSoftInput(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun isShowSoftInput(context: Context, view: View): Boolean = KeyBoardUtils.isShowKeyboard(context, view)
}
