package com.dalvedor.module.sdk.utils

/**
 * 字符串拼接
 */
class StringUtils {

    companion object {

        fun join(list: Collection<*>?, separator: String): String {
            return list?.joinToString(separator) ?: ""
        }

        // 把 list 接在 origin 后面，origin 为空时只返回 list 的拼接
        fun join(origin: String?, list: Collection<*>?, separator: String): String {
            val joined = join(list, separator)
            return when {
                origin.isNullOrEmpty() -> joined
                joined.isEmpty() -> origin
                else -> origin + separator + joined
            }
        }
    }
}
