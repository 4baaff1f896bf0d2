/*
 * Holds a response with two lists, package options and recharge amount options, as immutable data
 * classes compared by value.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.net.bean

data class VirtualPhoneAmountRes(
    val virtualPhonePackageOptions: List<VirtualPhonePackageOption>,
    val virtualPhoneRechargeAmountOptions: List<VirtualPhoneRechargeAmountOption>
) {
    /**
     * Every field here is an Int except outPackagePriceUnit, which is a Float.
     */
    data class VirtualPhonePackageOption(
        val virtualPhonePackageID: Int,
        val price: Int,
        val totalCallMinutes: Int,
        val outPackagePriceUnit: Float
    )

    data class VirtualPhoneRechargeAmountOption(
        val price: Int,
        val gift: Int
    )
}
