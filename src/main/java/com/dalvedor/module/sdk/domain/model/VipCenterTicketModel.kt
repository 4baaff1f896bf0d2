/*
 * Describes a member-center card ticket parsed by Gson, whose list item type comes from its title
 * so a multi-type adapter can choose a layout.
 */
package com.dalvedor.module.sdk.domain.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * 会员中心卡券项，按标题区分列表项类型
 */
data class VipCenterTicketModel(
        @SerializedName("CompanyCardTicketID") val companyCardTicketID: Int,
        @SerializedName("Title") val title: String,
        @SerializedName("Price") val price: String,
        @SerializedName("Status") val status: Int
) : MultiItemEntity {
    override fun getItemType(): Int {
        // Titles that exactly match one of the three constants give 0; every other title gives 1.
        return when (title) {
            KEY_ONLY_COUNSELOR, KEY_TOP_COUNSELOR, KEY_ONLINE -> 0
            else -> 1
        }
    }

    companion object {
        const val KEY_ONLY_COUNSELOR = "专属顾问"
        const val KEY_TOP_COUNSELOR = "高级顾问"
        const val KEY_ONLINE = "梵讯课堂"
    }
}
