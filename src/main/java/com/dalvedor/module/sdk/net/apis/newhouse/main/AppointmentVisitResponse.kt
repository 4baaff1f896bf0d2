/*
 * Gson maps the visit list result into this entity. A missing AppointmentVisitModels key leaves
 * the list null, and a missing flag stays false.
 */
package com.dalvedor.module.sdk.net.apis.newhouse.main

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.model.VisitHouseModel
import com.google.gson.annotations.SerializedName

class AppointmentVisitResponse : BaseEntity() {
    @SerializedName("AppointmentVisitModels")
    var appointmentVisitModels: List<VisitHouseModel>? = null

    @SerializedName("ExistAppointmentVisit")
    var existAppointmentVisit: Boolean = false
}
