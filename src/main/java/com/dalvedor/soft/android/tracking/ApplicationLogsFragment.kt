/*
 * Shows the application logs of one business record, chosen by the "PKBusiness" argument, from the
 * local database, with filters for type, staff, time and keyword. initView reads the arguments and
 * calls fetchLog, which pulls newer logs from the sync server off the main thread and stores them
 * locally, then runs queryFromLocal. queryFromLocal builds a query from the shared filter fields
 * (logType, pkUser, timeItem and the keyword), masks or drops entries through removeInvisibleInfo,
 * may save the sync marker, and redraws the list. Filter choices come back through
 * onActivityResult, while the time range and the search keyword arrive as EventBus events, and
 * each of these runs queryFromLocal again.
 */
package com.dalvedor.soft.android.tracking

import android.content.Intent
import android.database.Cursor
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.list.HouseListApi
import com.dalvedor.module.biz.house.list.VisitProgressEvent
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.ApplicationLogsEntity
import com.dalvedor.module.sdk.domain.entity.ApplicationLogsEntityDao
import com.dalvedor.module.sdk.domain.model.ApplicationLogBusinessType
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.visit.model.LogListModel
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.Utility
import com.dalvedor.soft.android.presentation.ProgressItem
import com.dalvedor.soft.android.presentation.VisitProgressActivity
import io.reactivex.Observable
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApplicationLogsFragment : BaseLoadingFragment() {
    /**
     * Read from the "BusinessType" argument, defaulting to 0. Zero selects the first set of type
     * choices in getLogsType and any other value the second. It is also passed on to the search
     * screen.
     */
    private var businessType: Int = 0

    /**
     * The text of this field is the description keyword for every query. The view itself works as
     * a button that opens the search screen.
     */
    var etSearchBar: EditText? = null
    /**
     * Built in initData as a map from each company user's PKUser to their Name.
     */
    private var hmCompanyUsers: HashMap<String, String>? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Limits every query and the sync marker to one business record. The owner and collaborator
     * keys are only handed to the permission checks in removeInvisibleInfo.
     */
    private var pkBusiness: String = ""
    private var pkUserOwner: String = ""
    private var pkCollaborator: String = ""
    /**
     * Replaced by the server result in fetchLog, then cleared and replaced by the query result in
     * queryFromLocal. The adapter rows are built from it.
     */
    private var logsArrayList = arrayListOf<ApplicationLogsEntity>()
    private val adapter by lazy {
        LogAdapter()
    }

    /**
     * Defaults to 1. It picks the type codes in getLogsType and must equal
     * TrackingSearchEvent.houseType for a search result to apply.
     */
    private var houseType: Int = 1

    private val REQUEST_SELECT_LOG_TYPE = 1
    private val REQUEST_SELECT_STAFF = 2

    /**
     * -1 means no type filter. Codes up to 6 are matched against OperateType and all larger codes
     * against BusinessType (see queryFromLocal).
     */
    private var logType: Int = -1
    /**
     * An empty value means all operators. Choosing "只看自己" sets it to the current user's PKUser.
     */
    private var pkUser: String = ""
    private var userName = ""
    /**
     * text is the label shown to the user. value is "start$end" in DateUtils.dateShortFormat, or
     * empty when there is no time limit.
     */
    private var timeItem: ProgressItem = ProgressItem("不限", false, "")

    /**
     * Shows the total row count as end text, because the list has no paging.
     */
    private val commonLoadMoreView = CommonLoadMoreView()

    override fun getLayoutId(): Int {
        return R.layout.layout_applicationlogs
    }

    override
    /**
     * The arguments are read before fetchLog because both the network call and the query depend on
     * pkBusiness. The adapter is attached before any data can arrive.
     */
    fun initView() {
        etSearchBar = view?.findViewById(R.id.etSearchBar)
        pkBusiness = arguments?.getString("PKBusiness") ?: ""
        pkUserOwner = arguments?.getString("PKUserOwner") ?: ""
        pkCollaborator = arguments?.getString("pkCollaborator") ?: ""
        houseType = arguments?.getInt("houseType", 1) ?: 1
        businessType = arguments?.getInt("BusinessType", 0) ?: 0
        recyclerView = view?.findViewById(R.id.rv_logs)
        recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        recyclerView?.adapter = adapter
        adapter.setLoadMoreView(commonLoadMoreView)
        // The load-more listener does nothing because all rows are loaded at once.
        // refreshTrackingList calls loadMoreEnd after each redraw.
        adapter.setOnLoadMoreListener({}, recyclerView)

        // fetchLog returns at once, and its query runs later. Meanwhile initData wires up the
        // filter controls.
        fetchLog()
        initData()
    }

    /**
     * Both branches of the callable emit a value, either true or an empty list, so doOnNext runs
     * the local query even when the request fails or the server returns nothing. The screen then
     * shows whatever is already stored. The dialog closes on completion or on error.
     */
    private fun fetchLog() {

        val dialog = DalvedorLoadingDialog.create(mActivity as ComponentActivity, "读取数据...")
        dialog.show()

        val lastSync: String = SQLiteManager.getTableLastSyncTime("Application", pkBusiness)
        // The stored value is written by queryFromLocal as "<max
        // DalvedorRowVersion>,<localBusinessTime>". A missing or null value was interpolated as the
        // text "null". A value with no comma yields only element 0, so llast falls back to "0".
        val listLastSync: List<String> = lastSync.split(",".toRegex())
        // The first field of the stored marker is passed on as localBusinessTime, so it becomes
        // the second field of the next marker. For example, a stored "120,95" sends 95 to the
        // server and, if rows survive the filters, saves "<new max>,120". The next call then sends
        // 120.
        val blast =
            if (listLastSync[0] == "null") "0" else listLastSync[0]
        // The second field is the value sent to the server as the lower bound for the sync.
        val llast = if (listLastSync.size == 2 && listLastSync[1] != "null") listLastSync[1] else "0"


        val api: HouseListApi =
            ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseListApi::class.java)
        Observable.fromCallable<Serializable> {
            var result: NetBean<ArrayList<ApplicationLogsEntity>>? = null
            try {
                // execute() runs synchronously inside the callable. Retrofit's body() is null for
                // a non-2xx response, and that case falls through to the empty-list branch.
                result = api.getApplicationLogsSync(pkBusiness, llast).execute().body()
            } catch (ex: Exception) {
                // a failed request is treated as no data
                result = null
            }
            if (result != null && result.isOk) {
                logsArrayList = result.data!!
                // insert-or-replace overwrites rows that already exist locally with the same key,
                // so fetching again does not create duplicates.
                SQLiteManager.insertOrReplaceInTx(ApplicationLogsEntity::class.java, logsArrayList)
                return@fromCallable true
            }
            return@fromCallable arrayListOf<ApplicationLogsEntity>()
        }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // Every other parameter keeps its default: no toast, an empty keyword (LIKE "%%")
                // and no keyword saving. Passing blast is what lets the sync marker be saved.
                queryFromLocal(localBusinessTime = blast)
            }
            .doOnTerminate { dialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun initData() {
        // The map is rebuilt each time initData runs.
        hmCompanyUsers = HashMap()

        val companyUsers: List<UserModel> = Utility.getCompanyUsers(PermissionScope.Company, true)
        for (jsonObject in companyUsers) {
            hmCompanyUsers!![jsonObject.PKUser] = jsonObject.Name
        }

        view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter)?.filterType?.setOnClickListener {
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("日志类型")
            builder.setSource(getLogsType())
            builder.setSelectedValue(logType.toString())
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_SELECT_LOG_TYPE)
        }

        // After the loop, "不限" and "只看自己" head the list, followed by every user. For users [A, Me,
        // B], when Me is reached the list becomes [不限, 只看自己, A], and Me and B are then appended.
        // If the current user is not among the company users, neither entry is added.
        val list = arrayListOf<SourceItem>()

        for (userModel in companyUsers) {
            if (TextUtils.equals(userModel.PKUser, Session.getPKUser())) {   //添加默认&&只看自己
                list.add(0, SourceItem("不限", ""))
                list.add(1, SourceItem("只看自己", userModel.PKUser))
            }
            list.add(SourceItem(userModel.Name, userModel.PKUser))
        }


        view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter)?.filterTime?.setOnClickListener {
            // fromType 5 tags the request. The chosen range comes back as a VisitProgressEvent,
            // which onProgressEvent accepts only when it carries that same tag.
            VisitProgressActivity.enterActivity(this.mActivity, timeItem.text, timeItem.value, 5)
        }

        view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter)?.filterStaff?.setOnClickListener {
            val builder1 = ChooseListItemActivity.Builder()
            builder1.setTitle("选择经纪人")
            builder1.setSource(list)
            // "只看自己" has the same value as the user's own entry, so this name makes the chooser
            // mark that entry instead of the user's name.
            if (TextUtils.equals(pkUser, Session.getPKUser())) builder1.selectedName = "只看自己"
            builder1.setSelectedValue(pkUser)
            builder1.searchHint = "请输入经纪人姓名"
            builder1.setSupportSearch(true)
            builder1.emptyToast = "没有找到经纪人"
            ChooseListItemActivity.startToChoose(this, builder1, REQUEST_SELECT_STAFF)
        }

        // Clears every filter except the search-bar text, which is still used as the keyword.
        view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter)?.filterReset?.setOnClickListener {
            logType = -1
            userName = ""
            pkUser = ""
            timeItem.text = "不限"
            timeItem.value = ""
            view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter)?.reset()
            // The default localBusinessTime of "-1" skips saving the marker. isFromSearch is
            // false, so no keyword is stored.
            queryFromLocal(showToast = true, description = etSearchBar?.text.toString(), saveKeyWord = "")
        }
        // Sends the current filters with the keyword so the search screen can apply the same ones.
        // Its result returns as a TrackingSearchEvent with fromType 1.
        etSearchBar?.setOnClickListener {
            val intent = Intent(mActivity, TrackingSearchActivity::class.java)
            intent.putExtra("keyword", etSearchBar?.text.toString())
            intent.putExtra("houseType", houseType)
            intent.putExtra("pkUser", pkUser)
            intent.putExtra("timeItem", timeItem.value)
            intent.putExtra("trackingType", logType)
            intent.putExtra("fromType", 1)
            intent.putExtra("pkUserOwner", pkUserOwner)
            intent.putExtra("businessType", businessType)
            intent.putExtra("pkBusiness", pkBusiness)
            startActivity(intent)
        }
    }

    override fun initEvent() {

    }

    override fun useEventBus(): Boolean = true

    /**
     * localBusinessTime "-1" means the sync marker is not saved, and only fetchLog passes any
     * other value. isFromSearch together with a non-empty result saves saveKeyWord as a recent
     * search.
     */
    private fun queryFromLocal(
        isFromSearch: Boolean = false,
        showToast: Boolean = false,
        description: String = "",
        saveKeyWord: String = "",
        localBusinessTime: String = "-1"
    ) {
        logsArrayList.clear()

        var query = SQLiteManager.getDaoSession().applicationLogsEntityDao.queryBuilder()
            .where(ApplicationLogsEntityDao.Properties.Description.like("%$description%"))
        query.where(ApplicationLogsEntityDao.Properties.PKBusiness.eq(pkBusiness))
        if (!TextUtils.isEmpty(pkUser)) {
            query.where(ApplicationLogsEntityDao.Properties.PKOperator.eq(pkUser))
        }

        // value must contain "$". The range runs from the start of day s[0] up to, but not
        // including, the start of the day after s[1], so the whole end day is covered. The
        // comparison is done on text, so OperateTime must be stored in the same sortable format.
        if (timeItem.value != "") {
            val s = timeItem.value.split("$")
            val calendar = Calendar.getInstance()
            calendar.time = DateUtils.dateShortFormat.parse(s[1])
            // Calendar carries the added day over month and year ends.
            calendar.add(Calendar.DAY_OF_YEAR, +1)  //日期+1
            val endDate = DateUtils.dateShortFormat.format(calendar.time)
            query.where(
                ApplicationLogsEntityDao.Properties.OperateTime.ge(s[0] + " 00:00:00"),
                ApplicationLogsEntityDao.Properties.OperateTime.lt("$endDate 00:00:00")
            )
        }
        // removeInvisibleInfo sorts the rows again later by the parsed OperateTime.
        query.orderDesc(ApplicationLogsEntityDao.Properties.OperateTime)
        if (logType != -1) { //不限
            // Some codes stand for a group of business types. For example, 7 matches BusinessType
            // 7, 32 or 39, and 55 matches 54 to 57. These groups are ANDed with the earlier
            // conditions. The range branch sends the codes 1, 2, 3, 5 and 6 from getLogsType to
            // OperateType.
            when (logType) {
                7 -> query.whereOr(
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(logType),
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(32),
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(39)
                )
                8 -> query.whereOr(
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(logType),
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(33),
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(40)
                )
                31 -> query.whereOr(
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(logType),
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(6),
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(38)
                )
                55 -> query.whereOr(
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(55),
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(54),
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(56),
                    ApplicationLogsEntityDao.Properties.BusinessType.eq(57)
                )
                in Int.MIN_VALUE..6 -> query.where(ApplicationLogsEntityDao.Properties.OperateType.eq(logType))
                else -> query.where(ApplicationLogsEntityDao.Properties.BusinessType.eq(logType))
            }
        }
        val applicationLogsList = query.list()
        // applicationLogsList and logsArrayList refer to the same list object. removeInvisibleInfo
        // changes that list in place, so the toast count below is the count after filtering.
        logsArrayList = applicationLogsList as ArrayList<ApplicationLogsEntity>

        removeInvisibleInfo(logsArrayList, pkUserOwner, pkCollaborator)

        // The marker is saved only when rows survive the filters. It uses MAX(DalvedorRowVersion)
        // over the whole business, not just the filtered rows.
        if (logsArrayList.size > 0 && localBusinessTime != "-1") {
            val str = String.format(
                "SELECT MAX(DalvedorRowVersion) as DalvedorRowVersion FROM ApplicationLogs WHERE PKBusiness='%s'",
                pkBusiness
            )
            // This branch runs only when rows exist for pkBusiness, so MAX returns one row with a
            // value.
            val cursor: Cursor = SQLiteManager.rawQuery(str)
            if (cursor.moveToNext()) {
                val DalvedorRowVersion = cursor.getString(cursor.getColumnIndex("DalvedorRowVersion"))
                SQLiteManager.saveTableLastSyncTime(
                    "Application",
                    "$DalvedorRowVersion,$localBusinessTime",
                    pkBusiness
                )
            }
            cursor.close()
        }
        // A keyword is saved only when the search found something.
        if (logsArrayList.isNotEmpty() && isFromSearch) {
            TrackingSearchActivity.saveKeyword(mActivity, saveKeyWord, houseType, 1)
        }

        if (showToast) ToastUtils.showShortMsg(mActivity, "共${applicationLogsList.size}条日志")
        refreshTrackingList()
    }

    /**
     * Converts the current logsArrayList into adapter rows and switches between the list and the
     * empty view.
     */
    private fun refreshTrackingList() {
        val datas: MutableList<LogListModel> = mutableListOf<LogListModel>()
        for (entity in logsArrayList) {
            datas.add(LogListModel(entity))
        }

        if (datas.size > 0) {
            // A single row gets both flags.
            datas[0].isFirst = true
            datas[datas.size - 1].isLast = true
        }
        adapter.setNewData(datas)
        adapter.loadMoreEnd()
        // The count is read after setNewData, so it matches the rows being shown.
        commonLoadMoreView.loadEndText = "共" + adapter.getData().size + "条日志记录"
        if (datas.size > 0) {
            view!!.findViewById<RelativeLayout>(com.dalvedor.soft.android.presentation.R.id.rlEmpty).visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        } else {
            view!!.findViewById<RelativeLayout>(com.dalvedor.soft.android.presentation.R.id.rlEmpty).visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressEvent(progressEvent: VisitProgressEvent) {
        // Only events tagged 5, which is what the time-filter click sends, are handled here.
        if (progressEvent.fromType == 5) {
            // An empty progress means "no limit". The label then goes back to "时间", and timeItem
            // still takes the empty value, which turns the time filter off.
            if (progressEvent.progress != "") {
                view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter)?.filterTime?.setText(progressEvent.selectText)
                view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter)?.filterTime?.setSelected(false)
            } else {
                view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter)?.filterTime?.init("时间")
            }
            timeItem.text = progressEvent.selectText
            timeItem.value = progressEvent.progress
            queryFromLocal(showToast = true, description = etSearchBar?.text.toString(), saveKeyWord = "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchvent(searchEvent: TrackingSearchEvent) {
        // Searches that belong to another house type or another screen are ignored.
        if (searchEvent.houseType == houseType && searchEvent.fromType == 1) {
            etSearchBar?.setText(searchEvent.keyword)
            // The positional arguments are isFromSearch = true and showToast = true, so a
            // non-empty result stores the saved keyword.
            queryFromLocal(true, true, searchEvent.keyword, searchEvent.saveKeyWord)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // No data, for example when the chooser is closed without a choice, leaves the filters
        // unchanged.
        if (data == null) return
        if (requestCode == REQUEST_SELECT_LOG_TYPE) {
            val keyword = etSearchBar?.text.toString()
            val value = data.getStringExtra("Value")
            logType = if (value == null) -1 else Integer.parseInt(value)
            val type = data.getStringExtra("Name")
            // "不限" carries the value "-1" from getLogsType. logType is set to -1 here no matter
            // what value was returned.
            if (TextUtils.equals(type, "不限")) {
                view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter).filterType.init("类型")
                logType = -1
            } else {
                view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter).filterType.setText(type!!)
                view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter).filterType.setSelected(false)
            }
            queryFromLocal(false,true,keyword,"")
        } else if (requestCode == REQUEST_SELECT_STAFF) {
            val keyword = etSearchBar?.text.toString()
            userName = data.getStringExtra("Name") ?: ""
            pkUser = data.getStringExtra("Value") ?: ""
            // "不限" carries an empty value, and pkUser is cleared again here. "只看自己" carries the
            // current user's key, so it filters to their own records.
            if (TextUtils.equals(userName, "不限")){
                view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter).filterStaff.init("员工")
                pkUser = ""
            }
            else {
                view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter).filterStaff.setText(userName)
                view!!.findViewById<TrackingFilterLayout>(com.dalvedor.soft.android.presentation.R.id.logTrackingFilter).filterStaff.setSelected(false)
            }
            queryFromLocal(false,true,keyword,"")
        }
    }

    /**
     * The chooser values are the codes that queryFromLocal interprets. For example, "图像" is 31
     * when houseType is 0, which is then expanded to 31, 6 and 38. A houseType other than 0, 1 or
     * 2 offers only the first five entries.
     */
    private fun getLogsType(): ArrayList<SourceItem> {
        val sourceList = arrayListOf<SourceItem>()

        if (businessType == 0) {
            sourceList.add(SourceItem("不限", "-1"))
            sourceList.add(SourceItem("新增", "1"))
            sourceList.add(SourceItem("修改", "2"))
            sourceList.add(SourceItem("分配", "3"))
            sourceList.add(SourceItem("抢盘", "5"))
            when (houseType) {
                0 -> {
                    sourceList.add(SourceItem("看电话门牌", "41"))
                    sourceList.add(SourceItem("图像", "31"))
                    sourceList.add(SourceItem("委托", "55"))
                    sourceList.add(SourceItem("附件", "26"))
                    sourceList.add(SourceItem("钥匙", "102"))
                }
                1 -> {
                    sourceList.add(SourceItem("看电话门牌", "34"))
                    sourceList.add(SourceItem("图像", "7"))
                    sourceList.add(SourceItem("委托", "55"))
                    sourceList.add(SourceItem("附件", "24"))
                    sourceList.add(SourceItem("钥匙", "103"))
                }
                2 -> {
                    sourceList.add(SourceItem("看电话门牌", "42"))
                    sourceList.add(SourceItem("图像", "8"))
                    sourceList.add(SourceItem("委托", "55"))
                    sourceList.add(SourceItem("附件", "25"))
                    sourceList.add(SourceItem("钥匙", "104"))
                }
            }
        } else {
            sourceList.add(SourceItem("不限", "-1"))
            sourceList.add(SourceItem("新增", "1"))
            sourceList.add(SourceItem("修改", "2"))
            sourceList.add(SourceItem("分配", "3"))
            sourceList.add(SourceItem("抢客", "6"))
            when (houseType) {
                0 -> {
                    sourceList.add(SourceItem("看电话门牌", "43"))
                    sourceList.add(SourceItem("附件", "30"))
                }
                1 -> {
                    sourceList.add(SourceItem("看电话门牌", "35"))
                    sourceList.add(SourceItem("附件", "28"))
                }
                2 -> {
                    sourceList.add(SourceItem("看电话门牌", "44"))
                    sourceList.add(SourceItem("附件", "29"))

                }
            }
        }
        return sourceList
    }

    companion object {
        //根据权限过滤信息
        fun removeInvisibleInfo(
            logsArrayList: ArrayList<ApplicationLogsEntity>,
            pkUserOwner: String,
            pkCollaborator: String
        ) {
            // The loop iterates a snapshot of the copy-on-write list, so removing entries inside
            // the loop does not throw ConcurrentModificationException.
            val copyOnWriteArrayList = CopyOnWriteArrayList<ApplicationLogsEntity>()
            copyOnWriteArrayList.addAll(logsArrayList)

            val phoneNumberDealType = listOf(
                ApplicationLogBusinessType.DealSencodPhone,
                ApplicationLogBusinessType.DealRentPhone,
                ApplicationLogBusinessType.DealNewPhone
            )

            val phoneNumberRequestType = listOf(
                ApplicationLogBusinessType.DemandSencodPhone,
                ApplicationLogBusinessType.DemandRentPhone,
                ApplicationLogBusinessType.DemandNewPhone
            )

            val houseViews = hashMapOf(
                Pair(ApplicationLogBusinessType.DealNew, HouseType.New),
                Pair(ApplicationLogBusinessType.DealRent, HouseType.Rent),
                Pair(ApplicationLogBusinessType.DealSecond, HouseType.Second)
            )

            val demandViews = hashMapOf(
                Pair(ApplicationLogBusinessType.DemandNew, HouseType.New),
                Pair(ApplicationLogBusinessType.DemandRent, HouseType.Rent),
                Pair(ApplicationLogBusinessType.DemandSecond, HouseType.Second)
            )

            val dealTypeKeys = houseViews.keys
            val demandTypeKeys = demandViews.keys

            for (logsEntity in copyOnWriteArrayList) {
                val businessType: ApplicationLogBusinessType =
                    ApplicationLogBusinessType.getBusinessType(logsEntity.BusinessType)
                // A house log whose owner lacks the secret-info permission for that house type has
                // its description masked and is kept. The continue skips the phone check below for
                // that entry.
                if (dealTypeKeys.contains(businessType)) {
                    if (
                        !DalvedorPermission.hasPermission(
                            PermissionType.ViewHouseLogSecretInfo,
                            houseViews[businessType],
                            pkUserOwner
                        )
                    ) {
                        housePrivate(logsEntity)
                        continue
                    }
                }
                // A demand log is masked only when neither the owner check nor the collaborator
                // check grants the permission.
                if (demandTypeKeys.contains(businessType)) {
                    if (
                        !DalvedorPermission.hasPermission(
                            PermissionType.ViewDemandLogSecretInfo,
                            demandViews[businessType],
                            pkUserOwner
                        ) &&
                        !DalvedorPermission.hasDemandPermission(
                            PermissionType.ViewDemandLogSecretInfo,
                            demandViews[businessType],
                            pkCollaborator
                        )
                    ) {
                        demandPrivate(logsEntity)
                        continue
                    }
                }

                // Phone and door-number logs are dropped entirely, not masked. A system admin
                // always sees them. Anyone else also needs the matching view permission, and must
                // either be the operator or have ManageCompanyArchitect over the operator.
                val isInvisible: Boolean =
                    (phoneNumberDealType.contains(businessType) &&
                            !Session.getIsLoggedAsSysAdmin() &&
                            (!DalvedorPermission.hasPermission(PermissionType.ViewHousePhoneDoorNumber) ||
                                    (logsEntity.PKOperator != Session.getPKUser() &&
                                            !DalvedorPermission.hasPermission(
                                                PermissionType.ManageCompanyArchitect,
                                                logsEntity.PKOperator
                                            )))) ||
                            (phoneNumberRequestType.contains(businessType) &&
                                    !Session.getIsLoggedAsSysAdmin() &&
                                    (!DalvedorPermission.hasPermission(PermissionType.ViewDemandPhoneDoorNumber) ||
                                            (logsEntity.PKOperator != Session.getPKUser() && !DalvedorPermission.hasPermission(
                                                PermissionType.ManageCompanyArchitect,
                                                logsEntity.PKOperator
                                            ))))

                if (isInvisible) {
                    copyOnWriteArrayList.remove(logsEntity)
                }
            }
            // The result is written back into the caller's list object instead of a new one, so
            // other references to it see the filtered rows.
            logsArrayList.clear()
            logsArrayList.addAll(copyOnWriteArrayList)
            // Both times are parsed with DateUtils.dateFormat, and o2 is compared against o1,
            // which puts the newest entries first.
            logsArrayList.sortWith { o1, o2 ->
                o1.OperateTime.run {
                    DateUtils.formatTimeToDate(DateUtils.dateFormat, this)
                }.run {
                    DateUtils.formatTimeToDate(DateUtils.dateFormat, o2.OperateTime).compareTo(this)
                }
            }
        }

        /**
         * A "电话变更" entry is cut off at its phone label. Any other entry has the phone,
         * customer-name and secret-note sections masked.
         */
        private fun demandPrivate(item: ApplicationLogsEntity) {
            if (item.Description.contains("电话变更"))
                item.Description = replaceoPhone(item.Description)
            else
                item.Description = replacePhone(item.Description)
        }

        /**
         * Works like demandPrivate, but also masks the door, building, room, unit and base-price
         * sections.
         */
        private fun housePrivate(item: ApplicationLogsEntity) {
            when {
                item.Description.contains("电话变更") -> item.Description = replaceoPhone(item.Description)
                else -> {
                    item.Description = replacePhone(item.Description)
                    item.Description = item.Description.replacePrivateText("【门牌】")
                    item.Description = item.Description.replacePrivateText("【栋座】")
                    item.Description = item.Description.replacePrivateText("【房号】")
                    item.Description = item.Description.replacePrivateText("【单元】")
                    item.Description = item.Description.replacePrivateText("【底价】")
                }
            }
        }

        /**
         * Keeps the text before the first "【电话】" and replaces everything from there on. For
         * example, "X【电话】a→b;【备注】c" becomes "X【电话】修改内容保密;". Text without the label is returned
         * unchanged.
         */
        private fun replaceoPhone(desc: String): String {
            return if (desc.contains("【电话】")) {
                desc.substring(0, desc.indexOf("【电话】")) + "【电话】修改内容保密;"
            } else {
                desc
            }
        }

        private fun replacePhone(desc: String): String {
            return desc
                .replacePrivateText("【电话】")
                .replacePrivateText("【客户姓名】")
                .replacePrivateText("【保密备注】")
        }

        /**
         * Replaces only the first section that starts with privateText. The lazy match stops at
         * the first ";" or "；", or just before the next "【", or at the end of the text. For
         * example, "【电话】123;【门牌】5" becomes "【电话】修改内容保密;【门牌】5". By default "." does not match a
         * line break, so a section that spans lines is only masked up to the line end.
         */
        private fun String.replacePrivateText(privateText: String): String {
            if (!contains(privateText)) return this
            return replaceFirst(
                (Regex.escape(privateText) + ".*?" + "(?:[;；](?=【)|[;；]|(?=【)|$)").toRegex(),
                "${privateText}修改内容保密;"
            )
        }
    }
}
