/*
 * Carries the filter and paging parameters for a topic query. Integer filters use -100, and
 * pkDistrict uses its default string, to mean unset.
 */
package com.dalvedor.soft.android.alliance

import android.text.TextUtils

data class TopicRequest(
    var pkMediatorLeague: String = "",
    var topicType: Int = -100,
    var pkDistrict: String = "00000000-0000-0000-0000-000000000000",
    var priceID: Int = -100,
    var areaID: Int = -100,
    var roomCount: Int = -100,
    var keyword: String = "",
    var page: Int = 0,
    var pageSize: Int = 30,
) {
    /**
     * Returns true only when topicType, pkDistrict and keyword all hold their defaults. priceID,
     * areaID, roomCount, page and pageSize are not checked.
     */
    fun isDefault(): Boolean {
        return topicType == -100 && pkDistrict == "00000000-0000-0000-0000-000000000000" && TextUtils.isEmpty(
            keyword,
        )
    }

    /**
     * Restores only the three fields that isDefault checks, so isDefault returns true afterwards.
     * The other filters and paging stay unchanged.
     */
    fun resetMap() {
        topicType = -100
        pkDistrict = "00000000-0000-0000-0000-000000000000"
        keyword = ""
    }
}
