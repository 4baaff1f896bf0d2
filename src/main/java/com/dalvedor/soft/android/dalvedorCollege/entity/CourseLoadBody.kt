package com.dalvedor.soft.android.dalvedorCollege.entity

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.setting.Session

class CourseLoadBody(
    objectID: Int,
    objectType: Int,
    eventType: Int,
    courseTotalDiffSS: Int,
    isTrialWatch: Int,
) : BaseEntity() {

    /**
     * appID and sex are the same on every request.
     */
    val appID = 5
    /**
     * pkUser and dalvedorRoleName are read from the session when the body is built, not when it is
     * sent.
     */
    val pkUser: String = Session.myself.pkUser
    val objectID: Int
    val objectType: Int
    val eventType: Int
    val sex = -1
    val courseTotalDiffSS: Int
    val dalvedorRoleName: String = Session.myself.roleName
    val isTrialWatch: Int

    init {
        this.objectID = objectID
        this.objectType = objectType
        this.eventType = eventType
        this.courseTotalDiffSS = courseTotalDiffSS
        this.isTrialWatch = isTrialWatch
    }
}
