/*
 * Sets a temporary lock on a house deal for an owner. The lock's end time comes from one of three
 * sources: a fixed duration in the company settings, a typed number of hours or days, or a future
 * date-hour chosen in a picker. On confirm, the end time is formatted as "yyyy-MM-dd HH:mm:ss" and
 * sent with the deal, house and owner keys in a TempLockReq to the view model. When the view
 * model's live data emits, a HouseDetailRefreshEvent is posted and the screen closes. Picking a
 * different staff member arrives back as a DistributeHouse event, which replaces the owner used in
 * the request.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import java.util.Calendar
import java.util.Date
import com.dalvedor.module.biz.house.databinding.ActivityHouseTempLockBinding
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.list.DistributeHouse
import com.dalvedor.module.biz.house.viewmodel.HouseTempLockViewModel
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.net.apis.house.req.TempLockReq
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CommonSetting
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.ui.DalvedorListDialog
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HouseTempLockActivity :
    BaseVmVbActivity<HouseTempLockViewModel, ActivityHouseTempLockBinding>() {

    companion object {
        fun startActivity(
            context: Context,
            pkHouseDeal: String,
            houseType: Int,
            pkUserOwner: String,
            pkHouse: String
        ) {
            val intent = Intent(context, HouseTempLockActivity::class.java)
            intent.putExtra("pkHouseDeal", pkHouseDeal)
            intent.putExtra("houseType", houseType)
            intent.putExtra("pkUserOwner", pkUserOwner)
            intent.putExtra("pkHouse", pkHouse)
            context.startActivity(intent)
        }
    }

    @BundleParams("houseType")
    private var houseType: Int = 0

    @BundleParams("pkHouseDeal")
    private val pkHouseDeal: String = ""

    @BundleParams("pkHouse")
    private val pkHouse: String = ""

    @BundleParams("pkUserOwner")
    private var pkUserOwner: String = ""

    /**
     * Name shown in the owner row; it starts from the owner lookup and is replaced by a staff
     * selection.
     */
    private var userName: String = ""

    /**
     * Picker text in "yyyy年MM月dd日 HH时" form. It is set only when the fixed lock time is disabled,
     * and it is parsed on confirm only in date mode.
     */
    private var selectTime: String = ""

    /**
     * Unit label from InfoHandler.getTempLockUnits(). On confirm, only the default hours label
     * multiplies by 1; any other label multiplies by 24.
     */
    private var tempLockUnit: String = "小时"

    /**
     * True selects typed-duration mode and false selects picked-date mode; the two checkbox
     * listeners keep it in step.
     */
    private var hourChecked: Boolean = true

    private val commonSetting: CommonSetting = CompanySettings.getInstance().commonSetting

    override fun initView(savedInstanceState: Bundle?) {
        // With a fixed lock time, the configured duration is shown read-only and the input is
        // hidden. Otherwise the picker text defaults to the current hour.
        if (commonSetting.TempLockTimeEnabled == 1) {
            mViewBind.tvLockTime.visibility = View.VISIBLE
            mViewBind.llLockTime.visibility = View.GONE
            mViewBind.tvLockTime.text =
                "${commonSetting.TempLockTime} ${if (commonSetting.TempLockTimeUnit == 0) "小时" else "天"}"
        } else {
            mViewBind.tvLockTime.visibility = View.GONE
            mViewBind.llLockTime.visibility = View.VISIBLE
            selectTime = DateUtils.getTimeText("yyyy年MM月dd日 HH时")
            mViewBind.tvTime.text = selectTime
        }
        // Falls back to an empty name when no user matches pkUserOwner.
        userName = UserModel.queryUserModelByPkUser(pkUserOwner)?.userName ?: ""
        mViewBind.rowSelectUser.fieldRequired(false)
        mViewBind.rowSelectUser.setValue(userName)
    }

    override fun initEvent() {
        // The two checkboxes act as a radio pair. A user's tap that unchecks a box is reverted, so
        // one box always stays checked. Checking one box clears the other; that programmatic
        // uncheck has isPressed false, so it is not reverted.
        mViewBind.cbHour.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked && buttonView.isPressed) {
                buttonView.isChecked = true
            } else if (isChecked) {
                hourChecked = true
                mViewBind.cbTime.isChecked = false
            }
        }
        mViewBind.cbTime.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked && buttonView.isPressed) {
                buttonView.isChecked = true
            } else if (isChecked) {
                hourChecked = false
                mViewBind.cbHour.isChecked = false
            }
        }
        mViewBind.ivUnit.setOnShakeLessClickListener {
            DalvedorListDialog(
                this,
                InfoHandler.getTempLockUnits()
            ) { materialDialog, _, _, position ->
                if (InfoHandler.getTempLockUnits()[position] == "取消") {
                    materialDialog.dismiss()
                } else {
                    tempLockUnit = InfoHandler.getTempLockUnits()[position]
                    mViewBind.tvHourUnit.text = tempLockUnit
                    materialDialog.dismiss()
                }
            }
        }

        mViewBind.llTime.setOnShakeLessClickListener {
            showTimePicker()
        }
        mViewBind.rowSelectUser.setOnShakeLessClickListener {
            // Opens staff selection with the current owner; the choice returns through onEvent.
            Launcher.enterSelectStaffActivity(userName, pkUserOwner, 1)
        }
        mViewBind.tvConfirm.setOnShakeLessClickListener {
            val houseDealBackTime: String
            if (commonSetting.TempLockTimeEnabled == 1) {
                // Lock duration in hours: unit 0 is hours, otherwise days
                val time = (if (commonSetting.TempLockTimeUnit == 0) 1 else 24) * commonSetting.TempLockTime
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                // For example, TempLockTime 3 with unit 1 gives 3 × 24 = 72 hours added to now.
                calendar.add(Calendar.HOUR_OF_DAY, time)
                houseDealBackTime = DateUtils.getTime(calendar.time, "yyyy-MM-dd HH:mm:ss")
            } else if (hourChecked) {
                val content = mViewBind.etHour.text.toString().trim()
                if (content.isEmpty()) {
                    "请输入锁盘时间".toast()
                    return@setOnShakeLessClickListener
                }
                // For example, an entry of 2 with a non-hours unit gives 2 × 24 = 48 hours.
                val time = (if (tempLockUnit == "小时") 1 else 24) * content.toInt()
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                calendar.add(Calendar.HOUR_OF_DAY, time)
                houseDealBackTime = DateUtils.getTime(calendar.time, "yyyy-MM-dd HH:mm:ss")
            } else {
                // Reformats the picked date-hour into the request's format.
                houseDealBackTime =
                    DateUtils.parseTimeString(
                        selectTime,
                        "yyyy年MM月dd日 HH时",
                        "yyyy-MM-dd HH:mm:ss"
                    )
            }

            // pkUserOwner here reflects any staff selected through onEvent.
            val tempLockReq = TempLockReq(pkHouseDeal, houseType, houseDealBackTime, pkUserOwner, pkHouse)
            mViewModel.houseTempLock(tempLockReq)
        }
    }

    override fun createObserver() {
        // Any emitted value is treated as success.
        mViewModel.houseTempLockLiveData.observe(this) {
            EventBus.getDefault().post(HouseDetailRefreshEvent(true))
            "设置成功".toast()
            finish()
        }
    }

    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        // Opens the picker at the last selection, or at the current time if selectTime doesn't
        // parse.
        val date = DateUtils.getDate(selectTime, "yyyy年MM月dd日 HH时")
        if (date != null) {
            calendar.time = date
        }
        val pickerView = TimePickerView.Builder(this)
            .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR)
            .setDate(calendar)
            .selectListener { date, _ ->
                if (date.before(Date())) {
                    ToastUtils.showWarnMsg(this, "请选择未来的时间！")
                    return@selectListener
                }
                selectTime = DateUtils.getTime(date, "yyyy年MM月dd日 HH时")
                mViewBind.tvTime.text = selectTime
            }.build()
        pickerView.show()
    }

    /**
     * Opts in to EventBus through the base class hook; onEvent below relies on it.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread because it updates the owner row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DistributeHouse) {
        userName = event.staffBean.userName
        pkUserOwner = event.staffBean.pkUser
        mViewBind.rowSelectUser.setValue(userName)
    }
}
