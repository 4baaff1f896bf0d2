/*
 * Binds approval records to list rows, using BaseQuickAdapter with automatic load-more. For each
 * record, convert takes the type name from DataCache and the submitter's name from the local user
 * table. It also reformats the bracketed content text, picks the creation or approval time, and
 * maps the status code to a colour and a label. enterType is fixed at construction and only
 * changes how formatDate shows dates from the current year.
 */
package com.dalvedor.module.biz.mine.approval.list.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntityDao
import com.dalvedor.module.sdk.domain.model.ApprovalListModel
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.DateUtils

/**
 * 列表界面 adapter
 */
class ApprovalListAdapter(layoutResId: Int, data: MutableList<ApprovalListModel>,val enterType:Int): BaseQuickAdapter<ApprovalListModel, BaseViewHolder>(layoutResId, data) {

    init {
        // 添加自定义的加载更多视图
        setLoadMoreView(CommonLoadMoreView())
        // 开启加载更多
        setEnableLoadMore(true)
        // 距底部15个item时自动加载更多
        setPreLoadNumber(15)
    }

    override fun convert(helper: BaseViewHolder, item: ApprovalListModel) {
        val typeName = DataCache.getInstance().getApprovalType(item!!.type)
        helper.itemView.findViewById<TextView>(R.id.mTvTypeName).text = typeName
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text =
            (getCreatorInfo(item!!.pkUserCreator)?.userName ?: "") + "提交的" + typeName

        // Type 11 content is capped at five lines with an ellipsis. Other types are reset to
        // unlimited, which is needed because a recycled row keeps the previous item's settings.
        if (item.type == 11) {
            helper.itemView.findViewById<TextView>(R.id.mTvContent).maxLines = 5
            helper.itemView.findViewById<TextView>(R.id.mTvContent).ellipsize = TextUtils.TruncateAt.END
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvContent).maxLines = Int.MAX_VALUE
            helper.itemView.findViewById<TextView>(R.id.mTvContent).ellipsize = null
        }

        try {
            helper.itemView.findViewById<TextView>(R.id.mTvContent).text = formatContentInfo(item!!.applyContent, item!!.type)
        } catch (e: Exception) {

            helper.itemView.findViewById<TextView>(R.id.mTvContent).text = item!!.applyContent
        }

        // Pending records (status 0) show when they were created; every other status shows when it
        // was approved.
        when (item!!.approvalStatus) {
            0 -> {
                helper.itemView.findViewById<TextView>(R.id.mTvDate).text = formatDate(item!!.createTime)
            }

            else -> {
                helper.itemView.findViewById<TextView>(R.id.mTvDate).text = formatDate(item!!.approvalTime)
            }
        }

        val approvalStatus = when (item.approvalStatus) {
            -1 -> {
                R.color.color_f43_red to "审批驳回"
            }

            0 -> {
                R.color.color_fa3_orange to "待审批"
            }

            1 -> {
                R.color.color_4b7_green to "审批通过"
            }

            else -> {
                // Unknown status codes get an empty label in white.
                R.color.white to ""
            }
        }
        helper.itemView.findViewById<TextView>(R.id.mTvApprovalStatus).text = approvalStatus.second
        helper.itemView.findViewById<TextView>(R.id.mTvApprovalStatus).setTextColor(
            ContextCompat.getColor(
                mContext,
                approvalStatus.first
            )
        )

        helper.itemView.findViewById<TextView>(R.id.tvLevelCount).text="审批进度："+ item.currentLevel+"/"+item.levelCount
    }

    /**
     * Returns the first user row whose PkUser matches, or null when none is stored locally.
     */
    private fun getCreatorInfo(pkUser: String): UserModelEntity? {
        val list = SQLiteManager.getDaoSession().userModelEntityDao.queryBuilder()
            .where(UserModelEntityDao.Properties.PkUser.eq(pkUser)).list()
        return if (list.isNotEmpty()) {
            list[0]
        } else {
            null
        }
    }

    /**
     * Splits on 【, discards the text before the first marker, and rebuilds each segment on its own
     * line with one trailing comma or period removed. A segment ending in a space loses its last
     * two characters when the character before the space is such punctuation. For example, "【A:
     * 1,【B: 2." becomes "【A: 1\n【B: 2". The type-specific rules below apply only to segments that
     * end in that punctuation.
     */
    private fun formatContentInfo(text: String, type: Int = -1): String {
        val split = text.split("【").toMutableList()
        split.removeAt(0)
        val builder = StringBuilder()
        split.forEach {
            builder.append("【")
            var lastString: String
            var isKong = false

            if (it[it.length - 1].toString() == " ") {
                lastString = it[it.length - 2].toString()
                isKong = true
            } else {
                lastString = it[it.length - 1].toString()
            }
            if (lastString == ","
                || lastString == "."
                || lastString == ", "
                || lastString == "。"
                || lastString == "，"
            ) {
                if (isKong) {
                    builder.append(it.substring(0, it.length - 2))
                } else if (type == 11 && it.contains("带看房源")) {
                    val temp = it.replace("带看房源", "带看套数")
                    builder.append(temp.substring(0, temp.indexOf("\n")))
                } else if (type == 21 && (it.contains("钥匙状态") || it.contains("收钥时间") || it.contains("钥匙密码"))) {
                    // 钥匙相关字段不展示，去掉已追加的"【"且不换行
                    builder.deleteCharAt(builder.length - 1)
                    return@forEach
                } else {
                    builder.append(it.substring(0, it.length - 1))
                }
            } else {
                builder.append(it)
            }
            builder.append("\n")
        }
        // Drops the final "\n" that was appended after the last segment.
        return builder.substring(0, builder.length - 1)
    }

    /**
     * Returns "" for an empty time. Otherwise it parses time with dateFormat and compares its
     * short-format string with today's; the part before the first "-" is treated as the year.
     */
    private fun formatDate(time: String): String {
        if (time.isEmpty()) return ""

        val date = DateUtils.dateShortFormat.format(DateUtils.date)
        val date2 = DateUtils.dateShortFormat.format(DateUtils.dateFormat.parse(time))
        //判断是不是今年
        if (enterType == 0 && date.split("-")[0] == date2.split("-")[0]) {
            return DateUtils.dateShortPointFormat2.format(DateUtils.dateFormat.parse(time))
        }
        //判断是不是今天
        if (date2 == date) {
            return DateUtils.dateShortPointFormat2.format(DateUtils.dateFormat.parse(time))
        }
        return DateUtils.dateShortPointFormat.format(DateUtils.dateFormat.parse(time))
    }
}
