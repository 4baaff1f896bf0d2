/*
 * Binds UsersItem rows in one of two layouts chosen by adapter-wide flags. With isDepartment set,
 * a container shows either one combined label or separate user and department names. Otherwise a
 * single text shows the item's data string, and isVisible shows or hides the dateIsVisible view on
 * every row. The flags are read only inside convert, so rows already on screen keep their old
 * layout until they are bound again.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R

class DailyItemAdapter : BaseQuickAdapter<UsersItem, BaseViewHolder>(R.layout.module_mine_item_date_layout){

    var isVisible = false

    var isDepartment = false

    var isUser = false


    override fun convert(helper: BaseViewHolder, item: UsersItem) {
        val name = helper.getView<TextView>(R.id.item_demo_date_name)
        val container = helper.getView<ConstraintLayout>(R.id.clContainer)

        if (isDepartment) {
            name.visibility = View.GONE
            container.visibility = View.VISIBLE

            // The first row as found by indexOf, or every row when isUser is set, gets the
            // combined label holding userName. Each branch sets all three labels' visibility
            // because a recycled row may still carry the other branch's state.
            if (mData.indexOf(item) == 0 || isUser) {
                helper.getView<TextView>(R.id.item_user_name).visibility = View.GONE
                helper.getView<TextView>(R.id.item_department_name).visibility = View.GONE
                helper.getView<TextView>(R.id.item_all_data).visibility = View.VISIBLE

                helper.getView<TextView>(R.id.item_all_data).text = item.userName
            } else {
                helper.getView<TextView>(R.id.item_user_name).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.item_department_name).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.item_all_data).visibility = View.GONE

                helper.getView<TextView>(R.id.item_user_name).text = item.userName
                helper.getView<TextView>(R.id.item_department_name).text = item.departmentName
            }
        } else {
            container.visibility = View.GONE
            name.visibility = View.VISIBLE

            name.text = item.data
        }


        if (isVisible) {
            helper.getView<View>(R.id.dateIsVisible).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.dateIsVisible).visibility = View.GONE
        }
    }

}
