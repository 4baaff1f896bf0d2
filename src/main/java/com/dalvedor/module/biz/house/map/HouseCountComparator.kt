/*
 * Sorts map house-data entries by descending houseCount because o2 is compared before o1; a null
 * entry throws NullPointerException.
 */
package com.dalvedor.module.biz.house.map

import com.dalvedor.module.biz.house.search.model.MapSearchMarkerBean

class HouseCountComparator: Comparator<MapSearchMarkerBean.MapHouseDataBean> {

    override fun compare(o1: MapSearchMarkerBean.MapHouseDataBean?, o2: MapSearchMarkerBean.MapHouseDataBean?): Int {
        return compareValues(o2!!.houseCount, o1!!.houseCount)
    }
}
