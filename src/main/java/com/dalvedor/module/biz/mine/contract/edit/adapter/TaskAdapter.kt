/*
 * A RecyclerView adapter for contract procedure tasks, where each row shows a checkbox, the task
 * name, the assignee text and a plan date. refreshList replaces the rows, and row actions then
 * change the Task objects in place. Taps on a row's assignee or date do nothing until that row is
 * checked. A tap on the assignee is passed to the listener. A tap on the date opens a picker
 * limited to the span from the 签约 task's plan date to three years later, and the chosen date is
 * written back into the task. The 签约 row shows no drawables on its assignee text and ignores both
 * taps.
 */
package com.dalvedor.module.biz.mine.contract.edit.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.entity.ContractProcedureTemplateEntity
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils

import java.util.Calendar
import java.util.Date

class TaskAdapter : RecyclerView.Adapter<TaskAdapter.VH>() {

    /**
     * The adapter owns this list. refreshList copies element references into it, so isCheck and
     * PlanFinish changes made here land on the caller's Task objects.
     */
    var list = mutableListOf<ContractProcedureTemplateEntity.Task>()
    /**
     * This must be assigned before the first assignee tap on a checked row, or that tap throws.
     */
    lateinit var listener: OnItemClickListener

    fun refreshList(list: List<ContractProcedureTemplateEntity.Task>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.module_mine_item_contract_task, parent, false)
        val taskView = view.findViewById<TextView>(R.id.mTvTask)
        // The view's original compound drawables are saved once per view holder in a tag keyed by
        // the view's id. Binding a 签约 row clears them, so a recycled view needs them to restore
        // its drawables later.
        taskView.setTag(R.id.mTvTask, taskView.compoundDrawables)
        return VH(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(vh: VH, position: Int) {
        val task = list[position]
        val taskName = task.Name
        vh.itemView.findViewById<TextView>(R.id.mTvTaskName).text = taskName
        vh.itemView.findViewById<CheckBox>(R.id.mCheckBox).isChecked = task.isCheck
        // The checkbox container is disabled for the 签约 and 结案 rows, so their check state cannot
        // be toggled here.
        vh.itemView.findViewById<LinearLayout>(R.id.mLlCheckBox).isEnabled = taskName != "签约" && taskName != "结案"
        vh.itemView.findViewById<LinearLayout>(R.id.mLlCheckBox).setOnClickListener {
            // adapterPosition is read at click time, not the bound position, so the correct item
            // flips even if rows have moved since binding.
            val isCheck = !list[vh.adapterPosition].isCheck
            list[vh.adapterPosition].isCheck = isCheck
            vh.itemView.findViewById<CheckBox>(R.id.mCheckBox).isChecked = isCheck
        }
        vh.itemView.findViewById<TextView>(R.id.mTvTask).text = task.UserName
        // Every bind either clears or restores the drawables, because a recycled view may still
        // carry state from a different task.
        if (taskName == "签约") {
            vh.itemView.findViewById<TextView>(R.id.mTvTask).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        } else {
            val taskView = vh.itemView.findViewById<TextView>(R.id.mTvTask)
            @Suppress("UNCHECKED_CAST")
            val d = taskView.getTag(R.id.mTvTask) as Array<Drawable?>
            taskView.setCompoundDrawables(d[0], d[1], d[2], d[3])
        }
        vh.itemView.findViewById<TextView>(R.id.planDate).text = task.PlanFinish
        vh.itemView.findViewById<TextView>(R.id.mTvTask).setOnClickListener {
            if (taskName == "签约"){
                return@setOnClickListener
            }
            // Assignee selection is only allowed on checked rows. Otherwise the user gets a short
            // toast asking them to check the row first.
            if (!list[vh.adapterPosition].isCheck){
                ToastUtils.showShortMsg(vh.itemView.context, "请先勾选合同流程")
                return@setOnClickListener
            }
            listener.onItemClick(vh.adapterPosition)
        }
        vh.itemView.findViewById<TextView>(R.id.planDate).setOnClickListener {
            if (taskName == "签约") {
                return@setOnClickListener
            }
            if (!list[vh.adapterPosition].isCheck){
                ToastUtils.showShortMsg(vh.itemView.context, "请先勾选合同流程")
                return@setOnClickListener
            }
            // If no task is named 签约, there is no start date for the range, and the date tap does
            // nothing.
            val contractTask = list.firstOrNull {
                it.Name == "签约"
            }?: return@setOnClickListener
            // Plan dates range from the signing date up to three years later
            val startCal = Calendar.getInstance()
            // All three dates are parsed with dateShortFormat, so PlanFinish must be in that
            // format. For example, if signing is set for a given day in year Y, the picker allows
            // dates from that day up to the same day in year Y+3, and it opens on this task's
            // current date.
            startCal.time = DateUtils.dateShortFormat.parse(contractTask.PlanFinish)
            val selectedCal = Calendar.getInstance()
            selectedCal.time = DateUtils.dateShortFormat.parse(task.PlanFinish)
            val endCal = Calendar.getInstance()
            endCal.time = DateUtils.dateShortFormat.parse(contractTask.PlanFinish)
            endCal.add(Calendar.YEAR, 3)

            val timePicker = TimePickerView.Builder(it.context)
                .selectListener(object : TimePickerView.OnTimeSelectListener {
                    // The task captured at bind time is updated and its date label is changed
                    // directly, without notifying the adapter.
                    override fun onTimeSelect(date: Date, time: View) {
                        task.PlanFinish = DateUtils.dateShortFormat.format(date)
                        vh.itemView.findViewById<TextView>(R.id.planDate).text = task.PlanFinish
                    }
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedCal)
                .setRangDate(startCal, endCal)
                .build()

            timePicker.show()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
