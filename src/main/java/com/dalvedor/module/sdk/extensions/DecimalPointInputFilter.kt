/*
 * Input filter that limits the digits before and after the decimal point; returning null keeps the
 * typed text, and returning an empty string discards it.
 */
package com.dalvedor.module.sdk.extensions

import android.text.InputFilter
import android.text.Spanned

/**
 * 小数点前后位数输入过滤
 */
class DecimalPointInputFilter( val dotBefore: Int, val dotAfter: Int) :
        InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {

        //处理以小数点打头的输入
        if (dest.isEmpty() && source == ".") {
            return "0."
        }

        val destStr = dest.toString()
        val splitArray = destStr.split(".")

        if (splitArray.size > 1) { //已有小数点时

            val dotValue = splitArray[1]
            // True when the cursor is after the dot; with dotAfter 2, typing "5" at the end of
            // "12.34" gives 2 + 1 > 2, so the input is discarded.
            val isValidDotAfter = dstart >= destStr.indexOf(".") + 1
            val isValidDotBefore =  splitArray[0].length + source.length > dotBefore
            return when {
                isValidDotAfter && dotValue.length + source.length > dotAfter -> ""
                else -> when {
                    !isValidDotAfter && isValidDotBefore  -> ""
                    else -> null
                }
            }

        } else {

            //在末尾输入小数点
            val isDotAtEnd = source == "." && dstart == dest.length
            return when {
                // Once the integer part is full, only a dot typed at the end still gets through.
                splitArray[0].length >= dotBefore && !isDotAtEnd -> ""
                else -> null
            }

        }
    }
}
