/*
 * An edit box that, on a context-menu paste, checks the first clipboard item and, if it holds only
 * digits and spaces, strips the spaces once the normal paste is done. onTextContextMenuItem only
 * looks at the clipboard and still lets super do the paste, while handlePastedText posts the
 * cleanup so it runs afterwards on the pasted range.
 */
package com.dalvedor.module.biz.house.search.view

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText

//粘贴仅含数字和空格的内容时，去掉其中的空格
class PasteEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onTextContextMenuItem(id: Int): Boolean {
        // 处理粘贴事件
        if (id == android.R.id.paste) {
            // 获取粘贴板数据
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = clipboard.primaryClip

            if (clip != null) {
                // Only the first clip item is checked.
                val pastedText = clip.getItemAt(0).text

                if (pastedText != null) {
                    handlePastedText(pastedText)
                }
            }
        }

        return super.onTextContextMenuItem(id)
    }

    private fun handlePastedText(content: CharSequence) {
        // 检查粘贴的数据是否仅包含数字和空格
        val isValidFormat =
            content.isEmpty() || content.all { it.isDigit() || it == ' ' }

        if (isValidFormat) {
            val newText: String = content.toString().replace(" ", "")//输入框去掉空格
            // The start is read before super pastes; the clamp handles a selection of -1. Example:
            // "ab" with the cursor at 2, pasting "12 34" gives "ab12 34", then range 2..7 becomes
            // "1234" and the cursor lands at 6.
            val start = minOf(selectionStart, selectionEnd).coerceAtLeast(0)
            // This is posted, so it runs after super pastes below. Only the pasted range is then
            // replaced, so earlier text stays.
            post {
                val editable = text ?: return@post
                // Clamped in case the text got shorter before the posted step ran.
                val end = minOf(start + content.length, editable.length)
                editable.replace(start, end, newText) // 设置新文本
                setSelection(minOf(start + newText.length, editable.length)) //将光标移动到粘贴内容末尾
            }
        }
    }
}
