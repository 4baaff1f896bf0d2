/*
 * Shows a paged list of customer visit records for the demand passed in the intent, filtered by
 * status, progress and staff. initData reads the demand and calls startRefresh, which fetches one
 * page of up to 15 records and merges it into the adapter. Load-more, filter picks, the reset
 * button, activity results and EventBus events all either keep or reset pageIndex and then call
 * startRefresh again. A long press deletes a row locally, re-flags the first and last rows, and
 * posts a RefreshEvent, which fromHere stops this screen from reloading on.
 */
package com.dalvedor.soft.android.presentation.visit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.list.VisitProgressEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.event.ERP
import com.dalvedor.module.sdk.event.HouseNotifyEvent
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.manager.VisitApiManager
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.trello.rxlifecycle3.android.ActivityEvent
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.activity.visit.HouseDetailApprovalRefresh
import com.dalvedor.module.sdk.ui.activity.visit.VisitRecordApi
import com.dalvedor.module.sdk.ui.activity.visit.adapter.CustomVisitAdapter
import com.dalvedor.module.sdk.ui.activity.visit.model.CustomerVisitListModel
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitModel
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.soft.android.Utility.SimpleCacheOld
import com.dalvedor.soft.android.Utility.Utility
import com.dalvedor.soft.android.presentation.ProgressItem
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.VisitProgressActivity
import com.dalvedor.soft.android.tracking.TrackingFilterLayout

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 自助带看列表
 */

class CustomVisitRecordsActivity : BaseLoadingActivity() {

    /**
     * View references are looked up in initView and stay null until then, so every use goes
     * through safe calls.
     */
    var mTitleBar: TitleBar? = null
    var lvRecords: androidx.recyclerview.widget.RecyclerView? = null
    var mRlEmptyContainer: RelativeLayout? = null
    var visitingFilter: TrackingFilterLayout? = null
    /**
     * Set to true after a successful delete, just before the RefreshEvent is posted, so
     * refreshVisit can skip the reload this screen caused itself; refreshVisit clears it after
     * every RefreshEvent.
     */
    private var fromHere:Boolean = false

    /**
     * 选择员工的requestCode
     */
    private val REQUEST_SELECT_STAFF = 2

    /**
     * 房屋类型
     */
    private var houseType: HouseType = HouseType.Second

    /**
     * 需求信息
     */
    private var demandModel: DemandModel = DemandModel()

    private var hmCompanyUsers: HashMap<String, String>? = null
    private var hmUserNames: HashMap<String, String> = hashMapOf()
    private val visitRecordsAdapter: CustomVisitAdapter by lazy {
        CustomVisitAdapter()
    }

    /**
     * One-based page to request next. It goes back to 1 on every filter change or external
     * refresh, and advances only after a full page of 15. Example: page 1 returns 15 rows, so
     * pageIndex becomes 2; page 2 returns 7 rows, so it stays 2 and load-more ends.
     */
    private var pageIndex: Int = 1

    /**
     * 带看状态筛选
     */
    private var statusItem: ProgressItem = ProgressItem("", false, "-2")

    /**
     * 带看进度筛选
     */
    private var progressItem: ProgressItem = ProgressItem("", false, "0")

    /**
     * 选中的员工编号
     */
    private var pkUser: String = ""
    /**
     * 选中的员工名
     */
    private var userName: String = ""

    private var loadingDialog: DalvedorLoadingDialog? = null

    /**
     * Footer view; its end text is set to the total row count whenever loading ends.
     */
    private val commonLoadMoreView: CommonLoadMoreView = CommonLoadMoreView()

    /**
     * 当前页带看记录
     */
    private var mAllListRecord: MutableList<CustomerVisitListModel> = arrayListOf()

    override fun getLayoutId() = R.layout.layout_visit_records

