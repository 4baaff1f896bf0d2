/*
 * Callback that receives the chosen district ids, block ids, per-district summaries of selected
 * blocks, and the committed region.
 */
package com.dalvedor.module.biz.house.filter.widget

import com.dalvedor.module.sdk.net.apis.house.District
import com.dalvedor.module.sdk.net.apis.house.FilterRegion

interface OnRegionSelectedListeners {
    fun onSelected(
            districtList: ArrayList<String>,
            blockList: ArrayList<String>,
            allDistrictList: ArrayList<District>,
            filterRegion: FilterRegion
    )
}
