/*
 * Holds one VR order's ids, integer status and house details, with receive, start, finish, cancel
 * and appointment times as nullable strings.
 */
package com.dalvedor.dynamic.model

data class MyVrTaskModel(
    var houseType: Int,
    var vrOrderId: Int,
    var pkHouse: String,
    var receiveTime: String?,
    var startTime: String?,
    var finishTime: String?,
    var cancelTime: String?,
    var appointmentTime: String?,
    var status: Int,
    val community: String,
    val housePattern: String?,
    val houseNumber: String?
) {

}
