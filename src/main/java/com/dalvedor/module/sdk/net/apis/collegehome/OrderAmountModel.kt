/*
 * Parcels an order's paid amount together with a nested CourseOrderAmountModel. The double is
 * written first, and then the nested object writes its own fields into the same parcel.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

/**
 * 订单金额数据实体
 */
data class OrderAmountModel(
//实际支付价格
        var payAmount: Double,
//课程订单金额实体类
        var courseOrderAmountModel: CourseOrderAmountModel
) : Parcelable{
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OrderAmountModel> = object : Parcelable.Creator<OrderAmountModel> {
                        override fun createFromParcel(parcel: Parcel): OrderAmountModel {
                                // The nested model is read inline from the same parcel, not as a
                                // separate Parcelable, so its data must come directly after the
                                // double.
                                return OrderAmountModel(
                                        parcel.readDouble(),
                                        CourseOrderAmountModel.CREATOR.createFromParcel(parcel)
                                )
                        }

                        override fun newArray(size: Int): Array<OrderAmountModel?> {
                                return arrayOfNulls(size)
                        }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeDouble(payAmount)
                // Writes the nested fields with no null marker or type tag, which matches CREATOR
                // calling createFromParcel directly.
                courseOrderAmountModel.writeToParcel(out, flags)
        }
}
