/*
 * Binds each notice board entry into one list row: the title and user name, the update time
 * re-rendered in a shorter date format, a pinned label shown only when isTop is 1, and a new badge
 * shown only while readStatus is 0.
 */
package com.dalvedor.module.biz.message.announcement.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.domain.model.message.NoticeBoardEntity
import com.dalvedor.module.sdk.utils.DateUtils

/**
 * 公告适配器
 */
class AnnouncementAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<NoticeBoardEntity, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: NoticeBoardEntity) {
        with(helper.itemView) {
            findViewById<TextView>(R.id.mTvTitle).text = item.noticeTitle
            findViewById<TextView>(R.id.mTvName).text = item.userName
            val date = DateUtils.dateFormat.parse(item.updateTime)
            findViewById<TextView>(R.id.mTvDate).text = DateUtils.dateShortPointFormat3.format(date)
            findViewById<TextView>(R.id.mTvTop).visibility = if (item.isTop == 1) View.VISIBLE else View.GONE
            // AnnouncementFragment sets readStatus to 1 on click and rebinds this row, so the
            // badge disappears without reloading the list.
            findViewById<ImageView>(R.id.mIvNew).visibility = if (item.readStatus == 0) View.VISIBLE else View.GONE
        }

    }
}
