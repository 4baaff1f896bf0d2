/*
 * Request body naming a weizhan and a user. scene defaults to "delegate" and cannot be reassigned.
 */
package com.dalvedor.module.sdk.net.apis.usersettings.bean

class AddSceneQRCodeReq(
    var pkWeizhan: String="",
    var pkUser: String="",
    val scene: String = "delegate",
)
