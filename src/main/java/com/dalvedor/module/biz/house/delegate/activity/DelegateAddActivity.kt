/*
 * Collects a new entrust record for one house and hands it to DelegateViewModel. enterActivity
 * puts the house type, house and deal into the intent, and the @BundleParams fields read them
 * back. initView builds houseEntrust with defaults and sets up the rows. initEvent wires pickers
 * and child screens that report back through onActivityResult, which writes each choice into
 * houseEntrust, staffBean or an image collector. The save button runs checkField and then
 * addHouseEntrust, and the observer then posts RefreshDelegateEvent and closes the screen.
 */
package com.dalvedor.module.biz.house.delegate.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalvedor.module.biz.house.delegate.HouseEntrust
import com.dalvedor.module.biz.house.delegate.RefreshDelegateEvent
import com.dalvedor.module.biz.house.delegate.viewmodel.DelegateViewModel
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module.biz.house.databinding.ActivityDelegateAddEditBinding
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date

class DelegateAddActivity :
    BaseVmVbActivity<DelegateViewModel, ActivityDelegateAddEditBinding>() {

    companion object {

        /**
         * Picker request codes 100 to 102 are kept apart from the image codes 1 to 4, so the
         * single when in onActivityResult can route every result. The image codes are also handed
         * to each collector through setParams.
         */
        private const val REQUEST_BUSINESS_TYPE = 100 //业务类型
        private const val REQUEST_DELEGATE_TYPE = 101 //委托类型
        private const val REQUEST_CHANGE_STAFF = 102 // 修改责任经纪人
        private const val REQUEST_IMAGE_1 = 1
        private const val REQUEST_IMAGE_2 = 2
        private const val REQUEST_IMAGE_3 = 3
        private const val REQUEST_IMAGE_4 = 4

        fun enterActivity(
            context: Context,
            houseType: Int,
            houseEntity: HouseEntity,
            houseDealModel: HouseDealModel
        ) {
            val intent = Intent(context, DelegateAddActivity::class.java)
            intent.putExtra("houseType", houseType)
            intent.putExtra("houseEntity", houseEntity)
            intent.putExtra("houseDealModel", houseDealModel)
            context.startActivity(intent)
        }
    }


    /**********************************参数********************************************************/

    @BundleParams("houseEntity")
    private val houseEntity = HouseEntity()

    /**
     * Compared with HouseType.Rent.value to choose rent or sale. It is also added to 14 to form
     * the reminder type, so a value of 1 gives reminder type 15.
     */
    @BundleParams("houseType")
    private val houseType = 1

    @BundleParams("houseDealModel")
    private val houseDealModel = HouseDealModel()


    /**********************************属性********************************************************/

    private val entrustRequiredFields by lazy {
        // The setting is read once, on first use, and may be null. Each of Book, IDCard and
        // Ownership that equals 1 makes its image group required, both in the collector's params
        // and in checkField.
        CompanySettings.getInstance().commonSetting.EntrustRequiredFields
    }


    /**
     * Assigned only in initView. Every click handler and onActivityResult reads it, so none of
     * them may run before initView.
     */
    private lateinit var houseEntrust: HouseEntrust

    //修改后的责任经纪人信息
    private var staffBean = SelectPeopleEntity.StaffBean(
        Session.getUserName(),
        Session.getPKUser(),
        "",
        ""
    )


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.run {

            titleBar.setTitleText("添加委托")

            // 业务类型：0 租房，1 售房
            val type = if (houseType == HouseType.Rent.value) 0 else 1
            // The business type is 0 for rent and 1 for any other house type. A null PKHouse
            // becomes an empty string.
            houseEntrust = HouseEntrust(houseEntity.PKHouse ?: "", type)
            // Both the creator and the responsible staff start as the logged-in user. Only
            // pkEntrust changes later, when a staff member is picked.
            houseEntrust.pkCreator = Session.getPKUser()
            houseEntrust.pkEntrust = Session.getPKUser()


            //业务类型
            rsvBusinessType.fieldRequired(true)
            rsvBusinessType.setValue(if (houseEntrust.businessType == 0) "租房" else "售房")

            //委托类型
            rsvDelegateType.fieldRequired(true)
            // The first label shows the entrustType that the HouseEntrust constructor set. Later
            // changes come from the delegate type picker or the rent fallback in onActivityResult.
            rsvDelegateType.setValue(InfoHandler.delegateText(houseEntrust.entrustType))

            //开始时间和是否提醒
            rsvDelegateStartTime.fieldRequired(true)
            // The reminder link is shown from the start, but its handler refuses to act until a
            // start date exists.
            tvAddReminder.visibility = View.VISIBLE


            //责任经纪人,默认是当前登录用户
            rsvDelegateUser.fieldRequired(true)
            rsvDelegateUser.setValue(Session.getUserName())
            rsvDelegateApproval.setVisibility(View.GONE) //委托审核（新规则判定没有此项）


            //委托资料
            imageCollector1.setParams(
                REQUEST_IMAGE_1,
                "委托书",
                mutableListOf("add"),
                entrustRequiredFields?.Book == 1,//委托书
                0,
                9
            )
            // Collectors 2 to 4 leave out the last two arguments (0 and 9) that collector 1
            // passes. Each collector starts with a single "add" entry, which checkField does not
            // count as a photo.
            imageCollector2.setParams(
                REQUEST_IMAGE_2, "身份证", mutableListOf("add"),
                entrustRequiredFields?.IDCard == 1//身份证
            )

            imageCollector3.setParams(
                REQUEST_IMAGE_3, "房产证", mutableListOf("add"),
                entrustRequiredFields?.Ownership == 1//房屋产权证
            )

            // The "other" group is never marked required, and checkField does not inspect it.
            imageCollector4.setParams(
                REQUEST_IMAGE_4,
                "其他",
                mutableListOf("add"),
                false
            )

        }
    }


    /**
     * Any value emitted after a save is ignored except as a signal. The observer notifies
     * listeners through EventBus and closes the screen.
     */
    override fun createObserver() {
        mViewModel.addHouseEntrustLiveData.observe(this) {
            EventBus.getDefault().post(RefreshDelegateEvent())
            finish()
        }
    }


    override fun initEvent() {
        mViewBind.run {

            //业务类型
            rsvBusinessType.setOnShakeLessClickListener {

                val builder = ChooseListItemActivity.Builder().apply {
                    setTitle("业务类型")

                    val source = arrayListOf<SourceItem>()
                    // The options depend on the house. One listed for both sale and rental offers
                    // both. Otherwise only the type matching houseType is offered, so a rent-only
                    // house sees just "租房" with value "0".
                    if (houseEntity.IsSaleAndRental) {
                        source.add(SourceItem("租房", "0"))
                        source.add(SourceItem("售房", "1"))
                    } else if (houseType == HouseType.Rent.value) {
                        source.add(SourceItem("租房", "0"))
                    } else {
                        source.add(SourceItem("售房", "1"))
                    }
                    setSource(source)
                    // The current business type is passed as a string so it matches a SourceItem
                    // value.
                    setSelectedValue(houseEntrust.businessType.toString())
                }

                ChooseListItemActivity.startToChoose(
                    this@DelegateAddActivity,
                    builder,
                    REQUEST_BUSINESS_TYPE
                )
            }


            //委托类型
            rsvDelegateType.setOnShakeLessClickListener {

                val builder = ChooseListItemActivity.Builder().apply {
                    setTitle("委托类型")
                    val source = arrayListOf<SourceItem>()
                    source.add(SourceItem("一般委托", "1"))
                    source.add(SourceItem("独家委托", "2"))
                    // Types 3 and 5 are added only for sale. A rent entrust therefore sees the
                    // types 1, 2 and 4.
                    if (houseEntrust.businessType == 1) {
                        source.add(SourceItem("速销委托", "3"))
                    }
                    source.add(SourceItem("精选委托", "4"))
                    if (houseEntrust.businessType == 1) {
                        source.add(SourceItem("单边代理", "5"))
                    }
                    setSource(source)
                    setSelectedValue(houseEntrust.entrustType.toString())
                }

                ChooseListItemActivity.startToChoose(
                    this@DelegateAddActivity,
                    builder,
                    REQUEST_DELEGATE_TYPE
                )
            }


            //开始时间
            rsvDelegateStartTime.setOnShakeLessClickListener {

                // With no start date yet, the picker opens on the current date. Otherwise it
                // parses the stored string with dateShortFormat, although the stored string was
                // written with dateFormat's pattern.
                val date = if (TextUtils.isEmpty(houseEntrust.entrustStartDate)) {
                    Date()
                } else {
                    DateUtils.dateShortFormat.parse(houseEntrust.entrustStartDate)
                }

                val selectedDate = Calendar.getInstance()
                selectedDate.time = DateUtils.getDate()

                val startDate = Calendar.getInstance()
                // Kotlin's indexed set calls Calendar.set(year, month, day). If
                // DateUtils.getDate() falls in year Y, the picker range runs from January 1 of Y−5
                // to December 5 of Y+5.
                startDate[selectedDate[Calendar.YEAR] - 5, 0] = 1

                val endDate = Calendar.getInstance()
                endDate[selectedDate[Calendar.YEAR] + 5, 11] = 5


                //calendar对象必须设置，否则设置不上
                val tmp = Calendar.getInstance().apply {
                    time = date
                }

                TimePickerView.Builder(this@DelegateAddActivity)
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setDate(tmp)
                    .setRangDate(startDate, endDate)
                    .selectListener { date, v ->
                        val format =
                            DateUtils.dateFormat.toPattern()
                        // The full string in dateFormat's pattern is stored in houseEntrust, while
                        // the row shows only its first ten characters.
                        val datetime = DateUtils.getTimeByFormat(format, date)

                        houseEntrust.entrustStartDate = datetime
                        rsvDelegateStartTime.setValue(datetime.substring(0, 10))
                    }
                    .build()
                    .show()
            }


            //新增提醒
            tvAddReminder.setOnShakeLessClickListener {

                // A start date is needed because the reminder window is computed from it.
                if (TextUtils.isEmpty(houseEntrust.entrustStartDate)) {
                    "请先添加委托开始时间！".toast()
                    return@setOnShakeLessClickListener
                }

                val sb = StringBuilder()
                // The message starts with the house number when there is one, then the current
                // delegate type label, then the expiry notice.
                var houseNumber: String? = houseDealModel.houseNumber
                if (!TextUtils.isEmpty(houseNumber)) {
                    sb.append("编号为" + houseNumber + "的房源的")
                }
                sb.append(rsvDelegateType.getTextValue())
                    .append("要到期了，请关注！")


                // If parsing fails, the exception is printed and calendarStart stays at the
                // current time.
                var calendarStart = Calendar.getInstance()
                try {
                    calendarStart.time =
                        DateUtils.dateShortFormat.parse(houseEntrust.entrustStartDate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The end is cloned from the start so it can be moved without changing the start.
                val calendarEnd = calendarStart.clone() as Calendar
                var canReminderStart: Calendar


                if (TextUtils.isEmpty(houseEntrust.entrustEndDate)) {
                    // With no end date, the end is 90 days after the start. A start on day D gives
                    // an end on D+90 and a reminder from D+87.
                    calendarEnd.add(Calendar.DAY_OF_YEAR, 90)//默认添加90天
                } else {
                    try {
                        calendarEnd.time =
                            DateUtils.dateShortFormat.parse(houseEntrust.entrustEndDate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                //默认提前3天提醒
                canReminderStart = calendarEnd.clone() as Calendar
                canReminderStart.add(Calendar.DAY_OF_YEAR, -3)
                if (canReminderStart.before(calendarStart)) {
                    canReminderStart = calendarStart
                }

                // 提醒类型由房源类型推算
                var reminderType = houseType + 14

                // Opens the reminder screen with the type, the window from canReminderStart to
                // calendarEnd, the deal key for this house type, the message and the current
                // responsible staff.
                Launcher.enterAddReminderActivity(
                    reminderType, canReminderStart,
                    houseDealModel.getPKHouseDeal(houseType), sb.toString(),
                    houseEntrust.pkEntrust, calendarEnd
                )
            }


            //结束时间
            tvDelegateEndTime.setOnShakeLessClickListener {

                // Works like the start picker but fills entrustEndDate and the plain end-date
                // text. The end date is optional, and checkField only checks that it is not
                // earlier than the start.
                val date = if (TextUtils.isEmpty(houseEntrust.entrustEndDate)) {
                    Date()
                } else {
                    DateUtils.dateShortFormat.parse(houseEntrust.entrustEndDate)
                }

                val selectedDate = Calendar.getInstance()
                selectedDate.time = DateUtils.getDate()

                val startDate = Calendar.getInstance()
                startDate[selectedDate[Calendar.YEAR] - 5, 0] = 1

                val endDate = Calendar.getInstance()
                endDate[selectedDate[Calendar.YEAR] + 5, 11] = 5


                //calendar对象必须设置，否则设置不上
                val tmp = Calendar.getInstance().apply {
                    time = date
                }

                TimePickerView.Builder(this@DelegateAddActivity)
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setDate(tmp)
                    .setRangDate(startDate, endDate)
                    .selectListener { date, v ->
                        val format =
                            DateUtils.dateFormat.toPattern()
                        val datetime = DateUtils.getTimeByFormat(format, date)

                        houseEntrust.entrustEndDate = datetime
                        tvDelegateEndTime.setText(datetime.substring(0, 10))
                    }
                    .build()
                    .show()
            }


            //责任经纪人
            rsvDelegateUser.setOnShakeLessClickListener {
                // The current staffBean is passed as the preselected person. The choice comes back
                // under REQUEST_CHANGE_STAFF.
                LauncherNew.enterSelectStaff(
                    this@DelegateAddActivity,
                    staffBean,
                    0,
                    REQUEST_CHANGE_STAFF
                )
            }


            //确定保存
            tvSure.setOnShakeLessClickListener {
                // checkField also copies the number and description into houseEntrust. It must run
                // first, or the save would send stale values.
                if (!checkField()) {
                    return@setOnShakeLessClickListener
                }

                // The lists go to the view model as they are, including any "add" or "placeholder"
                // entries. Only checkField's counting leaves those out.
                val addImages1 = mViewBind.imageCollector1.imageList
                val addImages2 = mViewBind.imageCollector2.imageList
                val addImages3 = mViewBind.imageCollector3.imageList
                val addImages4 = mViewBind.imageCollector4.imageList
                mViewModel.addHouseEntrust(
                    houseEntrust,
                    addImages1, addImages2, addImages3, addImages4
                )
            }

        }
    }


    /**
     * The checks run in order: start date, end versus start, then each required image group. The
     * first failure shows a toast and returns false. Only full success writes the number and
     * description into houseEntrust.
     */
    private fun checkField(): Boolean = mViewBind.run {


        if (TextUtils.isEmpty(houseEntrust.entrustStartDate)) {
            "请添加委托开始时间！".toast()
            return false
        }
        if (!TextUtils.isEmpty(houseEntrust.entrustEndDate)) {
            // Both strings come from the same dateFormat pattern and are compared as text,
            // character by character. Equal strings pass, and only an end that sorts before the
            // start is rejected.
            val compareTo = houseEntrust.entrustEndDate.compareTo(houseEntrust.entrustStartDate)
            if (compareTo < 0) {
                "委托结束时间不能小于委托开始时间，请修改后再进行保存！".toast()
                return false
            }
        }

        // A group counts as filled only if it has at least one entry other than "add" and
        // "placeholder". A group holding just the seed "add" fails.
        if (entrustRequiredFields?.Book == 1) { //委托书
            val addImages1 = mViewBind.imageCollector1.imageList
            val picData = ArrayList<String>()
            for (imgUrl in addImages1) {
                if (imgUrl != "add" &&
                    imgUrl != "placeholder"
                ) {
                    picData.add(imgUrl)
                }
            }
            if (picData.isEmpty()) {
                "请添加委托书照片！".toast()
                return false
            }
        }

        if (entrustRequiredFields?.IDCard == 1) { //身份证
            val addImages2 = mViewBind.imageCollector2.imageList
            val picData = ArrayList<String>()
            for (imgUrl in addImages2) {
                if (imgUrl != "add" &&
                    imgUrl != "placeholder"
                ) {
                    picData.add(imgUrl)
                }
            }
            if (picData.isEmpty()) {
                "请添加身份证照片！".toast()
                return false
            }
        }

        if (entrustRequiredFields?.Ownership == 1) { //房屋产权证
            val addImages3 = mViewBind.imageCollector3.imageList
            val picData = ArrayList<String>()
            for (imgUrl in addImages3) {
                if (imgUrl != "add" &&
                    imgUrl != "placeholder"
                ) {
                    picData.add(imgUrl)
                }
            }
            if (picData.isEmpty()) {
                "请添加房产证照片！".toast()
                return false
            }
        }

        houseEntrust.entrustNumber = rsvDelegateNumber.getValue()
        houseEntrust.description = etDescription.text.toString()

        return true
    }


    /**
     * A result without data is dropped. The picker and staff branches do not check resultCode,
     * while the image branches pass it on to the collectors.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return

        when (requestCode) {
            REQUEST_BUSINESS_TYPE -> {
                val name = data.getStringExtra("Name") ?: ""// 返回的是显示的值，需要将中文和sql的值匹配
                // "Value" holds the stored number and "Name" holds the label. A missing Value
                // gives 0, and a non-numeric one makes toInt throw.
                val value = data.getStringExtra("Value")?.toInt() ?: 0//获取的是实际存在sql数据库中的值
                houseEntrust.businessType = value
                mViewBind.rsvBusinessType.setValue(name)

                if (houseEntrust.businessType == 0) {
                    // Types 3 and 5 are offered only when businessType is 1 (see the delegate type
                    // picker), so switching to rent moves them back to type 1 and refreshes the
                    // label.
                    if (houseEntrust.entrustType == 3 || houseEntrust.entrustType == 5) { //速销委托仅用于售房，租房时改回一般委托
                        houseEntrust.entrustType = 1
                        mViewBind.rsvDelegateType.setValue(InfoHandler.delegateText(houseEntrust.entrustType))
                    }
                }
            }
            REQUEST_DELEGATE_TYPE -> {
                val name = data.getStringExtra("Name") ?: ""// 返回的是显示的值，需要将中文和sql的值匹配
                val value = data.getStringExtra("Value")?.toInt() ?: 0//获取的是实际存在sql数据库中的值
                // The chosen type is taken as is. Only a later switch to rent resets types 3 and
                // 5.
                houseEntrust.entrustType = value
                mViewBind.rsvDelegateType.setValue(name)

            }
            REQUEST_CHANGE_STAFF -> { // 新的责任经纪人
                // If no staffBean comes back, an empty StaffBean replaces the current one, and its
                // userName and pkUser then fill the row and pkEntrust.
                staffBean = data.getParcelableExtra("staffBean") ?: SelectPeopleEntity.StaffBean()
                mViewBind.rsvDelegateUser.setValue(staffBean.userName)
                // Only the responsible staff changes. pkCreator stays the logged-in user.
                houseEntrust.pkEntrust = staffBean.pkUser
            }

            // Each image result goes to the collector that owns that request code, together with
            // the original resultCode and data.
            REQUEST_IMAGE_1 -> {
                mViewBind.imageCollector1.onActivityResult(REQUEST_IMAGE_1, resultCode, data)
            }

            REQUEST_IMAGE_2 -> {
                mViewBind.imageCollector2.onActivityResult(REQUEST_IMAGE_2, resultCode, data)
            }

            REQUEST_IMAGE_3 -> {
                mViewBind.imageCollector3.onActivityResult(REQUEST_IMAGE_3, resultCode, data)
            }

            REQUEST_IMAGE_4 -> {
                mViewBind.imageCollector4.onActivityResult(REQUEST_IMAGE_4, resultCode, data)
            }
        }
    }


}
