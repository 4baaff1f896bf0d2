/*
 * Opens a statistics screen, started through enterActivity with a date string extra, whose layout
 * and setup come from getLayoutId and initView. initView wires the title bar menu to a web page,
 * swaps the four section icons when Session.isDalvedor is false, and picks the header label from
 * the permission scope for ViewWeiZhanStatistics.
 */
package com.dalvedor.module.biz.message.stastic.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import kotlinx.android.synthetic.main.module_message_assistant_statistic.*

class AssistantStatisticActivity : BaseLoadingActivity() {

    companion object {
        /**
         * Builds an explicit intent for this activity, stores the date under the extra key "date"
         * and starts the activity from the given context.
         */
        fun enterActivity(context: Context, date: String) {
            val intent = Intent(context, AssistantStatisticActivity::class.java)
            intent.putExtra("date", date)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_message_assistant_statistic
    }

    override fun initView() {
        // The menu opens a web page whose address is Session.SyncServer plus a fixed route, passed
        // under the "msg" key with isHideMenu set to true.
        title_bar_wei_zhan.setOnMenuClickListener {
            val url = "${Session.SyncServer}/mobileweb/#/wzHelper"
            val param = Bundle()
            param.putString("msg", url)
            param.putBoolean("isHideMenu", true)
            Launcher.enterX5WebActivityWithBundle(param)
        }
        // Only when Session.isDalvedor is false are the four icons swapped for the _dalvedor images;
        // otherwise the layout's own images stay.
        if (!Session.isDalvedor) {
            iv_static_data.setImageResource(R.drawable.icon_company_statistics_dalvedor)
            iv_data_tendency.setImageResource(R.drawable.icon_company_tendency_dalvedor)
            iv_data_compare.setImageResource(R.drawable.icon_company_compare_dalvedor)
            iv_data_detail.setImageResource(R.drawable.icon_company_data_dalvedor)
        }
        // permissionScope is queried again in each branch. Scope 1 also hides the compare view,
        // scopes 2 to 6 only change the header text, and any other value leaves the layout's own
        // text and views untouched.
        if (DalvedorPermission.permissionScope(PermissionType.ViewWeiZhanStatistics) == 1) {
            company_compare_view.setVisibility(View.GONE)
            tv_all_statistic.setText("我的数据")
        } else if (DalvedorPermission.permissionScope(PermissionType.ViewWeiZhanStatistics) == 2) {
            tv_all_statistic.setText("小组概况")
        } else if (DalvedorPermission.permissionScope(PermissionType.ViewWeiZhanStatistics) == 3) {
            tv_all_statistic.setText("门店概况")
        } else if (DalvedorPermission.permissionScope(PermissionType.ViewWeiZhanStatistics) == 4) {
            tv_all_statistic.setText("区域概况")
        } else if (DalvedorPermission.permissionScope(PermissionType.ViewWeiZhanStatistics) == 6) {
            tv_all_statistic.setText("大区概况")
        } else if (DalvedorPermission.permissionScope(PermissionType.ViewWeiZhanStatistics) == 5) {
            tv_all_statistic.setText("公司概况")
        }
    }
}
