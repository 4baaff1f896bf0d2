/*
 * Lets the user set up two reminders for a rental contract: a contract-expiry reminder sent with
 * type 9 and a periodic rent-collection reminder sent with type 10. Each reminder has a switch,
 * and while the switch is off the reminder's fields cannot be edited. Tapping a field opens a
 * picker screen, and onActivityResult writes the picker's result back into both the field's label
 * and the value the activity holds. Start dates are filled in from the current time and the pay
 * type. Saving submits each enabled reminder through the view model, then polls the view model's
 * status flags until an outcome appears and finishes with RESULT_OK.
 */
package com.dalvedor.module.biz.mine.contract

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.ChooseUserDepartmentInfo
import com.dalvedor.module.sdk.domain.model.RentRemindEntity
import com.dalvedor.module.sdk.extensions.getColorCompat
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.activity.reminder.ChooseUserDepartmentItemActivity
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.IntentUtils
import com.zyq.easypermission.EasyPermissionHelper

import java.util.Calendar

import kotlinx.android.synthetic.main.module_mine_activity_contract_rent_remind.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 租房定期收租提醒
 */
class RentContractRemindActivity : BaseVMActivity<RentContractRemindViewModel>() {
    companion object {
        /**
         * Each request code is distinct so that onActivityResult can send the result of each
         * picker to the one field that opened it.
         */
        const val CHOOSE_REMIND_OBJECT_REQUEST = 1
        const val CHOOSE_REMIND_AHEAD_REQUEST = 2
        const val CHOOSE_REMIND_CONTENT_REQUEST = 3
        const val CHOOSE_RENT_REMIND_OBJECT_REQUEST = 4
        const val CHOOSE_RENT_REMIND_AHEAD_REQUEST = 5
        const val CHOOSE_RENT_REMIND_REPEAT_REQUEST = 6
        const val CHOOSE_RENT_REMIND_CONTENT_REQUEST = 7

        /**
         * Compared with the "style" extra in initData; when they match, both switches start
         * unchecked.
         */
        const val RENT_REMIND_STYLE = 10

        /**
         * Starts the screen for a result, with the extra keys "entity" and "style" that initData
         * reads back.
         */
        fun enterActivity(activity: Activity, entity: RentRemindEntity, style: Int, requestCode: Int) {
            val intent = Intent(activity, RentContractRemindActivity::class.java).apply {
                putExtra("entity", entity)
                putExtra("style", style)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Stays -1 when the caller passes no "style" extra.
     */
    private var style = -1
    private lateinit var entity: RentRemindEntity
    private lateinit var signCalendar: Calendar

    /**
     * Offset for the expiry reminder; -24*60 = -1440 matches the initial label for one day ahead,
     * and onActivityResult falls back to this value when the picker returns no "Value".
     */
    private var remindAheadValue = -24 * 60
    /**
     * Remains 0 until calcPayType gives it a value that matches the pay type.
     */
    private var rentRemindRepeatValue = 0
    /**
     * Offset for the rent reminder, -2*24*60 = -2880, which matches the initial label for two days
     * ahead.
     */
    private var rentRemindAheadValue = -2 * 24 * 60
    /**
     * Preselected people for each reminder; each starts with the contract user and is replaced by
     * the selection returned from the people picker.
     */
    private var chooseInfo = ChooseUserDepartmentInfo()
    private var chooseRentInfo = ChooseUserDepartmentInfo()
    /**
     * A single instance that both selections hold, and also the picker's final value when the user
     * selects no one.
     */
    private val defaultUserModelEntity = UserModelEntity()

    /**
     * Records which start-date field should receive the time-picker result that initObserve sees.
     */
    private var clickWhich = 0
    /**
     * The running save-polling coroutine; mBtSure checks it so that repeated taps do not start a
     * second save.
     */
    private var saveJob: Job? = null

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_contract_rent_remind
    }

    override fun initData() {
        mViewModel.supportManager = supportFragmentManager
        style = intent.getIntExtra("style", -1)
        // The "entity" extra is required; if it is missing, the !! throws when the screen opens.
        entity = intent.getParcelableExtra<RentRemindEntity>("entity")!!

        // Fetches how many reminders already exist for this contract; until the result arrives,
        // isCreatedExpiredRemind treats both reminders as already created.
        mViewModel.getContractReminderCount(entity.pkDealContract)

        // This holds the current time, not a date taken from the contract; calcPayType reads it,
        // so it must be set before that call.
        signCalendar = Calendar.getInstance()
        val startRemindTime = Calendar.getInstance().apply {
            set(signCalendar.get(Calendar.YEAR) + 1, signCalendar.get(Calendar.MONTH), signCalendar.get(Calendar.DAY_OF_MONTH) - 30, 8, 0, 0)
        }
        mCvRemindStartDate.setEditText(DateUtils.getTimeByFormat(DateUtils.dateChineseFormat2.toPattern(), startRemindTime.time))
        calcPayType()

        defaultUserModelEntity.apply {
            pkUser = entity.PKUser
            userName = entity.contractUserName
            pkCompanyDepartment = entity.pkDepartment
        }
        // Both selections begin with the contract user, so saving without opening a picker still
        // gives each reminder a recipient.
        chooseInfo.selectedUsers.add(defaultUserModelEntity)
        chooseRentInfo.selectedUsers.add(defaultUserModelEntity)
        // Falls back to the session user's name when the contract has no user name.
        val remindObject = entity.contractUserName.ifEmpty { Session.getUserName() }
        mCvRemindObject.setEditText(remindObject)
        mCvRentRemindObject.setEditText(remindObject)

        mCvRemindAhead.setEditText("提前1天")
        mCvRentRemindAhead.setEditText("提前2天")

        mCvRemindContent.setEditText("租房合同到期提醒" + entity.remindContent)
        mCvRentRemindContent.setEditText("租房定期收租提醒" + entity.remindContent)

        // For any other style the switches keep their current checked state.
        if (style == RENT_REMIND_STYLE) {
            this.mSwitchRemind.isChecked = false
            this.mSwitchRentRemind.isChecked = false
        }

        // Brings each field's enabled state into line with its switch; later toggles do this
        // through the listeners set in initView.
        enableRemind(mSwitchRemind.isChecked)
        enableRentRemind(mSwitchRentRemind.isChecked)
    }

    /**
     * 付款方式，0：月付；1：季付；2：半年付；3：年付
     */
    private fun calcPayType() {
        // Day-of-month minus 1 rolls back the same way: on day 1 with monthly pay, (month + 1, day
        // 0) becomes the last day of the current month.
        val rentDate = Calendar.getInstance()
        when (entity.payType) {
            0 -> {
                rentDate.set(signCalendar.get(Calendar.YEAR), signCalendar.get(Calendar.MONTH) + 1, signCalendar.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0)
                rentRemindRepeatValue = 4
                mCvRentRemindRepeat.setEditText("每月")
                mCvPayType.setEditText("月付")
            }
            // payType values -1 and 4 are treated as quarterly.
            1, -1, 4 -> {
                rentDate.set(signCalendar.get(Calendar.YEAR), signCalendar.get(Calendar.MONTH) + 3, signCalendar.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0)
                rentRemindRepeatValue = 5
                mCvRentRemindRepeat.setEditText("每3个月")
                mCvPayType.setEditText("季付")
            }
            2 -> {
                rentDate.set(signCalendar.get(Calendar.YEAR), signCalendar.get(Calendar.MONTH) + 6, signCalendar.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0)
                rentRemindRepeatValue = 6
                mCvRentRemindRepeat.setEditText("每6个月")
                mCvPayType.setEditText("半年付")
            }
            3 -> {
                rentDate.set(signCalendar.get(Calendar.YEAR) + 1, signCalendar.get(Calendar.MONTH), signCalendar.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0)
                rentRemindRepeatValue = 7
                mCvRentRemindRepeat.setEditText("每年")
                mCvPayType.setEditText("年付")
            }
        }
        // For a payType that no branch covers, rentDate keeps the current time, and the repeat
        // value and both labels stay as they were.
        mCvRentRemindStartDate.setEditText(DateUtils.getTimeByFormat(DateUtils.dateChineseFormat2.toPattern(), rentDate.time))
    }

    override fun initView() {
        // Every editor below first checks addSwitchInterceptor, so while a reminder's switch is
        // off, a tap only shows a toast.
        mCvRemindStartDate.setOnEditTextClickListener {
            if (!addSwitchInterceptor(0)) {
                clickWhich = 0
                // The picked time comes back through timePickerLiveData and is applied in
                // initObserve.
                mViewModel.showTimePicker(mCvRemindStartDate.getEditText(), this)
            }
        }

        mCvRemindObject.setOnEditTextClickListener {
            if (!addSwitchInterceptor(0)) {
                val builder = ChooseUserDepartmentItemActivity.Builder()
                builder.setSelectedIcon(R.drawable.ic_choose_item_check_mark)
                builder.setUnSelectedIcon(-1)
                //列表展示全部或者展示子部门
                builder.setHasGroup(true)
                //*范围数据，是否需要包含我自己
                builder.setNeedIncludeMyself(false)
                //选择完后如果选中的为空则返回最终需要填充的Value
                builder.setFinalValue(defaultUserModelEntity)
                //标题
                builder.setTitle(getString(R.string.module_mine_contract_remind_object))
                //需要预选中的人员信息
                builder.setChooseUserDepartmentInfo(chooseInfo)
                // The result comes back under CHOOSE_REMIND_OBJECT_REQUEST with the extra
                // "ChooseUserDepartmentInfo".
                ChooseUserDepartmentItemActivity.startActivity(this, builder, CHOOSE_REMIND_OBJECT_REQUEST)
            }
        }

        // Both ahead pickers share one list; each preselects its own current value, passed as a
        // string.
        val aheadTimeList = mViewModel.getAheadTimeList()
        mCvRemindAhead.setOnEditTextClickListener {
            if (!addSwitchInterceptor(0)) {
                //提前
                val builder = ChooseListItemActivity.Builder()
                builder.setTitle(getString(R.string.module_mine_contract_remind_ahead))
                builder.setShowSure(true)
                builder.setInitSelect(true)
                builder.setSource(aheadTimeList)
                builder.setSelectedValue(remindAheadValue.toString())
                // onActivityResult reads the label from the "Name" extra and the number from the
                // "Value" extra.
                ChooseListItemActivity.startToChoose(this, builder, CHOOSE_REMIND_AHEAD_REQUEST)
            }
        }

        mCvRemindContent.setOnEditTextClickListener {
            if (!addSwitchInterceptor(0)) {
                // The current text is passed in as the starting content; the edited text returns
                // in the "comment" extra.
                LauncherNew.enterCommentDetail(
                    this,
                    "提醒内容",
                    mCvRemindContent.getEditText(),
                    "请输入提醒内容",
                    true,
                    CHOOSE_REMIND_CONTENT_REQUEST
                )
            }
        }

        mCvRentRemindObject.setOnEditTextClickListener {
            if (!addSwitchInterceptor(1)) {
                val builder = ChooseUserDepartmentItemActivity.Builder()
                builder.setSelectedIcon(R.drawable.ic_choose_item_check_mark)
                builder.setUnSelectedIcon(-1)
                builder.setHasGroup(true)
                //*范围数据，是否需要包含我自己
                builder.setNeedIncludeMyself(false)
                //选择完后如果选中的为空则返回最终需要填充的Value
                builder.setFinalValue(defaultUserModelEntity)
                //标题
                builder.setTitle(getString(R.string.module_mine_contract_remind_object))
                //需要预选中的人员信息
                builder.setChooseUserDepartmentInfo(chooseRentInfo)
                ChooseUserDepartmentItemActivity.startActivity(this, builder, CHOOSE_RENT_REMIND_OBJECT_REQUEST)
            }
        }

        mCvRentRemindAhead.setOnEditTextClickListener {
            if (!addSwitchInterceptor(1)) {
                //提前
                val builder = ChooseListItemActivity.Builder()
                builder.setTitle(getString(R.string.module_mine_contract_remind_ahead))
                builder.setShowSure(true)
                builder.setInitSelect(true)
                builder.setSource(aheadTimeList)
                builder.setSelectedValue(rentRemindAheadValue.toString())
                ChooseListItemActivity.startToChoose(this, builder, CHOOSE_RENT_REMIND_AHEAD_REQUEST)
            }
        }

        // Repeat options are matched against the value calcPayType set, so changing the pay type
        // also changes the preselected repeat.
        val repeatList = mViewModel.getRepeatList()
        mCvRentRemindRepeat.setOnEditTextClickListener {
            if (!addSwitchInterceptor(1)) {
                val builder = ChooseListItemActivity.Builder()
                builder.setTitle(getString(R.string.module_mine_contract_remind_repeat))
                builder.setShowSure(true)
                builder.setInitSelect(true)
                builder.setSource(repeatList)
                builder.setSelectedValue(rentRemindRepeatValue.toString())
                ChooseListItemActivity.startToChoose(this, builder, CHOOSE_RENT_REMIND_REPEAT_REQUEST)
            }
        }

        mCvRentRemindContent.setOnEditTextClickListener {
            if (!addSwitchInterceptor(1)) {
                LauncherNew.enterCommentDetail(
                    this,
                    "提醒内容",
                    mCvRentRemindContent.getEditText(),
                    "请输入提醒内容",
                    true,
                    CHOOSE_RENT_REMIND_CONTENT_REQUEST
                )
            }
        }

        mCvRentRemindStartDate.setThemeDrawableEnd(R.drawable.module_mine_ic_contract_question)
        // The rent start date has no edit handler; only its end icon responds, and it opens an
        // explanation dialog.
        mCvRentRemindStartDate.getThemeView().setOnClickListener {
            mViewModel.showAlertDialog()
        }
        mCvPayType.setOnEditTextClickListener {
            if (!addSwitchInterceptor(1)) {
                // Picking a pay type recalculates the rent start date and the repeat, which
                // overwrites any repeat chosen earlier.
                showPayTypePopup()
            }
        }

        mClExpireRemind.setOnClickListener {
            // 9：合同到期提醒
            if (isCreatedExpiredRemind(9)) {
                DalvedorMaterialDialog.Builder(this)
                        .title("提示")
                        .content("您已经设置了相关提醒，请在提醒列表中查看并修改！")
                        .show()
                return@setOnClickListener
            }
            mSwitchRemind.isChecked = !mSwitchRemind.isChecked
        }

        mClRentRemind.setOnClickListener {
            // 10：定期收租提醒
            if (isCreatedExpiredRemind(10)) {
                DalvedorMaterialDialog.Builder(this)
                        .title("提示")
                        .content("您已经设置了相关提醒，请在提醒列表中查看并修改！")
                        .show()
                return@setOnClickListener
            }
            // Changing the switch fires its checked-change listener, which enables or disables the
            // rent fields.
            mSwitchRentRemind.isChecked = !mSwitchRentRemind.isChecked
        }

        mBtSure.setOnClickListener {
            // Ignores taps while an earlier save is still being polled.
            if (saveJob?.isActive == true) return@setOnClickListener
            // Both calendar permissions are needed; without them the user is sent to permission
            // settings and nothing is saved.
            if (!EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
                IntentUtils.jumpPermissionSetting(this, "读取日历权限")
                return@setOnClickListener
            }
            // With both reminders off the screen just closes with RESULT_OK, saving nothing.
            if (!mSwitchRemind.isChecked && !mSwitchRentRemind.isChecked) {
                setResult(Activity.RESULT_OK)
                finish()
                return@setOnClickListener
            }

            if (mSwitchRemind.isChecked) {
                // formatDate returns at least two parts; the first and second are passed as the
                // two start-time arguments.
                val startTime = mViewModel.formatDate(mCvRemindStartDate.getEditText())
                mViewModel.saveRemind(
                    entity.pkDealContract,
                    entity.pkHouse,
                    entity.pkCompanyDemand,
                    entity.contractNumber,
                    mCvRemindContent.getEditText(),
                    startTime[0],
                    startTime[1],
                    remindAheadValue,
                    0,
                    chooseInfo,
                    9
                )
            }
            if (mSwitchRentRemind.isChecked) {
                val startTime = mViewModel.formatDate(mCvRentRemindStartDate.getEditText())
                mViewModel.saveRemind(
                    entity.pkDealContract,
                    entity.pkHouse,
                    entity.pkCompanyDemand,
                    entity.contractNumber,
                    mCvRentRemindContent.getEditText(),
                    startTime[0],
                    startTime[1],
                    rentRemindAheadValue,
                    rentRemindRepeatValue,
                    chooseRentInfo,
                    10
                )
            }
            // 轮询保存结果：-1 失败，-2 未启用，1 成功
            saveJob = GlobalScope.launch(Dispatchers.Main) {
                // Waits 500 ms before the first check so the save requests have time to update the
                // view model flags.
                delay(500)
                var finish = false
                while (!finish) {
                    // A failure in either reminder ends polling at once, and the screen stays open
                    // so the user can try again.
                    if (mViewModel.isStartRemind == -1 || mViewModel.isStartRentRemind == -1) {
                        ToastUtils.showShortMsg(this@RentContractRemindActivity, "添加提醒失败")
                        finish = true
                    } else if ((mViewModel.isStartRemind == -2 || mViewModel.isStartRemind == 1) &&
                        (mViewModel.isStartRentRemind == -2 || mViewModel.isStartRentRemind == 1)
                    ) {
                        ToastUtils.showShortMsg(this@RentContractRemindActivity, "添加提醒成功")
                        setResult(Activity.RESULT_OK)
                        this@RentContractRemindActivity.finish()
                        finish = true
                    }
                    if (finish) break
                    delay(500)
                }
            }
        }

        mSwitchRemind.setOnCheckedChangeListener { _, isChecked ->
            enableRemind(isChecked)
        }

        mSwitchRentRemind.setOnCheckedChangeListener { _, isChecked ->
            enableRentRemind(isChecked)
        }
    }

    /**
     * The rent start date is only recolored, not disabled, because it has no editor of its own.
     */
    private fun enableRentRemind(isEnable: Boolean) {
        mCvPayType.setEnable(isEnable)
        val color = this.getColorCompat(if (isEnable) R.color.color_282B32 else R.color.color_7D8082)
        mCvRentRemindStartDate.getEditTextView().setTextColor(color)
        mCvRentRemindObject.setEnable(isEnable)
        mCvRentRemindAhead.setEnable(isEnable)
        mCvRentRemindRepeat.setEnable(isEnable)
        mCvRentRemindContent.setEnable(isEnable)
    }

    private fun enableRemind(isEnable: Boolean) {
        mCvRemindStartDate.setEnable(isEnable)
        mCvRemindObject.setEnable(isEnable)
        mCvRemindAhead.setEnable(isEnable)
        mCvRemindContent.setEnable(isEnable)
    }

    /**
     * Created on first use, the first time the pay-type popup opens.
     */
    private val mPopWindow by lazy { PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop) }

    private fun showPayTypePopup() {
        mPopWindow.onlyFourItem("月付", "季付", "半年付", "年付", View.OnClickListener {
            // The popup's item views are cast to TextView, and their text is what setPayType maps
            // to a code.
            val text = (it as TextView).text
            setPayType(text)
            calcPayType()
        })
        mPopWindow.showPopupBottom()
    }

    private fun setPayType(text: CharSequence) {
        // The codes match calcPayType's branches; any text not listed maps to 0, monthly.
        val payType = when (text) {
            "年付" -> 3
            "半年付" -> 2
            "季付" -> 1
            else -> 0
        }
        entity.payType = payType
    }

    /**
     * Returns true while the reminder count has not loaded yet; type 9 checks expireCount, and any
     * other type checks rentCount.
     */
    fun isCreatedExpiredRemind(remindType: Int): Boolean {
        if (remindType == 9) {
            val reminderCount = mViewModel.reminderCountLiveData.value ?: return true
            return reminderCount.expireCount > 0
        } else {
            val reminderCount = mViewModel.reminderCountLiveData.value ?: return true
            return reminderCount.rentCount > 0
        }
    }

    override fun initObserve() {
        mViewModel.timePickerLiveData.observe(this) {
            // A picked time is applied only when it is non-null and checkDateRationality accepts
            // it along with the expiry reminder's ahead text.
            if (it != null && mViewModel.checkDateRationality(it, mCvRemindAhead.getEditText(), this))
                if (clickWhich == 0) mCvRemindStartDate.setEditText(it)
                else if (clickWhich == 1) mCvRentRemindStartDate.setEditText(it)
        }
    }

    /**
     * return true 是拦截
     * which 0 普通提醒 1 租房提醒
     */
    private fun addSwitchInterceptor(which: Int): Boolean {
        if (which == 0 && !mSwitchRemind.isChecked) {
            ToastUtils.showShortMsg(this, "启用合同到期提醒后才能编辑！")
            return true
        }
        if (which == 1 && !mSwitchRentRemind.isChecked) {
            ToastUtils.showShortMsg(this, "启用租房定期收租提醒后才能编辑！")
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; a cancelled picker arrives with null data and is handled by
        // the elvis fallbacks.
        when (requestCode) {
            CHOOSE_REMIND_OBJECT_REQUEST      -> {
                // A null result keeps the previous selection.
                chooseInfo = data?.getParcelableExtra<ChooseUserDepartmentInfo>("ChooseUserDepartmentInfo") ?: chooseInfo
                // The label is rebuilt from the selection's displayInfo, with the contract user
                // name passed to formatString.
                mCvRemindObject.setEditText(mViewModel.formatString(chooseInfo.displayInfo, entity.contractUserName))
            }
            CHOOSE_REMIND_AHEAD_REQUEST       -> {
                val result = data?.getStringExtra("Name") ?: ""
                // The new ahead label is checked against the current start date; if the check
                // fails, neither the label nor remindAheadValue changes.
                if (mViewModel.checkDateRationality(mCvRemindStartDate.getEditText(), result, this)) {
                    mCvRemindAhead.setEditText(result)
                    // "Value" must parse as an integer; a non-numeric string throws
                    // NumberFormatException.
                    remindAheadValue = data?.getStringExtra("Value")?.toInt() ?: -24 * 60
                }
            }
            CHOOSE_REMIND_CONTENT_REQUEST     -> {
                val comment = data?.getStringExtra("comment") ?: return
                // With no data the field keeps its text.
                mCvRemindContent.setEditText(comment)
            }
            CHOOSE_RENT_REMIND_OBJECT_REQUEST -> {
                chooseRentInfo = data?.getParcelableExtra<ChooseUserDepartmentInfo>("ChooseUserDepartmentInfo") ?: chooseRentInfo
                mCvRentRemindObject.setEditText(mViewModel.formatString(chooseRentInfo.displayInfo, entity.contractUserName))
            }
            CHOOSE_RENT_REMIND_AHEAD_REQUEST  -> {
                val result = data?.getStringExtra("Name") ?: ""
                // The same check as for the expiry reminder, using the rent start date.
                if (mViewModel.checkDateRationality(mCvRentRemindStartDate.getEditText(), result, this)) {
                    mCvRentRemindAhead.setEditText(result)
                    rentRemindAheadValue = data?.getStringExtra("Value")?.toInt() ?: -2 * 24 * 60
                }
            }
            CHOOSE_RENT_REMIND_REPEAT_REQUEST -> {
                // When data is null, this returns before anything changes.
                val result = data?.getStringExtra("Name") ?: return
                mCvRentRemindRepeat.setEditText(result)
                // Without data the previous repeat and label stay.
                rentRemindRepeatValue = data?.getStringExtra("Value")?.toInt() ?: 0
            }
            CHOOSE_RENT_REMIND_CONTENT_REQUEST  -> {
                val comment = data?.getStringExtra("comment") ?: return
                mCvRentRemindContent.setEditText(comment)
            }
        }
    }

    override fun onDestroy() {
        // Cancels the polling coroutine so it does not run on, or call finish, after the activity
        // is destroyed.
        saveJob?.cancel()
        super.onDestroy()
    }

    /**
     * Gives the base activity the view-model class that backs mViewModel.
     */
    override fun getViewModel(): Class<RentContractRemindViewModel> {
        return RentContractRemindViewModel::class.java

    }
}
