/*
 * Replaces bracketed emoji codes in text with image spans, using a table loaded from the asset
 * file emoji. getFileText must run first: until then emojiMap is empty, so getExpressionString
 * finds nothing and emojiLists has no pages. One lazily created instance holds this state for all
 * callers. getFileText also splits the loaded emojis into pages for a grid, each page ending with
 * a delete key.
 */
package com.dalvedor.module.biz.message.microChat.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.ui.DisplayUtil
import java.util.regex.Pattern

/**
 * 表情转换：文本中的表情码（如 [微笑]）与表情图片互转。
 * 表情表在 assets/emoji 中，每行为“图片资源名,表情码”。
 */
class FaceConversionUtil private constructor() {

    /** 表情码 -> 图片资源名 */
    private val emojiMap = HashMap<String, String>()

    /**
     * The loaded emojis in file order, split into pages by getFileText.
     */
    private val emojis = ArrayList<ChatEmoji>()

    /** 分页后的表情，每页 PAGE_SIZE 个加一个删除键 */
    @JvmField
    var emojiLists: MutableList<List<ChatEmoji>> = ArrayList()

    companion object {
        private const val PAGE_SIZE = 20

        // Kotlin's lazy is synchronized by default, so only one instance is created even if the
        // first calls happen at the same time.
        private val lazyInstance by lazy { FaceConversionUtil() }

        @JvmStatic
        fun getInstance() = lazyInstance
    }

    /**
     * True once getFileText has built at least one page. With an empty or missing table it stays
     * false.
     */
    fun emojiHadInstance() = emojiLists.isNotEmpty()

    /**
     * 把文本中的表情码换成图片
     *
     * @param size      表情大小（dp）
     * @param alignment 图片对齐方式（DynamicDrawableSpan.ALIGN_*），其他值按底部对齐
     */
    fun getExpressionString(context: Context, str: String?, size: Int, alignment: Int): SpannableString {
        val spannableString = SpannableString(str ?: "")
        // Matches a bracketed run with no nested brackets, such as [微笑]. Codes missing from the
        // table, or whose drawable is not found, stay as plain text.
        val matcher = Pattern.compile("\\[[^\\[\\]]+]").matcher(spannableString)
        while (matcher.find()) {
            val name = emojiMap[matcher.group()] ?: continue
            val resId = context.resources.getIdentifier(name, "drawable", context.packageName)
            // getIdentifier returns 0 when no drawable has that name.
            if (resId == 0) continue
            spannableString.setSpan(createSpan(context, resId, size, alignment), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * 生成一个表情的图文，插入输入框
     */
    fun addFace(context: Context, imgId: Int, spannableString: String, alignment: Int): SpannableString {
        val result = SpannableString(spannableString)
        // The whole string gets one span at a fixed 20dp, whatever size other callers use.
        result.setSpan(createSpan(context, imgId, 20, alignment), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    private fun createSpan(context: Context, resId: Int, size: Int, alignment: Int): ImageSpan {
        // The !! throws if the id does not resolve to a drawable.
        val drawable = ContextCompat.getDrawable(context, resId)!!
        val px = DisplayUtil.dip2px(context, size.toFloat())
        drawable.setBounds(0, 0, px, px)
        // Only ALIGN_BASELINE is kept. Every other value becomes ALIGN_BOTTOM.
        val align = if (alignment == DynamicDrawableSpan.ALIGN_BASELINE) alignment else DynamicDrawableSpan.ALIGN_BOTTOM
        return ImageSpan(drawable, align)
    }

    /**
     * 读取表情表并分页
     */
    fun getFileText(context: Context) {
        // A missing or unreadable asset gives an empty table instead of an exception.
        val lines = try {
            context.assets.open("emoji").bufferedReader().use { it.readLines() }
        } catch (e: Exception) {
            emptyList()
        }
        emojiMap.clear()
        emojis.clear()
        for (line in lines) {
            // Example: the line smile.png,[微笑] gives faceName smile and code [微笑]. A line without
            // a comma is skipped, and fields after the second are ignored.
            val parts = line.split(",")
            if (parts.size < 2) continue
            val faceName = parts[0].substringBeforeLast(".")
            val resId = context.resources.getIdentifier(faceName, "drawable", context.packageName)
            if (resId == 0) continue
            // If a code appears twice, the later line wins in the map, but both entries stay in
            // emojis.
            emojiMap[parts[1]] = faceName
            emojis.add(ChatEmoji(resId, parts[1], faceName))
        }
        val pages = ArrayList<List<ChatEmoji>>()
        // Example: 45 emojis give pages starting at 0, 20 and 40 with 20, 20 and 5 emojis. With
        // the delete key added, that is 21, 21 and 6 items.
        for (start in emojis.indices step PAGE_SIZE) {
            // subList is only a view, so it is copied first; adding the delete key to the view
            // would insert it into emojis.
            val page = ArrayList(emojis.subList(start, minOf(start + PAGE_SIZE, emojis.size)))
            page.add(ChatEmoji(com.dalvedor.dynamic.R.drawable.face_del_icon))
            pages.add(page)
        }
        // The page list is replaced rather than cleared, so a list handed out earlier keeps its
        // old content.
        emojiLists = pages
    }
}
