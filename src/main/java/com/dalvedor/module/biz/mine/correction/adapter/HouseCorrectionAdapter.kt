/*
 * Binds one house-correction record to a list row: the numeric house type and approval status
 * become Chinese labels and status colours, the JSON reason list becomes display text, creator and
 * approver names are looked up, and timestamps are cut to minute precision. Taps on the title area
 * are reported through setItemChildTagClick with TAG_HOUSE so the click handler can tell them
 * apart.
 */
package com.dalvedor.module.biz.mine.correction.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.LayoutItemHouseCorrectionBinding
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.apis.house.res.HouseCorrectionRes
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 房源纠错
 *
 */
class HouseCorrectionAdapter :
    ViewBindingQuickAdapter<LayoutItemHouseCorrectionBinding, HouseCorrectionRes>() {

    /**
     * Approval time that counts as never approved: a trimmed approveTime equal to this shows as
     * "-".
     */
    private val originTime = "2000-01-01 00:00"

    companion object {
        /**
         * Tag attached to the title-row click so a click handler can recognise it.
         */
        const val TAG_HOUSE = "house"
    }

    /**
     * Created on the first bind and then reused for every row.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemHouseCorrectionBinding>,
        item: HouseCorrectionRes
    ) {
        holder.viewBinding.apply {
            // houseType 1 maps to second-hand and 2 to new; every other value, including unknown
            // codes, shows as rental.
            tvTag.text = when (item.houseType) {
                1 -> "二手"
                2 -> "新房"
                else -> "租房"
            }
            tvTitle.text = item.houseInfo
            // Only -1, 0 and 1 set the status; any other value sets nothing here, so tvStatus
            // keeps whatever it showed before.
            when (item.approveStatus) {
                -1 -> {
                    //已驳回
                    tvStatus.text = "已驳回"
                    tvStatus.buildShape().setSolidColorRes(R.color.color_cf3f3f_10)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_cf3f3f))
                }
                0 -> {
                    //待处理
                    tvStatus.text = "待处理"
                    tvStatus.buildShape().setSolidColorRes(R.color.color_ffa734_10)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffa734))
                }
                1 -> {
                    //已处理
                    tvStatus.text = "已处理"
                    tvStatus.buildShape().setSolidColorRes(R.color.theme10)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_0f8cff))
                }
            }

            // reasonJson is parsed as a JSON array of strings. An empty array falls back to the
            // free-text description; otherwise the reasons are joined with commas, e.g. ["a","b"]
            // shows as "a,b".
            val typeToken = object : TypeToken<ArrayList<String>>() {}.type
            val reasons: ArrayList<String> = gson.fromJson(item.reasonJson, typeToken)
            tvReason.text = if (reasons.isEmpty()) {
                item.description
            } else {
                reasons.joinToString(",")
            }

            tvCreateUser.text = UserModel.queryUserModelByPkUser(item.pkUserCreator)?.userName
            tvOperationUser.text = UserModel.queryUserModelByPkUser(item.pkUserApprover)?.userName
                ?: "-"
            tvCreateTime.text = if (TextUtils.isEmpty(item.createTime)) {
                "-"
            } else {
                // Keeps the first 16 characters, the "yyyy-MM-dd HH:mm" length of originTime, so
                // any non-empty value needs at least that many characters.
                item.createTime.substring(0, 16)
            }
            tvOperationTime.text = if (TextUtils.isEmpty(item.approveTime)) {
                "-"
            } else {
                val str = item.approveTime
                val time = str.substring(0, 16)
                if (originTime == time) "-" else time
            }
            setItemChildTagClick(llTitle, holder, TAG_HOUSE)
        }
    }
}
