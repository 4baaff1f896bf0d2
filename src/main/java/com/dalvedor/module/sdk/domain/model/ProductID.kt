/*
 * Holds integer product identifiers as compile-time constants, numbered 1 through 13 with no gaps,
 * so each can be used in when branches and annotations.
 */
package com.dalvedor.module.sdk.domain.model

/**
 * Declares no instance members; every value lives in the companion object and is read as
 * ProductID.NAME.
 */
class ProductID {

    companion object {

        const val PRODUCTID_HOUSE_COLLECTION_COMPANY = 1  //楼盘通
        const val PRODUCTID_HOUSE_COLLECTION_DEPARTMENT = 2  //楼盘部门版
        const val PRODUCTID_HOUSE_COLLECTION_PERSONAL = 3  //楼盘个人版
        const val PRODUCTID_FOOW_PHONE = 4        //新机
        const val PRODUCTID_WEI_ZHAN = 5     //微展
        const val PRODUCTID_MINI_PROGRAM = 6  //小程序
        const val PRODUCTID_VR_CAMERA = 7 //VR相机
        const val PRODUCTID_VR_SERVICE = 8  //VR服务
        const val PRODUCTID_COMPANY_WEBSITE_PROFESSIONAL = 9 //企业官网专业版
        const val PRODUCTID_PC_TITLE = 10 //PC标题徽章
        const val PRODUCTID_COMPANY_WEBSITE_FLAGSHIP = 11 //企业官网旗舰版
        const val PRODUCTID_FOOW_PHONE_TITLE = 12 //新机标题徽章
        const val PRODUCTID_COUPON = 13 //优惠券

    }
}
