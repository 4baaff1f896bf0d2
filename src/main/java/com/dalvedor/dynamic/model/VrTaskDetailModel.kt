/*
 * Holds the details of one VR task in a data class: house coordinates, community and house fields,
 * times kept as strings, and the publishing and receiving users.
 */
package com.dalvedor.dynamic.model

/**
 * houseType is 1 when omitted; the var fields (receive, finish and description values, status,
 * vrOrderId) can be reassigned after construction, and equality compares all of them.
 */
data class VrTaskDetailModel(val houseType: Int = 1, val createTime:String,
                        val appointmentTime:String, val houseLatitude: Double
                        , val houseLongitude:Double, val publishUser:String,
                        var receiveUser:String?, var receiveTime:String?, var finishTime:String?,
                        var description:String?, var finishDescription:String?, var status: Int, var vrOrderId : Int, val community:String, val housePattern: String?,  val houseNumber: String?, val pkHouse: String
    )
