/*
 * Callback that receives the phone number of a tapped related-user row.
 */
package com.dalvedor.module.biz.demand.detail.adapter

fun interface OnClickListner {
        fun onClick(cellPhone: String)
}
