/*
 * Collects separate bitmap helpers: saving a JPEG, rotating a bitmap to match its EXIF
 * orientation, rendering every row of a list into one tall image under a title, and loading a
 * static map image into an ImageView.
 */
package com.dalvedor.module_common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    /**
     * 保存为 JPEG，成功返回 true
     */
    fun saveBitmapToFile(bitmap: Bitmap, file: File): Boolean = try {
        // Missing parent directories are created first.
        file.parentFile?.mkdirs()
        // The result is compress's own return value; use closes the stream even if compress
        // throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * 按图片文件的 EXIF 方向旋转；无需旋转时返回原图
     */
    fun rotateImageIfRequired(bitmap: Bitmap, path: String): Bitmap {
        // Only the three pure rotations are handled; normal, flipped, transposed and missing
        // orientations return the input.
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        // Returns a new filtered bitmap; the input is left unchanged.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * 将列表全部条目（含未显示的）绘制为一张长图，顶部为标题；列表为空时返回 null
     */
    fun createFullBitmap(recyclerView: RecyclerView, title: String): Bitmap? {
        val adapter = recyclerView.adapter ?: return null
        if (adapter.itemCount == 0) return null
        // The list must already be laid out; this width is used for every row.
        val width = recyclerView.width
        val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 18f.sp.toFloat()
            isFakeBoldText = true
        }
        val titleHeight = (titlePaint.fontSpacing + 32f.dp).toInt()
        // A fresh holder is created and bound for every position, so rows that are off screen are
        // drawn too, and every row view stays in memory until drawing ends.
        val rows = (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
            val view = holder.itemView
            // Exact width and unspecified height, so each row takes its natural height.
            view.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
            )
            // A view must be laid out before draw will render it.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view
        }
        val bitmap = Bitmap.createBitmap(width, titleHeight + rows.sumOf { it.measuredHeight }, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Centred horizontally; ascent is negative, so subtracting it puts the top of the text
        // 16dp down.
        canvas.drawText(title, (width - titlePaint.measureText(title)) / 2, 16f.dp - titlePaint.ascent(), titlePaint)
        canvas.translate(0f, titleHeight.toFloat())
        rows.forEach {
            it.draw(canvas)
            // After each row is drawn, the canvas moves down by that row's height.
            canvas.translate(0f, it.measuredHeight.toFloat())
        }
        return bitmap
    }

    /**
     * 加载坐标处的静态地图图片。地图图片服务地址取自设置 map.static.url（System property），
     * 其中 {lng} {lat} {zoom} {width} {height} 会被替换
     */
    fun loadStaticImageFromMap(context: Context, imageView: ImageView, latitude: Double, longitude: Double, zoom: Int) {
        // The system property overrides the built-in template.
        val template = System.getProperty("map.static.url")
            ?: "https://api.map.baidu.com/staticimage/v2?center={lng},{lat}&zoom={zoom}&width={width}&height={height}&markers={lng},{lat}"
        // Posted so the ImageView has its size before the width and height are put into the URL.
        imageView.post {
            // Every occurrence of each placeholder is replaced, and sizes below 1 become 1.
            val url = template.replace("{lng}", longitude.toString()).replace("{lat}", latitude.toString())
                .replace("{zoom}", zoom.toString()).replace("{width}", imageView.width.coerceAtLeast(1).toString())
                .replace("{height}", imageView.height.coerceAtLeast(1).toString())
            Glide.with(context).load(url).into(imageView)
        }
    }
}
