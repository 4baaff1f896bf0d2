/*
 * Describes one attached file, and every field defaults to empty or zero.
 */
package com.dalvedor.module.sdk.net.apis.key.entity

data class KeyAttachmentEntity(
    var fileName: String = "",
    var fileServerPath: String = "",
    var fileSize: Long = 0,
    var fileType: String = ""
)
