/*
 * Entity that pairs a body string with a header, which defaults to a fixed version JSON.
 */
package com.dalvedor.module.sdk.track

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class TrackBody(var body:String,var header:String= """{"version":"v1.1.1"}"""):BaseEntity() {
}
