package com.dalvedor.module.sdk.domain.model.video.res

import android.os.Parcelable
import com.dalvedor.module.sdk.domain.model.video.req.Topic
import kotlinx.parcelize.Parcelize

/**
 * 脚本（素材）详情。chatai_script_type 为 -1 时是分段脚本（开头、内容、结尾），否则正文在 body；
 * script_type 0 为系统脚本，其它为用户保存的脚本；type 为拍摄来源，发布时换算成 actionType。
 */
@Parcelize
data class DetailModel(
    var playscript_id: Int = 0,
    var from_playscript_id: Int = 0,
    var script_type: Int = 0,
    var chatai_script_type: Int = -1,
    var title: String = "",
    var start_one: String = "",
    var start_two: String = "",
    var start_three: String = "",
    var body: String = "",
    var end: String = "",
    var category_name: String? = "",
    var article_id: Int = 0,
    var article_body: String = "",
    var collect_status: Int = 0,
    var playscript_topic_list: List<Topic> = listOf(),
    var type: Int = 0,
    var pk_house: String = "",
    var vrScript: String = ""
) : Parcelable
