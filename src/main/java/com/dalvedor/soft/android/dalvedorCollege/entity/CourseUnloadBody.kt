/*
 * Body of updateEvent's request, naming the load record and the watched seconds.
 */
package com.dalvedor.soft.android.dalvedorCollege.entity

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class CourseUnloadBody(val courseEventRecordID: Int, val eventType: Int, val status: Int, val durationSecond: Int) : BaseEntity()
