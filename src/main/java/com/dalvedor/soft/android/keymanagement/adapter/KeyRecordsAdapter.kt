/*
 * Binds each key record into one list row. The row shows the avatar for pkUserExecutant and the
 * record's own UserName, or a name looked up by pkUserExecutant when UserName is empty. It also
 * shows type and status labels from KeyManagementHelper, the execution time reformatted for
 * display, and an address row that is hidden when the address is empty. The approveStatus value
 * then picks the colour scheme, and setApproveVisibilityStatus decides whether the status label
 * appears at all, based on the record type.
 */
package com.dalvedor.soft.android.keymanagement.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.domain.entity.KeyRecordsEntity
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.keymanagement.common.KeyManagementHelper
import com.dalvedor.soft.android.presentation.databinding.ItemKeyRecordsBinding
import java.text.ParseException

class KeyRecordsAdapter : ViewBindingQuickAdapter<ItemKeyRecordsBinding, KeyRecordsEntity>() {

    override fun convert(
        holder: ViewBindingViewHolder<ItemKeyRecordsBinding>,
        item: KeyRecordsEntity,
    ) {
        with(holder.viewBinding) {
            ImageUtil.loadHeadImageWithPkUser(ivAvatar, item.pkUserExecutant)
            tvUserName.text = if (TextUtils.isEmpty(item.UserName)) {
                KeyManagementHelper.getUserNameByPKUser(item.pkUserExecutant)
            } else {
                item.UserName
            }

            tvType.text = KeyManagementHelper.getKeyRecordType(item.recordType)
            tvStatus.text = KeyManagementHelper.getApproveStatus(item.approveStatus)

            // A ParseException yields null, so a malformed execution time does not stop the row
            // from binding; in that case tvTime is not written.
            val date = try {
                DateUtils.getDateFormat().parse(item.executionTime)
            } catch (e: ParseException) {
                null
            }
            if (date != null) {
                // The date is parsed with DateUtils.getDateFormat and shown in the short point
                // format.
                tvTime.text = DateUtils.getDateShortPointFormat3().format(date)
            }

            tvAddress.text = item.address
            llAddress.visibility = if (TextUtils.isEmpty(item.address)) View.GONE else View.VISIBLE

            // A status of -1 greys the name, time, type and status; 0 and 1 share the normal
            // colours and differ only in the status fill. Every branch sets the name, time and
            // type colours again because rows are reused for other items.
            when (item.approveStatus) {
                -1 -> {
                    tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc))
                    tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc))
                    tvType.buildShape().setSolidColorRes(R.color.color_cccccc)
                    tvType.setTextColor(ContextCompat.getColor(mContext, R.color.white))

                    tvStatus.buildShape().setSolidColorRes(R.color.color_cccccc)
                    setApproveVisibilityStatus(tvStatus, View.VISIBLE, item.recordType)
                }
                0 -> {
                    tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_282b32))
                    tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tvType.buildShape().setSolidColorRes(R.color.color_d2e9ff)
                    tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_6790c5))

                    tvStatus.buildShape().setSolidColorRes(R.color.color_ff950a)
                    setApproveVisibilityStatus(tvStatus, View.VISIBLE, item.recordType)
                }
                1 -> {
                    tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_282b32))
                    tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tvType.buildShape().setSolidColorRes(R.color.color_d2e9ff)
                    tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_6790c5))

                    tvStatus.buildShape().setSolidColorRes(R.color.color_3492e9)
                    setApproveVisibilityStatus(tvStatus, View.VISIBLE, item.recordType)
                }
                else -> {
                    tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_282b32))
                    tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    tvType.buildShape().setSolidColorRes(R.color.color_d2e9ff)
                    tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_6790c5))

                    setApproveVisibilityStatus(tvStatus, View.GONE, item.recordType)
                }
            }
        }
    }

    // 仅记录类型 0、100、200、800 显示审批状态
    private fun setApproveVisibilityStatus(
        textView: TextView,
        visibilityStatus: Int,
        recordType: Int,
    ) {
        // Example: recordType 100 with status 0 shows the label, while recordType 300 with status
        // 0 hides it; a status outside -1, 0 and 1 passes GONE, so the label is hidden either way.
        if (recordType == 0 ||
            recordType == 100 ||
            recordType == 200 ||
            recordType == 800
        ) {
            textView.visibility = visibilityStatus
        } else {
            textView.visibility = View.GONE
        }
    }

}
