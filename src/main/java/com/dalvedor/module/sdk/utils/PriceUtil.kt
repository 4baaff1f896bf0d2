/*
 * Formats a price to at most two decimals, with trailing zeros and any bare separator removed.
 */
package com.dalvedor.module.sdk.utils

object PriceUtil {

    /**
     * 1. 保留两位小数
     * 2. 去除末尾的零
     *
     * 如：12.00 -> 12
     * 如：12.30 -> 12.3
     * 如：12.05 -> 12.05
     * 如：120.00 -> 120
     *
     * @return 格式化后的价格字符串
     */
    fun formatPrice(price: Double): String {
        // The default locale decides the separator, which is why ',' is stripped too. For example,
        // 120.0 gives "120.00", the loop stops at the separator leaving "120.", and the final
        // check returns "120".
        var pre = java.lang.String.format("%.2f", price)
        while (compareLast(pre, '0')) {
            pre = removeLast(pre)
        }
        return if (compareLast(pre, '.') || compareLast(pre, ',')) {
            removeLast(pre)
        } else pre
    }

    private fun compareLast(string: String, checkStr: Char): Boolean {
        return string[string.length - 1] == checkStr
    }

    private fun removeLast(string: String): String {
        return string.subSequence(0, string.length - 1).toString()
    }

}
