/*
 * Holds the taboo word entries that Gson reads from the JSON "items" array.
 */
package com.dalvedor.module.sdk.domain.model.video

import com.google.gson.annotations.SerializedName

data class ShortVideoTabooWordDataModel(
    @SerializedName("items")
    var list: List<ShortVideoTabooWordModel>
)
