/*
 * Describes one task under a contract, which Gson parses from JSON and which can be passed on as
 * Serializable or as Parcelable. Callers read the status code through isFinish, isCancel and
 * isOnLine. writeToParcel and CREATOR.createFromParcel handle all thirteen properties in
 * constructor order, so the read side can pass values straight into the constructor by position.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ContractTaskModel(var PKCompany: String = "",
                             var PKDealContract: String = "",
                             var PKDealTask: String = "",
                             var PKUserExecutor: String = "",
                             var Number: String = "",
                             @SerializedName("Name") var name: String = "",
                             var Content: String = "",
                             @SerializedName("Executor") var executor: String = "",
                             @SerializedName("Status") var status: Int = 0,
                             var BeginTime: String = "",
                             @SerializedName("EndTime") var endTime: String = "",
                             @SerializedName("PlanFinishedTime") var planFinishedTime: String = "",
                             var UpdateTime: String = "") : Serializable, Parcelable {


    /**
     * Status 2 means finished, and the default status of 0 matches none of the three checks.
     */
    fun isFinish(): Boolean {
        return status == 2
    }

    fun isCancel(): Boolean {
        return status == 3
    }

    fun isOnLine(): Boolean {
        return status == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the properties in constructor order, with status as the only Int; createFromParcel
     * relies on this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PKCompany)
        parcel.writeString(PKDealContract)
        parcel.writeString(PKDealTask)
        parcel.writeString(PKUserExecutor)
        parcel.writeString(Number)
        parcel.writeString(name)
        parcel.writeString(Content)
        parcel.writeString(executor)
        parcel.writeInt(status)
        parcel.writeString(BeginTime)
        parcel.writeString(endTime)
        parcel.writeString(planFinishedTime)
        parcel.writeString(UpdateTime)
    }

    companion object CREATOR : Parcelable.Creator<ContractTaskModel> {
        override fun createFromParcel(parcel: Parcel): ContractTaskModel {
            // Values are read in the order they were written, so the ninth read is readInt for
            // status, and each readString fills the property it came from; for example, the sixth
            // value goes to name.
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

        /**
         * Returns an array of nulls of the requested size, for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<ContractTaskModel?> {
            return arrayOfNulls(size)
        }
    }

}
