/*
 * Carries one house demand's full detail across Android Parcels: the company and house demand
 * records, customer, related info, intention and existing house lists, block, business area,
 * related users and tags. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must be changed
 * together. Nested models go through writeParcelable/readParcelable and entity types through Java
 * serialization. Each of the four lists is written as its size followed by its elements.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.domain.entity.BusinessRelatedUserEntity
import com.dalvedor.module.sdk.domain.entity.DemandCustomersEntity
import com.dalvedor.module.sdk.domain.entity.HouseDemandIntentionHousesEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity

data class HouseDemandDetailModel(
        var companyDemand: CompanyDemandModel,
        var houseDemand: HouseDemandModel,
        var demandCustomer: DemandCustomersEntity?,
        var relatedInfo: DemandRelatedInfoModel,
        //意向房源
        var houseDemandIntentions: List<HouseDemandIntentionHousesEntity>,
        //已有房源
        var houseLists: List<HouseListEntity>,
        //客源所属区块
        var block: BlockModel?,
        //客源所属商圈
        var companyBlock: CompanyBlockModel?,
        //所属用户信息
        var relatedUserModels: ArrayList<BusinessRelatedUserEntity>,
        var houseDemandTags: ArrayList<HouseDemandTagsEntity>
) : Parcelable {


    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that Android
     * looks up to rebuild this Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<HouseDemandDetailModel> {
        override fun createFromParcel(parcel: Parcel): HouseDemandDetailModel {
            // Constructor arguments are read in constructor order, which is also the write order.
            // The !! on companyDemand, houseDemand and relatedInfo asserts that a non-null value
            // comes back.
            return HouseDemandDetailModel(
                    parcel.readParcelable<CompanyDemandModel>(HouseDemandDetailModel::class.java.classLoader)!!,
                    parcel.readParcelable<HouseDemandModel>(HouseDemandDetailModel::class.java.classLoader)!!,
                    parcel.readSerializable() as DemandCustomersEntity?,
                    parcel.readParcelable<DemandRelatedInfoModel>(HouseDemandDetailModel::class.java.classLoader)!!,
                    parcel.run {
                        val houseDemandIntentions = ArrayList<HouseDemandIntentionHousesEntity>()
                        // readInt runs once, when the range is built, so it consumes only the
                        // count. For example, a count of 2 reads two serialized entities before
                        // the next list's count.
                        for (i in 0 until readInt()) {
                            houseDemandIntentions.add(readSerializable() as HouseDemandIntentionHousesEntity)
                        }
                        houseDemandIntentions
                    },
                    parcel.run {
                        val houseLists = ArrayList<HouseListEntity>()
                        for (i in 0 until readInt()) {
                            houseLists.add(readSerializable() as HouseListEntity)
                        }
                        houseLists
                    },
                    parcel.readParcelable<BlockModel?>(HouseDemandDetailModel::class.java.classLoader),
                    parcel.readParcelable<CompanyBlockModel?>(HouseDemandDetailModel::class.java.classLoader),
                    parcel.run {
                        val relatedUserModels = ArrayList<BusinessRelatedUserEntity>()
                        for (i in 0 until readInt()) {
                            relatedUserModels.add(readSerializable() as BusinessRelatedUserEntity)
                        }
                        relatedUserModels
                    },
                    parcel.run {
                        val houseDemandTags = ArrayList<HouseDemandTagsEntity>()
                        for (i in 0 until readInt()) {
                            // Tags are rebuilt through HouseDemandTagsEntity's own CREATOR with no
                            // class-name lookup, because writeToParcel writes each tag inline.
                            houseDemandTags.add(HouseDemandTagsEntity.CREATOR.createFromParcel(parcel))
                        }
                        houseDemandTags
                    }
            )
        }

        /**
         * Called by Parcel when it needs an array of this type; every slot starts null.
         */
        override fun newArray(size: Int): Array<HouseDemandDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel. Adding or reordering a field on only one side
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(companyDemand, flags)
        parcel.writeParcelable(houseDemand, flags)
        parcel.writeSerializable(demandCustomer)
        parcel.writeParcelable(relatedInfo, flags)
        // The size goes first so the reader knows how many entities follow; an empty list writes
        // only 0.
        parcel.writeInt(houseDemandIntentions.size)
        for (houseDemandIntention in houseDemandIntentions) {
            parcel.writeSerializable(houseDemandIntention)
        }
        parcel.writeInt(houseLists.size)
        for (houseList in houseLists) {
            parcel.writeSerializable(houseList)
        }
        // block and companyBlock may be null; writeParcelable records the null and readParcelable
        // returns it.
        parcel.writeParcelable(block, flags)
        parcel.writeParcelable(companyBlock, flags)
        parcel.writeInt(relatedUserModels.size)
        for (relatedUserModel in relatedUserModels) {
            parcel.writeSerializable(relatedUserModel)
        }
        parcel.writeInt(houseDemandTags.size)
        for (houseDemandTag in houseDemandTags) {
            // Inline writes with no class header, so the reader must not use readParcelable here.
            houseDemandTag.writeToParcel(parcel, flags)
        }
    }
}
