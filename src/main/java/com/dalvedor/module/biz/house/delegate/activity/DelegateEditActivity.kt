/*
 * Shows a form for either editing a house entrust in place or renewing it, chosen by the isEdit
 * flag and the HouseEntrust passed in the launching Intent. initView clears the renewal fields
 * when not editing, then initData fills every view from that entrust. The handlers in initEvent
 * write picker and staff choices straight back into the same houseEntrust, and the list and staff
 * pickers report back through onActivityResult. On confirm, checkField validates dates and
 * required photos and copies the free-text fields in, then the view model's update or add call
 * runs. Whichever result LiveData fires posts RefreshDelegateEvent and closes the screen.
 */
package com.dalvedor.module.biz.house.delegate.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dalvedor.module.biz.house.databinding.ActivityDelegateAddEditBinding
import com.dalvedor.module.biz.house.delegate.HouseEntrust
import com.dalvedor.module.biz.house.delegate.RefreshDelegateEvent
import com.dalvedor.module.biz.house.delegate.viewmodel.DelegateViewModel
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.EntrustRequiredFieldsEntity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * The same screen serves both modes; isEdit decides which fields are locked, how the photo groups
 * start and which view model call saves the result.
 */
class DelegateEditActivity:
    BaseVmVbActivity<DelegateViewModel, ActivityDelegateAddEditBinding>() {

    /**
     * Keyed by the "isEdit" extra that startActivity writes; true edits the entrust in place,
     * false treats the screen as a renewal.
     */
    @BundleParams("isEdit")
    private var isEdit: Boolean = false

    /**
     * Keyed by the "houseEntrust" extra; every picker and checkField writes into this one object,
     * and it is what the view model receives on save.
     */
    @BundleParams("houseEntrust")
    private val houseEntrust: HouseEntrust = HouseEntrust()

    /**
     * Staff chosen as the entrust owner; passed to the staff picker as the current selection and
     * replaced by its result.
     */
    private lateinit var staffBean: SelectPeopleEntity.StaffBean

    /**
     * Company-wide flags for which photo groups must be present; when this is null no group is
     * enforced, because each check compares to 1 through a safe call.
     */
    private val entrustRequiredFields: EntrustRequiredFieldsEntity? by lazy {
        CompanySettings.getInstance().commonSetting.EntrustRequiredFields
    }

    /**
     * Seeds staffBean with the logged-in user at construction; initData later overwrites its
     * pkUser and userName with the entrust's own owner.
     */
    init {
        staffBean =
            SelectPeopleEntity.StaffBean(
                Session.getUserName(), Session.getPKUser(), "", ""
            )
    }

    companion object {
        /**
         * Image request codes 1 to 4 match the index passed to each collector's setParams, so
         * onActivityResult can route a result to collector N; the list and staff pickers use 101
         * and 102 to stay apart from them.
         */
        private const val REQUEST_IMAGE_1 = 1
        private const val REQUEST_IMAGE_2 = REQUEST_IMAGE_1 + 1
        private const val REQUEST_IMAGE_3 = REQUEST_IMAGE_2 + 1
        private const val REQUEST_IMAGE_4 = REQUEST_IMAGE_3 + 1

        private const val REQUEST_DELEGATE_TYPE = 101
        private const val REQUEST_CHANGE_STAFF = REQUEST_DELEGATE_TYPE + 1

        fun startActivity(context: Context, isEdit: Boolean, houseEntrust: HouseEntrust) {
            val intent = Intent(context, DelegateEditActivity::class.java)
            intent.putExtra("isEdit", isEdit)
            intent.putExtra("houseEntrust", houseEntrust)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Renewal path: the new entrust starts with no number, dates or description, renewStatus
        // 1, and drops its category-2 files, the ones the first collector shows, so a new entrust
        // letter is collected while the other photo groups carry over.
        if (!isEdit) {
            /**
             * 如果是续签 和 续签相关的一些信息 start
             */
            houseEntrust.entrustNumber = ""
            houseEntrust.entrustStartDate = ""
            houseEntrust.entrustEndDate = ""
            houseEntrust.description = ""
            houseEntrust.renewStatus = 1
            // Works on a mutable copy and assigns it back instead of editing the entrust's list in
            // place.
            val files = houseEntrust.entrustFiles.toMutableList()
            files.removeAll {
                it.fileCategory == 2
            }
            houseEntrust.entrustFiles = files

            /**
             * 如果是续签 和 续签相关的一些信息 end
             */
        }
        initData()
    }

    private fun initData() {
        mViewBind.apply {
            // The title reads "modify entrust" when editing and "renew entrust" otherwise;
            // business type 0 shows as rental and any other value as sale, and that row has no
            // arrow in either mode.
            titleBar.setTitleText(if (isEdit) "修改委托" else "续签委托")
            val businessType = houseEntrust.businessType
            rsvBusinessType.setValue(if (businessType == 0) "租房" else "售房")
            rsvBusinessType.fieldRequired(true)
            rsvBusinessType.setArrowVisible(false)

            val entrustType = houseEntrust.entrustType
            val entrustTypeStr = InfoHandler.delegateText(entrustType)
            rsvDelegateType.setValue(entrustTypeStr)
            rsvDelegateType.fieldRequired(true)
            // In renewal the entrust type stays the one being renewed and cannot be picked.
            if (!isEdit) {
                rsvDelegateType.setArrowVisible(false)
                rsvDelegateType.setEnabled(false)
            }
            // Stored dates carry more than the day; only the first 10 characters are shown, and an
            // empty value stays empty.
            rsvDelegateStartTime.setValue(if (TextUtils.isEmpty(houseEntrust.entrustStartDate))
                ""
            else {
                houseEntrust.entrustStartDate.substring(0, 10)
            })
            rsvDelegateStartTime.fieldRequired(true)
            tvDelegateEndTime.text =
                if (TextUtils.isEmpty(houseEntrust.entrustEndDate))
                    ""
                else
                    houseEntrust.entrustEndDate.substring(0, 10)

            // Looks the owner up by pkEntrust, deleted users included; if none is found the shown
            // name is blank but pkUser is still kept.
            val staff = UserModel.queryUserByPkUserContainsDelete(houseEntrust.pkEntrust)
            val entrustUserName: String =
                staff?.userName ?: ""
            staffBean.pkUser = houseEntrust.pkEntrust
            staffBean.userName = entrustUserName
            rsvDelegateUser.setValue(entrustUserName)
            rsvDelegateUser.fieldRequired(true)
            rsvDelegateNumber.setValue(if (!TextUtils.isEmpty(houseEntrust.entrustNumber))
                houseEntrust.entrustNumber
            else "")

            // Each collector gets the URLs of one file category: 2 for the entrust letter, 1 for
            // ID card, 3 for property deed, 0 for other. The string "add" marks an add tile, and
            // checkField strips it and "placeholder" before counting real photos.
            var images = houseEntrust.entrustFiles.filter {
                it.fileCategory == 2
            }.map {
                it.fileUrl
            }.toMutableList()
            images.add("add")
            // The first collector always gets an "add" tile and mode 0, even when renewing, since
            // its category was cleared in initView.
            imageCollector1.setParams(
                1,
                "委托书",
                images,
                entrustRequiredFields?.Book == 1,
                0, 9
            )
            images = houseEntrust.entrustFiles.filter {
                it.fileCategory == 1
            }.map {
                it.fileUrl
            }.toMutableList()
            // Editing always offers an add tile with mode 0; renewing passes mode 1 and shows
            // existing photos, and an empty group gets a single "placeholder" entry instead.
            if (isEdit) {
                images.add("add")
            }else{
                if(images.isEmpty()){
                    images.add("placeholder")
                }
            }
            imageCollector2.setParams(
                2,
                "身份证",
                images,
                entrustRequiredFields?.IDCard == 1,
                if (!isEdit) 1 else 0
            )
            images = houseEntrust.entrustFiles.filter {
                it.fileCategory == 3
            }.map {
                it.fileUrl
            }.toMutableList()
            if (isEdit) {
                images.add("add")
            }else{
                if(images.isEmpty()){
                    images.add("placeholder")
                }
            }
            imageCollector3.setParams(
                3,
                "房产证",
                images,
                entrustRequiredFields?.Ownership == 1,
                if (!isEdit) 1 else 0
            )
            images = houseEntrust.entrustFiles.filter {
                it.fileCategory == 0
            }.map {
                it.fileUrl
            }.toMutableList()
            if (isEdit) {
                images.add("add")
            }else{
                if(images.isEmpty()){
                    images.add("placeholder")
                }
            }
            // The "other" group is never required, whatever the company settings say.
            imageCollector4.setParams(
                    4,
                    "其他",
                    images,
                    false,
                    if (!isEdit) 1 else 0
            )
            /**
             * 委托审批类型
             */
            rsvDelegateApproval.visibility = View.GONE
            etDescription.setText(houseEntrust.description)
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            // Both add and update results take the same path: post RefreshDelegateEvent so
            // listeners reload entrusts, then close.
            addHouseEntrustLiveData.observe(this@DelegateEditActivity) {
                EventBus.getDefault().post(RefreshDelegateEvent())
                finish()
            }
            updateEntrustLiveData.observe(this@DelegateEditActivity) {
                EventBus.getDefault().post(RefreshDelegateEvent())
                finish()
            }
        }
    }

    override fun initEvent() {
        mViewBind.apply {
            // Values 1, 2 and 4 are offered for every business type, 3 and 5 only for business
            // type 1; the current type is preselected and the choice returns under
            // REQUEST_DELEGATE_TYPE.
            rsvDelegateType.setOnShakeLessClickListener {
                val builder = ChooseListItemActivity.Builder()
                builder.setTitle("委托类型")
                val sourcesList = ArrayList<SourceItem>()
                sourcesList.add(SourceItem("一般委托", "1"))
                sourcesList.add(SourceItem("独家委托", "2"))
                val businessType = houseEntrust.businessType
                if (businessType == 1) {
                    sourcesList.add(SourceItem("速销委托", "3"))
                }
                sourcesList.add(SourceItem("精选委托", "4"))
                if (businessType == 1) {
                    sourcesList.add(SourceItem("单边代理", "5"))
                }
                builder.setSource(sourcesList)
                builder.setSelectedValue(houseEntrust.entrustType.toString())
                ChooseListItemActivity.startToChoose(
                    this@DelegateEditActivity,
                    builder,
                    REQUEST_DELEGATE_TYPE
                )

            }
            rsvDelegateStartTime.setOnShakeLessClickListener {
                val minYear = Calendar.getInstance()
                val maxYear = Calendar.getInstance()
                val todayDate = Calendar.getInstance()
                var startAt: Date? = null
                // With no start date yet the picker opens on the current moment, otherwise on the
                // stored start date parsed with the short date format.
                if(TextUtils.isEmpty(houseEntrust.entrustStartDate)){
                     startAt = Date()
                }else{
                     startAt = DateUtils.dateShortFormat.parse(houseEntrust.entrustStartDate)
                }


                todayDate.time = DateUtils.getDate()
                // Kotlin's indexed set calls Calendar.set(year, month, day) with zero-based
                // months, so for current year N the range runs from January 1 of N-5 to December 5
                // of N+5.
                minYear[todayDate[Calendar.YEAR] - 5, 0] = 1
                maxYear[todayDate[Calendar.YEAR] + 5, 11] = 5
                val selectedDate = Calendar.getInstance()
                selectedDate.time = startAt
                val pvCustomTime = TimePickerView.Builder(this@DelegateEditActivity)
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setDate(selectedDate)
                    .setRangDate(minYear, maxYear)
                // The picked date is formatted with the full date pattern, stored whole on the
                // entrust, and shown cut to its first 10 characters.
                pvCustomTime.selectListener(TimePickerView.OnTimeSelectListener { date, v ->
                    val entrustStartDate: String =
                        DateUtils.getTimeByFormat(DateUtils.dateFormat.toPattern(), date)
                    houseEntrust.entrustStartDate = entrustStartDate
                    rsvDelegateStartTime.setValue(entrustStartDate.substring(0, 10))
                }).build().show()
            }
            // Same picker and range as the start date, but it reads and writes entrustEndDate and
            // the end-date text view.
            tvDelegateEndTime.setOnShakeLessClickListener {
                val minYear = Calendar.getInstance()
                val maxYear = Calendar.getInstance()
                val todayDate = Calendar.getInstance()
                var startAt: Date
                if(TextUtils.isEmpty(houseEntrust.entrustEndDate)){
                    startAt = Date()
                }else{
                    startAt = DateUtils.dateShortFormat.parse(houseEntrust.entrustEndDate)
                }

                todayDate.time = DateUtils.getDate()
                minYear[todayDate[Calendar.YEAR] - 5, 0] = 1
                maxYear[todayDate[Calendar.YEAR] + 5, 11] = 5
                val selectedDate = Calendar.getInstance()
                selectedDate.time = startAt
                val pvCustomTime = TimePickerView.Builder(this@DelegateEditActivity)
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setDate(selectedDate)
                    .setRangDate(minYear, maxYear)
                pvCustomTime.selectListener(TimePickerView.OnTimeSelectListener { date, v ->
                    val entrustStartDate: String =
                        DateUtils.getTimeByFormat(DateUtils.dateFormat.toPattern(), date)
                    houseEntrust.entrustEndDate = entrustStartDate
                    tvDelegateEndTime.text = entrustStartDate.substring(0, 10)
                }).build().show()
            }
            // Opens staff selection with the current staffBean; the pick returns under
            // REQUEST_CHANGE_STAFF.
            rsvDelegateUser.setOnShakeLessClickListener {
                staffBean?.let {
                    LauncherNew.enterSelectStaff(
                        this@DelegateEditActivity,
                        it,
                        0,
                        REQUEST_CHANGE_STAFF
                    )
                }
            }
            // Saves only after checkField passes; editing calls updateEntrust and renewing calls
            // addHouseEntrust, both with the four collectors' image lists as the collectors hold
            // them.
            tvSure.setOnShakeLessClickListener {
                if (checkField()) {
                    if (isEdit) {
                        mViewModel.updateEntrust(
                            houseEntrust,
                            imageCollector1.imageList,
                            imageCollector2.imageList,
                            imageCollector3.imageList,
                            imageCollector4.imageList
                        )
                    } else {
                        mViewModel.addHouseEntrust(
                            houseEntrust,
                            imageCollector1.imageList,
                            imageCollector2.imageList,
                            imageCollector3.imageList,
                            imageCollector4.imageList
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and returns false, leaving the
     * entrust's number and description untouched; only when every check passes are those two
     * copied from the form.
     */
    private fun checkField(): Boolean {
        if (houseEntrust.entrustStartDate.isEmpty()) {
            "请添加委托开始时间！".toast()
            return false
        }
        // An end date is optional; when present it is compared as a string, so two values in the
        // same year-first, zero-padded pattern order the same way as the days they name.
        if (!houseEntrust.entrustEndDate.isEmpty()) {
            if (houseEntrust.entrustEndDate.compareTo(houseEntrust.entrustStartDate) < 0) {
                "委托结束时间不能小于委托开始时间，请修改后再进行保存！".toast()
                return false
            }
        }
        // A required group passes only with at least one entry other than "add" or "placeholder";
        // a list holding just those tiles fails.
        if (entrustRequiredFields?.Book == 1) {
            var entrustImages: List<String> =
                mViewBind.imageCollector1.imageList.filter {
                    it != "add" && it != "placeholder"
                }
            if (entrustImages.isEmpty()) {
                "请添加委托书照片！".toast()
                return false
            }
        }
        if (entrustRequiredFields?.IDCard == 1) {
            val entrustImages: List<String> =
                mViewBind.imageCollector2.imageList.filter {
                    it != "add" && it != "placeholder"
                }
            if (entrustImages.isEmpty()) {
                "请添加身份证照片！".toast()
                return false
            }
        }

        if (entrustRequiredFields?.Ownership == 1) {
            val entrustImages: List<String> =
                mViewBind.imageCollector3.imageList.filter {
                    it != "add" && it != "placeholder"
                }
            if (entrustImages.isEmpty()) {
                "请添加房产证照片！".toast()
                return false
            }
        }
        houseEntrust.entrustNumber = mViewBind.rsvDelegateNumber.getValue()
        houseEntrust.description = mViewBind.etDescription.text.toString()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that come back without data are ignored for every request code.
        if (null != data) {
            when (requestCode) {
                // Image results go to the collector whose index matches the request code.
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
                // The list picker returns the label under "Name" and the value under "Value";
                // choosing the item with value "2" sets entrustType to 2 and shows its label,
                // while a missing value sets 0.
                REQUEST_DELEGATE_TYPE -> {
                    val name = data.getStringExtra("Name")?:""
                    val value = data.getStringExtra("Value")
                    houseEntrust.entrustType = value?.toInt()?:0
                    mViewBind.rsvDelegateType.setValue(name)
                }
                REQUEST_CHANGE_STAFF->{
                    // A missing staff extra falls back to an empty StaffBean; its userName then
                    // goes to the row and its pkUser to houseEntrust.pkEntrust.
                    staffBean = data.getParcelableExtra<SelectPeopleEntity.StaffBean>("staffBean")?:SelectPeopleEntity.StaffBean();
                    mViewBind.rsvDelegateUser.setValue(staffBean.userName)
                    houseEntrust.pkEntrust = staffBean.pkUser
                }
            }
        }

    }
}
