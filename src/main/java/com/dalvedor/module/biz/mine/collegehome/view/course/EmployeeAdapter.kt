/*
 * Shows a mixed list of department rows and selectable employee rows, where a tap toggles an
 * employee's selection. The selection lives in each model's isChecked field, which the click
 * listener writes and convert reads. The listener updates the tapped row's icon in place, and
 * convert redraws the icon from isChecked whenever a row is bound again.
 */
package com.dalvedor.module.biz.mine.collegehome.view.course

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.view.model.EmployeeModel
import com.dalvedor.module.sdk.utils.ImageUtil

class EmployeeAdapter (data: List<EmployeeModel>)  :BaseMultiItemQuickAdapter<EmployeeModel, BaseViewHolder>(data) {

    init {
       // View types 0 and 1 pick the layouts, and convert switches on the same two values. So a
       // new type needs both a layout here and a branch there.
       addItemType(0, R.layout.module_mine_item_store)
       addItemType(1, R.layout.module_mine_item_employee)
        setOnItemClickListener{ adapter, view, position ->
            if ((adapter.data[position] as EmployeeModel).fieldType == 0) {
                return@setOnItemClickListener
            }
            val item = adapter.data[position] as EmployeeModel
            // A checked row can always be unchecked. An unchecked row becomes checked only when
            // its status is 0, so status 1 rows, which convert labels as purchased, can never be
            // selected.
            if (item.isChecked) {
                val imageView = view.findViewById<ImageView>(R.id.iv_employee_status)
                imageView.setImageResource(R.drawable.icon_check_state_off)
                item.isChecked = false
            } else if (!item.isChecked && item.status == 0) {
                val imageView = view.findViewById<ImageView>(R.id.iv_employee_status)
                imageView.setImageResource(R.drawable.icon_check_state_on)
                item.isChecked = true
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: EmployeeModel?) {
        when (helper!!.itemViewType) {
            0 -> {
                // Department rows show only the department name.
                helper.setText(R.id.tv_department, item!!.departmentName)
            }
            1 -> {
                val textView = helper.getView<TextView>(R.id.tv_employee_name)
                // The icon is bound from isChecked, so a recycled row shows the current state.
                helper.getView<ImageView>(R.id.iv_employee_status).apply {
                    setImageResource(if (item!!.isChecked) R.drawable.icon_check_state_on else R.drawable.icon_check_state_off)
                }
                // Status 1 adds the purchased suffix to the name and greys it out; any other
                // status shows the plain name in dark text.
                if (item!!.status == 1) {
                    textView.text = item.userName + "（已购买）"
                    textView.setTextColor(Color.parseColor("#B7BBC0"))
                } else {
                    textView.text = item.userName
                    textView.setTextColor(Color.parseColor("#282B32"))
                }
                val imgPath = helper.getView<ImageView>(R.id.iv_employee_avatar)
                ImageUtil.loadHeadImageWitUrl(imgPath, item.photoPath)
            }
        }
    }

}
