/*
 * Builds shareable text for a house listing and rewrites links inside such text.
 * generateShareTextByHouseModel picks four title characters from the building type, then passes a
 * lambda to getShareLink. Only when that lambda runs does it assemble six lines (link, community,
 * price, type and room, area, contact phone) and hand them to OnGetShareLink. The text is
 * delivered through the callback, never returned. replaceURL works on finished text, swapping what
 * follows each arrow up to a newline.
 */
package com.dalvedor.soft.android.presentation.utils

import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.poster.getArea
import com.dalvedor.soft.android.poster.getCommunity
import com.dalvedor.soft.android.poster.getTypeAndPrice
import com.dalvedor.soft.android.poster.getTypeAndRoom

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class ShareTextUtils {
    companion object{
        //获取房源分享文本
        fun generateShareTextByHouseModel(
            data: HouseModel,
            onGetShareLink: OnGetShareLink,
            qtType: Int = 1
        ) {
            // The type name is looked up in DataCache by the model's PKBuildingType id; any name
            // other than the five listed falls to the default set.
            val buildType = DataCache.getInstance().getBuildingType(data.PKBuildingType.toString())
            // titles[0] through titles[3] prefix the community, price, type/room and area lines,
            // so every branch must supply four entries.
            val titles = when (buildType) {
                "仓库" -> arrayOf("优", "质", "仓", "库")
                "厂房" -> arrayOf("优", "质", "厂", "房")
                "商铺" -> arrayOf("优", "质", "商", "铺")
                "地皮" -> arrayOf("优", "质", "地", "皮")
                "车库" -> arrayOf("优", "质", "车", "库")
                else -> arrayOf("优", "质", "好", "房")
            }

            var shareLink = ""
            var communityString = ""
            var priceString = ""
            var typeAndRoomString = ""
            var areaString = ""
            var Cellphone = ""
            // qtType defaults to 1, so the third argument is true unless a caller passes another
            // value.
            data.getShareLink(true, 5, qtType == 1) {
                shareLink = "点击查看→$it"
                communityString =
                    "┊" + titles[0] + "┊" + Character.toChars("1F3E0".toInt(16))
                        .concatToString() + "小区：" + data.getCommunity()

                // The pair's first part is the label and its second the value, joined by a
                // full-width colon.
                val linkAndPrice = data.getTypeAndPrice()
                priceString = Character.toChars("1F4B0".toInt(16))
                    .concatToString() + linkAndPrice.first + "：" + linkAndPrice.second
                priceString = "┊" + titles[1] + "┊" + priceString

                val linkAndRoom = data.getTypeAndRoom("--")
                typeAndRoomString =
                    Character.toChars("1F44D".toInt(16)).concatToString()+ linkAndRoom.first + "：" + linkAndRoom.second
                typeAndRoomString = "┊" + titles[2] + "┊" + typeAndRoomString


                areaString =
                    Character.toChars("2728".toInt(16)).concatToString()+"建筑面积：" + data.getArea()
                areaString = "┊" + titles[3] + "┊" + areaString

                Cellphone =
                    Character.toChars("260E".toInt(16)).concatToString()+ String.format(
                        Locale.CHINA,
                        "联系人：%s",
                        Session.getCellphone()
                    )
                // The lines are joined by \n with no trailing newline. The link line is first and
                // ends in \n, so replaceURL's pattern can match it.
                onGetShareLink.onSuccess(
                    "$shareLink\n" +
                            "$communityString\n" +
                            "$priceString\n" +
                            "$typeAndRoomString\n" +
                            "$areaString\n" +
                            "$Cellphone"
                )
            }
        }


        // Replaces the link following each "→" up to the line break with the new URL
        fun replaceURL(newURL: String?, text: String): String {
            // A null newURL becomes the text "null" through Kotlin's nullable toString.
            val replaceStr = "→" + newURL.toString() + "\n"

            // The lazy .*? stops at the first newline, and . never crosses one. MULTILINE only
            // affects ^ and $, which this pattern does not use. For example, "see→old\nrest"
            // becomes "see→new\nrest". An arrow on a last line without a newline is left as is.
            val pattern: Pattern = Pattern.compile(
                "→.*?(\\n)",
                Pattern.MULTILINE
            )
            val matcher: Matcher = pattern.matcher(text)
            // replaceAll parses $ and backslashes in the replacement, so a URL containing them is
            // read as group syntax rather than literal text.
            val result: String = matcher.replaceAll(replaceStr)
            return result
        }
    }
    /**
     * There is only a success method, so callers get no signal on failure.
     */
    interface OnGetShareLink {
        fun onSuccess(text: String)
    }
}
