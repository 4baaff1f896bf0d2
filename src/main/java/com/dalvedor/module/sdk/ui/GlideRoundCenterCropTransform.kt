/*
 * A Glide transformation that first center-crops the image to the requested size, then redraws the
 * cropped bitmap into a pooled ARGB_8888 bitmap with rounded corners. equals, hashCode and the
 * disk cache key all come from the fixed ID and the radius. Transforms with the same radius
 * therefore share cache entries, and transforms with different radii do not.
 */
package com.dalvedor.module.sdk.ui

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

class GlideRoundCenterCropTransform(corner: Float = 10f) : CenterCrop() {
    /**
     * The dp corner value, 10 by default, is converted to pixels once, when the transform is
     * constructed.
     */
    private var radius = DisplayUtil.dp2px(corner)
    private fun roundCrop(pool: BitmapPool, source: Bitmap): Bitmap {
        val result = pool[source.width, source.height, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(result)
        val paint = Paint()
        // The shader paints the source's pixels inside the rounded rect; the rect matches the
        // source size, so the clamped edges are never reached.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // Cropping comes first, so the corners are rounded at the output size rather than the
        // source size.
        val transform = super.transform(pool, toTransform, outWidth, outHeight)
        return roundCrop(pool, transform)
    }

    override fun equals(other: Any?): Boolean =
        other is GlideRoundCenterCropTransform && other.radius == radius

    override fun hashCode(): Int = 31 * ID.hashCode() + radius.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is the ID followed by the radius, so cached results for one radius are not
        // reused for another.
        messageDigest.update((ID + radius).toByteArray(Charsets.UTF_8))
    }

    private companion object {
        private const val ID = "com.dalvedor.module.sdk.ui.GlideRoundCenterCropTransform"
    }

}
