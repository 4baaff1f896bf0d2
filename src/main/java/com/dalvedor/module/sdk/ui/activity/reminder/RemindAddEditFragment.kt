/*
 * Drives a screen that creates a new reminder or edits an occurrence of an existing one, then
 * sends it to the server. initView binds the views, asks for calendar permission and builds the
 * start/end picker, then initViewData builds todayRemindersModel (fresh defaults for status 1,
 * otherwise the result of clone() on a parcelled model with the chosen instance's dates laid over
 * it) and initEvent wires the listeners, which dereference that model. Choice screens report back
 * through onActivityResult, which writes into the model or into chooseInfo. A new reminder is
 * saved through saveReminder or saveReminderSync, which post an add request and on success write a
 * device calendar event and may schedule SMS. An edit goes through modify, which checks for
 * changes, asks whether to apply to this occurrence or all future ones, and posts an update
 * request; repeatTimeType and currentEndDate are read from fragment state rather than the entity
 * in both save paths.
 */
package com.dalvedor.module.sdk.ui.activity.reminder

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.entity.DalvedorReminderUsersEntity
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersEntity
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.ChooseUserDepartmentInfo
import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.domain.model.TodayRemindersModel
import com.dalvedor.module.sdk.domain.model.UpdateSmsPlanModel
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.utils.CalendarHelper
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.BottomTitleDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.showMsg
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlinx.android.synthetic.main.fragment_remind_add.*
import org.greenrobot.eventbus.EventBus

/**
 * The public members (saveReminder, saveReminderSync, modify, checkReminderValidate,
 * remindContent) dereference state that only initView sets up, so they must not be called before
 * the view is created; remindContent's setter is the exception.
 */
class RemindAddEditFragment : BaseLoadingFragment() {
    /**
     * 1 takes the add path in initViewData and initChooseInfo; isEditRemind treats only 2 as edit,
     * while every value other than 1 takes the edit-model path.
     */
    private var status = 1
    /**
     * Working model shown and edited by the screen; from initViewData onward it is dereferenced
     * with !! throughout.
     */
    private var todayRemindersModel: TodayRemindersModel? = null
    /**
     * Recipients of the reminder; replaced as a whole when the scope chooser returns, and read by
     * validation, saving and the SMS step.
     */
    private var chooseInfo: ChooseUserDepartmentInfo? = null
    /**
     * 0 means repetition ends on currentEndDate, 1 means it ends after the count typed in
     * etEndTime; set by the radio group and by showRemindModel and sent in both the add and the
     * update request.
     */
    private var repeatTimeType: Int = 0
    /**
     * Lower bound for timePicker: the moment initView runs, so past start or end times cannot be
     * picked.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    /**
     * End date for repetition; showRemindModel defaults it to three months from now, and
     * endTimePicker changes it in place by setting its time.
     */
    private var currentEndDate: Calendar? = null
    /**
     * Option lists for ChooseListItemActivity; item values are strings that onActivityResult
     * parses back to Int.
     */
    private var remindAdvanceSource: ArrayList<SourceItem>? = null
    private var remindDuplicateSource: ArrayList<SourceItem>? = null

    /**
     * Day chosen by the caller for a new reminder; initRemindModal replaces it with the current
     * time when it is missing or already past.
     */
    private var selectCalendarForAdd: Calendar? = null
    /**
     * Occurrence being edited; its start and end replace the model's dates, and modifyReminder
     * sends the first ten characters of its start string.
     */
    private var instance: DalvedorRemindersInstanceEntity? = null
    /**
     * Model as it arrived in the arguments; checkReminderModify and modify compare the edited
     * model against it.
     */
    private var originTodayReminderModel: TodayRemindersModel? = null
    /**
     * Default recipient of a new reminder; the session user unless the arguments carry a non-empty
     * "reminderPKUser".
     */
    private var reminderPKUser: String = Session.getPKUser()
    private var easyPermission: EasyPermission? = null
    private var remindContentEditText: RemindContentEditText? = null

    private lateinit var remindStartDate: View
    private lateinit var remindEndDate: View

    // text view
    private lateinit var tvRemindStartYear: TextView
    private lateinit var tvRemindStartTime: TextView
    private lateinit var tvRemindEndYear: TextView
    private lateinit var tvRemindEndTime: TextView
    private lateinit var tvRemindScope: TextView
    private lateinit var tvRemindAdvance: TextView
    private lateinit var tvRemindRepeat: TextView
    private lateinit var tvRemindType: TextView
    private lateinit var tvRemindAdvanceLabel: TextView
    /**
     * One picker serves both start and end; selectionPos tells its listener which one to write.
     * endTimePicker is built lazily on the first tap of tvEndDate.
     */
    private var timePicker: TimePickerView? = null
    private var endTimePicker: TimePickerView? = null
    /**
     * Set through the remindContent setter; when non-empty, showRemindModel shows it instead of
     * the entity's content.
     */
    private var defaultRemindContent: String = ""

    /**
     * Both calendar permissions are requested in initPermission and checked at the start of every
     * validation.
     */
    private val permissions = arrayOf(
        android.Manifest.permission.READ_CALENDAR,
        android.Manifest.permission.WRITE_CALENDAR
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_remind_add
    }

    /**
     * 0 makes timePicker edit the start, 1 the end; each click handler sets it before showing the
     * picker.
     */
    private var selectionPos = 0

