/*
 * Data class with an Int HasKey and four non-null String fields.
 */
package com.dalvedor.module.biz.house.housedetail.entity

data class UpdateKeyInfoRequest(
   val HasKey:Int,
   val KeyNumber:String,
   val PKCompany:String,
   val PKHouse:String,
   val PKUser:String
)
