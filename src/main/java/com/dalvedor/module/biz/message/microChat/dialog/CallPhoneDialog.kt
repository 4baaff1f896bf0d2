/*
 * Shows a bottom menu for a visitor's phone number, but only when an account check passes;
 * otherwise it shows a notice dialog instead. Choosing dial hands the number to PhoneUtil.
 * Choosing save checks contact permissions and then opens a second menu to create a new contact or
 * add to an existing one. Each menu dismisses itself before acting on the chosen key.
 */
package com.dalvedor.module.biz.message.microChat.dialog

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.ui.EnterDialogFragment
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.PhoneUtil
import com.dalvedor.module_common.utils.IntentUtils
import com.zyq.easypermission.EasyPermissionHelper

class CallPhoneDialog(var activity: AppCompatActivity, var phone: String?, var name: String) {

    fun show() {
        // When the check fails, only the notice is shown and no menu is built.
        if (!VipAccountHelper.isWzOpen()) {
            EnterDialogFragment(activity).setContent("无微信小程序使用权益，无法使用此功能，请联系管理员。").show()
            return
        }
        val list = arrayListOf<DataBean>()
        // Key "0" is a smaller, gray header row showing the number, and selecting it only
        // dismisses the menu.
        list.add(DataBean("0", "访客电话$phone", 0, ContextCompat.getColor(activity, R.color.color_7D8082), 15f))
        list.add(DataBean("1", "拨号", 0, 0, 20f))
        list.add(DataBean("2", "保存到通讯录", 0, 0, 20f))
        val showDialog = ListBottomDialog(activity)
        showDialog.createDialog(list).setOnItemSelectListener { (key) ->
            showDialog.dismiss()
            if ("1" == key) {
                PhoneUtil.callPhone(activity, phone)
            } else if ("2" == key) {
                showSaveContactsMenu()
            }
        }.show()
    }

    private fun showSaveContactsMenu() {
        // A null or empty number stops here silently, so the non-null assertions in the second
        // menu run only after this check.
        if (phone.isNullOrEmpty()) return
        // Both read and write contact permissions must already be held; otherwise
        // jumpPermissionSetting is called with a label instead of prompting here.
        if (EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS)) {
            doShowSaveContactsMenu()
        }else {
            IntentUtils.jumpPermissionSetting(activity, "读取通讯录权限")
        }
    }

    private fun doShowSaveContactsMenu() {
        val list = arrayListOf<DataBean>()
        list.add(DataBean("1", "创建新的联系人", 0, 0, 20f))
        list.add(DataBean("2", "添加到现有联系人", 0, 0, 20f))
        val showDialog = ListBottomDialog(activity)
        showDialog.createDialog(list)
            .setOnItemSelectListener { (key) ->
                showDialog.dismiss()
                if ("1" == key) {
                    PhoneUtil.doSaveToContacts(activity, phone!!, name)
                } else if ("2" == key) {
                    PhoneUtil.doSaveToExistContact(activity, phone!!)
                }
            }.show()
    }
}