    /**
     * Order matters: the views must be bound and timePicker built before initViewData fills them,
     * and initViewData must run before initEvent, which reads the model.
     */
    override fun initView() {
        remindContentEditText = remind_edit_text
        remindStartDate = remind_start_date_container
        remindEndDate = remind_end_date_container

        tvRemindStartYear = remind_start_year
        tvRemindStartTime = remind_start_time
        tvRemindEndYear = remind_end_year
        tvRemindEndTime = remind_end_time
        tvRemindScope = tv_remind_scope
        tvRemindAdvance = tv_remind_advance
        tvRemindRepeat = tv_remind_duplicate
        tvRemindType = tv_remind_type
        tvRemindAdvanceLabel = tv_remind_advance_label
        // The permission request is made on every view creation; its outcome is only checked
        // later, in checkReminderValidate.
        initPermission()
        startCalendar = Calendar.getInstance()
        // Upper bound for timePicker: ten years after now.
        endCalendar = Calendar.getInstance().also {
            it.add(Calendar.YEAR, 10)
        }
        timePicker = TimePickerView.Builder(mActivity)
            .selectListener { date, v ->
                if (selectionPos == 0) {
                    // Start branch: updates both labels and stores the start in the entity as a
                    // getDateFormat string, the format the click handlers parse back.
                    tvRemindStartYear.text = DateUtils.getDateChineseShortFormat().format(date)
                    tvRemindStartTime.text = DateUtils.getDateHourFormat().format(date)
                    todayRemindersModel!!.dalvedorRemindersEntity.DalvedorReminderStartDate =
                        DateUtils.getDateFormat().format(date)
                    // For a repeating reminder, picking a start also moves RepeatReminderEndDate
                    // to two years after it; a start in March of year N gives an end in March of
                    // year N+2.
                    if (todayRemindersModel!!.dalvedorRemindersEntity.repeatType != 0) {
                        val future = Calendar.getInstance().also {
                            it.time = date
                            it.add(Calendar.YEAR, 2)
                        }
                        todayRemindersModel!!.dalvedorRemindersEntity.RepeatReminderEndDate =
                            DateUtils.formatCalendarToDate(future)
                    }
                } else {
                    // End branch: stores the new end only; the start/end order is checked later,
                    // in checkReminderValidate.
                    tvRemindEndYear.text = DateUtils.getDateChineseShortFormat().format(date)
                    tvRemindEndTime.text = DateUtils.getDateHourFormat().format(date)
                    todayRemindersModel!!.dalvedorRemindersEntity.DalvedorReminderEndDate =
                        DateUtils.getDateFormat().format(date)
                }
            }
            .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
            .setLabel("年", "月", "日", "", "", "")
            .setDividerColor(Color.DKGRAY)
            .setContentSize(20)
            .setRangDate(startCalendar, endCalendar)
            .isDialog(true)
            .build()
        // initData is empty, so initViewData does all of the setup that initEvent depends on.
        initViewData()
        initData()
        initEvent()
    }

    override fun initData() {
    }

    private fun initViewData() {
        // A missing "status" argument falls back to 1, the add path.
        status = arguments?.getInt("status") ?: 1
        if (status == 1) {
            initRemindModal()
        } else {
            initEditRemindModel()
        }
        // initChooseInfo must run before showRemindModel, which reads chooseInfo!!.displayInfo.
        initConstant()
        initChooseInfo()
        showRemindModel()
    }

