/*
 * Carries everything needed to add or edit a house (community key, tag keys, house and deal
 * models, customers, media, log entries, relation and four change flags) and moves it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in
 * exact step. Each list is written as a count followed by that many items, and the relation as a
 * 0/1 marker followed by its body when present. fromHouseDetail seeds an instance from a detail
 * response, and the two getters join customer fields with commas.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.HouseVideos
import com.dalvedor.module_common.utils.EncodeUtils

data class HouseAddUpdateParam(
    var operateType: Int,
    var pkCompanyCommunity: String?,
    var pkHouseTags: ArrayList<String> = arrayListOf(),
    var houseModel: HouseEntity,
    var dealModel: HouseDealModel,
    var houseCustomerModels: ArrayList<HouseCustomerModel> = arrayListOf(),
    var imageModels: ArrayList<HouseImagesEntity> = arrayListOf(),
    var videoModels: ArrayList<HouseVideos> = arrayListOf(),
    var applicationLogModels: ArrayList<SimpleApplicationLogModel> = arrayListOf(),
    var houseRelation: HouseRelationModel?,
    var houseChanged: Boolean,
    var houseDealChanged: Boolean,
    var houseCustomerChanged: Boolean,
    var relationChanged: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HouseAddUpdateParam> = object : Parcelable.Creator<HouseAddUpdateParam> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): HouseAddUpdateParam {
                // Fields are read in exactly the order writeToParcel writes them, with no tags.
                // Moving or dropping one read shifts every later value onto the wrong bytes.
                val operateType = parcel.readInt()
                val pkCompanyCommunity = parcel.readString()
                val pkHouseTags: ArrayList<String> = parcel.createStringArrayList()
                // House and deal bodies are read directly with no presence marker. This matches
                // the writer, which always writes both because they are non-null.
                val houseModel = HouseEntity.CREATOR.createFromParcel(parcel)
                val dealModel = HouseDealModel.CREATOR.createFromParcel(parcel)
                // Customers are stored as a count followed by raw bodies. For example, a count of
                // 3 reads three HouseCustomerModel bodies back to back.
                val houseCustomerModelCount = parcel.readInt()
                val houseCustomerModels: ArrayList<HouseCustomerModel> = ArrayList(houseCustomerModelCount)
                for (i in 0 until houseCustomerModelCount) {
                    houseCustomerModels.add(HouseCustomerModel.CREATOR.createFromParcel(parcel))
                }
                val imageModelCount = parcel.readInt()
                // readParcelable reads the class name that writeParcelable stored and needs a
                // class loader to resolve it. The list is typed nullable here and cast to the
                // non-null element type in the constructor call; that unchecked cast is what the
                // suppression above covers.
                val imageModels: ArrayList<HouseImagesEntity?> = ArrayList(imageModelCount)
                for (i in 0 until imageModelCount) {
                    imageModels.add(
                        parcel.readParcelable<HouseImagesEntity>(HouseAddUpdateParam::class.java.classLoader)
                    )
                }
                val videoModelCount = parcel.readInt()
                val videoModels = ArrayList<HouseVideos?>(videoModelCount)
                for (i in 0 until videoModelCount) {
                    videoModels.add(parcel.readParcelable<HouseVideos>(HouseAddUpdateParam::class.java.classLoader))
                }
                val applicationLogModelCount = parcel.readInt()
                val applicationLogModels = ArrayList<SimpleApplicationLogModel?>(applicationLogModelCount)
                for (i in 0 until applicationLogModelCount) {
                    // Log models travel as Java-serialized objects, matching writeSerializable in
                    // writeToParcel.
                    applicationLogModels.add(parcel.readSerializable() as SimpleApplicationLogModel?)
                }
                // a leading 0 marks a missing house relation
                val houseRelationFlag = parcel.readInt()
                // Any nonzero marker reads a relation body, though the writer only ever emits 1.
                val houseRelation = if (houseRelationFlag == 0) {
                    null
                } else {
                    HouseRelationModel.CREATOR.createFromParcel(parcel)
                }
                // Each flag is read as an int, where nonzero means true, in the same order as the
                // four writes at the end of writeToParcel.
                val houseChanged = parcel.readInt() != 0
                val houseDealChanged = parcel.readInt() != 0
                val houseCustomerChanged = parcel.readInt() != 0
                val relationChanged = parcel.readInt() != 0
                return HouseAddUpdateParam(
                    operateType,
                    pkCompanyCommunity,
                    pkHouseTags,
                    houseModel,
                    dealModel,
                    houseCustomerModels,
                    imageModels as ArrayList<HouseImagesEntity>,
                    videoModels as ArrayList<HouseVideos>,
                    applicationLogModels as ArrayList<SimpleApplicationLogModel>,
                    houseRelation,
                    houseChanged,
                    houseDealChanged,
                    houseCustomerChanged,
                    relationChanged
                )
            }

            // Required by the Parcelable.Creator contract for typed arrays.
            override fun newArray(size: Int): Array<HouseAddUpdateParam?> = arrayOfNulls(size)
        }

        /**
         * A null houseCustomers list gives an empty customer list. The house!! assertion throws if
         * the detail has no house.
         */
        fun fromHouseDetail(houseDetail: HouseDetailResponse): HouseAddUpdateParam {
            val houseCustomerModels = ArrayList<HouseCustomerModel>()
            houseDetail.houseCustomers?.let { houseCustomers ->
                for (customer in houseCustomers) {
                    houseCustomerModels.add(
                        HouseCustomerModel(
                            customer.pkHouseCustomer,
                            customer.pkHouse,
                            customer.houseType,
                            customer.customerName,
                            customer.cellphone,
                            customer.description,
                            customer.isDefault,
                            customer.pkUserCreator,
                            customer.pkUserUpdater
                        )
                    )
                }
            }
            // With no community on the detail, pkCompanyCommunity stays null.
            val companyCommunity = houseDetail.companyCommunity?.getPKCompanyCommunity()
            val pkTags = houseDetail.houseDealTags.map {
                it.pkHouseTag
            }
            // Marks the instance with operateType 2 and all change flags false. The house, deal
            // and relation are clone() results, and the image, video and log lists keep their
            // empty defaults.
            return HouseAddUpdateParam(
                2,
                companyCommunity,
                ArrayList(pkTags),
                houseDetail.house!!.clone(),
                houseDetail.houseDeal.clone(),
                houseCustomerModels,
                houseRelation = houseDetail.houseRelation?.clone(),
                houseChanged = false,
                houseDealChanged = false,
                houseCustomerChanged = false,
                relationChanged = false
            )
        }
    }

    /**
     * Each stored cellphone is decoded, all are joined with commas, and the joined string is
     * encoded once. For two customers with numbers a and b, this gives encodeString("a,b"). An
     * empty list returns "" without calling EncodeUtils.
     */
    fun getCellphones(): String {
        return if (houseCustomerModels.isEmpty()) {
            ""
        } else {
            EncodeUtils.encodeString(houseCustomerModels.joinToString(",") { customer ->
                EncodeUtils.decodeString(customer.cellphone)
            })
        }
    }

    fun getCustomerNames(): String {
        return if (houseCustomerModels.isEmpty()) {
            ""
        } else {
            // Names are joined as-is with commas and no encoding. For example, "Li" and "Wu" give
            // "Li,Wu".
            houseCustomerModels.joinToString(",") {
                it.customerName
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(operateType)
            // writeString accepts null, so a missing community key reads back as null.
            writeString(pkCompanyCommunity)
            // Pairs with createStringArrayList in the reader.
            writeStringList(pkHouseTags)
            houseModel.writeToParcel(this, flags)
            dealModel.writeToParcel(this, flags)
            writeInt(houseCustomerModels.size)
            for (customer in houseCustomerModels) {
                customer.writeToParcel(this, flags)
            }
            // writeParcelable stores the item's class name before its body, which is why the
            // reader passes a class loader.
            writeInt(imageModels.size)
            for (image in imageModels) {
                writeParcelable(image, flags)
            }
            writeInt(videoModels.size)
            for (video in videoModels) {
                writeParcelable(video, flags)
            }
            writeInt(applicationLogModels.size)
            for (logModel in applicationLogModels) {
                writeSerializable(logModel)
            }
            // Copied to a local so the null check smart-casts; the var property itself cannot be
            // smart-cast.
            val relation = houseRelation
            if (relation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                relation.writeToParcel(this, flags)
            }
            // Booleans are written as 1 or 0 because the reader treats nonzero as true.
            writeInt(if (houseChanged) 1 else 0)
            writeInt(if (houseDealChanged) 1 else 0)
            writeInt(if (houseCustomerChanged) 1 else 0)
            writeInt(if (relationChanged) 1 else 0)
        }
    }
}
