/*
 * Renders three kinds of search result rows, chosen by itemType: keyword suggestions, map
 * community results and a building-number search mode row, each on a layout registered in init.
 * setKeyword stores the typed query and the three door-plate parts, and convert reads them on
 * every bind, so they have to be set before rows are bound or rebound for the phrasing and
 * highlighting to match. Matched or quoted text is coloured with the theme colour, mostly through
 * convertContent, and keyword rows register a child click on the add icon.
 */
package com.dalvedor.module.biz.house.search.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.domain.model.KeywordType
import com.dalvedor.module.sdk.net.apis.house.MultipleItem

class SearchMulitItemResultAdapter(data: MutableList<MultipleItem>) :
    BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>(data) {


    companion object {
        const val TAG_ADD = "add"
    }

    /**
     * Empty means no query; type 0 keyword rows then describe only the door-plate filter, and type
     * 1 rows show the keyword without highlighting.
     */
    private var searchKeyword: String = ""

    /**
     * 当搜索类型为门牌号时需要用到的数据
     */
    private var buildingNumber = ""
    private var unitNumber = ""
    private var doorNumber = ""


    /**
     * Maps each item type to the layout whose view ids convert looks up for that type.
     */
    init {
        addItemType(MultipleItem.MULTI_TYPE_1, R.layout.module_house_item_search_result)
        addItemType(
            MultipleItem.MULTI_TYPE_2,
            R.layout.module_house_item_map_search_result
        )
        addItemType(
            MultipleItem.MULTI_TYPE_BUILDING_NUMBER_SEARCH_MODE,
            R.layout.module_house_item_building_number_search_mode
        )
    }

    override fun convert(helper: BaseViewHolder, item: MultipleItem) {
        when (item.itemType) {
            MultipleItem.MULTI_TYPE_1 -> {
                val keywordType = item.keyword.getKeywordType()
                val keywordTypeView =
                    helper.itemView.findViewById<TextView>(R.id.mTvKeywordType)

                keywordTypeView.setText(KeywordType.getKeywordType(keywordType))

                val keyword = item.keyword.getKeyword()
                val doorNumberContent = getDoorNumberContent()
                helper.itemView.findViewById<TextView>(R.id.mTvKeyword).text =
                    when (keywordType) {
                        // Type 0 has three phrasings: with no query, "houses whose door plate
                        // contains “3-2-501”"; with a query but no door-plate parts, "houses
                        // containing “keyword”"; otherwise both conditions joined. Each quoted
                        // part is coloured in full.
                        0 -> {
                            val builder = SpannableStringBuilder()
                            if (searchKeyword.isEmpty()) {
                                builder.append("门牌包含“")
                                builder.append(doorNumberContent.convertContent())
                                    .append("”的房源")
                            } else if (buildingNumber.isEmpty() && unitNumber.isEmpty() && doorNumber.isEmpty()) { //门牌三个参数全为空
                                builder.append("包含“")
                                builder.append(keyword.convertContent())
                                    .append("”的房源")
                            } else { //有一个参数不为空
                                builder.append("包含“")
                                builder.append(keyword.convertContent())
                                    .append("”").append("且门牌包含“")
                                builder.append(doorNumberContent.convertContent())
                                    .append("”")
                                    .append("的房源")
                            }

                            builder

                        }
                        // Type 1 colours only the first occurrence of the typed query inside the
                        // suggestion, then appends district and block in full-width parentheses.
                        1 -> {
                            val builder = SpannableStringBuilder()

                            if (searchKeyword.isEmpty()) {
                                builder.append(keyword)
                            } else {
                                builder.append(keyword.convertContent(searchKeyword))
                            }

                            builder.append("（${item.keyword.getDistrict()} ${item.keyword.getBlock()}）")
                            builder
                        }

                        else -> {
                            val builder = SpannableStringBuilder()
                            builder.append("包含“")
                            builder.append(keyword.convertContent())
                                .append("”的房源")

                            builder
                        }

                    }
                // Type 0 rows show no house count; the others show the count followed by 套.
                helper.itemView.findViewById<TextView>(R.id.mTvHouseCount).text =
                    if (keywordType == 0) "" else "${item.keyword.getHouseCount()}套"

                // Registered for every type of keyword row, so the add icon click reaches the
                // child click listener whatever the keyword type.
                helper.addOnClickListener(R.id.ivAdd)

            }
            MultipleItem.MULTI_TYPE_2 -> {

                val community = item.mapHouseSearchBean.community
                // indexOf with an empty query returns 0, making the end equal to the start, so the
                // guard below falls through to plain text; no match gives -1 and also plain text.
                val keywordStartIndex = community.indexOf(searchKeyword)
                val keywordEndIndex = keywordStartIndex + searchKeyword.length

                // Example: community "Green Park" with query "Park" gives start 6 and end 10,
                // colouring characters 6 to 9.
                if (keywordStartIndex != -1 && keywordEndIndex > 0 && keywordEndIndex > keywordStartIndex) {
                    val spannable = SpannableString(community)
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                mContext,
                                R.color.theme_color
                            )
                        ),
                        keywordStartIndex,
                        keywordEndIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    helper.itemView.findViewById<TextView>(R.id.mTvKeyword_map).text = spannable
                } else {
                    helper.itemView.findViewById<TextView>(R.id.mTvKeyword_map).text = community
                }

                helper.itemView.findViewById<TextView>(R.id.mTvHouseCount_map).text =
                    String.format("%s套", item.mapHouseSearchBean.houseCount)

                helper.itemView.findViewById<TextView>(R.id.mTvKeyword_address).text =
                    item.mapHouseSearchBean.district
            }

            MultipleItem.MULTI_TYPE_BUILDING_NUMBER_SEARCH_MODE -> {

                // Mode 1 is titled as an exact search; every other value is titled as a fuzzy
                // search.
                val title = if (item.buildingNumberSearchMode == 1) {
                    "精确搜索"
                } else {
                    "模糊搜索"
                }

                val blueColor =
                    ContextCompat.getColor(mContext, R.color.theme_color)

                // Wraps the keyword in straight double quotes, and the span covers the quotes as
                // well as the keyword.
                val keywordContent = "\"${item.buildingNumberSearchKeyword}\""

                val spannableString = SpannableString(keywordContent).apply {
                    setSpan(
                        ForegroundColorSpan(blueColor),
                        0,
                        keywordContent.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                val builder = SpannableStringBuilder()
                    .append(title)
                    .append("栋座 ")
                    .append(spannableString)

                helper.itemView.findViewById<TextView>(R.id.mTvBuildingNumberSearchMode)
                    .text = builder
            }

            else -> {

            }
        }
    }

    /**
     * Only stores the values and does not refresh any rows, so the new query shows after the list
     * is updated or the adapter is notified.
     */
    fun setKeyword(
        keyword: String,
        buildingNumber: String,
        unitNumber: String,
        doorNumber: String
    ) {
        searchKeyword = keyword
        this.buildingNumber = buildingNumber
        this.unitNumber = unitNumber
        this.doorNumber = doorNumber
    }

    /**
     * With a match string, colours only its first occurrence and leaves the text plain when it is
     * absent; with the default empty string, colours the whole text. Example:
     * "Sunrise".convertContent("rise") colours indices 3 to 6.
     */
    private fun String.convertContent(matchStr: String = ""): SpannableString {
        val content = this
        val spannable = SpannableString(this)
        if (matchStr.isNotEmpty()) {
            val keywordStartIndex = content.indexOf(matchStr)
            if (keywordStartIndex > -1) {
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            R.color.theme_color
                        )
                    ),
                    keywordStartIndex,
                    keywordStartIndex + matchStr.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        mContext,
                        R.color.theme_color
                    )
                ),
                0,
                this.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }


        return spannable
    }

    /**
     * 获取当前页面输入的门牌三要素 1-2-3
     */
    private fun getDoorNumberContent(): String {
        // Joins the non-empty parts with "-": building "3", empty unit and door "501" give
        // "3-501"; all three empty give an empty string.
        val sb = StringBuilder()
        if (buildingNumber.isNotEmpty()) {
            sb.append(buildingNumber).append("-")
        }

        if (unitNumber.isNotEmpty()) {
            sb.append(unitNumber).append("-")
        }

        if (doorNumber.isNotEmpty()) {
            sb.append(doorNumber).append("-")
        }

        // Every appended part ends in "-", so only the trailing one is removed; the check also
        // keeps an empty builder from being trimmed.
        if (sb.endsWith("-")) {
            sb.deleteCharAt(sb.lastIndex)
        }

        return sb.toString()
    }
}
