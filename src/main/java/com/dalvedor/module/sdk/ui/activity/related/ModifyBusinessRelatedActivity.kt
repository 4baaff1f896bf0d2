/*
 * Lets the user edit who fills each related role on a house listing or demand, then saves and logs
 * the changes. The lists of related users arrive through the intent; initView copies them into an
 * editable list shown by the adapter. Clicking a row either starts a distribution flow or opens
 * SelectUserActivity, after checking permissions. The picked user comes back through
 * onActivityResult, or through EventBus events that write into the row stored in mWaitSelectIndex.
 * Save sends the edited list to the server and, on success, posts log entries comparing the edited
 * rows with the originals.
 */
package com.dalvedor.module.sdk.ui.activity.related

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.ApplicationLogModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel
import com.dalvedor.module.sdk.event.ERP
import com.dalvedor.module.sdk.event.HouseNotifyEvent
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.activity.SelectUserActivity
import com.dalvedor.module.sdk.ui.activity.related.event.ModifyAgentEvent
import com.dalvedor.module.sdk.ui.activity.related.util.DemandUtil
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ModifyBusinessRelatedActivity : BaseLoadingActivity() {
    /**
     * Index of the row the user last clicked; -1 until a row is clicked. Results from the picker
     * and from distribution events are written to this row.
     */
    private var mWaitSelectIndex = -1
    /**
     * Original rows from the intent, kept unchanged so that save and logging can compare against
     * them; an empty list if the extra is absent.
     */
    private val originRelatedList by lazy { intent.getParcelableArrayListExtra<BusinessRelatedUserModel>("relatedList") ?: listOf() }
    private val houseType by lazy { intent.getIntExtra("houseType",0) }
    private val pkHouse by lazy { intent.getStringExtra("pkHouse")?:"" }
    private val houseDealEntry by lazy { intent.getParcelableExtra<HouseDealModel>("houseDealEntry") }
    private val demandDetail by lazy { intent.getParcelableExtra<HouseDemandDetailModel>("demandDetail") }
    /**
     * Editable rows shown by the adapter; initView fills it with copies of originRelatedList, so
     * edits never touch the originals.
     */
    private val showRelatedList = arrayListOf<BusinessRelatedUserModel>()
    private val adapter = ModifyBusinessRelatedAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_business_related
    }

    override fun useEventBus() = true

    override fun initView() {
        // copy() gives each row its own object, so setting pkUser here leaves originRelatedList as
        // it was and the equality check in save still detects edits.
        originRelatedList.forEach { showRelatedList.add(it.copy()) }
        findViewById<RecyclerView>(R.id.rvModifyRelated).adapter = adapter
        adapter.setNewData(showRelatedList)
        adapter.setOnItemShakeLessClickListener { view, position ->
            val model = adapter.data[position]
            // Rows whose enable() is false ignore clicks entirely.
            if (!model.enable()) return@setOnItemShakeLessClickListener
            // A row with an empty pkObject shows a tip dialog instead of any selection.
            if (model.pkObject.isEmpty()){
                DalvedorMaterialDialog.showTipDialog(this,"未启用该相关方，请立即前往电脑端完成设置！")

                return@setOnItemShakeLessClickListener
            }
            mWaitSelectIndex = position
            // The "维护人" row is reassigned through a distribution flow rather than the user picker:
            // the house flow when houseDealEntry is present, otherwise the demand flow when
            // demandDetail is present.
            if (model.name == "维护人") {
                if (houseDealEntry != null) { //分配房源
                    enterDistributeHouse()
                } else if (demandDetail != null) { //分配求购
                    DemandUtil.distributeDemand(houseType,demandDetail)
                }
            } else {
                if (houseDealEntry != null){
                    // Owner for the permission check falls back to the current session user when
                    // the deal has no pkUserOwner; the demand check below does the same with
                    // companyDemand's owner.
                    if (!DalvedorPermission.hasPermission(PermissionType.HouseRelatedSetting,HouseType.valueOf(houseType), houseDealEntry?.pkUserOwner?:Session.getPKUser())){
                        DalvedorMaterialDialog.showCommonNoPermissionDialog(this)
                        return@setOnItemShakeLessClickListener
                    }
                }
                if (demandDetail != null){
                    if (!DalvedorPermission.hasPermission(PermissionType.DemandRelatedSetting,HouseType.valueOf(houseType), demandDetail?.companyDemand?.pkUserOwner?:Session.getPKUser())){
                        DalvedorMaterialDialog.showCommonNoPermissionDialog(this)
                        return@setOnItemShakeLessClickListener
                    }
                }
                // SELECT_BUSINESS_RELATED routes the picked user back to onActivityResult and into
                // the row at mWaitSelectIndex.
                SelectUserActivity.enterSelectUserActivity(this, 1, model.name != "录入人", SELECT_BUSINESS_RELATED)
            }
        }
        findViewById<ShapeTextView>(R.id.tvSave).setOnClickListener {
            // List equality compares the rows element by element, so an untouched list closes the
            // screen without any request.
            if (showRelatedList == originRelatedList) {
                finish()
                return@setOnClickListener
            }
            showLoading()
            // Sends the whole edited list, not only the changed rows.
            ApiManager.getInstance().contractService
                    .saveBusinessRelatedUserModelNew(showRelatedList)
                    .compose(RxKtSchedulers.transform("saveBusinessRelatedUserModelNew"))
                    .doOnNext {
                        // Both logs are only written on a successful response; a failed response
                        // shows the server message instead.
                        if (it.isOk) {
                            createEnterLog()
                            generateLog()
                        } else {
                            ToastUtils.showShortMsg(this, it.msg)
                        }
                        // Refresh is posted and the screen finishes whether or not the response
                        // was ok; only a thrown error keeps the screen open.
                        EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_RELATED))
                        finish()
                    }
                    .doOnError {
                        it.printStackTrace()
                        ToastUtils.showShortMsg(this, "保存失败，请重试")
                    }
                    .doFinally {
                        hideLoading()
                    }
                    .subscribe(RxKtSchedulers.getObservable())
        }
    }

    /**
     * 分配
     */
    private fun enterDistributeHouse() {
        houseDealEntry?.run {
            // Distribution needs its own permission, checked against the deal's owner, on top of
            // the row click checks.
            if (!DalvedorPermission.hasPermission(PermissionType.DistributeHouse,pkUserOwner)){
                ToastUtils.showCenterShortToast(this@ModifyBusinessRelatedActivity,"暂无分配该房源的权限")
                return
            }
            // Starts the distribution screen with this deal's modifier, owner and overdue flag.
            Launcher.enterDistributeHouseActivity(getPKHouseDeal(houseType), houseType,modifier,
                pkUserOwner,isOverdue)
        }
    }

    private fun generateLog() {
        var originLogStr = ""
        showRelatedList.forEach { newModel ->
            val originModel = originRelatedList.firstOrNull { newModel.pkAchievementShareRatioSetting == it.pkAchievementShareRatioSetting}?:return
            // Rows named "经纪人" or "录入人" and rows whose pkUser did not change are skipped; the 录入人
            // change is logged separately by createEnterLog.
            if (originModel.name == "经纪人" || originModel.name == "录入人" || newModel.pkUser == originModel.pkUser) return@forEach
            // Each change is appended as 【role】 plus a name part ending in "；". The fixed id
            // compared here picks the form: only the new name, the old name with "（删除）", or
            // "old->new".
            originLogStr += "【${originModel.name}】" + if (originModel.pkUser == "00000000-0000-0000-0000-000000000000") {
                "${OrganizationUtil.getUserNameByPKUserContainDelete(newModel.pkUser)}；"
            } else if (newModel.pkUser == "00000000-0000-0000-0000-000000000000") {
                "${OrganizationUtil.getUserNameByPKUserContainDelete(originModel.pkUser)}（删除）；"
            } else {
                "${OrganizationUtil.getUserNameByPKUserContainDelete(originModel.pkUser)}->${OrganizationUtil.getUserNameByPKUserContainDelete(newModel.pkUser)}；"
            }
        }

        if (originLogStr.isEmpty()) return
        // Drops the trailing "；" from the last entry, e.g. "【A】x->y；" becomes "【A】x->y".
        originLogStr = originLogStr.substring(0, originLogStr.length - 1)
        submitLog(originLogStr)
    }

    private fun submitLog(log: String) {
        // The log target is the house (pkHouse) when a deal was passed, otherwise the demand's
        // pkCompanyDemand.
        val pk: String
        val type: Int
        if (houseDealEntry != null) {
            pk = pkHouse
            type = houseDealEntry!!.getBusinessType(houseType)
        } else if (demandDetail != null) {
            pk = demandDetail!!.companyDemand.pkCompanyDemand
            type = demandDetail!!.companyDemand.getBusinessType(houseType)
        } else {
            // With neither a deal nor a demand, the screen is closed and nothing is logged.
            finish()
            return
        }
        // The log is stamped with the local time when it is submitted.
        val date = DateUtils.getTimeNow()
        ApiManager.getInstance().applicationLogService
                .addApplicationLog(ApplicationLogModel(pk, type, 2, log, date))
                .compose(RxKtSchedulers.transform("addApplicationLog"))
                .subscribe(RxKtSchedulers.getObservable())
    }

    private fun createEnterLog() {
        // Assumes the 录入人 is the row at index 1, so both lists need at least two rows; a row
        // without a setting id or without a user is not logged.
        if (showRelatedList[1].pkAchievementShareRatioSetting.isEmpty() || showRelatedList[1].pkUser.isEmpty()) return
        if (showRelatedList[1].pkUser == originRelatedList[1].pkUser) return
        val newPKUser = showRelatedList[1].pkUser
        val originPKUser = originRelatedList[1].pkUser
        val log: String = "【录入人】" + OrganizationUtil.getUserNameByPKUserContainDelete(originPKUser) + "->" + OrganizationUtil.getUserNameByPKUserContainDelete(newPKUser)
        submitLog(log)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // SELECT_BUSINESS_RELATED is the request code passed to SelectUserActivity. A row must have
        // been clicked first. resultCode is not checked; only a null data skips the update.
        if (requestCode == SELECT_BUSINESS_RELATED && data != null && mWaitSelectIndex > -1) {
            // The picker is expected to return a UserModelEntity under "userModelEntity"; only its
            // pkUser is copied into the waiting row.
            val userModelEntity = data.getSerializableExtra("userModelEntity") as UserModelEntity
            showRelatedList[mWaitSelectIndex].pkUser = userModelEntity.pkUser
            adapter.notifyItemChanged(mWaitSelectIndex)
            EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_RELATED))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 接收刷新事件
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    fun refreshTracking(refreshEvent: RefreshEvent) {
        // Only the distribution-result event is handled, and only after a row was clicked; other
        // RefreshEvent types pass through untouched.
        if (refreshEvent.type == RefreshEvent.DISTRIBUTE_DEMAND && mWaitSelectIndex > -1) {
            val map = refreshEvent.map?:return
            // The map values are converted with toString(), so a missing key yields the text
            // "null" instead of failing.
            showRelatedList[mWaitSelectIndex].pkUser = map["pkUser"].toString()
            adapter.notifyItemChanged(mWaitSelectIndex)
            // Keeps the demand's owner in step with the new user, so later permission checks in
            // this screen use the new owner.
            demandDetail?.companyDemand?.pkUserOwner = map["pkUser"].toString()
            ErpDialogManager.createDialog(this, supportFragmentManager, MobileSendErpSmsParameterModel(10, houseType, map["pkUser"].toString(),
                    arrayListOf(map["cellPhone"].toString()), listOf<String>(Session.getUserName())))
            // With priority 2 and POSTING mode this runs on the posting thread before
            // lower-priority subscribers; cancelling stops them from also handling this event.
            EventBus.getDefault().cancelEventDelivery(refreshEvent)
            // A new REFRESH_RELATED event is posted for other screens after the original event is
            // cancelled.
            EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_RELATED))
        }
    }

    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    fun showErpSmsDialog(mHouseNotifyEvent: HouseNotifyEvent) {
        // Only events whose enterType matches ERP.ALL open the SMS dialog here; those events are
        // then cancelled for lower-priority subscribers.
        if (mHouseNotifyEvent.enterType == ERP.ALL.value) {
            ErpDialogManager.createDialog(this, supportFragmentManager, MobileSendErpSmsParameterModel(mHouseNotifyEvent.erpType,
                    mHouseNotifyEvent.houseType, mHouseNotifyEvent.pkObject, mHouseNotifyEvent.cellphones,
                    mHouseNotifyEvent.smsArguments))
            EventBus.getDefault().cancelEventDelivery(mHouseNotifyEvent)
        }
    }

    companion object {
        /**
         * Request code that links the SelectUserActivity launch to onActivityResult.
         */
        private const val SELECT_BUSINESS_RELATED = 1000
        /**
         * The caller passes either houseDealEntry or demandDetail; the click and logging branches
         * check the deal first and then the demand.
         */
        fun start(context: Context, houseType: Int, relatedList: ArrayList<BusinessRelatedUserModel>, houseDealEntry: HouseDealModel?, demandDetail: HouseDemandDetailModel?, pkHouse: String) {
            val intent = Intent(context, ModifyBusinessRelatedActivity::class.java)
            intent.putExtra("houseType",houseType)
            intent.putExtra("houseDealEntry", houseDealEntry)
            intent.putExtra("demandDetail", demandDetail)
            intent.putExtra("pkHouse", pkHouse)
            intent.putParcelableArrayListExtra("relatedList", relatedList)
            context.startActivity(intent)
        }
    }

    /**
     * Unlike the other subscribers this runs on the main thread, with default priority, and is not
     * cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAgent(event: ModifyAgentEvent){
        // The agent is taken to be row 0; the deal's owner is also updated so later permission
        // checks use the new agent.
        showRelatedList[0].pkUser = event.newAgentPK
        houseDealEntry?.apply {
            pkUserOwner = event.newAgentPK
        }
        adapter.updateAgent(event.newAgentName)

    }
}
