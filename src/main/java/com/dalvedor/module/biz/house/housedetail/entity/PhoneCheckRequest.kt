/*
 * Immutable request data on BaseEntity: type codes, object and user keys, a log type from the
 * companion codes, and a tracking-hours flag.
 */
package com.dalvedor.module.biz.house.housedetail.entity

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 *  电话核验接口请求参数
 */

data class PhoneCheckRequest(val BusinessType: Int,
                             val HouseType: Int,
                             val PKObject: String,
                             val PKUser: String,
                             val LogType: Int,
                             val needNotAddTrackingHours: Int) :
        BaseEntity(){

    companion object {

        /**
         * 电话核验
         */
        @JvmField
        val LOG_TYPE_PHONE : Int = 1

        /**
         * 上门核验
         */
        @JvmField
        val LOG_TYPE_DOOR: Int = 2

        /**
         * 电话核验和上门核验
         */
        @JvmField
        val LOG_PHONE_DOOR: Int = 3

        /**
         * 跟进描述
         */
        @JvmField
        val LOG_TYPE_DESCRIPTION: Int = 4

        /**
         * 电话核验和跟进描述
         */
        @JvmField
        val LOG_PHONE_DESCRIPTION: Int = 5

        /**
         * 上门核验和跟进描述
         */
        @JvmField
        val LOG_DOOR_DESCRIPTION: Int = 6

        /**
         * 三种类型一起
         */
        @JvmField
        val LOG_TYPE_ALL: Int = 7
    }
}
