/*
 * Holds a VR appointment order for one house; the operator identity fields are filled from the
 * session each time an instance is created.
 */
package com.dalvedor.dynamic.model

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.setting.Session

data class VrOrderModal(
    var pkHouse: String,
    var community: String = "",
    var housePattern: String = "",
    var houseNumber: String = "",
    var houseType: Int = 0,//房屋类型
    var appointmentTime: String = "",
    var houseLatitude: Double = 0.0,
    var houseLongitude: Double = 0.0,
    var description: String = ""
) {
    /**
     * These properties sit outside the constructor, so equals, hashCode, toString and copy ignore
     * them, and copy re-reads the session.
     */
    var appId: String = Constants.APP_ID
    var operatorPKUser: String = Session.getPKUser()
    var operatorPKRole: String = Session.myself.pkDalvedorRole
    var operatorName: String = Session.getUserName()

}
