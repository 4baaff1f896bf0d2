/*
 * Event carrying a string type key and an optional payload map, with the known keys kept in the
 * companion. A receiver matches type against those keys and reads map, which is null unless the
 * sender supplies or later assigns it. As a data class, events with equal type and equal map are
 * equal.
 */
package com.dalvedor.module.sdk.domain.event

import java.util.HashMap

data class RefreshEvent(val type: String, var map: HashMap<String, Any>? = null) {

    /**
     * These are plain vals, not const, so Java code reaches them through getters on
     * RefreshEvent.Companion.
     */
    companion object {

        val CLIENT_RED_COUNT = "client_red_count"

        val BUSINESS_TRACKING = "business_tracking"

        val VISIT_RECORDS = "visit_records"

        //需求看电话刷新抢占列表
        val DEMAND_LOOK_PHONE = "demand_look_phone"

        //分配房源列表刷新
        val DISTRIBUTE_DEMAND = "distribute_demand"

        //刷新进入房源详情时间
        val REFRESH_ENTER_TIME = "refresh_enter_time"

        //刷新相关联系人
        val REFRESH_RELATED = "refresh_related"

        //刷新通讯录联系人列表
        val CONTACT = "contact"

        //刷新求租或求购详情
        val DEMAND_DETAIL = "demand_detail"

        //主界面消息tab的点击事件
        val MAIN_TAB_MESSGAE_CLICK = "main_tab_message_click"
        //提交交易报备后刷新
        val INTO_DEAL_REPORT = "into_deal_report"

        //认证提醒对话窗确定事件
        val CERTIFICATION_REMIND_DIALOG = "certification_remind_dialog"

        //认证信息修改
        val CERTIFICATION_INFO = "certification_info"

        val WIFI_STATE_CHANGE = "wifi_state_change"
        val COMPANY_INFO = "company_info"
        val EDIT_HOUSE_STATUS = "edit_house_status"

        val ADJUST_PRICE = "adjust_price"
    }
}
