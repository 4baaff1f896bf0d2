package com.dalvedor.module.sdk.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.dalvedor.module.sdk.utils.AvatarUtils

// 最多保留前 n 个字符
fun String?.takeWith(n: Int): String = this?.take(n) ?: ""

// 超过 n 个字符时截断并接上 replace
fun String?.takeReplaceWith(n: Int, replace: String): String {
    if (this == null) return ""
    return if (length > n) take(n) + replace else this
}

// 解析 url 中的参数，没有参数时返回 null
fun String.urlParse(): Map<String, String>? {
    val uri = Uri.parse(this)
    val names = uri.queryParameterNames
    if (names.isEmpty()) return null
    return names.associateWith { uri.getQueryParameter(it) ?: "" }
}

fun String.isUUID(): Boolean =
    matches(Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$"))

fun join(separator: String, elements: Iterable<*>): String = elements.joinToString(separator)

// 服务器上的相对路径转为可下载的完整地址，本地路径和 http 地址不变
fun String?.getImgPath(context: Context): String = AvatarUtils.fileUrl(null, this)

// 同步下载图片（须在子线程），失败时返回 default
fun String.getBitmap(context: Context, default: Bitmap): Bitmap = try {
    Glide.with(context).asBitmap().load(this).submit().get()
} catch (e: Exception) {
    default
}
