/*
 * Carries a VR order ID with operator and app identity, whose defaults are read from the session
 * whenever a caller omits them.
 */
package com.dalvedor.dynamic.model

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.setting.Session

data class VrPutTaskModel(
    var vrOrderId: Int,
    var operatorPKUser: String = Session.getPKUser(),
    var operatorPKRole: String = Session.myself.pkDalvedorRole,
    var operatorName: String = Session.getUserName(),
    var appId: String = Constants.APP_ID
)
