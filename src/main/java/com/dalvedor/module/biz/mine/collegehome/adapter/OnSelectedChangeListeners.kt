/*
 * Callback receiving a ReviewAnswer instead of an Answer when invoked.
 */
package com.dalvedor.module.biz.mine.collegehome.adapter

import com.dalvedor.module.sdk.net.apis.collegehome.ReviewAnswer

interface OnSelectedChangeListeners {
    fun onChange(item: ReviewAnswer)
}
