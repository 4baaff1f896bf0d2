/*
 * Holds one contract-editing payload: the contract model, its deal tasks, edit-type flags, and the
 * house and demand details tied to the contract, with Gson names for the JSON keys. The same
 * fields pass between Android components through a hand-written Parcelable. writeToParcel writes
 * each field in declaration order, and the CREATOR reads them back by position in that same order,
 * so the two sequences must always change together. Nested ContractModel and ContractTaskModel
 * values are written and read through their own writeToParcel and CREATOR.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.setting.Session
import com.google.gson.annotations.SerializedName

/**
 * Most string fields are non-null with "" defaults; only pkBlock and signUserChangeDescription are
 * nullable. pkOperator takes Session.getPKUser() only when the constructor is called without a
 * value for it. The houseModifier and demandModifier default of -1 matches none of the listed
 * types 1 to 4.
 */
data class ContractEntity (
        @SerializedName("ContractEditType") var contractEditType: Int = 1,
        @SerializedName("ContractModel") var contractModel: ContractModel = ContractModel(),
        @SerializedName("DealTasks") var dealTasks: MutableList<ContractTaskModel> = mutableListOf(),
        @SerializedName("CompanyDemandEditType") var companyDemandEditType: Int = 0,//新增企业需求情况
        @SerializedName("HouseEditType") var houseEditType: Int = 0,//新增房源情况

        @SerializedName("CommunityType") var communityType: Int = 0, //小区类型。小区选自字典库：0:从系统中录入的小区编号取值，1:从标准小区库中取值
        @SerializedName("PKCompanyCommunity") var pkCompanyCommunity: String = "", //公司自添加小区编号
        @SerializedName("PKDistrict") var pkDistrict: String = "",        //区域编号
        @SerializedName("PKBlock") var pkBlock: String? = "",          //板块编号
        @SerializedName("PKCommunity") var pkCommunity: String = "",      //小区编号

        @SerializedName("Floor") var floor: Int = 0, //楼层
        @SerializedName("FloorTotal") var floorTotal: Int = 0, //总楼层
        @SerializedName("RoomCount") var roomCount: Int = 0, //室
        @SerializedName("HallCount") var hallCount: Int = 0, //厅
        @SerializedName("ToiletCount") var toiletCount: Int = 0, //卫
        @SerializedName("DoorNumber") var doorNumber: String = "", //门牌号
        @SerializedName("BuildingNumber") var buildingNumber: String = "", //楼号
        @SerializedName("UnitNumber") var unitNumber: String = "", //单元号
        @SerializedName("HouseModifier") var houseModifier: Int = -1,           //房源修改者类型。1：我的房源，2：我保护的房源，3：我协助的房源，4：其他人的房源
        @SerializedName("HousePKUserOwner") var housePKUserOwner: String = "",         //房源的拥有人编号
        @SerializedName("DemandModifier") var demandModifier: Int = -1,         //需求修改者类型。1：我的需求，2：我保护的需求，3：我协助的需求，4：其他人的需求
        @SerializedName("DemandPKUserOwner") var demandPKUserOwner: String = "",        //需求的拥有人编号
        @SerializedName("DemandNumber") var demandNumber: String = "",          //需求编号
        @SerializedName("PKOperator") var pkOperator: String = Session.getPKUser(),        //签发人

        @SerializedName("SignUserChangeDescription") var signUserChangeDescription: String?  = null,   //签发人修改备注
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractEntity> =
                object : Parcelable.Creator<ContractEntity> {
                    override fun createFromParcel(parcel: Parcel): ContractEntity {
                        // Arguments are positional in constructor order, mirroring the write
                        // sequence in writeToParcel. The deal tasks are read as a count followed
                        // by that many task records; a count of 2 means two
                        // ContractTaskModel.CREATOR calls. The !! reads rely on the writer having
                        // stored non-null strings, which holds because those properties have
                        // non-null types. The two nullable fields are read without !!.
                        return ContractEntity(
                                parcel.readInt(),
                                ContractModel.CREATOR.createFromParcel(parcel),
                                ArrayList<ContractTaskModel>().apply { repeat(parcel.readInt()) { add(ContractTaskModel.CREATOR.createFromParcel(parcel)) } },
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<ContractEntity?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contractEditType)
        // The nested model is written inline with no null marker, and the reader calls
        // ContractModel.CREATOR directly at this position.
        contractModel.writeToParcel(parcel, flags)
        // The size goes first so the reader knows how many tasks to rebuild; three tasks produce
        // the int 3 followed by three task records.
        parcel.writeInt(dealTasks.size)
        dealTasks.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(companyDemandEditType)
        parcel.writeInt(houseEditType)
        parcel.writeInt(communityType)
        parcel.writeString(pkCompanyCommunity)
        parcel.writeString(pkDistrict)
        // pkBlock may be null; writeString records the null, and the matching readString returns
        // null for it.
        parcel.writeString(pkBlock)
        parcel.writeString(pkCommunity)
        parcel.writeInt(floor)
        parcel.writeInt(floorTotal)
        parcel.writeInt(roomCount)
        parcel.writeInt(hallCount)
        parcel.writeInt(toiletCount)
        parcel.writeString(doorNumber)
        parcel.writeString(buildingNumber)
        parcel.writeString(unitNumber)
        parcel.writeInt(houseModifier)
        parcel.writeString(housePKUserOwner)
        parcel.writeInt(demandModifier)
        parcel.writeString(demandPKUserOwner)
        parcel.writeString(demandNumber)
        // pkOperator is written explicitly, so the rebuilt object keeps the sender's value instead
        // of asking Session again.
        parcel.writeString(pkOperator)
        // This is the last value written and must stay the last value read; a new field has to be
        // appended at the end of both this method and createFromParcel.
        parcel.writeString(signUserChangeDescription)
    }

}
