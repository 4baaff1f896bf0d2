/*
 * Pairs an image path with an integer edit flag that defaults to 0.
 */
package com.dalvedor.module.biz.mine.contract.detail.model

data class ImageModel(
    var path: String = "",
    var isEdit: Int = 0,
)
