/*
 * Shows one house-viewing appointment record and lets the agent act on it. initView gets the
 * record from a parcelable extra or fetches it from the server by key. Either way,
 * initViewByVisitHouseModel then fills every view and wires the click handlers, so visitHouseModel
 * must be assigned before that call. Picking a new visit time updates the model, sends the time to
 * the server and posts a list-refresh event. Transferring to a customer opens the demand editor
 * with request code 100, and onActivityResult stores the returned demand key and syncs it. Status
 * changes from other screens arrive through refresh and update the shown status, tips and model.
 */
package com.dalvedor.module.biz.mine.seehouse.seehouseDetail

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.seehouse.SeeHouseCustomerStatusChangedEvent
import com.dalvedor.module.biz.mine.seehouse.SeeHouseStatusChangedEvent
import com.dalvedor.module.biz.mine.seehouse.SeeHouseVisitTimeChangedEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.DemandEditEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.VisitHouseModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.PhoneUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Detail screen for a single viewing appointment; all state lives in the fields below and is
 * shared by the click handlers.
 */
class OrderHouseDetailActivity : BaseLoadingActivity() {

    /**
     * Assigned in initView or after the detail request returns; every handler reads and mutates
     * this same instance.
     */
    private lateinit var visitHouseModel: VisitHouseModel
    private lateinit var titleBar: TitleBar
    /**
     * Last time accepted by the picker; refreshVisitTime formats it for the server.
     */
    private var visitHouseTime: Date = Date()
    /**
     * Captured once when the activity is created, so the picker's default start is creation time,
     * not the moment the picker opens.
     */
    private val todayCalendar: Calendar = Calendar.getInstance()
    /**
     * Built in initViewByVisitHouseModel and shown only while status is 0.
     */
    private lateinit var mPvSelectTime: TimePickerView

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_order_house_detail
    }

    /**
     * The parcelable extra wins over the key extra; with neither extra present nothing is filled.
     */
    override fun initView() {
        val intent = intent
        if (intent.hasExtra("VisitHouseModel")) {
            // The !! throws if the extra exists but holds null.
            visitHouseModel = intent.getParcelableExtra("VisitHouseModel")!!
            // 通过visitHouseModel填充各组件信息
            initViewByVisitHouseModel()
        } else if (intent.hasExtra("pkAppointmentVisitRecord")) {
            // 通过pkAppointmentVisitRecord获取详细信息
            getAppointmentVisitRecords(intent.getStringExtra("pkAppointmentVisitRecord") ?: "")
        }
    }

    /**
     * 通过visitHouseModel填充组件信息
     */
    private fun initViewByVisitHouseModel() {
        // Default start is today; it is replaced below by the stored visit time when one exists.
        var startDate = DateUtils.getCalendar()
        val endDate = Calendar.getInstance()
        val visitDate = Calendar.getInstance()
        val submitDate = Calendar.getInstance()
        // Year 3000 as the upper bound leaves the picker effectively open-ended.
        endDate.set(Calendar.YEAR, 3000)
        startDate.time = todayCalendar.time
        // DateFormat.parse reads from the start and ignores trailing text, so a value with seconds
        // such as "... 08:15:00" parses to 08:15; a string not matching the pattern throws
        // ParseException.
        val format  = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val submitTime  = format.parse(visitHouseModel.createTime)
        // An empty visit time means the customer gave none, so the picker keeps today as its
        // start.
        if(visitHouseModel.visitTime != "") {
            visitDate.time = format.parse(visitHouseModel.visitTime)
            // The picker then opens on the already booked time.
            startDate = visitDate
        }
        // Submit time is the lower bound of the picker range, so earlier dates cannot be scrolled
        // to.
        submitDate.time = format.parse(visitHouseModel.createTime)
        //时间选择器
        mPvSelectTime = TimePickerView.Builder(this)
            .selectListener { date, v ->

            if (date.before(submitTime)) {
                ToastUtils.showShortMsg(this,"看房时间不能小于提交时间")
                return@selectListener
            }
            val selectTime = Calendar.getInstance()
            selectTime.time = date

            // The model is updated before the server call, so the reminder and edit screens see
            // the new time right away.
            visitHouseTime = date
            visitHouseModel.visitTime = DateUtils.dateFormat.format(visitHouseTime)
            // 设置
            findViewById<TextView>(R.id.tvSeeHouseVisitTime).text = DateUtils.getTimeByFormat("yyyy-MM-dd HH:mm", visitHouseTime)
            // 提交服务端
            refreshVisitTime()
        }
            .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
            .setLabel("年", "月", "日", "时", "分", "")
            .setContentSize(20)
            .setSubmitText("保存")
            .setDate(startDate)
            .setRangDate(submitDate, endDate)
            .build()

        // bar init
        titleBar = findViewById(R.id.order_title_bar)
        // Uses the theme color for the title bar menu text.
        titleBar.setMenuTextColor(ContextCompat.getColor(this , R.color.theme_color))
        // bar 回退键
        titleBar.setOnBackClickListener {
            onBackPressed()
        }

        // 客户名
        findViewById<TextView>(R.id.tvSeeHouseClientName).text = if (visitHouseModel.customerName == "") "客户未填写" else visitHouseModel.customerName
        // 客户电话
        findViewById<TextView>(R.id.tvSeeHouseClientTel).text = visitHouseModel.customerCellphone
        // 业务来源
        findViewById<TextView>(R.id.tvSeeHouseFromWeb).text = visitHouseModel.businessSource
        // 预约房源
        findViewById<TextView>(R.id.tvSeeHouseOrderHouse).text = visitHouseModel.communityName
        findViewById<TextView>(R.id.tvSeeHouseOrderHouse).setOnClickListener {
            // Opens the house detail for this record's house type and deal key.
            val houseType = HouseType.valueOf(visitHouseModel.houseType)
            Launcher.enterHouseDetail(houseType,"" ,visitHouseModel.PKHouseDeal,101)
        }
        // 看房时间
        findViewById<TextView>(R.id.tvSeeHouseVisitTime).text = if (visitHouseModel.visitTime == "")  "客户未填写" else visitHouseModel.visitTime!!.substring(0, (visitHouseModel.visitTime!!.length - 3))
        // Only status 0 (not yet visited) shows the edit marker, and the click handler below opens
        // the picker only in that status.
        if(visitHouseModel.status === 0){
            findViewById<TextView>(R.id.visitImage).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.llSeeVisitTime).setOnClickListener {
            if(visitHouseModel.status === 0){
                mPvSelectTime.show()
            }
        }
        // 经纪人
        findViewById<TextView>(R.id.tvSeeHouseAgent).text =  visitHouseModel.userName
        // 提交时间
        findViewById<TextView>(R.id.tvSeeHouseSubmitTime).text = visitHouseModel.createTime.substring(0, (visitHouseModel.createTime.length - 3))
        // 客户留言
        findViewById<TextView>(R.id.tvSeeHouseClientWords).text = visitHouseModel.commentDescription
        // 带看状态
        setTextByStatus(visitHouseModel.status)
        // 提示
        findViewById<TextView>(R.id.tvSeeHouseTips).text = visitHouseModel.description
        // 添加提醒
        findViewById<TextView>(R.id.tvAddReminder).setOnClickListener {
            // Builds the reminder time from the current visit time, which may already hold a value
            // picked on this screen.
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = DateUtils.formatTimeToDate(DateUtils.dateFormat, visitHouseModel.visitTime!!)
            Launcher.enterAddReminderActivity(8, calendar, visitHouseModel.PKAppointmentVisitRecord, "带客户看房")
        }
        //编辑带看信息
        findViewById<TextView>(R.id.tvDetailVisit).setOnClickListener {
            // Status -1 (invalid) and 1 (visited) block editing with an explanatory dialog; every
            // other status opens the edit screen.
            when {
                visitHouseModel.status === -1 -> {
                    DalvedorMaterialDialog.Builder(this@OrderHouseDetailActivity)
                        .content("无效状态记录不可修改带看信息")
                        .positiveText("知道了").build().show()
                }
                visitHouseModel.status === 1 -> {
                    DalvedorMaterialDialog.Builder(this@OrderHouseDetailActivity)
                        .content("已带看状态记录不可修改带看信息")
                        .positiveText("知道了").build().show()
                }
                else -> {
                    Launcher.enterOrderHouseDetailVisitActivity(visitHouseModel)
                }
            }
        }
        // 转入客户
        if (!TextUtils.isEmpty(visitHouseModel.PKCompanyDemand)) {
            findViewById<TextView>(R.id.tvTransClient).text = "查看客户"
        }
        findViewById<TextView>(R.id.tvTransClient).setOnClickListener {
            // 1. 先填充demandEdit的参数（customerName, customerPhone）
            var transParms = DemandEditEntity().apply {
                houseType = visitHouseModel.houseType
                demandCustomerData.customerName = visitHouseModel.customerName ?: ""
                demandCustomerData.cellphone = visitHouseModel.customerCellphone
                companyDemandData.businessSource = DataCache.getInstance().getBusinessSourceByValue(visitHouseModel.businessSource)
                companyDemandData.pkCompanyDemand = visitHouseModel.PKCompanyDemand ?: ""
                houseDemandData.description = "（从预约看房转入）"
            }
            // 2.填充跳转的参数
            // 无需求
            if (TextUtils.isEmpty(visitHouseModel.PKCompanyDemand)) {
                //判断转入客源  租赁   正常转入
                if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDemand, HouseType.valueOf(visitHouseModel.houseType))) {
                    ToastUtils.showWarnMsg(this,"您没有权限录入${HouseType.valueOf(visitHouseModel.houseType).typeName}客源，请联系管理员!")
                    return@setOnClickListener
                }
                // 转入客源
                ARouter.getInstance().build("/demand/edit/activity")
                    .withInt("enterType", 1)
                    .withParcelable("demandEditEntity", transParms).withBoolean("isEncodePhone",false).navigation(this@OrderHouseDetailActivity, 100)
            } else {
                // 3.查看点详情
                ApiManager.instance.visitHouse.getCompanyDemandDeleteStatus(visitHouseModel.houseType, visitHouseModel.PKCompanyDemand!!)
                    .compose(RxKtSchedulers.transform(this))
                    .doOnNext {
                        // Status 1 means the customer was deleted, so the user is offered a fresh
                        // transfer instead of the detail view.
                        val status = it.data!!.getCompanyDemandDeleteStatus()
                        if (status == 1) {
                            //判断转入客源  租赁   正常转入
                            if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDemand, HouseType.valueOf(visitHouseModel.houseType))) {
                                ToastUtils.showWarnMsg(this,"您没有权限录入${HouseType.valueOf(visitHouseModel.houseType).typeName}客源，请联系管理员!")
                                return@doOnNext
                            }
                            // Re-transfer needs a confirmation; the positive button opens the same
                            // editor with the same prefilled entity and request code.
                            DalvedorMaterialDialog.Builder(this)
                                .content("客户已删除，是否重新转入")
                                .negativeText("取消")
                                .onNegative { dialog ->
                                    dialog.dismiss()
                                }
                                .onPositive { dialog ->
                                    ARouter.getInstance().build("/demand/edit/activity")
                                        .withInt("enterType", 1)
                                        .withParcelable("demandEditEntity", transParms).withBoolean("isEncodePhone",false).navigation(this@OrderHouseDetailActivity, 100)
                                    dialog.dismiss()
                                }.build().show()
                        } else {
                            // 1. 跳到需求详情
                            ARouter.getInstance().build("/demand/detail/activity")
                                .withInt("houseType", visitHouseModel.houseType)
                                .withString("pkCompanyDemand", visitHouseModel.PKCompanyDemand ?: "")
                                .navigation(this@OrderHouseDetailActivity, 100)
                        }
                        }
                    .subscribe(RxKtSchedulers.getObservable())
            }
        }
        // 拨打电话
        findViewById<TextView>(R.id.tvDialTel).setOnClickListener {
            // An empty phone number makes the dial button do nothing.
            if (TextUtils.isEmpty(visitHouseModel.customerCellphone)) {
                return@setOnClickListener
            }
            PhoneUtils.callPhone(this, visitHouseModel.customerCellphone)
        }
    }

    /**
     * onActiviyResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 covers both the demand editor and the demand detail screen.
        if (requestCode == 100) {
            // 需求转入，查看信息更新（变成"查看客户"）
            if (data != null) {
                // Any non-null result switches the button label, even before the extras are
                // checked.
                findViewById<TextView>(R.id.tvTransClient).text = "查看客户"
                // 传来的参数为空
                if (data.extras == null) return
                // 取出转入的需求主键
                val pkCompanyDemand = data.extras?.get("PKDemand")
                // 更新
                visitHouseModel.PKCompanyDemand = pkCompanyDemand.toString()
                // 更新服务端
                updateVisitPkCompanyDemand()
            }
        }
    }

    /**
     * 更新visit的pkCompanyDemand
     */
    private fun updateVisitPkCompanyDemand() {
        // Sends the appointment id and new demand key; the list event is posted for every emitted
        // response without checking isOk.
        ApiManager.instance.visitHouse.getAppointmentVisitPKCompanyDemand(visitHouseModel.appointmentVisitID, visitHouseModel.PKCompanyDemand!!)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // eventbus通知列表刷新刷新
                EventBus.getDefault().post(SeeHouseCustomerStatusChangedEvent())
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 设置文字 状态
     */
    private fun setTextByStatus(status: Int) {
        // Maps status to label and color; values other than 0, 1 and -1 leave the view unchanged.
        when (status) {
            0 -> {
                findViewById<TextView>(R.id.tvSeeHouseVisitStatus).text = "未带看"
                findViewById<TextView>(R.id.tvSeeHouseVisitStatus).setTextColor(Color.parseColor("#FF6A6A"))
            }
            1 -> {
                findViewById<TextView>(R.id.tvSeeHouseVisitStatus).text = "已带看"
                findViewById<TextView>(R.id.tvSeeHouseVisitStatus).setTextColor(Color.parseColor("#333333"))
            }
            -1 -> {
                findViewById<TextView>(R.id.tvSeeHouseVisitStatus).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.tvSeeHouseVisitStatus).text = "无效"
            }
        }
    }

    /**
     * 更新visitTime
     */
    private fun refreshVisitTime() {
         // Formatted to minutes with the same pattern used for parsing.
         val visitTime =   SimpleDateFormat("yyyy-MM-dd HH:mm").format(visitHouseTime)
        ApiManager.instance.visitHouse.getAppointmentVisitTime(visitHouseModel.appointmentVisitID, visitTime)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // Only a successful response triggers the list refresh.
                if (it.isOk) {
                    // 通知列表刷新
                    EventBus.getDefault().post(SeeHouseVisitTimeChangedEvent())
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取AppointMentVisitRecords
     */
    private fun getAppointmentVisitRecords(pkAppointmentVisitRecord: String) {
        // The fetch is made for the logged-in user; a response without data is treated as no
        // permission and closes the screen.
        ApiManager.instance.visitHouse.getAppointmentVisitDetail(pkAppointmentVisitRecord, Session.getPKUser())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    if (it.data == null) {
                        ToastUtils.showShortMsg(this, "无权限查看！")
                        finish()
                    } else {
                        visitHouseModel = it.data!!
                        // 通过visitHouseModel填充各组件信息
                        initViewByVisitHouseModel()
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: SeeHouseStatusChangedEvent) {
        // Writes the new status into the model as well, so the picker and edit handlers follow it;
        // e.g. switching to 1 stops the picker from opening.
        setTextByStatus(event.status)
        visitHouseModel.status = event.status
        visitHouseModel.description = event.description
        findViewById<TextView>(R.id.tvSeeHouseTips).text = visitHouseModel.description
        // 通知列表刷新
        EventBus.getDefault().post(SeeHouseVisitTimeChangedEvent())
    }

    /**
     * use eventBus
     */
    override fun useEventBus(): Boolean {
        // Always true; refresh is the only @Subscribe method in this class.
        return true
    }
}
