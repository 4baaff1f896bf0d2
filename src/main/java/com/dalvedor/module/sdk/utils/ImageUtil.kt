/*
 * Converts between views, bitmaps, files and byte arrays, saves images to app storage or the
 * gallery, loads circular avatars through Glide, and reads picked media paths. All helpers live in
 * a stateless companion object, so they can be called in any order. The file writers handle
 * failure differently: bitmapToFile and saveImageToGallery catch IOException and return null,
 * while saveBitmapToLocal, pathToBitmap and webToBitmap let exceptions reach the caller.
 * webToBitmap downloads into a fixed cache file before decoding it, and compressBitmap lowers JPEG
 * quality step by step until the encoded size fits.
 */
package com.dalvedor.module.sdk.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.GlideCircleBorderTransform
import com.dalvedor.module_common.utils.BitmapUtils
import com.dalvedor.module_common.utils.FileUtils
import com.luck.picture.lib.basic.PictureSelector

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

 class ImageUtil {
    companion object{

        /**
         * 通过ScrollView获取到长按缩略图
         */
        fun getBitmapByScrollView(scrollView: NestedScrollView): Bitmap {
            // The bitmap height is the sum of all child heights, not the scroll view's visible
            // height, so content scrolled off-screen is captured; the width is the scroll view's
            // own width.
            var h = 0
            //计算scrollview中的总高度
            for (i in 0 until scrollView.childCount) {
                h += scrollView.getChildAt(i).height
                // This changes the background of the live child views, and it is not restored
                // after drawing.
                scrollView.getChildAt(i)
                    .setBackgroundColor(Color.parseColor("#ffffff"))
            }
            val bitmap2 =
                Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap2)
            // Drawing the scroll view into a canvas as tall as its content renders the whole
            // scrollable area at once.
            scrollView.draw(canvas)
            return bitmap2
        }

        /**
         * 将布局转换成bitmap
         *
         * @param v 需要转的view
         */
        fun viewToBitmap(v: View): Bitmap {
            // 判断View是否被测量过，没有被测量过则进行测量，返回宽高
            if (v.measuredWidth == 0) {
                // A view that was never measured is measured with UNSPECIFIED specs so it takes
                // its preferred size, then laid out at the origin; without this its width and
                // height stay 0 and Bitmap.createBitmap throws.
                v.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val width: Int = v.getMeasuredWidth()
                val height: Int = v.getMeasuredHeight()
                v.layout(0, 0, width, height)
                val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val c = Canvas(bmp)
                v.draw(c)
                return bmp
            }
            // An already measured view is drawn at its current laid-out size.
            val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bmp)
            v.draw(c)
            return bmp
        }

        /**
         * Draws the view at its current size, then scales the result to width by height with
         * filtering; for example, a 200x100 view with width 100 and height 50 is halved on each
         * side, and the aspect ratio changes when the requested ratio differs.
         */
        fun viewToBitmap(v: View, width: Int, height: Int): Bitmap {
            val imageBitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val imgCanvas = Canvas(imageBitmap)
            v.draw(imgCanvas)

            return Bitmap.createScaledBitmap(imageBitmap, width, height, true)
        }


        /**
         * 保存bitmap，输出文件
         */
        fun bitmapToFile(bitmap: Bitmap?, path: String): File? {
            // Returns null both for a null bitmap and when writing fails with IOException.
            if (null == bitmap)
                return null

            val file = File(path)
            // Missing parent directories are created before the stream is opened, because
            // FileOutputStream does not create them.
            val pathFile = file.parentFile
            if (!pathFile.exists()) {
                pathFile.mkdirs()
            }
            try {
                // The bitmap is written as JPEG at quality 100, and use closes the stream even if
                // compress throws.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }

            return file
        }

        /**
         * 文件路径转成bitmap
         */
        fun pathToBitmap(path: String): Bitmap {
            // A missing file throws FileNotFoundException, which is not caught here.
            return FileInputStream(path).use { BitmapFactory.decodeStream(it) }
        }

        /**
         * 保存bitmap图片至本地路径
         */
        fun saveBitmapToLocal(bitmap: Bitmap, localPath: String) {
            saveBitmapToLocal(bitmap, localPath, Bitmap.CompressFormat.JPEG)
        }

        fun saveBitmapToLocal(
            bitmap: Bitmap,
            localPath: String,
            format: Bitmap.CompressFormat
        ) {
            // Unlike bitmapToFile, no directories are created and IOException propagates to the
            // caller; PNG ignores the quality value.
            FileOutputStream(File(localPath)).use { out ->
                bitmap.compress(format, 100, out)
                out.flush()
            }
        }

        //保存图片到本地，父目录传空代表根目录
        fun saveImageToGallery(
            context: Context,
            bitmap: Bitmap?,
            childName: String,
            fileName: String,
            needScan: Boolean = false
        ): File? {
            if (bitmap == null)
                return null

            // The folder is created inside the app-specific external files directory, and mkdir
            // creates only that one level.
            val pictureFolder = File(context.getExternalFilesDir(null), childName)
            if (!pictureFolder.exists()) {
                pictureFolder.mkdir()
            }
            // 创建文件
            val imageFile = File(pictureFolder, fileName)

            // The image is written as PNG, unlike the JPEG helpers above.
            try {
                // 将 Bitmap 写入文件
                FileOutputStream(imageFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }

                //如果需要将图片导出到相册
                if (needScan) {
                    // Export to the gallery happens only after the file has been fully written and
                    // closed.
                    FileUtils.saveImageOrVideoToGallery(context, imageFile.absolutePath, true)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }

            return imageFile
        }

        //使用用户pkUser加载头像
        fun loadHeadImageWithPkUser(ivHead: ImageView, pkUser: String) {
            // DiskCacheStrategy.NONE skips the disk cache, so a changed avatar behind the same
            // pkUser URL is fetched again; the same default drawable serves as placeholder and
            // error image.
            Glide.with(ivHead.context).load(AvatarUtils.headImageUrl(pkUser))
                .apply(
                    RequestOptions().circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.icon_head_default)
                        .error(R.drawable.icon_head_default)
                )
                .into(ivHead)
        }


        //使用用户pkUser加载带边框的头像
        fun loadBoardHeadImageWithPkUser(
            ivHead: ImageView,
            pkUser: String,
            borderWidth: Float,
            borderColor: Int
        ) {
            // Same request as loadHeadImageWithPkUser, plus GlideCircleBorderTransform built from
            // the given width and color.
            Glide.with(ivHead.context).load(AvatarUtils.headImageUrl(pkUser))
                .apply(
                    RequestOptions().circleCrop()
                        .placeholder(R.drawable.icon_head_default)
                        .error(R.drawable.icon_head_default)
                        .transform(GlideCircleBorderTransform(borderWidth, borderColor) as Transformation<Bitmap>)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .into(ivHead)
        }


        //加载指定URL头像
        fun loadHeadImageWitUrl(ivHead: ImageView, photo: String?) {
            // A null photo is passed to AvatarUtils.loadPhoto as an empty string.
            Glide.with(ivHead.context).load(AvatarUtils.loadPhoto(photo ?: ""))
                .apply(
                    RequestOptions().circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.icon_head_default)
                        .error(R.drawable.icon_head_default)
                )
                .into(ivHead)
        }

        /**
         * 获取选取的图片或者视频（从相册）
         */
        fun getRealPathFromAlbum(data: Intent?): Array<String?> {
            // A null intent yields an empty array rather than null.
            if (data == null) {
                return emptyArray()
            }
            val localMedia = PictureSelector.obtainSelectorList(data)

            // One slot per selected item, in the order returned by PictureSelector.
            val realPath = arrayOfNulls<String>(localMedia.size)
            localMedia.forEachIndexed { index, media ->
                realPath[index] = media.getRealPath()
            }
            return realPath
        }

        /**
         * 删除照片或视频文件
         */
        fun deleteImage(context: Context, path: String) {
            val file = File(path)
            val resolver = context.contentResolver
            val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // First removes the MediaStore row whose DATA column equals path, then deletes the
            // file itself; neither result is checked.
            resolver.delete(imageUri, MediaStore.Images.Media.DATA + "=?", arrayOf(path))
            file.delete()
        }

        /**
         * 适配高版本拍照：生成uri
         */
        fun getUriFromFile(context: Context, file: File): Uri {
            // From API 24 a FileProvider content URI is built with authority packageName +
            // ".fileProvider", which must match a provider declared in the manifest or
            // getUriForFile throws; older versions use a plain file URI.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileProvider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
        }

        // 通过网络连接，获取到Bitmap对象
        @Throws(IOException::class)
        fun webToBitmap(context: Context, path: String): Bitmap {
            // This does blocking network I/O, so it must not run on the main thread, and
            // IOException propagates to the caller.
            val url = URL(path)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                // Every call overwrites the same cache file.
                val tempFile = File(context.cacheDir, "temp_image.jpg")
                connection.inputStream.use { input ->
                    FileOutputStream(tempFile).use { output ->
                        val buffer = ByteArray(1024)
                        var len: Int

                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        while (input.read(buffer).also { len = it } != -1) {
                            output.write(buffer, 0, len)
                        }
                    }
                }
                // The decoded bitmap and its file path are both passed to
                // BitmapUtils.rotateImageIfRequired, and its result is returned.
                val bitmap = BitmapFactory.decodeFile(tempFile.absolutePath)
                return BitmapUtils.rotateImageIfRequired(bitmap, tempFile.absolutePath)
            } finally {
                // finally closes the connection on both success and failure.
                connection.disconnect()
            }
        }

        //bitmap转换成jpg的byte数组
        fun bmpToByteArray(
            bmp: Bitmap, needRecycle: Boolean
        ): ByteArray {
            val output = ByteArrayOutputStream()
            // The bitmap is compressed before the optional recycle, because a recycled bitmap can
            // no longer be encoded.
            bmp.compress(CompressFormat.JPEG, 100, output)
            if (needRecycle) {
                bmp.recycle()
            }
            val result = output.toByteArray()
            try {
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }


        /**
         * 压缩图片到指定大小，不一定都能达到100%准确
         *
         * @param bitmap    待压缩的图片
         * @param sizeLimit 图片要压缩到的大小（KB）
         */
        @Throws(IOException::class)
        fun compressBitmap(bitmap: Bitmap, sizeLimit: Long): Bitmap {
            val baos = ByteArrayOutputStream()
            return try {
                var options = 100
                bitmap.compress(CompressFormat.JPEG, options, baos)
                // 判断如果图片大于sizeLimit，每次降低10的质量进行压缩
                if (baos.toByteArray().size / 1024 <= sizeLimit) {
                    return bitmap
                }
                // Each pass re-encodes at the current quality and then lowers it by 10, so the
                // first pass repeats quality 100; with limit 50 the passes run at 100, 90, 80 and
                // so on until the output is 50 KB or less.
                while (baos.toByteArray().size / 1024 > sizeLimit) {
                    baos.reset()
                    bitmap.compress(CompressFormat.JPEG, options, baos)
                    options -= 10
                }
                // The returned bitmap is decoded from the compressed bytes; it falls back to the
                // original if decoding returns null or any exception occurs.
                val bitmapNew =
                    BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray()), null, null)
                bitmapNew ?: bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                bitmap
            } finally {
                baos.close()
            }
        }
    }
}
