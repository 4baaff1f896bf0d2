/*
 * Binds credit records into a fixed row layout showing the description, the creation time and the
 * amount prefixed with a plus sign.
 */
package com.dalvedor.module.biz.mine.collegehome.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.collegehome.CourseCreditsModel

class CreditRecordAdapter : BaseQuickAdapter<CourseCreditsModel, BaseViewHolder>(R.layout.module_mine_item_credit_record) {
    override fun convert(helper: BaseViewHolder, item: CourseCreditsModel) {
        // substring(0, 10) keeps the first ten characters of createTime and throws if the string
        // is shorter.
        helper.setText(R.id.tvDescription, item.description)
                .setText(R.id.tvCreateTime, item.createTime.substring(0, 10))
                .setText(R.id.tvAmount, "+${item.amount}")
    }
}
