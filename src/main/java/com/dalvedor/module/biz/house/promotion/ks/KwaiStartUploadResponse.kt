/*
 * Start-upload reply whose upload_token is passed to the later upload and publish calls.
 */
package com.dalvedor.module.biz.house.promotion.ks

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class KwaiStartUploadResponse: BaseEntity() {

    var result: Int = -1

    var upload_token: String = ""

    var endpoint: String = ""

}
