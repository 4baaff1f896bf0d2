/*
 * One catalog entry with id, type, price, order and watch status, keeping unlock and free-end
 * times as text.
 */
package com.dalvedor.soft.android.dalvedorCollege.entity

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class CourseCatalogItem : BaseEntity() {
    var courseID = 0
    var courseType = 0
    var payAmount = 0.0
    var payType = 0
    var sortValue = 0
    var watchedStatus = 0
    var title = ""
    var unlockTime = ""
    var freeEndTime = ""
}
