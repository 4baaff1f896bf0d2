/*
 * Carries one course order record, the element type of the order list that getCourseOrders
 * returns, and lets Android pass it between components through a Parcel. writeToParcel writes the
 * eleven properties in declaration order, and CREATOR.createFromParcel reads them back in exactly
 * that order, so the two must always be edited together.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class CourseOrdersModel(
        val pkOrder:String,            //订单id
        val orderType:Int,            //订单类型, 1: 商品, 2: 课程(无, 有)
        val objectID:Int,
        val title:String,               //订单标题
        val payMethod:Int,             //支付方式, 0:其他, 1: 支付宝, 2:微信, 99:平台
        val amount:Double,                 //订单金额
        val orderStatus:Int,            //订单状态, 0:未支付, 1: 已支付
        val orderTime:String,             //下单时间
        val orderID:Int,
        val currencyCast:Int,                //获得课程币数量
        val accessType:Int                  //课程报废状态,0:永久
) : Parcelable {

    /**
     * The order of these writes is the parcel layout. Reordering, adding or removing a write
     * without matching createFromParcel shifts every later read, for example reading amount's
     * double bits as ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkOrder)
        parcel.writeInt(orderType)
        parcel.writeInt(objectID)
        parcel.writeString(title)
        parcel.writeInt(payMethod)
        parcel.writeDouble(amount)
        parcel.writeInt(orderStatus)
        parcel.writeString(orderTime)
        parcel.writeInt(orderID)
        parcel.writeInt(currencyCast)
        parcel.writeInt(accessType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * readString()!! throws if a string slot holds null. The three String properties are non-null,
     * so writeToParcel never writes null for them, but a parcel produced elsewhere could.
     */
    companion object CREATOR : Parcelable.Creator<CourseOrdersModel> {
        override fun createFromParcel(parcel: Parcel): CourseOrdersModel {
            return CourseOrdersModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        /**
         * Parcel fills these null slots itself when it unmarshals an array of orders.
         */
        override fun newArray(size: Int): Array<CourseOrdersModel?> {
            return arrayOfNulls(size)
        }
    }

}
