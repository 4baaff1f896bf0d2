/*
 * Draws contract tasks as a vertical timeline in which each row has a status dot, top and bottom
 * connector lines, the task name, the executor, a status label and a date. Row colours come from
 * the task's finished or online state, and a cancelled contract turns the lines and the name gray.
 * setContractModel must be called before any row binds, because convert dereferences contractModel
 * with !! and throws while it is null. getItemViewType tags the first and last positions so
 * convert can hide the connector that would run past the ends of the timeline.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.ContractTaskModel
import com.dalvedor.module.sdk.utils.DateUtils

class ContractProcessAdapter(private val context: Context) : BaseQuickAdapter<ContractTaskModel, BaseViewHolder>(R.layout.module_mine_item_contract_process) {

    private var contractModel: ContractModel? = null
    /**
     * finishDot is reassigned to notFinishDot once a bind sees a cancelled contract, and stays
     * that way for the rest of this adapter's life.
     */
    private var finishDot = ContextCompat.getDrawable(context, R.drawable.icon_contract_task_process_finish_dot)
    private var notFinishDot = ContextCompat.getDrawable(context, R.drawable.icon_contract_task_process_dot)
    private var loadingDot = ContextCompat.getDrawable(context, R.drawable.icon_contract_task_loading)

    companion object {
        // 定义第一个位置的itemType为0
        private const val TYPE_TOP = 0
        // 定义中间位置的itemType为1
        private const val TYPE_MIDDLE = 1
        // 定义最后一个位置的itemType为2
        private const val TYPE_BOTTOM = 2
    }

    override fun convert(holder: BaseViewHolder, contractTaskModel: ContractTaskModel) {

        val line1 = holder.getView<View>(R.id.top_line)
        val type = holder.getView<TextView>(R.id.tv_task_type)
        val executor = holder.getView<TextView>(R.id.tv_contract_process_name)
        val day = holder.getView<TextView>(R.id.tv_contract_process_date)
        val line2 = holder.getView<View>(R.id.bottom_line)
        val dot = holder.getView<ImageView>(R.id.tvDot)
        val status = holder.getView<TextView>(R.id.tv_contract_process_status)

        // Position 0 hides its top line and the last position hides its bottom line. A single-item
        // list gets TYPE_TOP, so only its top line is hidden.
        if (holder.itemViewType == TYPE_TOP) {
            line1.visibility = View.GONE
        } else if (holder.itemViewType == TYPE_BOTTOM) {
            line2.visibility = View.GONE
        }
        type.text = contractTaskModel.name
        executor.text = contractTaskModel.executor


        var lineColor = ContextCompat.getColor(context, R.color.contract_green)
        var typeFinishColor = ContextCompat.getColor(context, R.color.text_black)
        var notFinishColor = ContextCompat.getColor(context, R.color.comment_hint)

        // For a cancelled contract, the line, name and unfinished colours all become comment_hint,
        // and the finished dot is replaced by the plain dot.
        if (contractModel!!.status == ContractModel.CANCEL) {
            lineColor = ContextCompat.getColor(context, R.color.comment_hint)
            notFinishColor = lineColor
            typeFinishColor = lineColor
            finishDot = notFinishDot
        }

        // There are three cases for the dot and the name colour. A finished task gets the finish
        // dot and lineColor. An unfinished online task gets the loading dot and orange text. Any
        // other task gets the plain dot and typeFinishColor. The bottom line always follows this
        // task's own state.
        if (contractTaskModel.isFinish()) {
            dot.setImageDrawable(finishDot)
            line2.setBackgroundColor(lineColor)
            type.setTextColor(lineColor)
        } else {
            if (contractTaskModel.isOnLine()) {
                dot.setImageDrawable(loadingDot)
                line2.setBackgroundColor(notFinishColor)
                type.setTextColor(ContextCompat.getColor(context, R.color.contract_oragin))
            } else {
                dot.setImageDrawable(notFinishDot)
                line2.setBackgroundColor(notFinishColor)
                type.setTextColor(typeFinishColor)
            }

        }

        // Status, date and executor turn green only for finished tasks, even when the contract is
        // cancelled. All other tasks use gray_no_effect.
        var colorRes = R.color.gray_no_effect
        if (contractTaskModel.isFinish()) {
            colorRes = R.color.contract_green
        }

        val color = ContextCompat.getColor(context, colorRes)

        status.setTextColor(color)
        day.setTextColor(color)
        executor.setTextColor(color)

        status.text = if (contractTaskModel.isFinish()) {
            "(实际完成)"
        } else if (contractTaskModel.isCancel()) {
            "(已取消)"
        } else {
            "(计划完成)"
        }

        // Finished and cancelled tasks show their endTime. Other tasks show planFinishedTime, and
        // fall back to the contract date when that value is empty or starts with "2000-01-01".
        day.text = if (contractTaskModel.isFinish() || contractTaskModel.isCancel()) DateUtils.convertDateFormat(
            contractTaskModel.endTime,
            DateUtils.getDateShortFormat()
        ) else {
            if (TextUtils.isEmpty(contractTaskModel.planFinishedTime) || contractTaskModel.planFinishedTime.startsWith(
                    "2000-01-01"
                )) {
                DateUtils.convertDateFormat(this.contractModel!!.contractDate, DateUtils.getDateShortFormat())
            } else {
                //如果有，按短日期格式转换
                DateUtils.convertDateFormat(contractTaskModel.planFinishedTime, DateUtils.getDateShortFormat())
            }

        }

        // The top line takes the previous task's state. At position 2, for example, if data[1] is
        // finished the line gets lineColor, otherwise notFinishColor. The size check keeps the
        // lookup inside the list.
        if (holder.layoutPosition > 0 && data.size > holder.layoutPosition - 1) {
            val t = data[holder.layoutPosition - 1]
            if (t.isFinish()) line1.setBackgroundColor(lineColor)
            else line1.setBackgroundColor(notFinishColor)
        }
    }

    override fun getItemCount(): Int {
        // 返回数据源的大小
        return data.size
    }

    /**
     * Position 0 is matched first, so it stays TYPE_TOP even when it is also the last position.
     */
    override fun getItemViewType(position: Int): Int {
        // 根据位置返回对应的itemType
        return when (position) {
            0 -> TYPE_TOP
            data.size - 1 -> TYPE_BOTTOM
            else -> TYPE_MIDDLE
        }
    }

    /**
     * Only stores the model and does not refresh, so rows that are already bound keep their old
     * colours and dates until the list is notified.
     */
    fun setContractModel(contractModel: ContractModel) {
        this.contractModel = contractModel
    }
}
