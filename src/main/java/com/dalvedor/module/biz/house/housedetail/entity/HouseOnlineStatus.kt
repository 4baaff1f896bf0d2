/*
 * Holds no state and declares only an empty no-argument constructor.
 */
package com.dalvedor.module.biz.house.housedetail.entity

/**
 * 房屋上线实体
 */
class HouseOnlineStatus {

    constructor() {
    }
}
