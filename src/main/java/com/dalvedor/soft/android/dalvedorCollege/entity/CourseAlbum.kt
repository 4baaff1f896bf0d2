/*
 * Gson-mapped album with price, ordering, text, cover and link fields plus its catalog of
 * CourseCatalogItem entries, an empty list unless set.
 */
package com.dalvedor.soft.android.dalvedorCollege.entity

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

import java.util.Collections

class CourseAlbum : BaseEntity() {
    var courseAlbumID = 0

    @JvmField
    @SerializedName("isPay")
    var isPay = 0
    var payAmount = 0.0
    var payType = 0
    var sortValue = 0
    var title = ""
    var abstract = ""
    var coverPath = ""
    var detailUrl = ""
    var partialDetailUrl = ""

    var catalog: List<CourseCatalogItem> = Collections.emptyList()
}
