/*
 * Holds one VR task summary entry in a data class, with times as strings and only housePattern
 * allowed to be null.
 */
package com.dalvedor.dynamic.model

data class VrTaskModel(val vrOrderId: Int, val houseType:Int, val houseDealDalvedorId: Int, val createTime:String, val appointmentTime:String,val pkUser:String,
                  val community:String, val housePattern: String?, val houseNumber: String,val userName:String
    )
