/*
 * Prepares local image files for upload. A path is returned unchanged when it is a web URL, or
 * when the file is under 400 KB, needs no EXIF rotation and is not HEIC/HEIF. Otherwise the file
 * is decoded, rotated per EXIF, scaled so its longer side is at most 1920 px, and re-encoded as
 * JPEG into the app's external files directory. processImage drives that pipeline through the
 * private rotation, resize and compression helpers, and the two async wrappers run it on the IO
 * dispatcher and deliver results on the main thread.
 */
package com.dalvedor.module_common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import android.text.TextUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImageProcessor {

    /** 异步压缩图片，主线程回调（列表） */
    @JvmStatic
    fun processImagesAsync(context: Context, images: List<String?>, onSuccess: (List<String?>) -> Unit) {
        // Each call launches its work in a fresh scope on the IO dispatcher, so decoding and
        // compression stay off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val imagePaths = mutableListOf<String?>()
                // Paths are processed one at a time in input order, and null entries and empty
                // results are dropped, so the returned list can be shorter than the input; for
                // example, [a, null, ""] yields only the result for a.
                for (image in images) {
                    image?.let {
                        val result = processImage(context, it)
                        if (!TextUtils.isEmpty(result)) {
                            imagePaths.add(result)
                        }
                    }
                }
                // The callback is switched to the main thread so it can touch UI.
                withContext(Dispatchers.Main) {
                    onSuccess(imagePaths)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    "上传图片失败".toast()
                }
            }
        }
    }

    /** 异步压缩图片，主线程回调（单张） */
    @JvmStatic
    fun processImageAsync(context: Context, image: String, onSuccess: (String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Unlike the list version, an empty result from processImage (an empty input path)
                // is still passed to onSuccess.
                val result = processImage(context, image)
                withContext(Dispatchers.Main) {
                    onSuccess(result)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    "上传图片失败".toast()
                }
            }
        }
    }

    /**
     * 压缩图片（必要时旋转、缩放），返回处理后的图片路径
     */
    @JvmStatic
    @Throws(IOException::class)
    fun processImage(context: Context, imagePath: String): String {
        if (TextUtils.isEmpty(imagePath)) return ""

        // Any path starting with "http", including https, is treated as remote and returned
        // without touching the file system.
        if (imagePath.startsWith("http")) {
            return imagePath           //网络图片不处理
        }
        // Integer division truncates, so a 409,599-byte file counts as 399 KB and can still skip
        // processing.
        val sizeInKb = File(imagePath).length() / 1024                         // 将 File 对象的字节数转换为 KB
        val rotation: Int = getImageRotation(imagePath)                             //获取旋转度数 判断是否需要旋转
        val isNeedsRotation = rotation != 0
        val isHeicFormat = isHeicFormat(imagePath)

        // All three conditions must hold for the original path to be returned; any one of them
        // forces a full decode and re-encode.
        if (sizeInKb < 400 && !isNeedsRotation && !isHeicFormat) {
            return imagePath
        }
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888

        //解码图片到 Bitmap 对象中
        var originalBitmap = BitmapFactory.decodeFile(imagePath, options)

        // 检查图片是否需要旋转
        if (isNeedsRotation) {
            // Rotation happens before the size check, so maxSize is compared against the upright
            // width and height.
            originalBitmap = rotateBitmap(originalBitmap, rotation)
        }

        val maxSize = 1920
        // Only bitmaps with a side over 1920 px are scaled; smaller ones keep their dimensions.
        if (originalBitmap.width > maxSize || originalBitmap.height > maxSize) {
            originalBitmap = resizeBitmap(originalBitmap, maxSize)
        }
        val compressedPath = compressBitmap(context, originalBitmap)
        // The final bitmap is released once its JPEG bytes are on disk; the returned path points
        // at the new file, not the source.
        if (!originalBitmap.isRecycled) {
            originalBitmap.recycle()
        }
        return compressedPath
    }

    private fun isHeicFormat(filePath: String): Boolean {
        // Detection is by file extension only and is case-insensitive, so .HEIC matches, but the
        // file contents are not inspected.
        return filePath.endsWith(".heic", ignoreCase = true) || filePath.endsWith(".heif", ignoreCase = true)
    }


    // 获取图片旋转度数
    @Throws(IOException::class)
    private fun getImageRotation(imagePath: String): Int {
        val exif: ExifInterface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ExifInterface(imagePath)
        } else {
            ExifInterface(imagePath)
        }

        // A missing orientation tag defaults to normal, which maps to 0.
        val orientation: Int =
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        // Only the three pure rotations are mapped; mirrored or transposed orientations fall
        // through to 0 and leave the image unrotated.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> return 90
            ExifInterface.ORIENTATION_ROTATE_180 -> return 180
            ExifInterface.ORIENTATION_ROTATE_270 -> return 270
            else -> return 0
        }
    }

    // 旋转Bitmap
    private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        val width = bitmap.width
        val height = bitmap.height
        // The rotation matrix yields a bitmap whose width and height are swapped for 90 and 270
        // degrees, and filtering is on for smoother edges.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    // 调整图片大小
    private fun resizeBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        //等比缩放图片
        val ratio = if (originalWidth > originalHeight) {
            maxSize.toFloat() / originalWidth.toFloat()
        } else {
            maxSize.toFloat() / originalHeight.toFloat()
        }

        //计算缩放后的宽和高
        val desiredWidth = (originalWidth * ratio).toInt()
        val desiredHeight = (originalHeight * ratio).toInt()

        return Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, true)
    }

    @Throws(IOException::class)
    private fun compressBitmap(context: Context, bitmap: Bitmap): String {
        // Output goes to an AndroidSoft folder under the app-specific external files directory,
        // created on first use.
        val outputDir = File(context.getExternalFilesDir(null), "AndroidSoft")
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        // Each output is named by the current millisecond timestamp; nothing here deletes earlier
        // outputs.
        val outputFile = File(outputDir, "compressed_" + System.currentTimeMillis() + ".jpg")
        var fileOutputStream = FileOutputStream(outputFile)

        try {
            var quality = 90
            val byteArrayOutputStream = ByteArrayOutputStream()
            // 逐步降低质量，直到不超过 400KB 或质量降到下限
            do {
                byteArrayOutputStream.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
                val compressedSize = byteArrayOutputStream.toByteArray().size
                quality -= 10
            } while (compressedSize > 400 * 1024 && quality > 10)
            // Only the last attempt's bytes remain in the buffer, and those are what get written
            // to the file.
            byteArrayOutputStream.writeTo(fileOutputStream)
            byteArrayOutputStream.flush()
        } finally {
            // The stream is flushed and closed even if compression throws.
            fileOutputStream.flush()
            fileOutputStream.close()
        }
        return outputFile.absolutePath
    }


    @Throws(IOException::class)
    fun formatDegree(path: String): Bitmap {
        // Unlike processImage, this applies the EXIF rotation with no size check, scaling or file
        // output, and with filtering off.
        val bitmap = BitmapFactory.decodeFile(path)
        val degree = getImageRotation(path)
        val bmWidth = bitmap.width
        val bmHeight = bitmap.height
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bmWidth, bmHeight, matrix, false)
    }
}
