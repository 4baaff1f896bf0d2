/*
 * Holds the JSON body for creating a video post, with Gson SerializedName mapping fields to the
 * server's snake_case keys.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

class DouyinCreateVideoRequestBody :BaseEntity(){
    var text:String? = null
    @SerializedName("video_id")
    var videoId:String? = null
    @SerializedName("cover_tsp")
    var coverTsp :Double = 0.5
    @SerializedName("poi_id")
    var poiId :String = ""
    @SerializedName("poi_name")
    var poiName :String = ""
    /**
     * The field named cover is sent under the custom_cover_image_url key.
     */
    @SerializedName("custom_cover_image_url")
    var cover :String = ""
}
