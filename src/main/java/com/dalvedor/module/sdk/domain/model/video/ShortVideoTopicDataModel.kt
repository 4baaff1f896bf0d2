/*
 * Holds one list of topics from "items", which may be null, plus totalCount read under its own
 * name.
 */
package com.dalvedor.module.sdk.domain.model.video

import com.google.gson.annotations.SerializedName

class ShortVideoTopicDataModel(
    @SerializedName("items")
    var list: List<ShortVideoTopicModel>?,

    var totalCount: Int
)
