/*
 * Body for saving a QR scan result with an address and coordinates.
 */
package com.dalvedor.module.sdk.net.apis.qrcode.req

data class SaveQRCodeMapReq(
        val PKQRCode: String,
        val Address: String,
        val Longitude: Double,
        val Latitude: Double
)
