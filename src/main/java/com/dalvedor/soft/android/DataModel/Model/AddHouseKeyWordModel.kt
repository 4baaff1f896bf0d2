package com.dalvedor.soft.android.DataModel.Model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps properties through the SerializedName keys, so renaming a Kotlin property leaves the
 * JSON unchanged.
 */
data class AddHouseKeyWordModel(
        @SerializedName("PKHouseIndexKeyword")
        val pkHouseIndexKeyword: String = "",//	 否	 string	房源关键字索引编号（添加，传空）
        @SerializedName("PKHouseIndexUserKeyword")
        val pkHouseIndexUserKeyword: String = "",//	 否	 string	用户订阅关键字索引编号（添加，传空）
        @SerializedName("Keyword")
        val keyword: String = "",//	 是	 string	关键字
        @SerializedName("IsJustView")
        val isJustView: Int = 0,//	 否	 int	是否只看，0否，1是
        @SerializedName("District")
        val district: String = ""//	 是	 string	地区（1097,1204)
)
