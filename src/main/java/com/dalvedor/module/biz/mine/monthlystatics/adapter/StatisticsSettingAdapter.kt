/*
 * Binds rows of a statistics display settings list, each with a business name and either an on/off
 * switch or a drag handle. isShow picks which of the two controls every row shows. Switch taps are
 * registered as child clicks so the host's BaseQuickAdapter child click listener handles them. The
 * switch position follows each item's displayStatus, and the fourth row swaps its thin line for a
 * margin line.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.usersettings.bean.BusinessDisplayModel
import com.dalvedor.module.sdk.ui.SwitchOvalButton

class StatisticsSettingAdapter : BaseQuickAdapter<BusinessDisplayModel, BaseViewHolder>(R.layout.module_mine_item_settings) {
    /**
     * True shows the switch and hides the drag icon on every row; false does the reverse, so a
     * redraw is needed after changing it.
     */
    var isShow: Boolean = true
    override fun convert(helper: BaseViewHolder, item: BusinessDisplayModel) {
        // Registers the switch as a child view whose clicks reach the adapter's child click
        // callback.
        helper.addOnClickListener(R.id.switch_button_is_show)
        // Only index 3, the fourth row, shows margin_line instead of one_line; every other row
        // shows one_line.
        if (mData.indexOf(item) + 1 == 4) {
            helper.getView<View>(R.id.one_line).visibility = View.GONE
            helper.getView<View>(R.id.margin_line).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.one_line).visibility = View.VISIBLE
            helper.getView<View>(R.id.margin_line).visibility = View.GONE
        }
        // The shown name is produced by WholeStatisticsAdapter.getBusinessName from businessName.
        helper.getView<TextView>(R.id.tv_statistics_name).text = WholeStatisticsAdapter.getBusinessName(item.businessName)
        if (isShow) {
            helper.getView<View>(R.id.switch_button_is_show).visibility = View.VISIBLE
            helper.getView<View>(R.id.iv_order_drag).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.switch_button_is_show).visibility = View.GONE
            helper.getView<View>(R.id.iv_order_drag).visibility = View.VISIBLE
        }
        // displayStatus 1 passes true to toOnState; any other value, including 0, passes false.
        if (item.displayStatus == 1) {
            helper.getView<SwitchOvalButton>(R.id.switch_button_is_show).toOnState(true)
        } else {
            helper.getView<SwitchOvalButton>(R.id.switch_button_is_show).toOnState(false)
        }
    }
}