    /**
     * Binds the views, clears the filter bar, and wires the adapter with the footer and load-more
     * listener. The add icon is shown only when Session.isDalvedor is false.
     */
    override fun initView() {
        mTitleBar = findViewById(R.id.title_bar)
        lvRecords = findViewById(R.id.lv_visit_records)
        mRlEmptyContainer = findViewById(R.id.rl_empty_container)

        visitingFilter = findViewById(R.id.visiting_filter)
        visitingFilter?.isTracking = false
        visitingFilter?.reset()
        if (!Session.isDalvedor) {
            mTitleBar?.setMenuImageResource(R.drawable.ic_demand_add_unselected)
        }
        loadingDialog =
            DalvedorLoadingDialog.create(this@CustomVisitRecordsActivity, "正在加载...")

        lvRecords?.layoutManager = LinearLayoutManager(this)
        visitRecordsAdapter.setLoadMoreView(commonLoadMoreView)
        lvRecords?.adapter = visitRecordsAdapter

        //加载更多
        visitRecordsAdapter.setOnLoadMoreListener(
            {
                // Load-more reuses startRefresh with the current pageIndex, which was already
                // advanced after the last full page.
                startRefresh()
            }, lvRecords
        )
    }

    /**
     * Shows the loading dialog and requests one page for the current demand and filters. When the
     * request succeeds, the rows replace mAllListRecord and are appended to the adapter. On
     * success or failure, the first and last rows, the empty view and the load-more footer are
     * updated to match.
     */
    private fun startRefresh() {
        loadingDialog?.show()
        val api = ApiManager.getInstance().getApiMenu(Session.SyncServer, VisitRecordApi::class.java)
        // The blocking execute() call sits inside fromCallable, so the scheduler transform below
        // decides which thread runs it.
        Observable.fromCallable {
            // On a fresh load the adapter's list is cleared here without a notify; the notify
            // comes later in doOnNext, on both the success and failure paths.
            if (pageIndex == 1) {
                visitRecordsAdapter.data.clear()
            }
            // Arguments in order: demand key as text, house type value, private-community flag as
            // 1 or 0, page, page size 15, status and progress parsed to Int, and the staff key,
            // where an empty string means no staff filter.
            val data = api.getCustomerVisitListSync(
                demandModel.PKCompanyDemand.toString(),
                houseType.value,
                if (Session.getEnabledPriCommunity()) 1 else 0,
                pageIndex,
                15,
                Integer.parseInt(statusItem.value),
                Integer.parseInt(progressItem.value),
                pkUser
            ).execute().body() as Response<MutableList<CustomerVisitListModel>>
            // On failure mAllListRecord keeps the previous page, but doOnNext returns early and
            // never reads it.
            if (data.isok) {
                //请求成功才刷新数据
                mAllListRecord.clear()
                mAllListRecord.addAll(data.data)
                //把需求的唯一编号赋值给每个房源
                mAllListRecord.forEach {
                    it.houses.forEach { mHouse: HouseVisitModel ->
                        mHouse.pkCompanyDemand = demandModel.PKCompanyDemand.toString()
                    }
                }
            }
            data.isok
        }.compose(
            RxKtSchedulers.transform<Boolean, ActivityEvent>(this)
        ).doOnNext { isOk ->
            if (!isOk) {
                // A failed first page shows the empty view and redraws the already-cleared list. A
                // failed later page only marks the footer as failed, so the next load-more retries
                // the same pageIndex.
                if (pageIndex == 1) {
                    visitRecordsAdapter.notifyDataSetChanged()
                    showEmptyView(true)
                }
                visitRecordsAdapter.loadMoreFail()
                return@doOnNext
            }
            // A later page came back empty, so the row already at the end is flagged as last.
            // Example: 15 rows already shown and page 2 is empty, so the footer reads "共15条带看记录".
            if (pageIndex > 1 && mAllListRecord.isEmpty()) {
                //分页补充但是没有数据的情况
                visitRecordsAdapter.data[visitRecordsAdapter.data.size - 1].isLast = true
                visitRecordsAdapter.notifyDataSetChanged()
                visitRecordsAdapter.loadMoreEnd()
                commonLoadMoreView.setLoadEndText("共${visitRecordsAdapter.data.size}条带看记录")
            } else {
                // addData appends to what is already shown. The empty view depends only on this
                // page, so it is hidden for any non-empty page.
                visitRecordsAdapter.addData(mAllListRecord)
                showEmptyView(mAllListRecord.isEmpty())
                // Only a fresh non-empty list marks and expands its first row.
                if (pageIndex == 1 && mAllListRecord.size > 0) {
                    //第一次查询数据的情况,默认展开第一条
                    visitRecordsAdapter.data[0].isFirst = true
                    visitRecordsAdapter.data[0].isOpen = true
                }
                visitRecordsAdapter.notifyDataSetChanged()
                // A page of 1 to 14 rows is taken as the end of the list. A page of exactly 15
                // advances pageIndex. An empty first page also takes the else branch, so pageIndex
                // becomes 2 while the empty view is showing.
                if (mAllListRecord.isNotEmpty() && mAllListRecord.size < 15) {
                    //这里不考虑数据为0但是有下一页的情况
                    visitRecordsAdapter.data[visitRecordsAdapter.data.size - 1].isLast = true
                    visitRecordsAdapter.notifyDataSetChanged()
                    commonLoadMoreView.setLoadEndText("共${visitRecordsAdapter.data.size}条带看记录")
                    visitRecordsAdapter.loadMoreEnd()
                } else {
                    pageIndex += 1
                    visitRecordsAdapter.loadMoreComplete()
                }
            }
        }.doOnTerminate {
            // doOnTerminate runs on both completion and error, so the dialog is dismissed either
            // way.
            loadingDialog?.dismiss()
        }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The demand must be in the intent extra "DemandModel"; its HouseType_2 sets houseType before
     * the first load.
     */
    override fun initData(savedInstanceState: Bundle?) {
        demandModel = intent.getSerializableExtra("DemandModel") as DemandModel
        houseType = demandModel.HouseType_2

        hmUserNames = HashMap()
        val user = UserModel.queryCompanyUserModel(Session.getPKCompany())
        user.forEach {
            hmUserNames[it.pkUser] = it.userName
        }
        startRefresh()
    }

    /**
     * Wires the title bar, the row taps and long presses, the three filter buttons and the reset
     * button. The staff picker list is built once here from the company users.
     */
    override fun initEvent() {
        findViewById<TitleBar>(R.id.title_bar).setOnMenuClickListener {
            addVisitRecord()
        }

        // Opens the visit detail with a first argument of 1 and the tapped record's house type and
        // key.
        visitRecordsAdapter.setOnItemClickListener { adapter, view, position ->
            val model = (adapter as CustomVisitAdapter).getItem(position)
            model?.let {
                Launcher.enterVisitDetailActivity(
                    1,
                    it.demandHouseType,
                    it.pkCustomerVisitRecord
                )
            }
        }

        //点击返回按钮
        findViewById<TitleBar>(R.id.title_bar).setOnBackClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tvCustomVisit).setOnClickListener {
            addVisitRecord()
        }

        //长按删除
        visitRecordsAdapter.setOnItemLongClickListener { adapter, view, position ->
            TrackUtil.add(468, params = mapOf("type" to -1))
            val model =
                (adapter as CustomVisitAdapter).data[position] as CustomerVisitListModel
            if (!DalvedorPermission.hasPermission(
                    PermissionType.DeleteHouseVisitRecord,
                    model.pkUserExecutant
                )
            ) {
                ToastUtils.showNoPermissionMsg(this)
                return@setOnItemLongClickListener true
            }
            DalvedorMaterialDialog.Builder(this).title("注意")
                .content("确定要删除本条带看记录吗？").negativeText(R.string.cancel)
                .onPositive { dialog -> deleteVisitRecordFromWeb(model, position) }
                .positiveText("删除").build().show()
            return@setOnItemLongClickListener true
        }

        // fromType 2 marks a status pick; onProgressEvent routes the returned event by this same
        // number.
        visitingFilter?.filterType?.setOnClickListener {
            VisitProgressActivity.enterActivity(
                this@CustomVisitRecordsActivity,
                statusItem.text,
                statusItem.value,
                2
            )
        }

        // fromType 1 marks a progress pick, routed the same way in onProgressEvent.
        visitingFilter?.filterTime?.setOnClickListener {
            VisitProgressActivity.enterActivity(
                this@CustomVisitRecordsActivity,
                progressItem.text,
                progressItem.value,
                1
            )
        }

        val listUser = Utility.getCompanyUsers(PermissionScope.Company, true)
        hmCompanyUsers = hashMapOf()
        listUser.forEach {
            hmCompanyUsers!!.put(it.PKUser, it.Name)
        }

        // If the current user is in the list, "不限" with key "" and "只看自己" with the user's own key
        // are inserted at the front, and every user is also appended by name. Example: users A,
        // Me, B give 不限, 只看自己, A, Me, B. If the current user is missing, neither shortcut entry
        // exists.
        var staffSource: ArrayList<SourceItem> = arrayListOf()
        listUser.forEach {
            if (TextUtils.equals(it.PKUser, Session.getPKUser())) {
                staffSource.add(0, SourceItem("不限", ""))
                staffSource.add(1, SourceItem("只看自己", it.PKUser))
            }
            staffSource.add(SourceItem(it.Name, it.PKUser))
        }
        visitingFilter?.filterStaff?.setOnClickListener {
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("选择经纪人")
            builder.setSource(staffSource)
            // When the staff filter holds the user's own key, the picker is also given the name
            // "只看自己" along with the key.
            if (TextUtils.equals(pkUser, Session.getPKUser())) {
                builder.setSelectedName("只看自己")
            }
            builder.setSelectedValue(pkUser)
            builder.setSearchHint("请输入经纪人姓名")
            builder.setSupportSearch(true)
            builder.setEmptyToast("没有找到经纪人")
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_SELECT_STAFF)
        }

        
        // Restores the default status "-2", progress "0" and an empty staff filter, clears the
        // filter labels, and reloads from page 1.
        visitingFilter?.filterReset?.setOnClickListener {
            statusItem.value = "-2"
            statusItem.text = ""

            progressItem.value = "0"
            progressItem.text = ""

            userName = ""
            pkUser = ""

            visitingFilter?.reset()

            pageIndex = 1
            startRefresh()
        }
    }

    /**
     * 添加带看
     */
    private fun addVisitRecord() {
        // Checks the add permission after tracking. The demand is handed to the add screen through
        // SimpleCacheOld under a fixed key, not as an intent extra.
        TrackUtil.add(466, params = mapOf("type" to 2))
        if (!DalvedorPermission.hasPermission(PermissionType.AddHouseVisit)) {
            ToastUtils.showNoPermissionMsg(this)
            return
        }
        val openAll = Intent(this, AddVisitRecordActivity::class.java)
        openAll.putExtra(
            "BusinessType",
            1
        )
        openAll.putExtra("enterType", 1)
        SimpleCacheOld.get(this)
            .put(
                "DemandModel_VisitRecordsFragment2VisitRecordDetailActivity",
                demandModel
            )
        startActivityForResult(openAll, 301)
    }

    /**
     * 删除带看记录
     */
    fun deleteVisitRecordFromWeb(
        model: CustomerVisitListModel,
        position: Int
    ) {
        // Deletes the record on the server, and only when the server reports success removes the
        // row at position from the adapter. When rows remain, it posts a VISIT_RECORDS
        // RefreshEvent; an empty list just shows the empty view.
        VisitApiManager.visitApi
            .deleteVisitRecord(model.pkCustomerVisitRecord)
            .compose(
                RxKtSchedulers
                    .transform<NetBean<Boolean>, ActivityEvent>(this)
            )
            .doOnNext { bean ->
                if (bean.isOk) {
                    // Read before removal: true unless the current last row is flagged isLast,
                    // which means more pages may still load. An empty adapter also gives true.
                    val hasMore = visitRecordsAdapter.data.lastOrNull()?.isLast != true
                    visitRecordsAdapter.remove(position)
                    // After removal, the first row is flagged again, and the last row too when the
                    // list was already complete, because the removed row may have held either flag.
                    if (visitRecordsAdapter.data.size > 0) {
                        visitRecordsAdapter.data[0].isFirst = true
                        if (!hasMore) {
                            visitRecordsAdapter.data[visitRecordsAdapter.data.size - 1].isLast =
                                true
                        }
                    }
                    // The list is shown first and then swapped for the empty view only if no rows
                    // remain.
                    showEmptyView(false)
                    if (visitRecordsAdapter.data.size == 0) {
                        showEmptyView(true)
                    } else {
                        // Set before posting, so refreshVisit in this activity skips its reload;
                        // other subscribers still receive the event.
                        fromHere = true
                        if (!hasMore) {
                            commonLoadMoreView.setLoadEndText("共${visitRecordsAdapter.data.size}条带看记录")
                            visitRecordsAdapter.loadMoreEnd()
                        }
                        // Redraws every remaining row, because the first and last flags may have
                        // moved.
                        visitRecordsAdapter.notifyItemRangeChanged(0, visitRecordsAdapter.data.size)
                        EventBus.getDefault().post(RefreshEvent(RefreshEvent.VISIT_RECORDS, null))
                    }
                } else {
                    // A false isOk from the server and a request error both show the same warning,
                    // and the row stays in the list.
                    ToastUtils.showWarnMsg(this, "删除失败，请稍后重试或联系客服。")
                }
            }
            .doOnError { e ->
                ToastUtils.showWarnMsg(this, "删除失败，请稍后重试或联系客服。")
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 是否显示空布局
     */
    private fun showEmptyView(isShowEmpty: Boolean) {
        // The empty container and the list are shown one at a time, never both.
        if (isShowEmpty) {
            mRlEmptyContainer?.visibility = View.VISIBLE
            lvRecords?.visibility = View.GONE
        } else {
            mRlEmptyContainer?.visibility = View.GONE
            lvRecords?.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_STAFF && resultCode != Activity.RESULT_CANCELED) {
            // A cancelled pick is ignored. If data is null, the name and key are empty strings, and
            // the list reloads with no staff filter.
            userName = data?.getStringExtra("Name") ?: ""
            pkUser= data?.getStringExtra("Value") ?: ""
            // Picking "不限" restores the "带看人" label and clears the key. Any other name becomes the
            // button text.
            if (!TextUtils.equals(userName, "不限")) {
                visitingFilter?.filterStaff?.setText(userName)
                visitingFilter?.filterStaff?.isSelected = false
            } else {
                visitingFilter?.filterStaff?.init("带看人")
                pkUser = ""
            }
            pageIndex = 1
            startRefresh()
        }
    }

    /**
     * 带看列表【状态筛选】Event回传参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressEvent(event: VisitProgressEvent) { // 通过EventBus接收事件
        // Only fromType 2 (status) and 1 (progress) are handled; any other event is ignored and no
        // reload happens. Each handled pick restarts paging from page 1.
        if (event.fromType == 2) {
            //自定义带看状态2
            if (event.progress != "-2") {
                // Any status other than the default "-2" is shown as the button text; the default
                // restores the "状态" label.
                visitingFilter?.filterType?.setText(event.selectText)
                visitingFilter?.filterType?.isSelected = false
            } else {
                visitingFilter?.filterType?.init("状态")
            }
            statusItem.text = event.selectText
            statusItem.value = event.progress

            pageIndex = 1
            startRefresh()
        } else if (event.fromType == 1) {
            //进度
            if (event.progress != "0") {
                // Any progress other than the default "0" is shown as the button text; the default
                // restores the "进度" label.
                visitingFilter?.filterTime?.setText(event.selectText)
                visitingFilter?.filterTime?.isSelected = false
            } else {
                visitingFilter?.filterTime?.init("进度")
            }

            progressItem.text = event.selectText
            progressItem.value = event.progress

            pageIndex = 1
            startRefresh()
        }
    }

    /**
     * 带看记录【添加审批或编辑审批】Event回传参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: HouseDetailApprovalRefresh) { // 通过EventBus接收事件
        // Every HouseDetailApprovalRefresh event reloads the list from page 1, whatever its
        // contents.
        pageIndex = 1
        startRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshVisit(event: RefreshEvent) {
        // Example: a delete here sets fromHere and posts VISIT_RECORDS; this handler sees true,
        // skips the reload, and clears the flag. A RefreshEvent of another type also clears the
        // flag.
        if (event.type == RefreshEvent.VISIT_RECORDS) {
            if (!fromHere) {
                pageIndex = 1
                startRefresh()
            }
        }
        fromHere = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showErpSmsDialog(event: HouseNotifyEvent) {
        // Only events whose enterType matches ERP.VISIT_RECORD_LIST's value open the SMS dialog,
        // built from the event's fields.
        if (event.enterType == ERP.VISIT_RECORD_LIST.value) {
            ErpDialogManager.createDialog(
                this,
                supportFragmentManager,
                MobileSendErpSmsParameterModel(
                    event.erpType,
                    event.houseType,
                    event.pkObject,
                    event.cellphones,
                    event.smsArguments
                )
            )
        }
    }

    override fun useEventBus() = true
}
