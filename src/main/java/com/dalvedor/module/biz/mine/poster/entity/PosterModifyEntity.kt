/*
 * Carries one poster edit: which part is edited, the new text, whether to create a code, and
 * optional agent info.
 */
package com.dalvedor.module.biz.mine.poster.entity

/**
 *描述：海报修改对象
 */
data class PosterModifyEntity(
    val from: Int,
    var content: String = "",
    var isCreateCode: Boolean = true,
    var staffInfo: PosterStaffEntity? = null
) {

    /**
     * The constructor's from takes one of these codes.
     */
    companion object {
        const val FROM_DESCRIPTION = 0 //编辑海报描述
        const val FROM_BACKGROUND = 1 //编辑海报背景
        const val FROM_QR_CODE = 2 //编辑海报二维码
        const val FROM_TITLE = 3 //编辑海报标题
        const val FROM_BOTTOM_DESCRIPTION = 4 //编辑海报底部描述
        const val FROM_STAFF = 6 //编辑经纪人信息
    }

}
