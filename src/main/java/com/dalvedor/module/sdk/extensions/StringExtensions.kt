/*
 * Provides string helpers for safe truncation, URL query parsing, UUID checks and turning an image
 * address into a local file path or a Bitmap.
 */
package com.dalvedor.module.sdk.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module_common.utils.FileUtils
import java.io.File

// 最多保留前 n 个字符
fun String?.takeWith(n: Int): String = this?.take(n) ?: ""

// 超过 n 个字符时截断并接上 replace
fun String?.takeReplaceWith(n: Int, replace: String): String {
    if (this == null) return ""
    // A null string gives an empty result. For example, abcdef with n = 3 and replace ... gives
    // abc..., while abc stays abc.
    return if (length > n) take(n) + replace else this
}

// 解析 url 中的参数，没有参数时返回 null
fun String.urlParse(): Map<String, String>? {
    val uri = Uri.parse(this)
    val names = uri.queryParameterNames
    // Returns null rather than an empty map when there is no query.
    if (names.isEmpty()) return null
    // A parameter present without a value maps to an empty string.
    return names.associateWith { uri.getQueryParameter(it) ?: "" }
}

/**
 * Accepts only the hyphenated 8-4-4-4-12 hexadecimal form; a hex string without hyphens returns
 * false.
 */
fun String.isUUID(): Boolean =
    matches(Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$"))

fun join(separator: String, elements: Iterable<*>): String = elements.joinToString(separator)

// 图片的本地文件（须在子线程）：服务器上的图片先下载到缓存目录，本地路径不变，下载失败时返回完整地址
fun String?.getImgPath(context: Context): String = AvatarUtils.fileUrl(null, this).let { url ->
    val file = File(context.cacheDir, Uri.parse(url).lastPathSegment ?: "image")
    if (url.startsWith("http") && FileUtils.downloadFile(url, file.absolutePath)) file.absolutePath else url
}

// 同步下载图片（须在子线程），失败时返回 default
fun String.getBitmap(context: Context, default: Bitmap): Bitmap = try {
    // submit().get() blocks until loading ends, and any exception, including an interruption,
    // gives default.
    Glide.with(context).asBitmap().load(this).submit().get()
} catch (e: Exception) {
    default
}
