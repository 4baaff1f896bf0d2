/*
 * Builds the text sent with a shared listing and supplies a fixed table of text-cover styles.
 * getShareText picks a four-character label from houseBuildType. It spreads that label one
 * character per line down the left of the message, under a first line holding the link. covers
 * returns a newly built list on every call. getCoverItem scans that list for a matching id, so
 * each lookup rebuilds the list and parses all its colors again.
 */
package com.dalvedor.module_common.utils

import android.graphics.Color
import com.dalvedor.module_common.R
import java.util.Locale

object ShareTextUtils {
    /**
     * 获取分享文案
     */
    fun getShareText(url: String, mCommunityName: String, room: String, roomType: String, mHouseArea: String, priceType: String, realPrice: String, mPhone: String, houseBuildType: String, special: Boolean): String {
        val communityName: String
        val label: Array<String>
        // Matches houseBuildType against fixed id strings, and any other value, including an empty
        // one, takes the else branch. Every branch sets communityName the same way; only label
        // differs.
        when (houseBuildType) {
            "eb12e721-0b06-4062-adae-26eaeafbf7a4" -> {
                // 仓库
                communityName = mCommunityName
                label = arrayOf("优", "质", "仓", "库")
            }
            "a412b543-3294-4cfc-926d-d3c252072849" -> {
                // 车库
                communityName = mCommunityName
                label = arrayOf("优", "质", "车", "库")
            }
            "56bad3b7-2e2f-4203-a758-af1359f454a6" -> {
                // 厂房
                communityName = mCommunityName
                label = arrayOf("优", "质", "厂", "房")
            }
            "ea779fc6-1c1b-466d-a350-85d07ae75c3f" -> {
                // 地皮
                communityName = mCommunityName
                label = arrayOf("优", "质", "地", "皮")
            }
            "3756353c-c903-4649-ba38-a9ab6956a850" -> {
                // 商铺
                communityName = mCommunityName
                label = arrayOf("优", "质", "商", "铺")
            }
            else -> {
                // 住宅
                communityName = mCommunityName
                label = arrayOf("优", "质", "好", "房")
            }
        }
        // Lines are joined with '\n'. Each labelled line is ┊char┊, then a symbol built from a hex
        // code point through Character.toChars, then the field. When special is true the community
        // name appears bare; otherwise it is prefixed with 小区：. Label indexes 0 to 3 are all read,
        // so every label array must hold four entries. The last line has no label and formats
        // mPhone with Locale.CHINA.
        return "点击查看：$url" + '\n' + "┊${label[0]}┊${String(Character.toChars("1F3E0".toInt(16)))}" + (if (special) communityName else "小区：$mCommunityName") + '\n' + "┊${label[1]}┊${String(Character.toChars("1F4B0".toInt(16)))}" + priceType + "：" + realPrice + '\n' + "┊${label[2]}┊${String(Character.toChars("1F44D".toInt(16)))}" + roomType + "：" + room + '\n' + "┊${label[3]}┊${String(Character.toChars("2728".toInt(16)))}" + "建筑面积：" + mHouseArea + '\n' + String(Character.toChars("260E".toInt(16))) + String.format(Locale.CHINA, "联系人：%s", mPhone)
    }


    /**
     * Each Triple is (id, background drawable, text color), and id 0 uses 0 in place of a
     * drawable. Ids run 0 to 17 and then jump to 19, so an id is not a list index: id 19 sits at
     * index 18.
     */
    fun covers(): MutableList<Triple<Int, Int, Int>> {
        val list = mutableListOf<Triple<Int, Int, Int>>()
        list.add(Triple(0, 0, Color.parseColor("#ffda44")))
        list.add(Triple(1, R.drawable.bg_text_cover_1, Color.parseColor("#ffd900")))
        list.add(Triple(2, R.drawable.bg_text_cover_6, Color.parseColor("#ffffff")))
        list.add(Triple(3, R.drawable.bg_text_cover_11, Color.parseColor("#ffffff")))
        list.add(Triple(4, R.drawable.bg_text_cover_2, Color.parseColor("#ffffff")))
        list.add(Triple(5, R.drawable.bg_text_cover_3, Color.parseColor("#a6e543")))
        list.add(Triple(6, R.drawable.bg_text_cover_4, Color.parseColor("#ffffff")))
        list.add(Triple(7, R.drawable.bg_text_cover_5, Color.parseColor("#ffffff")))
        list.add(Triple(8, R.drawable.bg_text_cover_7, Color.parseColor("#ffd800")))
        list.add(Triple(9, R.drawable.bg_text_cover_8, Color.parseColor("#ffffff")))
        list.add(Triple(10, R.drawable.bg_text_cover_9, Color.parseColor("#ffffff")))
        list.add(Triple(11, R.drawable.bg_text_cover_10, Color.parseColor("#ffffff")))
        list.add(Triple(12, R.drawable.bg_text_cover_12, Color.parseColor("#ffffff")))
        list.add(Triple(13, R.drawable.bg_text_cover_13, Color.parseColor("#ffffff")))
        list.add(Triple(14, R.drawable.bg_text_cover_14, Color.parseColor("#fecf00")))
        list.add(Triple(15, R.drawable.bg_text_cover_15, Color.parseColor("#ffffff")))
        list.add(Triple(16, R.drawable.bg_text_cover_16, Color.parseColor("#ffffff")))
        list.add(Triple(17, R.drawable.bg_text_cover_17, Color.parseColor("#ffd800")))
        list.add(Triple(19, R.drawable.bg_text_cover_19, Color.parseColor("#ffffff")))
        return list
    }

    /**
     * Scans the whole list without stopping and keeps the last entry whose id equals position, so
     * a duplicated id would resolve to its last entry. An id not in the list, such as 18, returns
     * null.
     */
    fun getCoverItem(position: Int): Triple<Int, Int, Int>? {
        var item: Triple<Int, Int, Int>? = null
        covers().forEach {
            if (it.first == position) {
                item = it
            }
        }
        return item
    }
}
