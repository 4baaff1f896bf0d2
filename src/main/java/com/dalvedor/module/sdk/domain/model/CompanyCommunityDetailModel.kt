/*
 * Holds the full detail record of a company community as an immutable data class and lets Android
 * pass it between components as a Parcelable. writeToParcel flattens every property into a Parcel
 * in one fixed order, and CREATOR.createFromParcel reads the values back in that same order to
 * rebuild the object. The Parcel carries no names or tags, so the shared order of the two methods
 * is the whole contract. Adding, removing or reordering a property means changing both methods the
 * same way, or every later value is read from the wrong slot.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode, toString and copy are generated from all constructor
 * properties, including the images list.
 */
data class CompanyCommunityDetailModel constructor(
    val district: String,
    val blockName: String,
    val longitude: Double,
    val latitude:Double,
    val images: ArrayList<CompanyCommunityImageModel>,
    val pkCompanyCommunity: String,
    val companyCommunityID: Int,
    val name: String,
    val address: String,
    val pkCompanyBlock: String,
    val isChecked: Boolean,
    val pinyin: String?,//拼音
    val pinyinAbbr: String?,//拼音简写
    val buildingTypes: String,//房屋楼层类型
    val ownerships: String,//房屋 产权类型
    val ownershipYear: String,//产权年限
    val developer: String,//开发商
    val price: String,//价格
    val description: String,//小区描述
    val area: String,//占地面积
    val structure: String,//建筑结构
    val builtTime: String,//建筑年代
    val landNumber: String,//证件号码
    val households: Int,//总户数
    val parkingUnits: Int,//停车位数量
    val floorAreaRatio: String,//容积率
    val greeningRate: String,//绿化率
    val condoFee: String,//物业 管理费
    val estateCompany: String,//物业 公司
    val estateCompanyTelephone: String,
    val surrounding: String,//周边设施
    val traffic: String,//交通情况
    val schools: String,//学区
    val pkCommunity: String,//小区主键
    val pkCompany: String,//企业主键
    val enableBuildingNumberLimit: Boolean,//是否启用楼号规则
    val houseNumberRule: Int,//编号规则
    val houseNumberException: String,//楼号特殊规则
    val deleteStatus: Int,
    val updateTime: String,//更新时间
    val enableDoorNumberLimit: Boolean,
    val alias: String,//小区别名
    val constructType: Int,//是否改造
    val heatingWay: String,//供暖方式
    val waterSupplyWay: String,//供水方式
    val powerSupplyWay: String,//供电方式
    val gasWay: String//供气方式
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanyCommunityDetailModel> {
            // Reads each value in the exact order writeToParcel wrote it. The !! on strings
            // asserts non-null, which holds because the matching properties are non-null types and
            // so are never written as null.
            override fun createFromParcel(parcel: Parcel): CompanyCommunityDetailModel {
                val district = parcel.readString()!!
                val blockName = parcel.readString()!!
                val longitude = parcel.readDouble()
                val latitude = parcel.readDouble()
                // The list is stored as a count followed by its elements. For example, with two
                // images the writer puts 2 and then two serialized objects, and this loop
                // allocates capacity 2 and reads exactly two.
                val imagesSize = parcel.readInt()
                val images = ArrayList<CompanyCommunityImageModel>(imagesSize)
                for (i in 0 until imagesSize) {
                    // Each element is rebuilt through Java serialization, so it is a new
                    // deserialized object. If the read position is off, the cast or the read fails
                    // instead of producing a wrong image.
                    images.add(parcel.readSerializable() as CompanyCommunityImageModel)
                }
                val pkCompanyCommunity = parcel.readString()!!
                val companyCommunityID = parcel.readInt()
                val name = parcel.readString()!!
                val address = parcel.readString()!!
                val pkCompanyBlock = parcel.readString()!!
                // Booleans travel as ints; any non-zero value decodes as true, and the writer only
                // ever writes 1 or 0.
                val isChecked = parcel.readInt() != 0
                // pinyin and pinyinAbbr are nullable, so they are read without an assertion and a
                // written null comes back as null.
                val pinyin = parcel.readString()
                val pinyinAbbr = parcel.readString()
                val buildingTypes = parcel.readString()!!
                val ownerships = parcel.readString()!!
                val ownershipYear = parcel.readString()!!
                val developer = parcel.readString()!!
                val price = parcel.readString()!!
                val description = parcel.readString()!!
                val area = parcel.readString()!!
                val structure = parcel.readString()!!
                val builtTime = parcel.readString()!!
                val landNumber = parcel.readString()!!
                val households = parcel.readInt()
                val parkingUnits = parcel.readInt()
                val floorAreaRatio = parcel.readString()!!
                val greeningRate = parcel.readString()!!
                val condoFee = parcel.readString()!!
                val estateCompany = parcel.readString()!!
                val estateCompanyTelephone = parcel.readString()!!
                val surrounding = parcel.readString()!!
                val traffic = parcel.readString()!!
                val schools = parcel.readString()!!
                val pkCommunity = parcel.readString()!!
                val pkCompany = parcel.readString()!!
                val enableBuildingNumberLimit = parcel.readInt() != 0
                val houseNumberRule = parcel.readInt()
                val houseNumberException = parcel.readString()!!
                val deleteStatus = parcel.readInt()
                val updateTime = parcel.readString()!!
                val enableDoorNumberLimit = parcel.readInt() != 0
                val alias = parcel.readString()!!
                val constructType = parcel.readInt()
                val heatingWay = parcel.readString()!!
                val waterSupplyWay = parcel.readString()!!
                val powerSupplyWay = parcel.readString()!!
                val gasWay = parcel.readString()!!
                // Arguments are positional and must follow the constructor's parameter order.
                // Swapping two strings would still compile but would silently exchange their
                // values.
                return CompanyCommunityDetailModel(
                    district,
                    blockName,
                    longitude,
                    latitude,
                    images,
                    pkCompanyCommunity,
                    companyCommunityID,
                    name,
                    address,
                    pkCompanyBlock,
                    isChecked,
                    pinyin,
                    pinyinAbbr,
                    buildingTypes,
                    ownerships,
                    ownershipYear,
                    developer,
                    price,
                    description,
                    area,
                    structure,
                    builtTime,
                    landNumber,
                    households,
                    parkingUnits,
                    floorAreaRatio,
                    greeningRate,
                    condoFee,
                    estateCompany,
                    estateCompanyTelephone,
                    surrounding,
                    traffic,
                    schools,
                    pkCommunity,
                    pkCompany,
                    enableBuildingNumberLimit,
                    houseNumberRule,
                    houseNumberException,
                    deleteStatus,
                    updateTime,
                    enableDoorNumberLimit,
                    alias,
                    constructType,
                    heatingWay,
                    waterSupplyWay,
                    powerSupplyWay,
                    gasWay
                )
            }

            // Used by the framework to create typed arrays when parcelling lists or arrays of this
            // model; slots start as null and are filled later.
            override fun newArray(size: Int): Array<CompanyCommunityDetailModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The flags are not used. Each write here must line up one-to-one with a read in
    // createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(district)
        parcel.writeString(blockName)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        // The size goes first so the reader knows how many serialized images follow.
        parcel.writeInt(images.size)
        for (image in images) {
            // writeSerializable accepts only Serializable values, so each image model must stay
            // Serializable for this to compile.
            parcel.writeSerializable(image)
        }
        parcel.writeString(pkCompanyCommunity)
        parcel.writeInt(companyCommunityID)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(pkCompanyBlock)
        // Encoded as 1 or 0 and decoded with != 0 on the reading side.
        parcel.writeInt(if (isChecked) 1 else 0)
        // writeString accepts null, which is what lets the two nullable pinyin fields round-trip.
        parcel.writeString(pinyin)
        parcel.writeString(pinyinAbbr)
        parcel.writeString(buildingTypes)
        parcel.writeString(ownerships)
        parcel.writeString(ownershipYear)
        parcel.writeString(developer)
        parcel.writeString(price)
        parcel.writeString(description)
        parcel.writeString(area)
        parcel.writeString(structure)
        parcel.writeString(builtTime)
        parcel.writeString(landNumber)
        // households and parkingUnits are raw ints and must be read back with readInt at the same
        // position.
        parcel.writeInt(households)
        parcel.writeInt(parkingUnits)
        parcel.writeString(floorAreaRatio)
        parcel.writeString(greeningRate)
        parcel.writeString(condoFee)
        parcel.writeString(estateCompany)
        parcel.writeString(estateCompanyTelephone)
        parcel.writeString(surrounding)
        parcel.writeString(traffic)
        parcel.writeString(schools)
        parcel.writeString(pkCommunity)
        parcel.writeString(pkCompany)
        // This flag, like isChecked and enableDoorNumberLimit, is stored as 1 or 0.
        parcel.writeInt(if (enableBuildingNumberLimit) 1 else 0)
        parcel.writeInt(houseNumberRule)
        parcel.writeString(houseNumberException)
        parcel.writeInt(deleteStatus)
        parcel.writeString(updateTime)
        parcel.writeInt(if (enableDoorNumberLimit) 1 else 0)
        parcel.writeString(alias)
        parcel.writeInt(constructType)
        parcel.writeString(heatingWay)
        parcel.writeString(waterSupplyWay)
        parcel.writeString(powerSupplyWay)
        // gasWay is the last value written and also the last one read, so new properties can be
        // appended after it in both methods.
        parcel.writeString(gasWay)
    }
}
