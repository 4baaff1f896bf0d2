/*
 * Opens order screens through ARouter by path, passing each screen's arguments as named extras;
 * the three paths are kept as constants.
 */
package com.dalvedor.module.sdk.router

import com.alibaba.android.arouter.launcher.ARouter

class DynamicLauncher {

    companion object {

        /**
         * These paths must match the ones the target screens are registered under in ARouter.
         */
        const val VR_ORDER = "/vrorder/submit"
        const val VR_ORDER_LIST = "/vrorder/list"
        const val VR_ORDER_DETAIL = "/vrorder/detail"
        /**
         * 提交闪拍订单
         */
        fun enterSubmitVrOrder(
            pkHouseDeal: String,
            @HouseDealType houseType: Int
        ) {
            // Keys "pkHouseDeal" and "houseType" are the names the receiving screen must read.
            ARouter.getInstance().build(VR_ORDER)
                .withString("pkHouseDeal", pkHouseDeal)
                .withInt("houseType", houseType)
                .navigation()
        }

        /**
         * 预约列表
         */
        fun enterVrOrderList() {
            ARouter.getInstance().build(VR_ORDER_LIST).navigation()
        }

        /**
         * 预约详情
         */
        fun enterVrDetail(vrOrderId:Int) {
            ARouter.getInstance().build(VR_ORDER_DETAIL)
                .withInt("vrOrderId", vrOrderId)
                .navigation()
        }
    }
}
