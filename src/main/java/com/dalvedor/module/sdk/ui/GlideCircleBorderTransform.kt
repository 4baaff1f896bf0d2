package com.dalvedor.module.sdk.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.security.MessageDigest

/**
 * 圆形裁剪后在外圈画一道边框，borderWidth 单位 dp
 */
class GlideCircleBorderTransform(borderWidth: Float, borderColor: Int) : CircleCrop() {
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = DisplayUtil.dp2px(borderWidth).toFloat()
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = super.transform(pool, toTransform, outWidth, outHeight)
        val radius = result.width.coerceAtMost(result.height) / 2f
        Canvas(result).drawCircle(result.width / 2f, result.height / 2f, radius - borderPaint.strokeWidth / 2, borderPaint)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is GlideCircleBorderTransform &&
            other.borderPaint.strokeWidth == borderPaint.strokeWidth &&
            other.borderPaint.color == borderPaint.color
    }

    override fun hashCode(): Int {
        var h = ID.hashCode()
        h = 31 * h + borderPaint.strokeWidth.hashCode()
        h = 31 * h + borderPaint.color
        return h
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + borderPaint.strokeWidth + "_" + borderPaint.color).toByteArray(Charsets.UTF_8))
    }

    private companion object {
        private const val ID = "com.dalvedor.module.sdk.ui.GlideCircleBorderTransform"
    }
}
