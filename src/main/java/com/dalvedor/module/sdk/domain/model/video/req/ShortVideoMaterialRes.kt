/*
 * Holds a list of ItemModel entries plus a total count, with each item carrying ids, names, flags
 * and a list of Topic values.
 */
package com.dalvedor.module.sdk.domain.model.video.req

data class ShortVideoMaterialRes(
    val items: List<ItemModel>,
    val totalCount:Int
) {
    data class ItemModel(
        val title: String,
        val playscript_id: Int,
        val playscript_category_id:Int,
        val playscript_topic_list: List<Topic>,
        val category_name: String,
        val is_hot: Boolean,
        val action_time: String,
        val action_type: Int
    )
}
