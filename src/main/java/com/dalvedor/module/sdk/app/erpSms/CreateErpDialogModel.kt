package com.dalvedor.module.sdk.app.erpSms

import java.io.Serializable

/**
 * Serializable arguments for an ERP SMS dialog, passed between screens.
 */
data class CreateErpDialogModel(
    val erpType: Int, val houseType: Int, val pkObject: String,
    val cellphones: List<String>, val smsArguments: List<String> = emptyList()
):Serializable
