/*
 * Binds reminder rows. The start is reformatted with DateUtils.dateHourFormat, the end is cut to
 * its first 10 characters, and line breaks in the content are flattened. The closed flag picks the
 * status label and one colour shared by the text and the border. The creator's name comes from a
 * UserModel lookup by pkCreator.
 */
package com.dalvedor.module.biz.mine.contract.adapter

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.LayoutItemContractRemindBinding
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class ContractRemindAdapter: ViewBindingQuickAdapter<LayoutItemContractRemindBinding,DalvedorRemindersInstanceEntity>() {
    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemContractRemindBinding>,
        item: DalvedorRemindersInstanceEntity
    ) {
        val dataFormat=DateUtils.convertDateFormat(item.instanceStartDate,DateUtils.dateHourFormat)
        holder.viewBinding.tvStartTime.text=dataFormat
        holder.viewBinding.tvStartDate.text = item.instanceEndDate.take(10)
        holder.viewBinding.tvRemindContent.text =
            item.dalvedorReminderContent.replace(Regex("([\r\n])"), " ")
        holder.viewBinding.tvRemindStatus.text=if (item.isInstanceClosed) "关闭" else "待办"
        holder.viewBinding.tvRemindStatus.setTextColor(if (item.isInstanceClosed) ContextCompat.getColor(mContext,R.color.color_ff4634) else ContextCompat.getColor(mContext,R.color.color_ffa734))
        // Uses the same colour choice as the text colour above, so the border and the label always
        // match.
        holder.viewBinding.tvRemindStatus.buildShape().setStroke(if (item.isInstanceClosed) ContextCompat.getColor(mContext,R.color.color_ff4634) else ContextCompat.getColor(mContext,R.color.color_ffa734))
        // If the lookup returns null, the ?. chain yields null and the TextView shows no text.
        holder.viewBinding.tvReminder.text=UserModel.queryUserByPkUserContainsDelete(item.pkCreator)?.userName
    }
}
