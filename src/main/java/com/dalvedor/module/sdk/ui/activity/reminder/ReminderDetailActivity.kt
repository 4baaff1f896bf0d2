/*
 * Shows the details of one reminder occurrence and lets the user open the records it relates to,
 * edit it, or close it. The occurrence entity arrives with the launching intent, and initView uses
 * its reminder key to request the full reminder from ReminderDetailViewModel. When the reminder
 * arrives it is cached and initData fills the screen, and the link buttons read that cached model.
 * Closing goes through ReminderViewModel, and its result returns the entity and an operate type to
 * the caller before the screen finishes.
 */
package com.dalvedor.module.sdk.ui.activity.reminder

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.databinding.ActivityReminderDetailBinding
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.TodayRemindersModel
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.ui.activity.reminder.vm.ReminderDetailViewModel
import com.dalvedor.module.sdk.ui.activity.reminder.vm.ReminderViewModel
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Uses two view models: the base-class one loads the detail, and a separately provided
 * ReminderViewModel handles closing.
 */
class ReminderDetailActivity :
    BaseVmVbActivity<ReminderDetailViewModel, ActivityReminderDetailBinding>() {

    /**
     * Stays null until the detail request delivers. Every click handler wraps its work in a
     * null-safe apply, so taps before loading do nothing.
     */
    private var todayRemindersModel: TodayRemindersModel? = null

    @BundleParams("DalvedorRemindersInstanceEntity")
    private val instance = DalvedorRemindersInstanceEntity()

    /**
     * Created on first use, scoped to this activity through ViewModelProvider.
     */
    private val reminderViewModel by lazy {
        ViewModelProvider(this)[ReminderViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The entity is filled from the "DalvedorRemindersInstanceEntity" extra. Without its reminder
        // key there is nothing to load, so the screen closes before any request is sent.
        if (TextUtils.isEmpty(instance.pkDalvedorReminder)) {
            finish()
            return
        }
        // Closed occurrences cannot be edited or closed again, so the edit/close button row is
        // hidden for them.
        mViewBind.llButton.visibility = if (instance.isInstanceClosed) View.GONE else View.VISIBLE
        fetchData()
    }

    override fun createObserver() {
        // Each emission replaces the cached model and redraws every field, so a repeated delivery
        // simply re-renders.
        mViewModel.reminderDetailLiveData.observe(this) {
            this.todayRemindersModel = it
            initData()
        }

        // The caller receives the same occurrence entity plus the second value of the emitted pair
        // as "operateType", under RESULT_FIRST_USER rather than RESULT_OK.
        reminderViewModel.closeReminderLiveData.observe(this) {
            "关闭成功".toast()
            val intent = Intent()
            intent.putExtra("DalvedorRemindersInstanceEntity", instance)
            intent.putExtra("operateType", it.second)
            setResult(RESULT_FIRST_USER, intent)
            finish()
        }
    }

    override fun initEvent() {
        mViewBind.tvRemindRelateContract.setOnShakeLessClickListener {
            todayRemindersModel?.apply {
                // For type 7 the reminder's own pkObject is the contract key. Other types store
                // the contract key inside the relatedPKObjects JSON instead.
                if (dalvedorRemindersEntity.DalvedorReminderType == 7) {
                    Launcher.enterContractDetail(dalvedorRemindersEntity.pkObject, this@ReminderDetailActivity)
                } else {
                    val relatePKObjectModel = Gson().fromJson(
                        dalvedorRemindersEntity.relatedPKObjects,
                        RemindRelatedPKModel::class.java
                    )
                    // Gson returns null for null or empty JSON, which would otherwise cause a
                    // crash on the next line, so the tap ends with a toast.
                    if (null == relatePKObjectModel) {
                        "获取相关信息异常".toast()
                        return@setOnShakeLessClickListener
                    }
                    Launcher.enterContractDetail(relatePKObjectModel.pkDealContract, this@ReminderDetailActivity)
                }

            }
        }
        mViewBind.tvRemindRelateHouse.setOnShakeLessClickListener {
            todayRemindersModel?.apply {
                with(dalvedorRemindersEntity) {
                    // House reminder types 1–3 and 14–16 pass pkObject as the deal key with an
                    // empty house key. Every other type passes the related pkHouse with an empty
                    // deal key.
                    if (DalvedorReminderType in 1..3) {
                        enterHouseDetail(DalvedorReminderType, "", pkObject)
                    } else if (DalvedorReminderType in 14..16) {
                        enterHouseDetail(DalvedorReminderType, "", pkObject)
                    } else {
                        val relatePKObjectModel = Gson().fromJson(
                            relatedPKObjects,
                            RemindRelatedPKModel::class.java
                        )
                        if (null == relatePKObjectModel) {
                            "获取相关信息异常".toast()
                            return@setOnShakeLessClickListener
                        }
                        enterHouseDetail(
                            DalvedorReminderType,
                            relatePKObjectModel.pkHouse,
                            ""
                        )
                    }
                }
            }
        }
        mViewBind.tvRemindRelateCustomer.setOnShakeLessClickListener {
            todayRemindersModel?.apply {
                with(dalvedorRemindersEntity) {
                    // Types below 7 carry the demand key directly in PKObject. From 7 upward it
                    // comes from the related-objects JSON.
                    if (DalvedorReminderType < 7) {
                        enterDemandDetail(DalvedorReminderType, PKObject)
                    } else {
                        val relatePKObjectModel = Gson().fromJson(
                            relatedPKObjects,
                            RemindRelatedPKModel::class.java
                        )
                        if (null == relatePKObjectModel) {
                            "获取相关信息异常".toast()
                            return@setOnShakeLessClickListener
                        }
                        enterDemandDetail(
                            DalvedorReminderType,
                            relatePKObjectModel.pkCompanyDemand
                        )
                    }
                }
            }
        }
        mViewBind.tvRemindRelateAppoint.setOnShakeLessClickListener {
            todayRemindersModel?.apply {
                // The appointment button is only made visible for type 8, where pkObject is the
                // appointment key.
                Launcher.enterOrderHouseDetailActivity(dalvedorRemindersEntity.pkObject)
            }
        }
        mViewBind.tvRemindDetailEdit.setOnShakeLessClickListener {
            todayRemindersModel?.apply {
                Launcher.enterEditReminderActivity(this, instance)
                // The detail screen closes after opening the editor, so the user does not come
                // back to a stale copy.
                finish()
            }
        }
        mViewBind.tvRemindDetailClose.setOnShakeLessClickListener {
            todayRemindersModel?.apply {
                // Passes both the loaded model and the occurrence. The outcome arrives through
                // closeReminderLiveData in createObserver.
                reminderViewModel.closeReminder(this@ReminderDetailActivity, this, instance)
            }
        }
    }

    private fun fetchData() {
        mViewModel.getReminderDetail(instance.pkDalvedorReminder)
    }

    private fun initData() {
        todayRemindersModel?.apply {
            val reminder = dalvedorRemindersEntity
            mViewBind.etRemindContentEditText.setText(reminder.DalvedorReminderContent)
            // Status comes from the occurrence's closed flag, not from the loaded reminder.
            mViewBind.tvRemindDetailStatus.setText("已关闭".takeIf { instance.isInstanceClosed } ?: "待办")
            mViewBind.tvRemindDetailType.setText(DataCache.getReminderType(reminder.DalvedorReminderType))
            mViewBind.tvRemindDetailScope.setText(this.displayName)

            // Instance dates are parsed with DateUtils.dateFormat and re-rendered as, e.g.,
            // "2024年03月05日 09:30". Both texts are set only after both parses succeed, so one bad
            // date leaves both fields unchanged.
            val formatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
            try {
                val dateStart = formatter.format(DateUtils.dateFormat.parse(instance.instanceStartDate))
                val endDate = formatter.format(DateUtils.dateFormat.parse(instance.instanceEndDate))
                mViewBind.tvRemindDetailStartDate.text = dateStart
                mViewBind.tvRemindDetailEndDate.text = endDate
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Prefers the current user's own advance-time setting and falls back to the reminder's
            // default. The helper returns a label/value pair.
            val localFNRemindUserModel = this.remindUserRelatedToMe
            val addVance = if (localFNRemindUserModel != null) {
                TodayRemindersModel.getAdvanceTimeDisplayName(localFNRemindUserModel.AdvanceTime)
            } else {
                TodayRemindersModel.getAdvanceTimeDisplayName(reminder.AdvanceTime)
            }
            mViewBind.tvRemindAdvanceLabel.text = addVance.first
            mViewBind.tvRemindDetailAdvance.text = addVance.second
            mViewBind.tvRemindDetailDuplicate.text =
                TodayRemindersModel.getRemindRepeat(reminder.RepeatType)
            mViewBind.tvRemindCreator.text =
                UserModel.queryUserByPkUserContainsDelete(reminder.pkCreator)?.userName
            mViewBind.tvCreateTime.text = reminder.CreateTime
            // Only the listed branches change visibility, and the rest keep their layout defaults.
            // For example, type 10 matches 9..13 and shows the contract link, leaving the house
            // and customer links as laid out. Unmatched types hide the whole related block.
            when (reminder.DalvedorReminderType) {
                7 -> {
                    mViewBind.tvRemindRelateContract.visibility = View.VISIBLE
                    mViewBind.tvRemindRelateHouse.visibility = View.GONE
                    mViewBind.tvRemindRelateCustomer.visibility = View.GONE
                }
                8 -> {//预约看房相关的提醒
                    mViewBind.tvRemindRelateAppoint.visibility = View.VISIBLE
                    mViewBind.tvRemindRelateContract.visibility = View.GONE
                    mViewBind.tvRemindRelateHouse.visibility = View.GONE
                    mViewBind.tvRemindRelateCustomer.visibility = View.GONE
                }
                in 9..13 -> {// 设置合同相关的显示
                    mViewBind.tvRemindRelateContract.visibility = View.VISIBLE
                }
                in 1..3 -> {// 房源相关的提醒
                    mViewBind.tvRemindRelateCustomer.visibility = View.GONE
                }
                in 14..16 -> {
                    mViewBind.tvRemindRelateCustomer.visibility = View.GONE
                }
                in 4..6 -> {// 客源相关的提醒
                    mViewBind.tvRemindRelateHouse.visibility = View.GONE
                }
                else -> {
                    mViewBind.llRelated.visibility = View.GONE
                }
            }
            // RepeatTimeType 0 selects ending on a date, and any other value selects ending after
            // a count.
            if (reminder.RepeatTimeType == 0) {
                mViewBind.btnEndDate.setChecked(true)
            } else {
                mViewBind.btnEndTime.setChecked(true)
            }
            // RepeatType 0 means no repetition, so the end section is hidden. Otherwise it shows
            // either the end date or the count, e.g. RepeatTimes 3 gives "3  次后".
            if (reminder.RepeatType == 0) {
                mViewBind.llEnd.visibility = View.GONE
            } else {
                mViewBind.llEnd.visibility = View.VISIBLE
                if (reminder.RepeatTimeType == 0) {
                    mViewBind.tvEnd.text =
                        com.dalvedor.module_common.utils.DateUtils.parseTimeString(reminder.RepeatReminderEndDate)
                } else {
                    mViewBind.tvEnd.text = "${reminder.RepeatTimes}  次后"
                }
            }
        }
    }

    /**
     * 根据提醒类型 跳转不同类型的房源详情
     */
    private fun enterHouseDetail(reminderType: Int, pkHouse: String, pkHouseDeal: String) {
        // Types 1, 14 and 9–11 map to rent, and 2, 15 and 12 to second-hand. Anything else,
        // including 3, 13 and 16, opens as new. For example, type 15 gives HouseType.Second.
        val houseType = when (reminderType) {
            1 -> HouseType.Rent
            2 -> HouseType.Second
            14 -> HouseType.Rent
            15 -> HouseType.Second
            9, 10, 11 -> HouseType.Rent
            12 -> HouseType.Second
            else -> HouseType.New
        }
        // Only one of pkHouse and pkHouseDeal is non-empty, as chosen by the caller.
        Launcher.enterHouseDetail(houseType, pkHouse, pkHouseDeal, 11);
    }

    /**
     * 进入客源详情
     */
    private fun enterDemandDetail(reminderType: Int, pkCompanyDemand: String) {
        // Types 4 and 9–11 map to rent, and 5 and 12 to second-hand. Other types, such as 6, fall
        // through to new. Only the type's value is passed on.
        val houseType = when (reminderType) {
            4 -> HouseType.Rent
            5 -> HouseType.Second
            9, 10, 11 -> HouseType.Rent
            12 -> HouseType.Second
            else -> HouseType.New
        }
        Launcher.enterDemandDetailActivity(houseType.value, pkCompanyDemand)
    }
}
