/*
 * Carries an order id and user coordinates; omitted operator fields default from Session, the
 * locally stored user record, or Constants when constructed.
 */
package com.dalvedor.dynamic.model

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.setting.Session

data class StartTaskModel(
    var vrOrderId: Int,
    var UserLatitude: Double,
    var UserLongitude: Double,
    var operatorPKUser: String = Session.getPKUser(),
    var operatorPKRole: String = getPKDalvedorRole(),
    var operatorName: String = getUserName(),
    var appId: String = Constants.APP_ID
) {

}
