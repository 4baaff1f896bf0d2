/*
 * No-argument callback passing the handler's house detail and houseType unchanged to
 * houseDelegate.enterAI.
 */
package com.dalvedor.module.biz.house.housedetail.handlers

internal class EnterAiListener(
    private val handler: HouseClickHandler,
) : () -> Unit {
    override fun invoke() {
        handler.houseDelegate.enterAI(handler.houseDetailResponse, handler.houseType)
    }
}
