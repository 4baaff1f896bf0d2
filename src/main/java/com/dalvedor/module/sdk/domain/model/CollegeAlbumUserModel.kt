/*
 * Holds one album user's contact, department and status fields and makes them Parcelable by hand,
 * so instances can travel through a Parcel. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order: seven strings, then the status int, then userName.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 学院相册用户信息
 */
data class CollegeAlbumUserModel(
    var cellphone: String = "",          // 联系方式
    var email: String = "",              // 邮箱地址
    var pkUser: String = "",             // 用户id
    var photoPath: String = "",          // 头像
    var position: String = "",           // 职位
    var departmentName: String = "",     // 部门名称
    var pkCompanyDepartment: String = "",// 部门id
    var status: Int = 0,                 // 状态
    var userName: String = ""            // 用户姓名
) : Parcelable {

    /**
     * Writes the fields in constructor order. Any field added or reordered here must change
     * createFromParcel the same way, or every later read lands on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cellphone)
        parcel.writeString(email)
        parcel.writeString(pkUser)
        parcel.writeString(photoPath)
        parcel.writeString(position)
        parcel.writeString(departmentName)
        parcel.writeString(pkCompanyDepartment)
        parcel.writeInt(status)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollegeAlbumUserModel> {
        override fun createFromParcel(parcel: Parcel): CollegeAlbumUserModel {
            // Reads the fields back in the order they were written. Each !! throws if a string
            // slot holds null.
            return CollegeAlbumUserModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CollegeAlbumUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
