/*
 * Mutable pair of content text and an integer type, defaulting to empty and zero.
 */
package com.dalvedor.module.sdk.net.okhttp.model

data class ResultBean(
        var content: String = String(),
        var type: Int = 0
)
