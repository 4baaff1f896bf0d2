/*
 * Holds the fields of a reminder update as a BaseEntity subclass; the three repeat fields at the
 * end default to zero or null, so callers may omit them.
 */
package com.dalvedor.module.sdk.ui.activity.reminder

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

class ReminderUpdateRequest(
    var operateType: Int,
    var operateReminderDate: String,
    var onlyChangedAdvanceTime: Boolean,
    var pKDalvedorReminder: String,
    var pKObject: String,
    var pKUser: String,
    var dalvedorReminderContent: String,
    var dalvedorReminderStartDate: String,
    var dalvedorReminderEndDate: String,
    var dalvedorReminderType: Int,
    var advanceTime: Int,
    var repeatType: Int,
    @SerializedName("RelatedPKObjects")
    var relatedPKObjects: String,

    var repeatTimeType: Int = 0,

    var repeatTimes: Int = 0,

    var repeatReminderEndDate: String? = null
) : BaseEntity()
