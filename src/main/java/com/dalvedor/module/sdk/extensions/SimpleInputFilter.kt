/*
 * An InputFilter that drops surrogate characters, characters of the other-symbol category and the
 * characters listed in the class comment.
 */
package com.dalvedor.module.sdk.extensions

import android.text.InputFilter
import android.text.Spanned

/**
 * 过滤掉表情和文件名中不能用的字符 \ / : * ? " < > |
 */
class SimpleInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder()
        var changed = false
        for (i in start until end) {
            val c = source[i]
            // Emoji outside the basic plane arrive as surrogate pairs; both halves are removed, so
            // no half pair is left.
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL.toInt() || "\\/:*?\"<>|".indexOf(c) >= 0) {
                changed = true
            } else {
                result.append(c)
            }
        }
        // Returning null tells Android to accept the source unchanged; the built string is
        // returned only when a character was dropped.
        return if (changed) result else null
    }
}
