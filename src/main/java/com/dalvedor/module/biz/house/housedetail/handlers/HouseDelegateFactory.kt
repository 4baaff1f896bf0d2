/*
 * Factory lambda that builds a new HouseDelegate on every call.
 */
package com.dalvedor.module.biz.house.housedetail.handlers

import com.dalvedor.module.biz.house.delegate.HouseDelegate

internal val HouseDelegateFactory: () -> HouseDelegate = {
    HouseDelegate()
}
