/*
 * Shows a paged list of visit records for one house, fetched from a sync-server API 15 at a time,
 * and lets the user filter it by status, progress and staff member. Every filter change, the
 * return from the add-record screen, and several EventBus events set pageIndex back to 1 and call
 * startRefresh, which clears the adapter and reloads from the first page. The adapter's load-more
 * callback also calls startRefresh, but with the current pageIndex, so the next page is appended.
 * Filter state lives in statusItem, progressItem and pkUser, which the filter widgets, the result
 * handlers and the request all share. Status and progress choices arrive as VisitProgressEvent on
 * the main thread, and the staff choice arrives through onActivityResult.
 */
package com.dalvedor.soft.android.presentation.visit

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.module.biz.house.list.VisitProgressEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.FunctionId
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.event.ERP
import com.dalvedor.module.sdk.event.HouseNotifyEvent
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.statistics.Statistics
import com.dalvedor.module.sdk.statistics.StatisticsHelper
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.activity.related.util.DemandManager
import com.dalvedor.module.sdk.ui.activity.visit.HouseDetailApprovalRefresh
import com.dalvedor.module.sdk.ui.activity.visit.VisitRecordApi
import com.dalvedor.module.sdk.ui.activity.visit.adapter.DemandItemAdapter
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitListModel
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitModel
import com.dalvedor.module.sdk.ui.animDialog.AnimDialogFragment
import com.dalvedor.module.sdk.ui.attachment.RefreshVisitCount
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.soft.android.Utility.Utility
import com.dalvedor.soft.android.presentation.ProgressItem
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.VisitProgressActivity
import io.reactivex.Observable
import kotlinx.android.synthetic.main.layout_house_visit_records.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HouseVisitRecordActivity : BaseLoadingActivity() {

    /**
     * Request code for the staff picker; onActivityResult matches on it to read the chosen name
     * and id.
     */
    private val REQUEST_SELECT_STAFF = 2
    private var houseType: HouseType = HouseType.Second
    private var pkDeal: String? = null
    private var pkHouse: String = ""
    private var houseInfo: String = ""
    private var visitInfo: String = ""
    private var hmUserNames: HashMap<String, String> = HashMap()
    private val visitRecordsAdapter: DemandItemAdapter by lazy { DemandItemAdapter() }
    /**
     * The value must stay numeric because startRefresh sends it through toInt(); "-2" is the
     * default that reset restores and that onProgressEvent treats as no status chosen.
     */
    private var statusItem: ProgressItem = ProgressItem("",false,"-2")
    /**
     * Same role for the progress filter, with "0" as the default that restores the label.
     */
    private var progressItem: ProgressItem = ProgressItem("",false,"0")
    /**
     * Staff filter sent with every request; reset and the "不限" choice both store an empty string
     * here.
     */
    private var pkUser = ""
    private var userName = ""
    /**
     * Next page to request, counted from 1; it only moves forward after a full page of 15 arrives.
     */
    private var pageIndex = 1
    /**
     * Holds only the page fetched last, not the whole list; it is cleared before each response is
     * read.
     */
    private var mAllListRecord = mutableListOf<HouseVisitListModel>()
    private val commonLoadMoreView = CommonLoadMoreView()

    override fun getLayoutId(): Int {
        return R.layout.layout_house_visit_records
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        visitingFilter?.apply {
            isTracking = false
        }
        visitingFilter?.reset()
        if (!Session.isDalvedor) mTitleBar?.setMenuImageResource(R.drawable.ic_demand_add_unselected)
        lvRecords.layoutManager = LinearLayoutManager(this)
        lvRecords?.adapter = visitRecordsAdapter
        visitRecordsAdapter.setLoadMoreView(commonLoadMoreView)
        // Scrolling to the end calls startRefresh with the current pageIndex, so the next page is
        // appended rather than replacing the list.
        visitRecordsAdapter.setOnLoadMoreListener({ startRefresh() }, lvRecords)
    }

    private fun startRefresh() {
        //pageIndex == 1 初始化
        if (pageIndex == 1) visitRecordsAdapter.data.clear()
        // A new loading dialog is shown on every call and closed in doOnTerminate.
        val dialog = DalvedorLoadingDialog.create(this, "正在加载...")
        dialog.show()
        val apiMenu = ApiManager.getInstance().getApiMenu(Session.SyncServer, VisitRecordApi::class.java)

        // The blocking execute() call runs inside the callable; the thread switching comes from
        // RxKtSchedulers.transform.
        Observable.fromCallable {
            // Sends the house key, house type value, a 1/0 private-community flag, page index,
            // page size 15, status and progress as ints, and the staff id.
            val response = apiMenu.getVisitListSync(
                    pkHouse, houseType.value, if (Session.getEnabledPriCommunity()) 1 else 0,
                    pageIndex, 15,
                    statusItem.value.toInt(),
                    progressItem.value.toInt(),
                    pkUser).execute()
                    .body() as Response<MutableList<HouseVisitListModel>>
            // Clearing first means a response with isok false is treated as an empty page.
            mAllListRecord.clear()
            if (response.isok) {
                val list = response.data
                mAllListRecord.addAll(list)
            }
        }
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // An empty page from page 2 onward means the previous page held exactly 15
                    // rows. The last existing row is marked isLast and loading ends; for example,
                    // 30 rows loaded and page 3 empty gives "共30条带看记录".
                    if (pageIndex in 2..Int.MAX_VALUE && mAllListRecord.isEmpty()) {
                        visitRecordsAdapter.data[visitRecordsAdapter.data.size - 1].isLast = true
                        visitRecordsAdapter.notifyDataSetChanged()
                        visitRecordsAdapter.loadMoreEnd()
                        commonLoadMoreView.setLoadEndText("共" + visitRecordsAdapter.data.size + "条带看记录")
                    } else {
                        // This branch covers page 1 and any non-empty later page; the empty view
                        // appears only when the fetched page has no rows.
                        showEmptyView(mAllListRecord.isEmpty())
                        visitRecordsAdapter.addData(mAllListRecord)
                        if (pageIndex == 1 && mAllListRecord.size > 0) {
                            // Only the first row of page 1 gets isFirst, so rows appended later
                            // never carry it.
                            visitRecordsAdapter.data[0].isFirst = true
                        }
                        visitRecordsAdapter.notifyDataSetChanged()
                        // A short page is taken as the last one. For example, 15 rows on page 1
                        // and then 7 on page 2 gives 22 rows, marks row 22 isLast and shows
                        // "共22条带看记录".
                        if (!mAllListRecord.isEmpty() && mAllListRecord.size < 15) {
                            visitRecordsAdapter.data[visitRecordsAdapter.data.size - 1].isLast = true
                            visitRecordsAdapter.notifyDataSetChanged()
                            commonLoadMoreView.setLoadEndText("共" + visitRecordsAdapter.data.size + "条带看记录")
                            visitRecordsAdapter.loadMoreEnd()
                        } else {
                            // A full page of 15 moves to the next page and leaves load-more
                            // enabled.
                            ++pageIndex
                            visitRecordsAdapter.loadMoreComplete()
                        }

                    }
                }
                .doOnTerminate { dialog.dismiss() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    override fun initData(savedInstanceState: Bundle?) {
        pkDeal = intent.getStringExtra("pkDeal")?:""
        pkHouse = intent.getStringExtra("pkHouse")?:""
        // The launching intent must carry houseType; if it is missing, the non-null cast fails.
        houseType = intent.getSerializableExtra("houseType") as HouseType
        houseInfo = intent.getStringExtra("houseInfo")?:""
        visitInfo = intent.getStringExtra("visitInfo")?:""
        hmUserNames = HashMap()
        // Builds the map from user id to name for all users of the session's company.
        var users = UserModel.queryCompanyUserModel(Session.getPKCompany())
        for (userModel in users) {
            hmUserNames[userModel.pkUser] = userModel.userName
        }
        startRefresh()
    }

    override fun initEvent() {
        mTitleBar.setOnMenuClickListener {
            addVisitRecord()
        }
        visitRecordsAdapter.setOnItemClickListener { adapter, view1, position ->
            val item = (adapter as DemandItemAdapter).getItem(position) ?: return@setOnItemClickListener
            // Only items whose pkCompanyDemand differs from this all-zero key go through the
            // demand permission check; all other items open directly.
            if (item.pkCompanyDemand != "00000000-0000-0000-0000-000000000000") {
                if (!DemandManager.checkCanViewDemandBaseInfo(houseType, item.demandIsOverdue == 1, item.demandState,
                                item.demandModifier, item.demandLastTrackingTime, item.demandLastTrackingTimeOwner,
                                item.demandPKUserOwner))
                {
                    ToastUtils.showShortMsg(this,"暂无权限查看此次带看详情")
                    return@setOnItemClickListener
                }
            }

            // Opens the detail screen with the item's own house type and record key.
            Launcher.enterVisitDetailActivity(0, item.demandHouseType, item.pkCustomerVisitRecord)
        }

        mTitleBar.setOnBackClickListener { onBackPressed() }
        tvAddVisit.setOnClickListener {
            addVisitRecord()
        }

        visitingFilter?.apply {
            filterType?.setOnClickListener {
                // The numbers 2 and 3 passed here come back as event.fromType, which tells
                // onProgressEvent which filter was changed.
                VisitProgressActivity.enterActivity(this@HouseVisitRecordActivity,statusItem.text,statusItem.value,2)
            }
            filterTime?.setOnClickListener {
                VisitProgressActivity.enterActivity(this@HouseVisitRecordActivity,progressItem.text,progressItem.value,3)
            }
        }

        //start 员工filter
        var companys = Utility.getCompanyUsers(PermissionScope.Company, true)
        // Maps PKUser to Name for every company user, refilled each time initEvent runs.
        hmCompanyUsers = HashMap<String, String>()
        for (user in companys) {
            hmCompanyUsers!!.put(user.PKUser, user.Name)
        }
        val listSource = ArrayList<SourceItem>()
        for (user in companys) {
            // When the loop reaches the current user, "不限" and "只看自己" are inserted at positions 0
            // and 1 ahead of all others, and the user is still added by name. If the current user
            // is not in the list, neither entry exists.
            if (TextUtils.equals(user.PKUser, Session.getPKUser())) {
                listSource.add(0, SourceItem("不限", ""))
                listSource.add(1, SourceItem("只看自己", user.PKUser))
            }
            listSource.add(SourceItem(user.Name, user.PKUser))
        }
        visitingFilter?.apply {
            filterStaff?.setOnClickListener {

                val builder = ChooseListItemActivity.Builder()
                builder.setTitle("选择经纪人")
                builder.setSource(listSource)
                // When the current filter is the user's own id, the picker highlights "只看自己"
                // rather than the user's name entry.
                if (TextUtils.equals(pkUser, Session.getPKUser())) {
                    builder.selectedName = "只看自己"
                }
                builder.setSelectedValue(pkUser)
                builder.searchHint = "请输入经纪人姓名"
                builder.setSupportSearch(true)
                builder.emptyToast = "没有找到经纪人"
                ChooseListItemActivity.startToChoose(this@HouseVisitRecordActivity, builder, REQUEST_SELECT_STAFF)
            }

            filterReset?.setOnClickListener {
                // Restores the same defaults the fields start with, then reloads from page 1.
                statusItem.value = "-2"
                statusItem.text ="";
                progressItem.value ="0"
                progressItem.text =""

                userName=""
                pkUser=""
                pageIndex=1

                visitingFilter?.reset()
                startRefresh()
            }
        }

    }
    private var hmCompanyUsers: HashMap<String, String>? = null
    private fun addVisitRecord() {
        //TrackingRecord
        TrackUtil.add(466, params = mapOf("type" to 1))
        // The tracking call runs before the permission check, so it is recorded even when access
        // is refused.
        if (!DalvedorPermission.hasPermission(PermissionType.AddHouseVisit)) {
            ToastUtils.showNoPermissionMsg(this)
            return
        }
        val intent = Intent(this, AddVisitRecordActivity::class.java)
        intent.putExtra("BusinessType", 0)
        intent.putExtra("enterType",1)
        // Both extras must be present on this activity's intent; a missing one fails its cast and
        // stops the launch.
        val mListEntityModel = getIntent().getSerializableExtra("houseListEntity") as HouseListEntity//房源列表
        val mModel = getIntent().getSerializableExtra("houseEntity") as HouseVisitModel//房源信息
        intent.putExtra("pkDeal",pkDeal)
        intent.putExtra("houseType", houseType)
        intent.putExtra("houseInfo", houseInfo)
        intent.putExtra("houseEntity", mModel)
        intent.putExtra("houseListEntity", mListEntityModel)
        // Request code 301 is matched in onActivityResult, which reloads for any result code.
        startActivityForResult(intent, 301)
    }

    private fun showEmptyView(isShowEmpty: Boolean) {
        if (isShowEmpty) {
            rl_empty_container?.visibility = View.VISIBLE
            lvRecords?.visibility = View.GONE
        } else {
            rl_empty_container?.visibility = View.GONE
            lvRecords?.visibility = View.VISIBLE
        }
    }

    //start=ERP短信
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showErpSmsDialog(event: HouseNotifyEvent) {
        // Only events aimed at the visit-record list open the SMS dialog; all other enterType
        // values are ignored.
        if (event.enterType == ERP.VISIT_RECORD_LIST.value) {
            val mobileSendErpSmsParameterModel =
                    MobileSendErpSmsParameterModel(
                            event.erpType, event.houseType,
                            event.pkObject, event.cellphones,
                            event.smsArguments, 0,
                            0, 0, "1970-01-01");

            ErpDialogManager.createDialog(this, supportFragmentManager,
                    mobileSendErpSmsParameterModel, "", "",
                    AnimDialogFragment.DialogType.CHECK_TEXT_SINGLE_BUTTON)
        }
    }

    //end===ERP短信

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 301) {
            addSuccess()
        } else if (requestCode == REQUEST_SELECT_STAFF && resultCode != RESULT_CANCELED) {
            // The picker returns the chosen label under "Name" and the chosen id under "Value".
            userName = data?.getStringExtra("Name") ?: ""
            pkUser = data?.getStringExtra("Value") ?: ""

            // Picking "不限" restores the default "带看人" label and clears the staff filter; any other
            // choice shows its label on the button.
            if (!TextUtils.equals(userName, "不限")) {
                visitingFilter?.filterStaff?.setText(userName)
                visitingFilter?.filterStaff?.isSelected=false
            } else {
                visitingFilter?.filterStaff?.init("带看人")
                pkUser = ""
            }

            pageIndex=1
            startRefresh()

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteVisit(event: RefreshVisitCount) {
        // A visit-count refresh event reloads the list from page 1 so the shown records match.
        pageIndex=1
        startRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: HouseDetailApprovalRefresh) {
        // An approval refresh event reloads the list from page 1.
        pageIndex=1
        startRefresh()
    }

    @Statistics(functionId = FunctionId.ADD_VISIT)
    private fun addSuccess() {
        // Records the add-visit statistic before reloading the list from page 1.
        StatisticsHelper.calculate(FunctionId.ADD_VISIT)
        pageIndex=1
        startRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressEvent(event: VisitProgressEvent) {
        // fromType 2 updates the status filter and 3 updates the progress filter; any other value
        // changes nothing and triggers no reload.
        if (event.fromType == 2) {
            if (event.progress == "-2") {
                visitingFilter?.filterType?.init("状态")
            } else {
                visitingFilter?.filterType?.setText(event.selectText)
                visitingFilter?.filterType?.isSelected=false
            }
            statusItem.text = event.selectText
            statusItem.value = event.progress
            pageIndex=1
            startRefresh()
        } else if (event.fromType == 3) {
            if (event.progress == "0") {
                visitingFilter?.filterTime?.init("进度")
            } else {
                visitingFilter?.filterTime?.setText(event.selectText)
                visitingFilter?.filterTime?.isSelected=false
            }
            progressItem.text = event.selectText
            progressItem.value = event.progress
            pageIndex=1
            startRefresh()
        }

    }
}
