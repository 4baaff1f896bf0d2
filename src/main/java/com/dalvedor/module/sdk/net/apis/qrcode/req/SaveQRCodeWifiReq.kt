/*
 * Body for saving a QR scan result with a Wi-Fi name and MAC.
 */
package com.dalvedor.module.sdk.net.apis.qrcode.req

data class SaveQRCodeWifiReq(
        val PKQRCode: String,
        val WifiName: String,
        val Mac: String
)
