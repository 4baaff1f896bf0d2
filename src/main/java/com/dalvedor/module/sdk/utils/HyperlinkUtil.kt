/*
 * Scans the text twice and adds a ClickableSpan to each match: first web addresses, then phone
 * numbers found by the local pattern. Each click opens a dialog titled with the matched text,
 * offering either the action or a copy. Phone matches that overlap an existing link are skipped,
 * so addresses win. The same SpannableString is changed in place and returned.
 */
package com.dalvedor.module.sdk.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import com.dalvedor.module.sdk.router.Launcher
import java.util.regex.Pattern

/**
 * 给文本中的网址和电话加上点击，点击后弹出打开/拨打与复制的选择
 */
object HyperlinkUtil {

    // 手机号、带区号的座机和 400 电话，前后不能再接数字
    private val PHONE = Pattern.compile("(?<!\\d)(1\\d{10}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4})(?!\\d)")

    @JvmStatic
    fun showHyperlinkPopWin(activity: Activity, spannableString: SpannableString): SpannableString {
        // WEB_URL also matches addresses without a scheme, hence the prefix check below.
        val urlMatcher = Patterns.WEB_URL.matcher(spannableString)
        while (urlMatcher.find()) {
            // Each match keeps its own copy of the text for its click lambda.
            val url = urlMatcher.group()
            setLinkSpan(spannableString, urlMatcher.start(), urlMatcher.end()) {
                showPopWin(activity, url, "打开链接") { Launcher.enterX5WebActivity(if (url.startsWith("http")) url else "http://$url") }
            }
        }
        val phoneMatcher = PHONE.matcher(spannableString)
        while (phoneMatcher.find()) {
            val phone = phoneMatcher.group()
            // 网址中的数字已经带了链接
            if (spannableString.getSpans(phoneMatcher.start(), phoneMatcher.end(), ClickableSpan::class.java).isNotEmpty()) continue
            setLinkSpan(spannableString, phoneMatcher.start(), phoneMatcher.end()) {
                showPopWin(activity, phone, "呼叫") { PhoneUtils.call(activity, phone) }
            }
        }
        return spannableString
    }

    private fun setLinkSpan(spannableString: SpannableString, start: Int, end: Int, onClick: () -> Unit) {
        // Exclusive on both ends, so text later inserted at either edge is not part of the link.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun showPopWin(activity: Activity, text: String, openText: String, open: () -> Unit) {
        // Row 0 runs the action; row 1 copies.
        AlertDialog.Builder(activity).setTitle(text).setItems(arrayOf(openText, "复制")) { _, which ->
            if (which == 0) {
                open()
            } else {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The matched text is used both as the clip label and as the copied content.
                clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
                ToastUtils.showShortMsg(activity, "已复制")
            }
        }.show()
    }
}
