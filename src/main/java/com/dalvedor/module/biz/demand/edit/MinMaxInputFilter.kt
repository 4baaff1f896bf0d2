/*
 * Accepts an edit only if the whole resulting text is an Int between min and max inclusive.
 */
package com.dalvedor.module.biz.demand.edit

import android.text.InputFilter
import android.text.Spanned

/**
 * 只接受 min 到 max 之间的整数；min 小于 0 时允许先输入负号
 */
class MinMaxInputFilter(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (input.isEmpty() || (input == "-" && min < 0)) return null
        // Returning null keeps the edit and an empty string drops it. With min 10, typing a first
        // 1 is refused.
        val value = input.toIntOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
