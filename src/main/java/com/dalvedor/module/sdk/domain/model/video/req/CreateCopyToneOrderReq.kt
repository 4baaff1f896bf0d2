/*
 * Request body for creating an order, where the caller sets quantity and amount and the user
 * fields come from Session.
 */
package com.dalvedor.module.sdk.domain.model.video.req

import com.dalvedor.module.sdk.setting.Session

/**
 * Kotlin evaluates the Session defaults whenever an instance is built without them, so they hold
 * the session values at construction, not at sending.
 */
data class CreateCopyToneOrderReq(val pkCompany: String = Session.getPKCompany(), val pkUser: String = Session.getPKUser(), val userName: String = Session.getUserName(),
                                  var quantity: Int = 0,
                                  var amount: Int = 0,
                                  var description: String = "克隆声音订单",
                                  val src: Int = 2,
                                  val dalvedorUserID: Int = 0)
