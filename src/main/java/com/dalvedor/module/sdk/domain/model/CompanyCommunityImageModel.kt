/*
 * Holds one community image's layout counts and total area, and builds a short slash-separated
 * label from them.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class CompanyCommunityImageModel(
    val pkCompanyCommunityImage: String,
    val pkCompanyCommunity: String,
    val path: String,
    val roomCount: Int,
    val hallCount: Int,
    val toiletCount:Int,
    val areaTotal: Double,
    var community: String,
    var isRecommend: Boolean = false
):BaseEntity() {
    /**
     * With community "Oak", area 89.5 and counts 3, 2, 1, this gives "Oak/89.5m²/3室2厅1卫".
     */
    fun getCommunityInfo(needCommunity: Boolean = true): String {
        var communityInfo = if (needCommunity){"$community/"}else{""}
        if (areaTotal > 0){
            if (communityInfo.isEmpty()){
                communityInfo += "${areaTotal}m²/"
            }else{
                communityInfo += "$areaTotal" + "m²/"
            }
        }
        // If any count is positive, all three print, so counts 2, 0, 1 give "2室0厅1卫".
        if (roomCount > 0 || hallCount > 0 || toiletCount > 0){
            communityInfo += "$roomCount" + "室${hallCount}厅${toiletCount}卫"
        }
        // Drops the slash left when later parts are missing, so area 0 and no rooms gives "Oak".
        if (communityInfo.endsWith("/")){
            communityInfo = communityInfo.substring(0,communityInfo.length- 1)
        }
        return communityInfo
    }
}
