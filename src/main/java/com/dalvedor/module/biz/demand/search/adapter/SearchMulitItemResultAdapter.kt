/*
 * Renders demand keyword search results. Each row shows the keyword's type label, the keyword with
 * the current search term coloured in the theme colour, and its demand count. setKeyword must be
 * called before rows bind, because convert and encryptedMessages read the lateinit searchKeyword.
 * For keyword type 3, the text is first narrowed to one comma-separated segment and then masked so
 * that only the search term stays readable.
 */
package com.dalvedor.module.biz.demand.search.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.filtertitile.KeywordType
import com.dalvedor.module.sdk.net.apis.house.MultipleItem

/**
 * Description: 需求搜索结果 multi item adapter
 */
class SearchMulitItemResultAdapter(data: List<MultipleItem>) : BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>(data) {
    private lateinit var searchKeyword: String

    /**
     * Only MULTI_TYPE_1 is registered, and convert leaves rows of any other type unbound.
     */
    init {
        addItemType(MultipleItem.MULTI_TYPE_1, R.layout.module_demand_item_search_result)
    }

    override fun convert(helper: BaseViewHolder, item: MultipleItem) {
        if (item.itemType == MultipleItem.MULTI_TYPE_1) {
            val mTvKeywordType = helper.getView<TextView>(R.id.mTvKeywordType)
            mTvKeywordType.text = KeywordType.getKeywordType(item.demandKeyword.keywordType)

            var keyword = item.demandKeyword.keyword
            val keywordType = item.demandKeyword.keywordType

            //关键字含逗号时，取第一段包含搜索关键字的部分
            if (keywordType == 3) {
                //查找 搜索关键字
                if (item.demandKeyword.keyword.contains(",")) {
                    // Takes the first segment that contains the search term; if none does, the
                    // whole comma-joined string is kept and passed on to masking.
                    for (it in item.demandKeyword.keyword.split(",")) {
                        if (it.contains(searchKeyword)) {
                            keyword = it
                            break
                        }
                    }
                }
            }

            //隐藏除搜索关键字的其他部分
            if (item.demandKeyword.keywordType == 3) {
                keyword = encryptedMessages(keyword)
            }

            // Colours only the first occurrence. The checks below fall back to plain text when the
            // term is absent or empty, because an empty term makes lastIndex equal to index.
            var index = keyword.indexOf(searchKeyword)
            var lastIndex = index + searchKeyword.length

            if (index != -1 && lastIndex > 0 && lastIndex > index) {
                val spannableString = SpannableString(keyword)

                spannableString.setSpan(
                   ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_color)),
                    index,
                    lastIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                helper.setText(R.id.mTvKeyword, spannableString)
            } else {
                helper.setText(R.id.mTvKeyword, keyword)
            }

            helper.setText(R.id.mTvHouseCount, "${item.demandKeyword.demandCount}人")
        }
    }

    fun setKeyword(keyword: String) {
        this.searchKeyword = keyword
    }

    /**
     * 加密敏感信息
     * ****邛崃**花**县****
     */
    private fun encryptedMessages(str: String): String {
        // Replaces every character before and after the first occurrence of the term with '*'. For
        // example, "abcXYd" with the term "XY" becomes "***XY*". Strings that are no longer than
        // the term, or that do not contain it, are returned unchanged.
        if (str.length > searchKeyword.length) {
            var index = str.indexOf(searchKeyword)
            var lastIndex = index + searchKeyword.length

            if (index == -1 || lastIndex == -1 || lastIndex <= index)
                return str

            var sb = StringBuilder()

            for (i in 0 until index) {
                sb.append("*")
            }

            sb.append(searchKeyword)

            for (i in lastIndex until str.length) {
                sb.append("*")
            }

            return sb.toString()
        }

        return str
    }
}
