/*
 * Holds tracking records and their files in two lists whose references are fixed while callers add
 * to them.
 */
package com.dalvedor.module.sdk.ui.activity.visit.model

import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntity
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingFilesEntity

class BusinessTrackingModel {
    val TrackingRecords = ArrayList<BusinessTrackingEntity>()
    val TrackingFiles = ArrayList<BusinessTrackingFilesEntity>()
}
