package com.dalvedor.module.sdk.net.apis.key.req

import com.dalvedor.module.sdk.net.apis.key.entity.KeyAttachmentEntity

/**
 * The removed-attachment key list defaults to empty rather than null, while key data and new
 * attachments start as null until set.
 */
data class AddHouseKeyReq(
    var houseKeyData: HouseKeyData? = null,
    var newAttachmentsData: ArrayList<KeyAttachmentEntity>? = null,
    var pkRemovedAttachmentsData: ArrayList<String> = ArrayList(),
    var keyAddType: Int = 0,//0新增 1借出
    var smartKeyId: Int = 0,
) {
    /**
     * Every field is non-null with no default, so callers must supply all values.
     */
    data class HouseKeyData(
        val pkHouse: String,
        val pkUserOwner: String,
        val houseType: Int,/*房源类型*/
        val keyNumber: String,/*密钥编号*/
        val keyCount: Int,/*数量*/
        val executionTime: String,/*领取时间*/
        val description: String,/*描述*/
        val pkCompanyDepartment: String,/*pkDepartement*/
        val keyType: Int,/*钥匙类型 0实体钥匙  1电子锁二维码 2电子磁*/
        val keyStatus: Int,/*钥匙状态 0未出  1已领 2已归还*/
        val password: String/*钥匙密码*/
    )
}
