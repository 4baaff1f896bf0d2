/*
 * Server reply to a load event; courseEventRecordID is what CourseRecordManager stores per id.
 */
package com.dalvedor.soft.android.dalvedorCollege.entity

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class CourseRecordResult : BaseEntity() {
    var courseEventRecordID = 0
    var eventType = 0
}
