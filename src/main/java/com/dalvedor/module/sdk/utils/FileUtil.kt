/*
 * These helpers write an HTTP response body or a direct download to disk, copy and delete files or
 * folder trees, build paths under the app's external files directory, and compute an uppercase hex
 * MD5 of a file. Most of them report failure by returning false or an empty string instead of
 * throwing. uploadImages processes each local image and uploads it as a multipart form. It keeps
 * the results that have a non-empty server path and reports success through the listener only when
 * every image produced one.
 */
package com.dalvedor.module.sdk.utils

import android.Manifest
import android.content.Context
import android.text.TextUtils
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.ImageProcessor
import com.zyq.easypermission.EasyPermissionHelper
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody

class FileUtil {
    companion object {
        /**
         * This is evaluated once, when the companion is initialized, so Session's base directory
         * must already be available at that moment.
         */
        val LOCAL_VIDEO_PATH = Session.getBaseFileDir() + "/House/"

        /**
         * 保存文件到存储
         */
        fun saveFileToDisk(filePath: String, responseBody: ResponseBody): Boolean {
            // Without both storage permissions the method returns false before touching the stream
            // or the file.
            if (!EasyPermissionHelper.getInstance().hasPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                return false
            }

            val ins = responseBody.byteStream()// 获取下载输入流
            val file = File(filePath)
            if (file.exists() && file.isFile) {
                // An existing file of the same length counts as already downloaded. contentLength
                // is -1 when the length is unknown, which never equals a real file length, so in
                // that case the file is deleted and rewritten.
                if (file.length() == responseBody.contentLength()) {
                    // 已下载
                    ins.close()
                    return true
                } else {
                    // 删除文件
                    file.delete()
                }
            }
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            file.createNewFile()
            var fileOutputStream: FileOutputStream? = null
            val buf = ByteArray(1024 * 4)
            var len: Int
            if (null == ins) {
                return false
            }

            // Copies in 4 KB chunks until read returns -1. Both streams are closed in finally
            // whether the copy succeeds or throws, and any exception yields false.
            return try {
                fileOutputStream = FileOutputStream(file)
                while (true) {
                    len = ins.read(buf)
                    if (len == -1) {
                        break
                    }
                    fileOutputStream.write(buf, 0, len)
                }
                fileOutputStream.flush()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            } finally {
                fileOutputStream?.close()
                ins.close()
            }
        }

        /**
         * 移动文件
         */
        fun moveFile(src: String, dest: String?, oldClearable: Boolean): Boolean {
            try {
                val srcFile = File(src)
                // 不存在则创建父目录
                val destDirs = File(dest?.substring(0, dest.lastIndexOf('/') + 1))
                if (!destDirs.exists()) {
                    if (!destDirs.mkdirs())
                        return false
                }
                // A missing source returns false without creating dest, although the destination
                // directory may already have been made.
                if (srcFile.exists()) {
                    FileInputStream(src).use { fi ->
                        FileOutputStream(dest).use { fo ->
                            val bt = ByteArray(fi.available())
                            var temp = fi.read(bt)
                            // 空文件时缓冲区长度为 0，read 会一直返回 0
                            while (temp > 0) {
                                fo.write(bt, 0, temp)
                                temp = fi.read(bt)
                            }
                        }
                    }
                    // The source is deleted only after both streams have closed without error, so
                    // a copy that throws leaves the source in place.
                    if (oldClearable) {
                        srcFile.delete()
                    }
                    return true
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return false
        }

        /**
         * 拼装文件所在完整路径，如果不存在的话递归创建文件夹
         */
        fun getLocalFilePath(context: Context, directory: String, fileName: String): String {
            // With directory "img" and fileName "a.jpg" this yields <external files
            // dir>/img/a.jpg, while an empty fileName returns just the folder path.
            val path = File(context.getExternalFilesDir(null), directory)
            if (!path.exists()) {
                path.mkdirs()
            }
            return if (TextUtils.isEmpty(fileName)) {
                path.absolutePath
            } else path.absolutePath + File.separator + fileName
        }

        /**
         * 删除单个文件
         *
         * @param filePath 被删除文件的文件名
         * @return 文件删除成功返回true，否则返回false
         */
        fun deleteSingFile(filePath: String): Boolean {
            val file = File(filePath)
            // Returns false both for a missing path and for a directory.
            return if (file.exists() && file.isFile) {
                file.delete()
            } else {
                false
            }
        }

        /**
         * 下载文件
         */
        fun downloadFile(
            imgUrl: String, f: File
        ): Boolean {
            if (isInvalidUrl(imgUrl)) return false
            val request = Request.Builder().url(
                imgUrl
            ).build()
            try {
                val folder = f.parentFile
                if (null != folder && !folder.exists()) {
                    folder.mkdirs()
                }
                // The call runs synchronously on the calling thread. Any network or file exception
                // is caught below and reported as false.
                val response = ApiManager.getInstance().defaultClient.newCall(request).execute()
                response.use {
                    val body = response.body
                    val code = response.code
                    // Only a 2xx response with a body is written. Any other status returns false,
                    // and the use block closes the response.
                    if (code < 200 || code >= 300 || null == body) return false
                    val input = body.byteStream()
                    // Copies the body through a 2048-byte buffer, replacing any previous content
                    // of f.
                    f.outputStream().use { output -> input.copyTo(output, 2048) }
                    return true
                }
            } catch (e: Exception) {
                return false
            }
        }

        private fun isInvalidUrl(url: String): Boolean {
            val normalized =
                if (url.regionMatches(0, "ws:", 0, 3, ignoreCase = true)) {
                    "http:" + url.substring(3)
                } else if (url.regionMatches(0, "wss:", 0, 4, ignoreCase = true)) {
                    "https:" + url.substring(4)
                } else {
                    url
                }
            return normalized.toHttpUrlOrNull() == null
        }

        // 删除文件夹
        fun deleteFile(file: File) {
            // A path that is neither a file nor a directory, such as a missing one, is left
            // untouched.
            if (file.isFile) { // 判断是否文件，是文件直接删除
                file.delete()
                return
            }
            if (file.isDirectory) { // 判断是否问件夹，进行递归调用
                val files = file.listFiles()
                // listFiles returns null on an I/O error. Either way the folder itself is still
                // deleted.
                if (files == null || files.isEmpty()) {
                    file.delete()
                    return
                }
                for (f in files) { // 递归中调用
                    deleteFile(f)
                }
                // The folder is deleted last, after its children, because File.delete removes only
                // empty directories.
                file.delete()
            }
        }

        /**
         * 获取文件的md5
         */
        fun fileToMD5(filePath: String): String {
            var inputStream: FileInputStream? = null
            return try {
                inputStream = FileInputStream(filePath)
                val buffer = ByteArray(1024)
                var len: Int
                val digest: MessageDigest = MessageDigest.getInstance("MD5")
                // Feeds the digest 1 KB at a time. Any open, read or algorithm error makes the
                // method return an empty string instead of throwing.
                while (inputStream.read(buffer).also { len = it } != -1) {
                    if (len > 0) digest.update(buffer, 0, len)
                }
                val md5Bytes = digest.digest()
                convertHashToString(md5Bytes)
            } catch (e: Exception) {
                ""
            } finally {
                try {
                    if (inputStream != null) inputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun convertHashToString(md5Bytes: ByteArray): String {
            var hexValue: String
            val md5Str = StringBuffer()
            for (i in md5Bytes.indices) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair:
                // byte 0x0A gives 10a and then 0a. A 16-byte digest therefore yields 32
                // characters, which are uppercased at the end.
                hexValue = Integer.toString((0xFF and md5Bytes[i].toInt()) + 0x100, 16)
                md5Str.append(hexValue.substring(1))
            }
            return md5Str.toString().uppercase(Locale.getDefault())
        }

        fun uploadImages(context: Context, images: List<String>, listener: OnUploadCallBackListener) {
            val paths = mutableListOf<ImageData>()
            val size = images.size
            // Each image is processed and uploaded with a blocking execute() inside flatMap, and
            // the thread that runs this depends on RxKtSchedulers.transform.
            Observable.fromIterable(images).flatMap {
                val processImage = ImageProcessor.processImage(context, it)
                val file = File(processImage)
                val builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("FileExt", "jpg")
                    .addFormDataPart(
                        "thumb",
                        file.name,
                        RequestBody.create("image/*".toMediaTypeOrNull(), file)
                    )
                val response =
                    FileUploadApiManager.getInstance().houseFileUploadService.uploadImageFileSynchronize(builder.build()).execute()
                val data = ImageData(localPath = it)
                // A failed HTTP response still emits an ImageData, but with an empty path, which
                // doOnNext then filters out.
                if (response.isSuccessful) {
                    data.path = response.body()?.data?.path ?: ""
                    data.size = response.body()?.data?.size ?: 0
                }
                Observable.just(data)
            }
                .compose(RxKtSchedulers.transform("upLoadImages"))
                .doOnNext {

                    if (!TextUtils.isEmpty(it.path)) {
                        // Only entries with a non-empty path are prefixed with FILE_SERVER and
                        // collected, so paths.size falls short of size whenever any upload failed.
                        it.path = Constants.FILE_SERVER + it.path
                        paths.add(it)
                    }
                }
                .doOnComplete {
                    // Success needs one collected entry per input image. With an empty images list
                    // both counts are 0, so the callback receives an empty list.
                    if (paths.size == size) {
                        listener.onUploadCallBack(paths)
                    } else {
                        listener.onUploadFail()
                    }
                }
                .doOnError {
                    // An exception from processing or uploading ends the stream here, and
                    // doOnComplete is then not invoked, so each run reports exactly one outcome.
                    listener.onUploadFail()
                }.subscribe(RxKtSchedulers.getObservable())
        }
    }

    /**
     * localPath is the input image path, while path and size come from the upload response, with
     * path later prefixed by FILE_SERVER.
     */
    data class ImageData(var localPath: String = "", var path: String = "", var size: Long = 0)

    /**
     * onUploadFail is called when any image yields no path or the stream errors. onUploadCallBack
     * receives the collected entries only when all of them succeeded.
     */
    interface OnUploadCallBackListener {
        fun onUploadFail()
        fun onUploadCallBack(paths: List<ImageData>)
    }
}
