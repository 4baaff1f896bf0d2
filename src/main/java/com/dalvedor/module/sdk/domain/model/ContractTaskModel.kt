package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ContractTaskModel(var PKCompany: String = "",
                             var PKDealContract: String = "",
                             var PKDealTask: String = "",
                             var PKUserExecutor: String = "",
                             var Number: String = "",
                             var Name: String = "",
                             var Content: String = "",
                             var Executor: String = "",
                             var Status: Int = 0,
                             var BeginTime: String = "",
                             var EndTime: String = "",
                             var PlanFinishedTime: String = "",
                             var UpdateTime: String = "") : Serializable, Parcelable {


    /**
     * Status 2, 3 and 1 are tested by isFinish, isCancel and isOnLine; the default 0 passes none
     * of these checks.
     */
    fun isFinish(): Boolean {
        return Status == 2
    }

    fun isCancel(): Boolean {
        return Status == 3
    }

    fun isOnLine(): Boolean {
        return Status == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout. CREATOR reads the same thirteen values by position,
     * with the Int ninth, so adding or moving a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PKCompany)
        parcel.writeString(PKDealContract)
        parcel.writeString(PKDealTask)
        parcel.writeString(PKUserExecutor)
        parcel.writeString(Number)
        parcel.writeString(Name)
        parcel.writeString(Content)
        parcel.writeString(Executor)
        parcel.writeInt(Status)
        parcel.writeString(BeginTime)
        parcel.writeString(EndTime)
        parcel.writeString(PlanFinishedTime)
        parcel.writeString(UpdateTime)
    }

    companion object CREATOR : Parcelable.Creator<ContractTaskModel> {
        override fun createFromParcel(parcel: Parcel): ContractTaskModel {
            // Each read fills the next constructor parameter in declaration order, so this order
            // must match writeToParcel.
            return ContractTaskModel(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ContractTaskModel?> {
            return arrayOfNulls(size)
        }
    }

}
