/*
 * Loads images through Glide, either asynchronously into an ImageView with a placeholder and error
 * drawable, or synchronously as a Bitmap by blocking on a submitted request. The view loaders skip
 * finishing Activities and swallow exceptions; the blocking loaders must run off the main thread.
 */
package com.dalvedor.module_common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalvedor.module_common.R
import java.util.concurrent.ExecutionException

/**
 * 类描述   图片加载类
 *
 */
object GlideUtils {
    @JvmStatic
    fun loadUrl(
        iv: ImageView,
        urlOrFilePath: String?,
        defaultImage: Int = R.drawable.ic_empty_default,
        context: Context = iv.context
    ) {
        // Only an Activity context is checked: a finishing Activity gets no request, and any other
        // Context goes straight to Glide.
        if (context is Activity) {
            if (context.isFinishing) {
                return
            }
        }
        try {
            Glide.with(context).load(urlOrFilePath).diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC
            ).placeholder(defaultImage).error(defaultImage).into(iv)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadLargeUrl(
        iv: ImageView,
        urlOrFilePath: String?,
        defaultImage: Int = R.drawable.ic_empty_default,
        context: Context = iv.context
    ) {
        if (context is Activity) {
            if (context.isFinishing) {
                return
            }
        }
        try {
            // asBitmap decodes one static Bitmap, so an animated source such as a GIF shows only
            // its first frame.
            Glide.with(context).asBitmap().load(urlOrFilePath).diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC
            ).placeholder(defaultImage).error(defaultImage).into(iv)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadBitmapByUrl(
        context: Context,
        url: String
    ): Bitmap? {
        // submit().get() blocks until decoding finishes, so a call on the main thread is rejected
        // with IllegalArgumentException.
        require(!(Looper.myLooper() == Looper.getMainLooper())) { "never call this  method on main Thread" }
        var b: Bitmap? = null
        try {
            b = Glide.with(context).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null means the load failed or was interrupted, and the exception is only printed.
        return b
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadBitmapByResId(
        context: Context,
        id: Int
    ): Bitmap {
        // Unlike loadBitmapByUrl, this has no thread check, and failures propagate to the caller.
        return Glide.with(context).asBitmap().load(id).submit().get()
    }
}
