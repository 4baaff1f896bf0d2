/*
 * Holds the criteria of one housing demand (location keys, room layout, area, floor, age, price
 * and rent terms) as mutable fields with defaults, and lets Android pass it through a Parcel.
 * writeToParcel writes all 26 fields in one fixed order and CREATOR.createFromParcel reads them
 * back by position into the constructor, so both sequences must keep the same order and types.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

 data class HouseDemandModel(
	var pkHouseDemand : String = "",
	var pkDistrict : String = "", //行政区划PK
	var pkBlock : String = "", //板块PK
	var pkCommunity : String = "", //小区PK
	var pkDecoration : String = "", //装修类型PK
	var pkBuildingType : String = "00000000-0000-0000-0000-000000000000", //楼栋类型PK
	var roomCount : Int = 0, // 室
	var hallCount : Int = 0, // 厅
	var toiletCount : Int = 0, // 卫
	var minArea : Double = 0.0, //最小面积
	var maxArea : Double = 0.0, //最大面积
	var maxFloor : Int = 0, //最高楼层
	var builtYear : Int = 0, //楼龄
   	var direction : String = "", //朝向
	var ownership : Int = 1, //所有权状态
	var description : String = "", //描述
	var createTime : String = "", //创建时间
	var availableTime : String = "", //入住时间
	var minFloor : Int = 0, //最低楼层
	var communityName : String = "", //建筑物中文名称
	var maxPrice : Double = 0.0, //最大总价
	var maxPricePerSquareMeter : Double = 0.0, //最大平方米单价
	var minPrice : Double = 0.0, //最小总价
	var minPricePerSquareMeter : Double = 0.0, // 最小平方米单价
	var minRentTime : Int = -1, //最小出租时长
	var rentType : Int = -1 //租赁方式
) : Parcelable {

	 /**
	  * Order follows the constructor exactly, not grouped by type; adding a field means adding it
	  * at the matching position here and in createFromParcel.
	  */
	 override fun writeToParcel(parcel: Parcel, flags: Int) {
		 parcel.writeString(pkHouseDemand)
		 parcel.writeString(pkDistrict)
		 parcel.writeString(pkBlock)
		 parcel.writeString(pkCommunity)
		 parcel.writeString(pkDecoration)
		 parcel.writeString(pkBuildingType)
		 parcel.writeInt(roomCount)
		 parcel.writeInt(hallCount)
		 parcel.writeInt(toiletCount)
		 parcel.writeDouble(minArea)
		 parcel.writeDouble(maxArea)
		 parcel.writeInt(maxFloor)
		 parcel.writeInt(builtYear)
		 // A String sits between Int writes here, so moving it would make the reader pull an Int
		 // where a String was written.
		 parcel.writeString(direction)
		 parcel.writeInt(ownership)
		 parcel.writeString(description)
		 parcel.writeString(createTime)
		 parcel.writeString(availableTime)
		 // minFloor is written far from maxFloor because it follows constructor order.
		 parcel.writeInt(minFloor)
		 parcel.writeString(communityName)
		 parcel.writeDouble(maxPrice)
		 parcel.writeDouble(maxPricePerSquareMeter)
		 parcel.writeDouble(minPrice)
		 parcel.writeDouble(minPricePerSquareMeter)
		 parcel.writeInt(minRentTime)
		 parcel.writeInt(rentType)
	 }

	 override fun describeContents(): Int {
		 // Zero means the parcel carries no file descriptors.
		 return 0
	 }

	 companion object CREATOR : Parcelable.Creator<HouseDemandModel> {
		 override fun createFromParcel(parcel: Parcel): HouseDemandModel {
			 // Each !! holds because writeToParcel only writes non-null Strings; a parcel written
			 // in another layout fails at the first null.
			 return HouseDemandModel(
					 parcel.readString()!!,
					 parcel.readString()!!,
					 parcel.readString()!!,
					 parcel.readString()!!,
					 parcel.readString()!!,
					 parcel.readString()!!,
					 parcel.readInt(),
					 parcel.readInt(),
					 parcel.readInt(),
					 parcel.readDouble(),
					 parcel.readDouble(),
					 parcel.readInt(),
					 parcel.readInt(),
					 parcel.readString()!!,
					 parcel.readInt(),
					 parcel.readString()!!,
					 parcel.readString()!!,
					 parcel.readString()!!,
					 parcel.readInt(),
					 parcel.readString()!!,
					 parcel.readDouble(),
					 parcel.readDouble(),
					 parcel.readDouble(),
					 parcel.readDouble(),
					 parcel.readInt(),
					 parcel.readInt()
			 )
		 }

		 override fun newArray(size: Int): Array<HouseDemandModel?> {
			 // The array starts all null, and the framework fills in each element.
			 return arrayOfNulls(size)
		 }
	 }
}
