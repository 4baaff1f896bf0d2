/*
 * Holds a single shareQRCodeUrl string, which defaults to empty when omitted.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class ShareQRCodeUrlRes(
    val shareQRCodeUrl: String = ""
) {
}
