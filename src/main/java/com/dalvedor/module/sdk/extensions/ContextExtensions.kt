/*
 * Context helpers for compat colour and drawable lookup, running a block on the main thread, and
 * getting the window manager.
 */
package com.dalvedor.module.sdk.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.core.content.ContextCompat

fun Context.getColorCompat(color: Int) = ContextCompat.getColor(this, color)

fun Context.getDrawableCompat(drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

inline fun Context.runOnUiThread(crossinline f:Context.() -> Unit) {
    // On the main looper the block runs at once; otherwise it is posted and runs later.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        this.f()
    } else {
        Handler(Looper.getMainLooper()).post {
            this.f()
        }
    }
}

fun Context.getWindowManager() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

val Context.windowManager: WindowManager
    @JvmName("windowManager") get() = getWindowManager()