    override fun initEvent() {
        // The creator check runs once, when the listeners are wired; the handlers check it again
        // at tap time against whatever model is current then.
        if (todayRemindersModel!!.dalvedorRemindersEntity.isCreator) {
            remindStartDate.setOnClickListener {
                if (todayRemindersModel?.dalvedorRemindersEntity?.isCreator != true) {
                    ToastUtils.showWarnMsg(mActivity, "只有提醒发起者才可修改")
                    return@setOnClickListener
                }
                selectionPos = 0
                // Opens the picker on the stored start, parsed with the same format the picker
                // listener writes.
                showTimPickerWithSelectDate(
                    DateUtils.formatTimeToDate(
                        DateUtils.getDateFormat(),
                        todayRemindersModel!!.dalvedorRemindersEntity.DalvedorReminderStartDate
                    )
                )
            }
            remindEndDate.setOnClickListener {
                if (todayRemindersModel?.dalvedorRemindersEntity?.isCreator != true) {
                    ToastUtils.showWarnMsg(mActivity, "只有提醒发起者才可修改")
                    return@setOnClickListener
                }
                selectionPos = 1
                showTimPickerWithSelectDate(
                    DateUtils.formatTimeToDate(
                        DateUtils.getDateFormat(),
                        todayRemindersModel!!.dalvedorRemindersEntity.DalvedorReminderEndDate
                    )
                )
            }
            // The current repeatType is passed as a string so that it matches one of
            // remindDuplicateSource's values.
            tvRemindRepeat.setOnClickListener {
                val builder = ChooseListItemActivity.Builder()
                builder.setTitle("重复")
                builder.setSource(remindDuplicateSource)
                builder.setSelectedValue(todayRemindersModel?.dalvedorRemindersEntity?.repeatType.toString())
                builder.setCheckStateOn(R.drawable.ic_choose_item_check_mark)
                builder.setCheckStateOff(-1)
                ChooseListItemActivity.startToChoose(this, builder, REQUEST_REMIND_REPEAT)
            }
        } else {
            // A reader who is not the creator cannot edit the content, dates or repetition; each
            // tap only shows the warning, and the repeat row loses its arrow drawable.
            remindContentEditText!!.setEnableEdit(false)
            remindContentEditText!!.setOnUnenabledListener {
                ToastUtils.showWarnMsg(mActivity, "只有提醒发起者才可修改")
            }
            remindStartDate.setOnClickListener {
                ToastUtils.showWarnMsg(mActivity, "只有提醒发起者才可修改")
            }
            remindEndDate.setOnClickListener {
                ToastUtils.showWarnMsg(mActivity, "只有提醒发起者才可修改")
            }
            tvRemindRepeat.setOnClickListener {
                ToastUtils.showWarnMsg(mActivity, "只有提醒发起者才可修改")
            }
            removeRightDrawable(tvRemindRepeat)
        }
        // In edit mode the recipients are shown read-only; in add mode the chooser opens with
        // selection enabled.
        tvRemindScope.setOnClickListener {
            if (isEditRemind()) {
                ReminderChooseInfoActivity.startActivity(
                    mActivity,
                    chooseInfo!!.displayInfo
                )
            } else {
                chooseUserDepartment(true)
            }
        }
        tvRemindAdvance.setOnClickListener {
            // A label containing "推迟" blocks any change to the advance time; the label text comes
            // from showRemindModel.
            val label = tvRemindAdvanceLabel.text.toString()
            if (label.contains("推迟")) {
                ToastUtils.showWarnMsg(mActivity, "不能修改提醒推迟时间")
                return@setOnClickListener
            }
            // In edit mode the current user's own row holds the advance shown; in add mode it is
            // the reminder entity's.
            val advanceTime: String = if (isEditRemind()) {
                todayRemindersModel!!.remindUserRelatedToMe.AdvanceTime.toString()
            } else {
                todayRemindersModel!!.dalvedorRemindersEntity.AdvanceTime.toString()
            }
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("提醒")
            builder.setSource(remindAdvanceSource)
            builder.setSelectedValue(advanceTime)
            builder.setCheckStateOn(R.drawable.ic_choose_item_check_mark)
            builder.setCheckStateOff(-1)
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_REMIND_ADVANCE)
        }
        // Switching between end-by-date and end-by-count toggles which input is visible and sets
        // repeatTimeType to 0 or 1.
        rgEnd.setOnCheckedChangeListener { group, checkedId ->
            tvEndDate.visibility =
                if (checkedId == btnEndDate.id) View.VISIBLE else View.GONE
            llEndTime.visibility =
                if (checkedId == btnEndTime.id) View.VISIBLE else View.GONE
            repeatTimeType = if (checkedId == btnEndDate.id) 0 else 1
        }
        tvEndDate.setOnShakeLessClickListener {
            // Built once: its range is now to fifteen years ahead, and its initial date is
            // currentEndDate as it stands on the first tap.
            if (endTimePicker == null) {
                val startCalendar: Calendar = Calendar.getInstance()
                val endCalendar = Calendar.getInstance()
                endCalendar.add(Calendar.YEAR, 15)
                endTimePicker = TimePickerView.Builder(requireContext())
                    .selectListener { date, v ->
                        tvEndDate.text = DateUtils.getDateChineseShortFormat().format(date)
                        // Writes into the currentEndDate object itself; when currentEndDate is
                        // null, the picked date only reaches the label.
                        currentEndDate?.time = date
                    }
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setLabel("年", "月", "日", "", "", "")
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(20)
                    .setDate(currentEndDate)
                    .setRangDate(startCalendar, endCalendar)
                    .build()
            }
            endTimePicker?.show()
        }
    }

    /**
     * Public entry to validation against the working model; it shows a toast for the first rule
     * that fails.
     */
    fun checkReminderValidate(): Boolean = checkReminderValidate(todayRemindersModel)

    /**
     * Puts the picker on the given date before showing it, so it opens on the stored value rather
     * than its last selection.
     */
    private fun showTimPickerWithSelectDate(date: Date) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        timePicker!!.setTime(calendar)
        timePicker!!.show()
    }

    /**
     * Builds the request and fires it at once; the result callback is empty, so denial only shows
     * up when checkReminderValidate calls hasPermission.
     */
    private fun initPermission() {
        val info = PermissionAlertInfo(
            "示例助手需要申请日历权限",
            "示例助手需要申请日历权限，以便您能够实现日历提醒功能；通过将消息写入日历，设置时间提醒。拒绝或取消授权将影响以上功能，不影响使用其他服务"
        )
        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_CALENDAR_PERMISSION)
            .mAlertInfo(info)
            .setAutoOpenAppDetails(true)
            .mPerms(*permissions)
            .mResult(object : EasyPermissionResult() {})
            .requestPermission()
    }

    /**
     * Defaults for a new reminder: a random UUID key, the session user as creator, and type,
     * repeat and advance all 0; the arguments then override type, target object, content and
     * recipient.
     */
    private fun initRemindModal() {
        todayRemindersModel = TodayRemindersModel()
        val dalvedorRemindersEntity = DalvedorRemindersEntity()
        dalvedorRemindersEntity.PKDalvedorReminder = UUID.randomUUID().toString()
        dalvedorRemindersEntity.PKCreator = Session.getPKUser()
        dalvedorRemindersEntity.DalvedorReminderType = 0
        dalvedorRemindersEntity.RepeatType = 0
        dalvedorRemindersEntity.AdvanceTime = 0

        // set parameters.
        val now: String = DateUtils.getTimeNow()
        dalvedorRemindersEntity.UpdateTime = now

        if (arguments != null) {
            // "selectCalendar" may be absent or null; the clamp below handles both.
            selectCalendarForAdd = arguments?.getSerializable("selectCalendar") as Calendar?
            dalvedorRemindersEntity.DalvedorReminderType = arguments!!.getInt("remindType")
            dalvedorRemindersEntity.PKObject = arguments!!.getString("pkObject")
            dalvedorRemindersEntity.setDalvedorReminderContent(arguments!!.getString("reminderContent", ""))
            val pkUser = arguments!!.getString("reminderPKUser", "")
            if (!TextUtils.isEmpty(pkUser)) reminderPKUser = pkUser
        }
        // A missing or past day is replaced by this exact todayCalendar object; the type-8 branch
        // tests that identity with ===.
        val todayCalendar = Calendar.getInstance()
        if (selectCalendarForAdd == null) {
            selectCalendarForAdd = todayCalendar
        } else if (selectCalendarForAdd!!.before(todayCalendar)) {
            selectCalendarForAdd = todayCalendar
        }
        selectCalendarForAdd?.let { c ->
            when (dalvedorRemindersEntity.DalvedorReminderType) {
                // Start is 08:00 on the chosen day and end 09:00 on the "endCalendar" argument,
                // which must be present because the cast to Calendar is non-null; seconds are left
                // as they were.
                14, 15, 16 -> {
                    // 默认时间8-9
                    val end: Calendar = arguments?.getSerializable("endCalendar") as Calendar

                    c.set(Calendar.HOUR_OF_DAY, 8)
                    c.set(Calendar.MINUTE, 0)

                    dalvedorRemindersEntity.DalvedorReminderStartDate =
                        DateUtils.getDateFormat().format(c.time)
                    end.set(Calendar.HOUR_OF_DAY, 9)
                    end.set(Calendar.MINUTE, 0)
                    dalvedorRemindersEntity.DalvedorReminderEndDate =
                        DateUtils.getDateFormat().format(end.time)
                }
                // Chosen day was clamped to now: start one hour from now; otherwise the chosen
                // time as given. End is one hour after start and advance is 30 minutes before,
                // e.g. start 14:20 gives end 15:20 and a reminder at 13:50.
                8 -> {
                    // 提前30分钟，结束+1h
                    if (c === todayCalendar) {
                        c.add(Calendar.HOUR, 1)
                    }
                    // 开始
                    dalvedorRemindersEntity.DalvedorReminderStartDate =
                        DateUtils.getDateFormat().format(c.time)
                    // 结束
                    c.add(Calendar.HOUR, 1)
                    dalvedorRemindersEntity.DalvedorReminderEndDate =
                        DateUtils.getDateFormat().format(c.time)
                    // 提醒
                    dalvedorRemindersEntity.setAdvanceTime(-30);
                }
                else -> {
                    // Days are compared as short-date strings. Another day: start 08:00, end
                    // 08:30. Same day as now: the start is one hour later than the chosen time
                    // (for a clamped day, now), e.g. now 10:15 gives 11:15 to 11:45.
                    if (DateUtils.getDateShortFormat().format(c.time)
                        != DateUtils.getDateShortFormat().format(todayCalendar.time)
                    ) {
                        c.set(Calendar.HOUR_OF_DAY, 8)
                        c.set(Calendar.MINUTE, 0)
                    } else {
                        // 当天默认使用1小时后
                        c.add(Calendar.HOUR_OF_DAY, 1)
                    }
                    // 开始
                    dalvedorRemindersEntity.DalvedorReminderStartDate =
                        DateUtils.getDateFormat().format(c.time)
                    // 结束
                    c.add(Calendar.MINUTE, 30)
                    dalvedorRemindersEntity.DalvedorReminderEndDate =
                        DateUtils.getDateFormat().format(c.time)
                }
            }
        }

        // The creator's own user row: it copies the entity's advance, is marked IsReminded with
        // PushStatus 0, and uses the session user even when reminderPKUser names someone else.
        todayRemindersModel!!.dalvedorRemindersEntity = dalvedorRemindersEntity
        val dalvedorReminderUsersEntity = DalvedorReminderUsersEntity()
        dalvedorReminderUsersEntity.AdvanceTime = dalvedorRemindersEntity.AdvanceTime
        dalvedorReminderUsersEntity.IsReminded = true
        dalvedorReminderUsersEntity.PKDalvedorReminder = dalvedorRemindersEntity.PKDalvedorReminder
        dalvedorReminderUsersEntity.PKDalvedorReminderUser = UUID.randomUUID().toString()
        dalvedorReminderUsersEntity.PKUser = Session.getPKUser()
        dalvedorReminderUsersEntity.UpdateTime = now
        dalvedorReminderUsersEntity.PushStatus = 0
        todayRemindersModel!!.dalvedorReminderUsers.add(dalvedorReminderUsersEntity)
    }

    /**
     * Edit setup: todayRemindersModel is the result of clone() on the original, and instance must
     * be present because its dates are read with !!.
     */
    private fun initEditRemindModel() {
        if (arguments != null) {
            originTodayReminderModel = getArguments()?.getParcelable("todayRemindersModel")
            todayRemindersModel = originTodayReminderModel?.clone()
            instance = getArguments()?.getParcelable("dalvedorRemindersInstanceEntity")
        }
        // use instance as dalvedorReminders entity.
        todayRemindersModel!!.let {
            val dalvedorRemindersEntity = it.dalvedorRemindersEntity
            dalvedorRemindersEntity.DalvedorReminderStartDate = instance!!.instanceStartDate
            dalvedorRemindersEntity.DalvedorReminderEndDate = instance!!.instanceEndDate

            val remindUserRelatedToMe = it.remindUserRelatedToMe
            // If the returned row is a different object from the current user's existing row, it
            // is appended to the user rows.
            val dalvedorReminderUsersEntity =
                TodayRemindersModel.checkCreateReminderUser(dalvedorRemindersEntity, remindUserRelatedToMe)
            if (remindUserRelatedToMe !== dalvedorReminderUsersEntity)
                todayRemindersModel!!.dalvedorReminderUsers.add(dalvedorReminderUsersEntity)
        }
    }

    /**
     * Add mode starts with reminderPKUser as the only selected user; edit mode takes the model's
     * own selection. gatherDisplayInfo prepares the text shown in tvRemindScope.
     */
    private fun initChooseInfo() {
        if (status == 1) {
            val userModel = UserModel.queryUserModelByPkUser(reminderPKUser)
            chooseInfo = ChooseUserDepartmentInfo()

            chooseInfo!!.selectedUsers.add(userModel)
            chooseInfo!!.gatherDisplayInfo()
        } else {
            chooseInfo = todayRemindersModel!!.chooseUserDepartInfo
            chooseInfo!!.gatherDisplayInfo()
        }
    }

    /**
     * Advance values are minutes relative to start, negative for earlier, e.g. "-1440" is 24 × 60,
     * one day, and "-21600" is 15 days.
     */
    private fun initConstant() {
        remindAdvanceSource = ArrayList()
        remindAdvanceSource!!.add(SourceItem("提醒开始时", "0"))
        remindAdvanceSource!!.add(SourceItem("提前5分钟", "-5"))
        remindAdvanceSource!!.add(SourceItem("提前15分钟", "-15"))
        remindAdvanceSource!!.add(SourceItem("提前30分钟", "-30"))
        remindAdvanceSource!!.add(SourceItem("提前1小时", "-60"))
        remindAdvanceSource!!.add(SourceItem("提前2小时", "-120"))
        remindAdvanceSource!!.add(SourceItem("提前3小时", "-180"))
        remindAdvanceSource!!.add(SourceItem("提前半天", "-720"))
        remindAdvanceSource!!.add(SourceItem("提前1天", "-1440"))
        remindAdvanceSource!!.add(SourceItem("提前2天", "-2880"))
        remindAdvanceSource!!.add(SourceItem("提前3天", "-4320"))
        remindAdvanceSource!!.add(SourceItem("提前7天", "-10080"))
        remindAdvanceSource!!.add(SourceItem("提前15天", "-21600"))
        remindAdvanceSource!!.add(SourceItem("提前30天", "-43200"))
        // Repeat values are codes rather than list positions ("每2个月" is 8, placed between 4 and
        // 5), so selection is always matched by value.
        remindDuplicateSource = ArrayList()
        remindDuplicateSource!!.add(SourceItem("不重复", "0"))
        remindDuplicateSource!!.add(SourceItem("每天", "1"))
        remindDuplicateSource!!.add(SourceItem("每周", "2"))
        remindDuplicateSource!!.add(SourceItem("每双周", "3"))
        remindDuplicateSource!!.add(SourceItem("每月", "4"))
        remindDuplicateSource!!.add(SourceItem("每2个月", "8"))
        remindDuplicateSource!!.add(SourceItem("每3个月", "5"))
        remindDuplicateSource!!.add(SourceItem("每6个月", "6"))
        remindDuplicateSource!!.add(SourceItem("每年", "7"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result, such as the chooser being closed without a choice, leaves everything
        // unchanged.
        if (data == null) {
            return
        }
        when (requestCode) {
            REQUEST_REMIND_SCOPE -> {
                // The returned selection replaces chooseInfo entirely; the extra must be present
                // because of the !!.
                chooseInfo =
                    data.getParcelableExtra<Parcelable>("ChooseUserDepartmentInfo")!! as ChooseUserDepartmentInfo
                tvRemindScope.text = chooseInfo!!.displayInfo
            }
            REQUEST_REMIND_ADVANCE -> {
                tvRemindAdvance.text = data.getStringExtra("Name")
                // "Value" is one of remindAdvanceSource's strings, parsed into minutes relative to
                // start.
                val advanceTime: Int = data.getStringExtra("Value")!!.toInt()
                // When adding, the reminder's advance and the creator's own row, if present, are
                // set. Any other status sets both the current user's row and the reminder, and
                // expects that row to exist.
                if (status == 1) {
                    todayRemindersModel!!.dalvedorRemindersEntity.AdvanceTime = advanceTime
                    todayRemindersModel!!.remindUserRelatedToMe?.AdvanceTime = advanceTime
                } else {
                    val remindUserOnMeObj = todayRemindersModel!!.remindUserRelatedToMe
                    remindUserOnMeObj.AdvanceTime = advanceTime
                    todayRemindersModel!!.dalvedorRemindersEntity.AdvanceTime = advanceTime
                }
            }
            // Changing repetition only updates RepeatType and shows the end-of-repeat settings for
            // any value other than 0.
            REQUEST_REMIND_REPEAT ->  {
                val entity = todayRemindersModel!!.dalvedorRemindersEntity
                val repeatType: Int = data.getStringExtra("Value")!!.toInt()
                tvRemindRepeat.text = data.getStringExtra("Name")
                entity.RepeatType = repeatType
                llEnd.visibility =
                    if (repeatType == 0) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Renders the model: start and end each appear as a day label and a time label, and the repeat
     * and advance texts come from TodayRemindersModel lookups.
     */
    private fun showRemindModel() {
        val entity = todayRemindersModel!!.dalvedorRemindersEntity
        val start: String = entity.DalvedorReminderStartDate
        val end: String = entity.DalvedorReminderEndDate
        tvRemindStartYear.text =
            DateUtils.convertDateFormat(start, DateUtils.getDateChineseShortFormat())
        tvRemindStartTime.text =
            DateUtils.convertDateFormat(start, DateUtils.getDateHourFormat())
        tvRemindEndYear.text = DateUtils.convertDateFormat(
            end,
            DateUtils.getDateChineseShortFormat()
        )
        tvRemindEndTime.text = DateUtils.convertDateFormat(
            end,
            DateUtils.getDateHourFormat()
        )
        tvRemindRepeat.text = TodayRemindersModel.getRemindRepeat(entity.RepeatType)
        val rem = todayRemindersModel!!.remindUserRelatedToMe
        // When the model has a row for the current user, that row's advance is shown; otherwise
        // the entity's.
        val pair = if (rem != null) {
            TodayRemindersModel.getAdvanceTimeDisplayName(rem.AdvanceTime)
        } else {
            TodayRemindersModel.getAdvanceTimeDisplayName(entity.AdvanceTime)
        }
        tvRemindAdvanceLabel.text =
            pair.first.replace("[:：]".toRegex(), "")
        tvRemindAdvance.text = pair.second
        remindContentEditText!!.setText(if (defaultRemindContent.isEmpty()) entity.DalvedorReminderContent else defaultRemindContent)
        tvRemindType.text = DataCache.getReminderType(entity.DalvedorReminderType)
        tvRemindScope.text = chooseInfo!!.displayInfo

        // Default end of repetition is three months from now; a date-bounded repeat replaces it
        // with the entity's stored end date.
        currentEndDate = Calendar.getInstance()
        currentEndDate?.add(Calendar.MONTH, 3)

        if (entity.repeatType == 0) {
            llEnd.visibility = View.GONE
        } else {
            llEnd.visibility = View.VISIBLE

            // RepeatTimeType 0 leaves repeatTimeType at its initial 0; any other value switches
            // the field and the UI to count mode with the stored count.
            if (entity.RepeatTimeType == 0) {
                btnEndDate.isChecked = true
                tvEndDate.visibility = View.VISIBLE
                llEndTime.visibility = View.GONE
                val date = entity.RepeatReminderEndDate
                currentEndDate = DateUtils.formatDateToCalendar(date)
            } else {
                repeatTimeType = 1
                btnEndTime.isChecked = true
                tvEndDate.visibility = View.GONE
                llEndTime.visibility = View.VISIBLE
                etEndTime.setText(entity.RepeatTimes.toString())
            }
        }
        // The label falls back to today's date if currentEndDate is null.
        tvEndDate.text =
            DateUtils.getDateChineseShortFormat().format(currentEndDate?.time ?: Date())
    }

    /**
     * Opens the recipient chooser with groups enabled, user scope and the current selection; the
     * result returns under REQUEST_REMIND_SCOPE.
     */
    private fun chooseUserDepartment(canSelect: Boolean) {
        val builder = ChooseUserDepartmentItemActivity.Builder()
        builder.setHasGroup(true)
        builder.setScope(PermissionScope.User)
        builder.setTitle("提醒对象")
        builder.setCanSelect(canSelect)
        builder.setChooseUserDepartmentInfo(chooseInfo!!)
        ChooseUserDepartmentItemActivity.startActivity(
            this,
            mActivity,
            builder,
            REQUEST_REMIND_SCOPE
        )
    }

    /**
     * Validation runs on the main thread so that its toasts can show; only the network call and
     * the steps after it run on the io scheduler. A true result refreshes the lists and closes the
     * activity, false only hides the loading view, and an error shows a failure toast.
     */
    fun saveReminder(relatedPKObjects: String = "") {
        if (!checkReminderValidate(todayRemindersModel)) {
            return
        }
        showLoading()
        Single
            .fromCallable { saveReminderInternal(relatedPKObjects) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { b ->
                if (b) {
                    EventBus.getDefault().post(RefreshRemindListEvent())
                    mActivity.finish()
                }
            }
            .doOnError {
                ToastUtils.showWarnMsg(mActivity, "提醒保存失败")
            }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getSingleObservable())
    }

    /**
     * Blocks the calling thread for the network call, so it must not run on the main thread; it
     * skips validation and turns an IOException into false.
     */
    fun saveReminderSync(relatedPKObjects: String = ""): Boolean {
        val result: Boolean
        try {
            result = saveReminderInternal(relatedPKObjects)
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return result
    }

    @Throws(IOException::class)
    private fun saveReminderInternal(relatedPKObjects: String = ""): Boolean {
        val para = todayRemindersModel!!.dalvedorRemindersEntity
        val baseQuery = ReminderAddRequest.ReminderBaseQueryModel(
            para.pkDalvedorReminder,
            para.pkObject,
            Session.getPKUser(),
            para.dalvedorReminderContent,
            para.dalvedorReminderStartDate,
            para.dalvedorReminderEndDate,
            para.dalvedorReminderType,
            para.advanceTime,
            para.repeatType,
            relatedPKObjects,
        )
        baseQuery.repeatTimeType = repeatTimeType
        // End-of-repeat data is sent only for repeating reminders: the date from currentEndDate in
        // date mode, or etEndTime parsed as Int in count mode.
        if (para.repeatType != 0) {
            if (repeatTimeType == 0) {
                currentEndDate?.let {
                    baseQuery.repeatReminderEndDate = DateUtils.formatCalendarToDate(it)
                }
            } else {
                baseQuery.repeatTimes = etEndTime.text.toString().toInt()
            }
        }
        val pKUsers: MutableList<String> = ArrayList()
        val reminderGroupTypeModels: MutableList<ReminderAddRequest.ReminderGroupTypeModel> =
            ArrayList()

        // A company-wide selection sends one group entry of type 2 and no users; otherwise it
        // sends each selected user plus one type-1 entry per selected department.
        if (chooseInfo!!.selectCompany) {
            reminderGroupTypeModels.add(
                ReminderAddRequest.ReminderGroupTypeModel(Session.getPKCompany(), 2)
            )
        } else {
            for (u in chooseInfo!!.selectedUsers) {
                pKUsers.add(u.pkUser)
            }
            for (u in chooseInfo!!.selectedDepartments) {
                reminderGroupTypeModels.add(
                    ReminderAddRequest.ReminderGroupTypeModel(u.pkCompanyDepartment, 1)
                )
            }
        }
        val model = ReminderAddRequest(baseQuery, pKUsers, reminderGroupTypeModels)

        //网络接口调用
        var res = false
        try {
            val executed = ApiManager.getInstance().remindService
                .addReminderSync(model).execute()
            // Success needs both an HTTP success and isok in the body. Any exception is passed on
            // as an IOException.
            res = executed.isSuccessful && executed.body()?.isok ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            throw if (e is IOException) e else IOException(e)
        }
        // The calendar event and SMS are created only after the server accepts, and they run on
        // the same thread as the request.
        if (res) {
            saveRemind()
            sendRemindSms(para, pKUsers, reminderGroupTypeModels)
        }
        return res
    }

    /**
     * Writes or updates the device calendar event from the entity and the current user's row,
     * which may be null.
     */
    private fun saveRemind() {
        val calendarHelper = CalendarHelper(requireContext())
        val creatorReminder = todayRemindersModel?.dalvedorRemindersEntity
        val reminderUser: DalvedorReminderUsersEntity? =
            todayRemindersModel?.remindUserRelatedToMe
        calendarHelper.updateCalendarEvent(creatorReminder, reminderUser)
    }

    private fun sendRemindSms(
        reminder: DalvedorRemindersEntity,
        pkUsers: List<String>,
        groups: List<ReminderAddRequest.ReminderGroupTypeModel>
    ) {
        // Does nothing unless silent sending is enabled.
        if (!ErpDialogManager.isCanSendSilent()) {
            return
        }
        val receivePhones: MutableList<String> = ArrayList(
            ErpDialogManager.getSmsReceiversPhones(pkUsers)
        )
        // Only the first group's type is checked: type 2 adds every user of that company, while
        // any other type treats all groups as departments and adds their members.
        if (groups.isNotEmpty()) {
            if (groups[0].groupType == 2) {
                // company
                val users = UserModel.queryUserModelByPkCompany(groups[0].pKGroup)
                val phones = users.map { it.contactCellphone }
                receivePhones += phones
            } else {
                // departments
                val list: MutableList<UserModelEntity> =
                    groups.map { UserModel.queryUserModelByPkCompanyDepartment(it.pKGroup) }
                        .flatten().toMutableList()
                val mPhones = list.map { it.contactCellphone }
                receivePhones += mPhones
            }
        }
        val sendTime = ErpDialogManager.getSendTime(
            reminder.dalvedorReminderStartDate,
            reminder.advanceTime
        )
        // The first part of the pair becomes the single time entry and the second the planned send
        // time.
        val (time, intervalMillis) = sendTime
        val formatDate = listOf(time)
        val argPKDalvedorReminder = reminder.PKDalvedorReminder
        val model = MobileSendErpSmsParameterModel(
            11, -1, argPKDalvedorReminder,
            receivePhones.distinct(),
            formatDate, planSendTime = intervalMillis
        )
        ErpDialogManager.sendSmsSilent(model)
    }

    /**
     * The edited text is put into the entity before validation, which then rewrites it without
     * leading spaces and line breaks. Both validation and the change check must pass before the
     * dialog shows.
     */
    fun modify() {
        val modifyEntity = todayRemindersModel!!.dalvedorRemindersEntity
        val originEntity = originTodayReminderModel!!.dalvedorRemindersEntity
        modifyEntity.dalvedorReminderContent = remindContentEditText!!.text

        if (!checkReminderValidate(todayRemindersModel)) {
            return
        }

        if (!checkReminderModify(originTodayReminderModel, todayRemindersModel)) {
            return
        }
        // A change to the repeat type or its end settings offers only "all future"; otherwise the
        // user may choose this occurrence (operateType 0) or all future ones (operateType 1).
        val data = if (changeRepeatType(modifyEntity, originEntity) ||
            changeRepeatTimeType(modifyEntity, originEntity)
        ) {
            arrayListOf(ALL)
        } else {
            arrayListOf(ONLY, ALL)
        }
        val mDialog = BottomTitleDialog.create(
            requireActivity() as ComponentActivity,
            data,
            "此提醒为重复提醒"
        )
        mDialog.onItemClick = {
            when (it) {
                ONLY -> {
                    modifyReminder(modifyEntity, originEntity, 0)
                }
                ALL -> {
                    modifyReminder(modifyEntity, originEntity, 1)
                }
                else -> {}
            }
        }
        mDialog.show()
    }

    private fun modifyReminder(
        modifyEntity: DalvedorRemindersEntity,
        originEntity: DalvedorRemindersEntity,
        operateType: Int
    ) {
        // The update is tied to the occurrence by the first ten characters of the instance's start
        // string.
        val updateTime = instance!!.instanceStartDate.substring(0, 10)
        val onlyChangedAdvanceTime = onlyChangedAdvanceTime(modifyEntity, originEntity)
        val request = ReminderUpdateRequest(
            operateType,
            updateTime,
            onlyChangedAdvanceTime,
            originEntity.pkDalvedorReminder,
            modifyEntity.PKObject,
            Session.getPKUser(),
            modifyEntity.DalvedorReminderContent,
            modifyEntity.DalvedorReminderStartDate,
            modifyEntity.DalvedorReminderEndDate,
            modifyEntity.DalvedorReminderType,
            modifyEntity.AdvanceTime,
            modifyEntity.RepeatType,
            ""
        )
        // Unlike the add path, the end-of-repeat data is filled in whether or not the reminder
        // repeats.
        request.let {
            it.repeatTimeType = repeatTimeType
            if (repeatTimeType == 0) {
                currentEndDate?.let { it1 ->
                    it.repeatReminderEndDate = DateUtils.formatCalendarToDate(it1)
                }
            } else {
                it.repeatTimes = etEndTime.text.toString().toInt()
            }
        }
        ApiManager.getInstance().remindService
            .updateReminder(request)
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                // On success the SMS plan is moved to the new send time, the lists are refreshed
                // and the activity closes; otherwise the server message is shown with its code.
                if (it.isOk) {
                    ToastUtils.showWarnMsg(mActivity, "修改成功")
                    ErpDialogManager.updateSmsPlan(
                        UpdateSmsPlanModel(
                            request.pKDalvedorReminder,
                            ErpDialogManager.getSendTime(
                                modifyEntity.dalvedorReminderStartDate,
                                modifyEntity.advanceTime
                            ).second,
                            0
                        )
                    )
                    EventBus.getDefault().post(RefreshRemindListEvent())
                    mActivity.finish()
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable<NetBean<Any>>())
    }

    /**
     * True only when the advance differs and content, start, end, type, repeat type and repeat end
     * settings are all unchanged.
     */
    private fun onlyChangedAdvanceTime(
        modifyEntity: DalvedorRemindersEntity,
        originEntity: DalvedorRemindersEntity
    ): Boolean {
        return modifyEntity.AdvanceTime != originEntity.AdvanceTime &&
                TextUtils.equals(
                    modifyEntity.DalvedorReminderContent,
                    originEntity.DalvedorReminderContent
                ) &&
                TextUtils.equals(
                    modifyEntity.DalvedorReminderStartDate,
                    originEntity.DalvedorReminderStartDate
                ) &&
                TextUtils.equals(
                    modifyEntity.DalvedorReminderEndDate,
                    originEntity.DalvedorReminderEndDate
                ) &&
                modifyEntity.DalvedorReminderType == originEntity.DalvedorReminderType &&
                !changeRepeatType(modifyEntity, originEntity) &&
                !changeRepeatTimeType(modifyEntity, originEntity)
    }

    private fun changeRepeatType(
        modifyEntity: DalvedorRemindersEntity,
        originEntity: DalvedorRemindersEntity
    ): Boolean {
        return modifyEntity.RepeatType != originEntity.RepeatType
    }

    private fun changeRepeatTimeType(
        modifyEntity: DalvedorRemindersEntity,
        originEntity: DalvedorRemindersEntity
    ): Boolean {
        // Compares the entity fields themselves, not the repeatTimeType or currentEndDate state of
        // this fragment.
        return modifyEntity.RepeatTimeType != originEntity.RepeatTimeType ||
                modifyEntity.RepeatReminderEndDate != originEntity.RepeatReminderEndDate ||
                modifyEntity.RepeatTimes != originEntity.RepeatTimes
    }

    /**
     * Checks run in this order and the first failure shows a toast and returns false: permission,
     * content, recipients, start before end, start and end not past, then the reminder time not
     * past.
     */
    private fun checkReminderValidate(model: TodayRemindersModel?): Boolean {
        if (!EasyPermissionHelper.getInstance().hasPermission(*permissions)) {
            ToastUtils.showWarnMsg(mActivity, "请打开日历权限！")
            return false
        }
        val modifyEntity = model!!.dalvedorRemindersEntity
        val content: String = remindContentEditText!!.text

        // 请输入内容
        if (content.length < 4 || TextUtils.isEmpty(
                content.replace("(\r|\n| |\\d)".toRegex(), "")
            )
        ) {
            ToastUtils.showWarnMsg(mActivity, "请输入有意义的提醒")
            return false
        } else {
            // The trimmed content is written back to the entity even if a later check fails.
            modifyEntity.DalvedorReminderContent =
                content.replace("^([\r\n ])*".toRegex(), "")
        }

        // 检查操作对象合法性
        if (chooseInfo!!.isEmpty) {
            ToastUtils.showWarnMsg(mActivity, "提醒对象不能为空")
            return false
        }

        // check time still valid now.
        var start = DateUtils.formatDateToCalendar(modifyEntity.DalvedorReminderStartDate)
        val expire = DateUtils.formatDateToCalendar(modifyEntity.DalvedorReminderEndDate)
        if (start.after(expire)) {
            ToastUtils.showWarnMsg(mActivity, "结束时间不能在开始时间之前")
            return false
        }
        val now = Calendar.getInstance()
        if (start.before(now)) {
            ToastUtils.showWarnMsg(mActivity, "提醒的开始时间不能早于当前时间")
            return false
        }
        if (expire.before(now)) {
            ToastUtils.showWarnMsg(mActivity, "提醒的结束时间不能早于当前时间")
            return false
        }
        // The reminder fires at start plus advance: start 10:20 with -30 fires at 09:50, which
        // fails if it is now 10:00.
        start.add(Calendar.MINUTE, modifyEntity.AdvanceTime)
        if (start.before(now)) {
            ToastUtils.showWarnMsg(mActivity, "提醒时间不得早于当前时间")
            return false
        }
        if (modelRelatedToMe != null) {
            // Start is parsed again because the add above changed it, then checked with the
            // current user's own advance.
            start = DateUtils.formatDateToCalendar(modifyEntity.DalvedorReminderStartDate)
            start.add(Calendar.MINUTE, modelRelatedToMe!!.AdvanceTime)
            if (start.before(now)) {
                ToastUtils.showWarnMsg(mActivity, "提醒时间不得早于当前时间")
                return false
            }
        }

        currentEndDate?.let {
            // At this point start is already shifted by an advance (the user row's if there is
            // one), and the rule applies only to repeating reminders.
            if (it.before(start) && modifyEntity.RepeatType != 0) {
                ToastUtils.showWarnMsg(mActivity, "结束重复时间不得早于提醒开始时间")
                return false
            }
        }

        // In count mode an empty or zero count is rejected.
        if (repeatTimeType == 1) {
            val times = etEndTime.text.toString()
            if (TextUtils.isEmpty(times)) {
                ToastUtils.showWarnMsg(mActivity, "请输入重复次数")
                return false
            } else {
                val temp = times.toInt()
                if (temp == 0) {
                    ToastUtils.showWarnMsg(mActivity, "请输入重复次数")
                    return false
                }
            }
        }
        return true
    }

    /**
     * 编辑提醒，检查是否有变更
     */
    private fun checkReminderModify(origin: TodayRemindersModel?, model: TodayRemindersModel?): Boolean {
        // modifyReminderUsersEntity holds the origin's user row and originReminderUsersEntity the
        // edited model's row.
        val originReminder = origin!!.dalvedorRemindersEntity
        val modifyReminder = model!!.dalvedorRemindersEntity
        var modifyReminderUsersEntity = origin.remindUserRelatedToMe
        var originReminderUsersEntity = model.remindUserRelatedToMe
        val modifyContent = !TextUtils.equals(
            originReminder.DalvedorReminderContent,
            modifyReminder.DalvedorReminderContent
        )
        val modifyStart = !TextUtils.equals(
            originReminder.DalvedorReminderStartDate,
            modifyReminder.DalvedorReminderStartDate
        )
        val modifyEnd = !TextUtils.equals(
            originReminder.DalvedorReminderEndDate,
            modifyReminder.DalvedorReminderEndDate
        )
        var modifyAdvance = false
        // With both rows present their advances are compared; with one row, that row is compared
        // with the other model's entity advance; with neither, the two entity advances are
        // compared.
        modifyAdvance = if (modifyReminderUsersEntity == null) {
            if (originReminderUsersEntity == null) originReminder.AdvanceTime != modifyReminder.AdvanceTime else originReminder.AdvanceTime != originReminderUsersEntity!!.AdvanceTime
        } else {
            if (originReminderUsersEntity == null) modifyReminderUsersEntity!!.AdvanceTime != modifyReminder.AdvanceTime else modifyReminderUsersEntity!!.AdvanceTime != originReminderUsersEntity!!.AdvanceTime
        }
        // End-of-repeat change is judged from the live UI state: the formatted currentEndDate
        // against the original string, or the typed count against RepeatTimes, where text that is
        // not a number counts as a change.
        val endRepeatChanged = if (repeatTimeType == 0) {
            currentEndDate?.let { DateUtils.formatCalendarToDate(it) } != originReminder.RepeatReminderEndDate
        } else {
            etEndTime.text.toString().toIntOrNull() != originReminder.RepeatTimes
        }
        val modifyRepeat = originReminder.RepeatType != modifyReminder.RepeatType ||
                (modifyReminder.RepeatType != 0 &&
                        (repeatTimeType != originReminder.RepeatTimeType || endRepeatChanged))
        // Only content, start, end, advance, repeat type and the repeat end settings count as a
        // change here.
        if (!modifyContent && !modifyStart && !modifyEnd && !modifyAdvance && !modifyRepeat) {
            ToastUtils.showWarnMsg(mActivity, "未做任何修改")
            return false
        }
        return true
    }

    private fun isEditRemind(): Boolean {
        return status == 2
    }

    /**
     * Clears every compound drawable, not only the right one.
     */
    private fun removeRightDrawable(textView: TextView) {
        textView.setCompoundDrawables(null, null, null, null)
    }

    /**
     * The setter can be called before the view exists; the stored default is applied later, in
     * showRemindModel.
     */
    var remindContent: String
        get() = remindContentEditText?.text ?: ""
        /**
         * 设置默认内容
         *
         * @param content
         */
        set(content) {
            defaultRemindContent = content
            remindContentEditText?.setText(content)
        }
    /**
     * Current user's row in the working model, or null when there is none.
     */
    private val modelRelatedToMe: DalvedorReminderUsersEntity?
        get() = todayRemindersModel?.remindUserRelatedToMe

    companion object {
        private const val REQUEST_REMIND_SCOPE = 0
        private const val REQUEST_REMIND_ADVANCE = 1
        private const val REQUEST_REMIND_REPEAT = 2
        private const val REQUEST_CALENDAR_PERMISSION = 101
        /**
         * These strings are both the dialog labels and the keys that onItemClick matches.
         */
        private const val ALL = "针对将来所有提醒"
        private const val ONLY = "只针对此条提醒"

        /**
         * Factory for adding; these keys are the ones initRemindModal reads, and endCalendar must
         * be given for types 14, 15 and 16.
         */
        @JvmStatic
        fun getInstance(
            status: Int, remindType: Int, selectCalendar: Calendar?,
            pkObject: String?, reminderContent: String = "",
            reminderPKUser: String = "",
            endCalendar: Calendar? = null
        ): RemindAddEditFragment {
            val restAddFragment = RemindAddEditFragment()
            val args = Bundle()
            args.putInt("status", status)
            args.putInt("remindType", remindType)
            args.putSerializable("selectCalendar", selectCalendar)
            args.putString("pkObject", pkObject)
            args.putString("reminderContent", reminderContent)
            args.putString("reminderPKUser", reminderPKUser)
            args.putSerializable("endCalendar", endCalendar)
            restAddFragment.arguments = args
            return restAddFragment
        }

        /**
         * Factory for editing; both parcelables must be present, since initEditRemindModel
         * dereferences the model and the instance.
         */
        @JvmStatic
        fun getInstance(
            status: Int,
            todayRemindersModel: TodayRemindersModel?,
            instance: DalvedorRemindersInstanceEntity?
        ): RemindAddEditFragment {
            val restAddFragment = RemindAddEditFragment()
            val args = Bundle()
            args.putInt("status", status)
            args.putParcelable("todayRemindersModel", todayRemindersModel)
            args.putParcelable("dalvedorRemindersInstanceEntity", instance)
            restAddFragment.arguments = args
            return restAddFragment
        }
    }
}
