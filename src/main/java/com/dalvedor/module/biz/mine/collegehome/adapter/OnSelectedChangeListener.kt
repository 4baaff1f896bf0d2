/*
 * Callback that ExamPaperAdapter invokes with the answer a user tapped.
 */
package com.dalvedor.module.biz.mine.collegehome.adapter

import com.dalvedor.module.sdk.net.apis.collegehome.Answer

interface OnSelectedChangeListener {
    fun onChange(item: Answer)
}
