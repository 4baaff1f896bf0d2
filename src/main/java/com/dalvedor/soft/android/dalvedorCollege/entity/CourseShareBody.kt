/*
 * Request body for shareEvent, filling user and role from the session at construction; a missing
 * session profile sends an empty role name.
 */
package com.dalvedor.soft.android.dalvedorCollege.entity

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.setting.Session

class CourseShareBody(courseID: Int) : BaseEntity() {
    val appID = 5
    val courseID: Int
    val pkUser: String = Session.getPKUser()
    val sex = -1
    val dalvedorRoleName = Session.myself?.roleName ?: ""

    init {
        this.courseID = courseID
    }
}
