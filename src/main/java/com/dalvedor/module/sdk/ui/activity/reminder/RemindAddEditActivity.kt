/*
 * Hosts a RemindAddEditFragment in flContent and picks add or edit mode from the "status" bundle
 * parameter, which defaults to add. Edit mode passes the existing reminder models read from
 * parcelable extras. Any other status reads the reminder type, start and optional end calendars,
 * object key, content and user. The title bar's menu button then saves through the fragment or
 * sends it a modify call.
 */
package com.dalvedor.module.sdk.ui.activity.reminder

import android.os.Bundle

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.databinding.ActivityRemindAddBinding
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntity
import com.dalvedor.module.sdk.domain.model.TodayRemindersModel
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.param.BundleParams

import java.util.Calendar

class RemindAddEditActivity : BaseVmVbActivity<BaseViewModel, ActivityRemindAddBinding>() {

  companion object {
    const val ADD_REMINDER = 1
    const val EDIT_REMINDER = 2
  }

  /**
   * Stays null until initView builds it, hence the safe calls.
   */
  private var remindAddFragment: RemindAddEditFragment? = null

  /**
   * Filled from the launching bundle. When absent, ADD_REMINDER is used.
   */
  @BundleParams("status")
  private var status: Int = ADD_REMINDER

  override fun createObserver() {

  }

  override fun initView(savedInstanceState: Bundle?) {
    if (status == EDIT_REMINDER) {
      mViewBind.titleBar.setTitleText("修改提醒")
      val todayRemindersModel = intent.getParcelableExtra<TodayRemindersModel>("todayRemindersModel")
      val dalvedorRemindersInstanceEntity = intent.getParcelableExtra<DalvedorRemindersInstanceEntity>("dalvedorRemindersInstanceEntity")
      remindAddFragment = RemindAddEditFragment.getInstance(status, todayRemindersModel, dalvedorRemindersInstanceEntity)
    } else {
      mViewBind.titleBar.setTitleText("新建提醒")
      val remindType = intent.getIntExtra("remindType", 0)
      // The non-nullable cast requires the caller to supply selectCalendar in add mode, unlike
      // endCalendar below, which may be missing and become null.
      val selectCalendar = intent.getSerializableExtra("selectCalendar") as Calendar
      val pkObject = intent.getStringExtra("pkObject")
      // Missing content and user become empty strings rather than null.
      val reminderContent = intent.getStringExtra("reminderContent") ?: ""
      val reminderPKUser = intent.getStringExtra("reminderPKUser") ?: ""
      val endCalendar = intent.getSerializableExtra("endCalendar") as? Calendar
      remindAddFragment = RemindAddEditFragment.getInstance(status, remindType, selectCalendar, pkObject, reminderContent, reminderPKUser, endCalendar)
    }
    remindAddFragment?.let {
      val fragmentTransaction = supportFragmentManager.beginTransaction()
      // replace rather than add keeps a single fragment in flContent.
      fragmentTransaction.replace(R.id.flContent, it)
      fragmentTransaction.commit()
    }
  }

  override fun initEvent() {
    mViewBind.titleBar.setOnMenuClickListener {
      if (status == ADD_REMINDER) {
        // An empty string is passed to saveReminder.
        remindAddFragment?.saveReminder("")
      } else {
        remindAddFragment?.modify()
      }
    }
  }
}
