/*
 * Adds Kotlin extensions to EditText and TextView for switching editability, reacting to text
 * changes and limiting input. debounceInput builds on addAfterTextChangedListener, and the
 * setCanEditable function and canEditable property share one implementation.
 */
package com.dalvedor.module.sdk.extensions

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * 可编辑时能获得焦点和光标；不可编辑时只当按钮用，点击交给 OnClickListener
 */
fun EditText.setCanEditable(canEditable: Boolean) {
    // All three flags move together, so a field is either fully editable or acts only as a
    // clickable view.
    isFocusable = canEditable
    isFocusableInTouchMode = canEditable
    isCursorVisible = canEditable
}

var EditText.canEditable: Boolean
    /**
     * The getter checks only isFocusableInTouchMode, so its result is reliable only when the flags
     * were set through setCanEditable. The JvmName annotations keep the property's JVM methods
     * from clashing with the setCanEditable function for Java callers.
     */
    @JvmName("isCanEditable") get() = isFocusableInTouchMode
    @JvmName("setCanEditableProperty") set(value) = setCanEditable(value)

fun TextView.addAfterTextChangedListener(afterTextChanged: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) = afterTextChanged(s)
    })
}

/**
 * 停止输入 delayMillis 毫秒后才回调一次当前文字，用于边输边搜
 */
fun TextView.debounceInput(delayMillis: Long = 300, onInput: (String) -> Unit) {
    // The handler runs on the main looper, so onInput is always called on the main thread.
    val handler = Handler(Looper.getMainLooper())
    var task: Runnable? = null
    addAfterTextChangedListener { editable ->
        task?.let { handler.removeCallbacks(it) }
        val text = editable?.toString() ?: ""
        task = Runnable { onInput(text) }.also { handler.postDelayed(it, delayMillis) }
    }
}

// 只能输入 min 到 max 之间的整数
fun EditText.setNumberRange(min: Int, max: Int) {
    // Replaces every existing filter on the field, including any length limit.
    filters = arrayOf<InputFilter>(NumberRangeInputFilter(min, max))
}

// 小数点前最多 dotBefore 位，后最多 dotAfter 位
fun EditText.setDecimalDigital(dotBefore: Int = 6, dotAfter: Int = 2) {
    // Replaces every existing filter on the field, including any length limit.
    filters = arrayOf<InputFilter>(DecimalPointInputFilter(dotBefore, dotAfter))
}
