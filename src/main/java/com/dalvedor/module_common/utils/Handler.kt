/*
 * Posts callbacks to one shared Handler on the main looper. Callers can add a delay and can remove
 * an already pending copy of the same Runnable first.
 */
package com.dalvedor.module_common.utils

import android.os.Handler
import android.os.Looper

private val globalHandler: Handler = Handler(Looper.getMainLooper())

//本文件提供了 主线程，主线程延时 回调方法
fun removeGlobalRunnable(runnable: Runnable) {
    globalHandler.removeCallbacks(runnable)
}

//扩展Handler
fun Handler.postDelayed(mills: Long, run: () -> Unit) {
    // Each call wraps run in a new Runnable, so these posts can't be removed or deduplicated
    // later.
    this.postDelayed({ run() }, mills)
}

//防抖动
fun Handler.postDelayed(mills: Long, removeRepeat: Boolean, run: Runnable) {
    if (removeRepeat) {
        // Removal matches the same Runnable instance, so repeated calls within mills leave only
        // the last post pending.
        this.removeCallbacks(run)
    }
    this.postDelayed(run, mills)
}

fun postMain(run: () -> Unit) {
    globalHandler.post { run() }
}

fun postMain(removeRepeat: Boolean, run: Runnable) {
    if (removeRepeat) {
        globalHandler.removeCallbacks(run)
    }
    globalHandler.post(run)
}

fun postMainDelayed(mills: Long, run: () -> Unit) {
    globalHandler.postDelayed(mills, run)
}

fun postMainDelayed(mills: Long, removeRepeat: Boolean, run: Runnable) {
    globalHandler.postDelayed(mills, removeRepeat, run)
}
