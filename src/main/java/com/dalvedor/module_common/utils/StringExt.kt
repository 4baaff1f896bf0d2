/*
 * String extensions for logging, clipboard copy and toasts; messages end up in toast(), which
 * calls ToastUtils directly on the main looper and through postMain from other threads, and the
 * top-level wrappers give Java callers plain static names.
 */
package com.dalvedor.module_common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import com.dalvedor.module_common.utils.toast.ToastUtils

private const val TAG = "dalvedor"

/**
 * 输出日志
 */
fun String.log(secondTag: String = "") {

    Log.i(TAG, "$secondTag $this ${System.currentTimeMillis()}:Thread:${Thread.currentThread().name}")
}

/**
 *  字符串复制到剪切板
 */
@JvmOverloads
fun String.copy(context: Context,toast: String = "") {

    context.getSystemService(Context.CLIPBOARD_SERVICE).let {
        (it as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Label", this))
    }
    if (!TextUtils.isEmpty(toast)) {
        toast.toast()
    }
}

/**
 * 输出消息
 */
fun String?.showMsg(code: Int) {

    // Codes 9999 to 20000 inclusive show the message itself (nothing if it is null); any other
    // code shows the fixed fallback text.
    if (code in 9999..20000) {
        this?.toast()
    } else {
        "网络异常".toast()
    }
}

/**
 * Without this JVM name it would clash with the extension's static showMsg(String, int).
 */
@JvmName("showMsgWithCode")
fun showMsg(msg: String?, code: Int) = msg.showMsg(code)

fun String.trimEmpty() = this.trim().replace(" ", "")

@JvmOverloads
fun String.toast(replace: Boolean = false) {

    if (Looper.myLooper() == Looper.getMainLooper()) {
        ToastUtils.show(this, isEmphasis = replace)
    } else {
        postMain {
            ToastUtils.show(this, isEmphasis = replace)
        }
    }
}

@JvmName("toastMsg")
fun toast(msg: String) = msg.toast()
