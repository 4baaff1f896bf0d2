/*
 * Holds the optional video returned in an upload response.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class DouyinResponse : BaseEntity() {
    var video: DouyinVideo? = null
}
