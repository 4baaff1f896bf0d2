package com.dalvedor.module.sdk.extensions

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

/**
 * 数字 输入范围 过滤
 * @property min Int
 * @property max Int
 */
class NumberRangeInputFilter(val min: Int, val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            // An empty field accepts its first input unchecked.
            if (TextUtils.isEmpty(dest.toString())) {
                return null
            }
            // Source is appended at the end whatever the cursor position: with range 1..100,
            // "10"+"0" passes and "10"+"1" is rejected. Non-numeric or out-of-Int text is rejected
            // too.
            val input = Integer.parseInt("" + dest + source)
            if (isInRange(min, max, input)) return null
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 判断在 输入范围内
     * @param a Int
     * @param b Int
     * @param c Int
     * @return Boolean
     */
    private  fun isInRange(a: Int, b: Int, c: Int): Boolean {
        // Accepts the bounds in either order.
        return if (b > a) a <= c && c <= b else b <= c && c <= a
    }

}
