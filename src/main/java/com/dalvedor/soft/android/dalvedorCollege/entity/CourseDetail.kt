/*
 * Gson-mapped detail of one course: ids and album link, pay and vote flags, play, vote and comment
 * counters, trial-watch length and url, text and link fields, video entries and a catalog list.
 */
package com.dalvedor.soft.android.dalvedorCollege.entity

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

import java.util.Collections

class CourseDetail : BaseEntity() {
    var commentCount = 0
    var courseAlbumID = 0
    var courseID = 0
    var courseType = 0
    var duration = 0

    @JvmField
    @SerializedName("isPay")
    var isPay = 0

    @JvmField
    @SerializedName("isUpVote")
    var isUpVote = 0
    var payAmount = 0.0
    var payType = 0
    var playCount = 0
    var trialWatchSecond = 0
    var upVoteCount = 0
    var title = ""
    var abstract = ""
    var url = ""
    var unlockTime = ""
    var freeEndTime = ""
    var trialWatchUrl = ""
    var updateTime = ""
    var detailUrl = ""
    var partialDetailUrl = ""
    var coverPath = ""
    /**
     * videoUrls and catalog start as empty lists, so a detail whose data lacks those keys iterates
     * as empty.
     */
    var videoUrls: List<VideoClarify> = Collections.emptyList()
    var catalog: List<CourseCatalogItem> = Collections.emptyList()
}
