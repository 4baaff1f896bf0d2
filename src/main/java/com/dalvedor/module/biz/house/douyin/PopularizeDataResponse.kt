/*
 * Integer engagement counters that start at zero; PopularizeDetailResponse holds one per platform.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class PopularizeDataResponse:BaseEntity(){
    var watched=0
    var dig=0
    var comment=0
    var forward=0
    var download=0
    var share=0
}
