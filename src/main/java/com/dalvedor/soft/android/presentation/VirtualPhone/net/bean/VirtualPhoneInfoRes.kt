/*
 * Data classes for a virtual phone info response: an amount, nullable Mode0 and Mode1 sections and
 * a Mode2 string, with nested beans for packages and seats.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.net.bean

/**
 * 虚拟电话 info res
 *
 */
data class VirtualPhoneInfoRes(
    val Amount: Double = 0.0,
    val Mode1: Mode1InfoBean?,
    val Mode0: Mode0InfoBean?,
    val Mode2: String
) {

    /**
     * Mode1 section: a nullable current package, status codes, CallMode defaulting to 1, and a
     * list of seats.
     */
    data class Mode1InfoBean(
        val PackageCurrent: UserPackageBean?,
        val Status: Int,
        val PackageId: Int = 0,
        val PackageName: String,
        val PackageDesc: String,
        val CallMode: Int = 1,
        val PackageUseStatus: Int = 0,
        val Seats: List<SeatBean>
    )

    /**
     * Package id, name and description, used as Mode1's PackageCurrent.
     */
    data class UserPackageBean(
        val PackageId: Int,
        val PackageName: String,
        val PackageDesc: String
    )


    /**
     * One entry in Mode1's Seats, a phone number with provider, status and bind time kept as a
     * string.
     */
    data class SeatBean(
        val SeatId: Int,
        val Cellphone: String,
        val Status: Int,
        val Provider: String,
        val BindTime: String,
        val Description: String
    )


    /**
     * Mode0 section; company amount and status default to 0.
     */
    data class Mode0InfoBean(
        val CompanyAmount: Double = 0.0,
        val CompanyStatus: Int = 0,
        val UserStatus: Int,
        val BindingNumber: String,
        val ServingNum: String,
        val CreateTime: String
    )
}
