/*
 * Loads images into an ImageView through Glide, either from a URL with a placeholder or as a
 * circle-cropped Bitmap.
 */
package com.dalvedor.module.sdk.extensions

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

// 加载中和失败时都显示 placeholder
fun ImageView.loadImg(url: String?, placeholder: Int) {
    // A null url goes straight to the error image, which is the same placeholder.
    Glide.with(this).load(url)
        .apply(RequestOptions().placeholder(placeholder).error(placeholder))
        .into(this)
}

// 圆形显示 bitmap，key 区分不同的 bitmap，避免复用时显示错
fun ImageView.loadRoundImg(bitmap: Bitmap, key: Any) {
    // Glide caches by this signature, so two bitmaps given the same key can show the cached image
    // of the first.
    Glide.with(this).load(bitmap)
        .apply(RequestOptions.circleCropTransform().signature(ObjectKey(key)))
        .into(this)
}
