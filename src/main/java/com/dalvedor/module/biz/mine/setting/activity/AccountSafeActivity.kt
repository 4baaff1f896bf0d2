/*
 * Shows the user's account name and phone from Session and opens an editing screen for each. The
 * name row checks the ManageCompanyArchitect permission for the current user and rejects one
 * reserved account name before launching its editor. The phone row launches its editor with no
 * checks. Both editors are resolved by class name at runtime, and a missing class is only logged.
 */
package com.dalvedor.module.biz.mine.setting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.ActivityAccountSafeBinding
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast

class AccountSafeActivity : BaseVmVbActivity<BaseViewModel, ActivityAccountSafeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvAccountName).text = Session.getUserName()
        findViewById<TextView>(R.id.tvAccountTel).text = Session.getCellphone()
        // The title menu is visible only when Session.isDalvedor is set.
        findViewById<TitleBar>(R.id.titleBar).setMenuVisibility(if (Session.isDalvedor) View.VISIBLE else View.GONE)
    }

    override fun initEvent() {
        findViewById<LinearLayout>(R.id.llAccountName).setOnShakeLessClickListener {
            // Checks run in order: without the permission a toast is shown and the click ends
            // before the name check or the launch.
            if (!DalvedorPermission.hasPermission(PermissionType.ManageCompanyArchitect, Session.getPKUser())) {
                "暂无管理公司权限".toast()
                return@setOnShakeLessClickListener
            }
            // The comparison reads the TextView set in initView, so it relies on that text still
            // matching Session.getUserName().
            if (findViewById<TextView>(R.id.tvAccountName).text == "网站委托") {//网站委托账号不能修改姓名
                "该账号不支持修改姓名".toast()
                return@setOnShakeLessClickListener
            }
            try {
                val cls =
                    Class.forName("com.dalvedor.soft.android.AccountSoft.UpdateUserInfoActivity") as Class<Activity?>
                Intent(this, cls).apply {
                    putExtra("UpdateType", 1)
                    // The editor gets UpdateType 1 and is started for result with request code 1,
                    // so any result comes back through onActivityResult under that code.
                    startActivityForResult(this, 1)
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
        findViewById<LinearLayout>(R.id.llAccountTel).setOnShakeLessClickListener {
            // Unlike the name row, this launch has no permission or account check.
            try {
                val cls =
                    Class.forName("com.dalvedor.soft.android.AccountSoft.UpdateCellPhoneActivity") as Class<Activity?>
                Intent(this, cls).apply {
                    startActivity(this)
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    override fun createObserver() {
    }
}
