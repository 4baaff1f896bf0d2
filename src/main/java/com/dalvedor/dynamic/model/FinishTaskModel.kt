/*
 * Holds the data for finishing a VR order: callers give the order id and description, and the
 * operator and app fields default when the object is built.
 */
package com.dalvedor.dynamic.model

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.setting.Session

data class FinishTaskModel(
        var vrOrderId: Int,
        var description: String, // 备注信息
        var operatorPKUser: String = Session.getPKUser(),
        var operatorPKRole: String = getPKDalvedorRole(),
        var operatorName: String = getUserName(),
        var appId: String = Constants.APP_ID
)
