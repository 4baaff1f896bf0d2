/*
 * Holds the two URL strings returned after adding a scene QR code.
 */
package com.dalvedor.module.sdk.net.apis.usersettings.bean

data class AddSceneQRCodeRes(
    val miniprogramQRCodeUrl: String,
    val weizhanUrl: String
)
