/*
 * Holds a user's ID, name and department for statistics rows.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean

data class UserInfoBean(
    /*用户ID*/
    var pkUser: String,
    /*用户名*/
    var userName: String,
    /*部门*/
    var department: String
) {
}
