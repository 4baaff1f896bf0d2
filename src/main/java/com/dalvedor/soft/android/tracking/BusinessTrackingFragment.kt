/*
 * Shows the follow-up records of one business object (pkBusiness) as a list. On start it pulls
 * changed records from the sync server into the local greenDAO database, then reads, filters and
 * displays them from that database. Filter state is held in fields: trackingType, pkUser, timeItem
 * and the search text. Each reload through loadTrackingFromLocal rebuilds trackingList from a
 * fresh query, and refreshTrackingList then hands it to the adapter and switches the empty view.
 * Filter pickers report back through onActivityResult or EventBus events, which update the field
 * before reloading; pin and delete call the server first and then patch trackingList in place.
 */
package com.dalvedor.soft.android.tracking

import android.content.Intent
import android.database.Cursor
import android.graphics.PorterDuff
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
import com.dalvedor.module.biz.house.list.HouseListApi
import com.dalvedor.module.biz.house.list.VisitProgressEvent
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntity
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntityDao.Properties.DeleteStatus
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntityDao.Properties.Description
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntityDao.Properties.OperateTime
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntityDao.Properties.PKObject
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntityDao.Properties.PKOperator
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntityDao.Properties.TopStatus
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntityDao.Properties.TrackingType
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingFilesEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.AccountInfoModel
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.FunctionId
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.manager.BusinessTrackingApiManager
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
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.ui.activity.visit.RecordPlayHelper
import com.dalvedor.module.sdk.ui.activity.visit.TrackUtils
import com.dalvedor.module.sdk.ui.activity.visit.adapter.TrackAdapter
import com.dalvedor.module.sdk.ui.activity.visit.model.BusinessTrackingModel
import com.dalvedor.module.sdk.ui.activity.visit.model.TrackModel
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.PhoneUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.Rx.RxHttp
import com.dalvedor.soft.android.Utility.Utility
import com.dalvedor.soft.android.presentation.ProgressItem
import com.dalvedor.soft.android.presentation.VisitProgressActivity
import com.dalvedor.soft.android.presentation.visit.TrackingDetailActivity
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.greendao.query.QueryBuilder

/**
 *  跟进列表
 */
class BusinessTrackingFragment : BaseLoadingFragment() {

    /**
     * The code branches on two values. 0 selects house permissions, house tracking types and
     * HouseDetailRefreshEvent, and 1 selects the demand ones and RefreshEvent. Analytics calls
     * receive businessType + 1.
     */
    private var businessType = 0
    /**
     * initBundle falls back to HouseType.Second, so this is non-null after initBundle, and the
     * later `!!` uses depend on that. Its value keys saved search keywords and is matched against
     * incoming TrackingSearchEvent.
     */
    private var houseType: HouseType? = null
    private var isSaleAndRental: Boolean = false
    private var lastTrackingTime: String? = null
    /**
     * Stays null when the argument is absent; it is passed unchanged to the new-tracking launcher.
     */
    private var pkHouseDeal: String? = ""

    /**
     * Key of the object whose records are listed. It is used as the PKObject query filter, the
     * sync request key and the key of the stored sync marker, and it is empty when the argument is
     * missing.
     */
    private var pkBusiness: String = ""
    /**
     * Passed, with pkCollaborator, to the adapter, to TrackUtils.removeInvisibleInfo and to the
     * search screen.
     */
    private var pkUserOwner: String = ""
    private var pkCollaborator: String = ""
    private var demandModel: DemandModel? = DemandModel()
    /**
     * Operator filter. Empty means no operator condition in the query, and choosing "不限" in the
     * staff picker sets it back to empty.
     */
    private var pkUser: String = ""
    private var userName: String = ""
    /**
     * -1 means all types. 107 is special: the query then matches both 107 and 108.
     */
    private var trackingType: Int = -1
    /**
     * Map from PKUser to user name, filled in initData from the company users.
     */
    private var hmCompanyUsers: HashMap<String, String>? = null

    private val adapter by lazy { TrackAdapter() }
    private val commonLoadMoreView = CommonLoadMoreView()
    /**
     * value is "" for no time filter, otherwise "start$end" with both dates in DateUtils' short
     * date format. text is the label handed to the time picker.
     */
    private var timeItem = ProgressItem("不限", false, "")
    /**
     * Rows currently shown. Adapter positions from click callbacks are used as indexes into this
     * list, so its order must match what was last given to the adapter.
     */
    private val trackingList = ArrayList<TrackModel>()

    private var rlEmpty: RelativeLayout? = null

    // 搜索栏
    private var searchContainer: EditText? = null

    // 最上方筛选
    private var trackingFilter: TrackingFilterLayout? = null

    // 音频播放控制
    private var cvController: CardView? = null
    private var timeCurrent: TextView? = null
    private var timeDuration: TextView? = null
    private var pause: ImageButton? = null
    private var mediaControllerProgress: SeekBar? = null
    private var playHelper: RecordPlayHelper? = null
    /**
     * When false, choosing the row that is already playing toggles play/pause instead of fetching
     * the recording URL again. playRecord resets it to false after each fetch.
     */
    private var restart: Boolean = false

    /**
     * Kept in a field so the popup's own click handler can dismiss it.
     */
    private var pop: PopArrowWindow? = null
    /**
     * -1 until a recording has been started; afterwards it is the adapter position of the current
     * one.
     */
    private var currentPlayIndex = -1
    private var currentPlayItem: TrackModel? = null


    /**
     * Request codes used to tell apart the results handled in onActivityResult.
     */
    companion object {
        private const val REQUEST_SELECT_TRACKING_TYPE = 1
        private const val REQUEST_SELECT_STAFF = 2
        private const val REQUEST_NEW_TRACK = 101
    }

    override fun getLayoutId(): Int =
        R.layout.trackinglist

    override fun useEventBus(): Boolean = true

    /**
     * The order of steps matters. initBundle must fill pkUserOwner and pkCollaborator before they
     * reach the adapter, and rlEmpty must be found before loadTrackingList, whose result ends in
     * refreshTrackingList using rlEmpty!!.
     */
    override fun initView() {
        initBundle()
        rlEmpty = view?.findViewById(R.id.rl_empty_container)
        val ivEmptyTip: ImageView? = view?.findViewById(R.id.iv_empty_tip)
        val tvEmptyTip: TextView? = view?.findViewById(R.id.tv_empty_tip)
        cvController = view?.findViewById<CardView>(R.id.cv_controller)
        pause = view?.findViewById<ImageButton>(R.id.pause)
        timeCurrent = view?.findViewById(R.id.time_current)
        timeDuration = view?.findViewById(R.id.time)
        trackingFilter = view?.findViewById<TrackingFilterLayout>(R.id.tracking_filter)
        searchContainer = view?.findViewById(R.id.et_search_bar)
        mediaControllerProgress = view?.findViewById(R.id.mediacontroller_progress)
        // Progress bar tints are applied only above API 21.
        if (Build.VERSION.SDK_INT > 21) {
            mediaControllerProgress?.progressBackgroundTintList =
                ContextCompat.getColorStateList(mActivity, R.color.color_bbc_gray)
            mediaControllerProgress?.backgroundTintMode = PorterDuff.Mode.SRC_ATOP
            mediaControllerProgress?.progressTintList =
                ContextCompat.getColorStateList(mActivity, R.color.white)
            mediaControllerProgress?.secondaryProgressTintList =
                ContextCompat.getColorStateList(mActivity, R.color.color_bbc_gray)
        }
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The helper receives the controller card, the pause button, both time labels and the seek
        // bar, and drives them while a recording plays.
        playHelper = RecordPlayHelper(
            mActivity, cvController, pause, timeCurrent,
            timeDuration, mediaControllerProgress
        )

        // The empty state shows until the first load fills the list.
        requireView().findViewById<RecyclerView>(R.id.rvTrackList).visibility = View.GONE
        rlEmpty?.visibility = View.VISIBLE
        ivEmptyTip?.setImageResource(R.drawable.tip_data_empty)
        tvEmptyTip?.setText(R.string.tip_no_data)

        requireView().findViewById<RecyclerView>(R.id.rvTrackList).layoutManager =
            LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rvTrackList).adapter = adapter
        adapter.setPKUserOwner(pkUserOwner)
        adapter.setPKCollaborator(pkCollaborator)
        adapter.setLoadMoreView(commonLoadMoreView)
        // There is no paging. The listener does nothing, and refreshTrackingList calls loadMoreEnd
        // after every refresh.
        adapter.setOnLoadMoreListener({ },
            requireView().findViewById(R.id.rvTrackList)
        )

        // loadTrackingList only starts the background sync, so initData's listeners are wired
        // before that load finishes.
        loadTrackingList()
        initData()
    }

    /**
     * Argument keys are case-sensitive and not consistent ("PKUserOwner" vs "pkCollaborator").
     * Missing string arguments become "", except PKHouseDeal, which stays null.
     */
    private fun initBundle() {
        demandModel = arguments?.getSerializable("DemandModel") as DemandModel? ?: DemandModel()
        pkUserOwner = arguments?.getString("PKUserOwner").orEmpty()
        pkCollaborator = arguments?.getString("pkCollaborator").orEmpty()
        pkBusiness = arguments?.getString("PKBusiness").orEmpty()
        // Bundle.getInt already returns 0 for a missing key, so a missing BusinessType gives 0.
        businessType = arguments?.getInt("BusinessType") ?: 0
        houseType = arguments?.getSerializable("HouseType") as HouseType? ?: HouseType.Second
        isSaleAndRental = arguments?.getBoolean("isSaleAndRental") ?: false
        lastTrackingTime = arguments?.getString("LastTrackingTime").orEmpty()
        pkHouseDeal = arguments?.getString("PKHouseDeal")
    }


    /**
     * Incremental sync. It reads the stored marker, asks the server for records changed since the
     * stored row version, upserts them locally, and then reloads from the local database with the
     * stored log time so that the marker is rewritten. A loading dialog covers the whole run.
     */
    private fun loadTrackingList() {
        // 同步跟进记录
        val loadingDialog = DalvedorLoadingDialog.create(mActivity as ComponentActivity, "读取数据...")
        loadingDialog.show()
        // Clears the old rows; loadTrackingFromLocal refills the list once the sync finishes.
        trackingList.clear()
        val localLogTime =
            SQLiteManager.getTableLastSyncTime("Tracking", pkBusiness)
        // The saved marker has the form "<max DalvedorRowVersion>,<log time>", as written by
        // loadTrackingFromLocal. The text "null" in either field stands for a missing value and
        // becomes "0". For example, "12345,null" gives localLastSyncTime "12345" and returnLogTime
        // "0".
        val temps = localLogTime?.split(",".toRegex()).orEmpty()
        val localLastSyncTime = if (temps[0] == "null") "0" else temps[0]
        val returnLogTime = if (temps.size == 2 && temps[1] != "null") {
            temps[1]
        } else {
            "0"
        }

        // This request goes to the sync server (Session.SyncServer), not to the server used by the
        // delete and pin calls.
        val houseListApi =
            ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseListApi::class.java)
        // execute() is a blocking Retrofit call. Every exception, including a null body or null
        // record lists hitting `!!`, is caught, so the callable always emits a value.
        Observable.fromCallable {
            try {
                val requestResult = houseListApi.getBusinessTrackingsSync(pkBusiness, localLastSyncTime)
                    .execute().body() as NetBean<BusinessTrackingModel?>
                if (requestResult.isOk) {
                    val businessTrackingList = requestResult.data?.TrackingRecords
                    val businessTrackingFileList = requestResult.data?.TrackingFiles

                    // 插入数据
                    SQLiteManager.insertOrReplaceInTx(BusinessTrackingEntity::class.java, businessTrackingList!!)
                    SQLiteManager.insertOrReplaceInTx(BusinessTrackingFilesEntity::class.java, businessTrackingFileList!!)
                    // The emitted true, or the empty list on failure, is never inspected
                    // downstream; it only triggers doOnNext.
                    true
                } else {
                    ArrayList<String>()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList<String>()
            }
        }.compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // Runs whether the sync succeeded or not, so the list shows whatever is stored
                // locally. Passing returnLogTime instead of the default "-1" is what makes
                // loadTrackingFromLocal save a new marker.
                loadTrackingFromLocal(localLogTime = returnLogTime)
            }
            .doOnTerminate {
                // Dismisses the dialog on both completion and error.
                loadingDialog.dismiss()
            }
            .onErrorReturn {
                ""
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * Queries local records with the current filters and rebuilds trackingList. description is a
     * substring match on Description. isFromSearch together with saveKeyWord stores the keyword
     * when results exist, and showToast reports the count. localLogTime "-1" means the sync marker
     * is left untouched.
     */
    private fun loadTrackingFromLocal(
        isFromSearch: Boolean = false,
        showToast: Boolean = false,
        description: String = "", saveKeyWord: String = "", localLogTime: String = "-1"
    ) {
        var trackListModels: MutableList<BusinessTrackingEntity>
        // Rows with DeleteStatus 1, which deleteTracking sets, are excluded. With an empty
        // description the pattern is "%%", which matches every non-null Description.
        val query: QueryBuilder<BusinessTrackingEntity> =
            SQLiteManager.getDaoSession().businessTrackingEntityDao
                .queryBuilder()
                .where(DeleteStatus.eq(0))
                .where(Description.like("%$description%"))
        // 当前业务对象
        query.where(PKObject.eq(pkBusiness))
        // Adds the operator condition only when a staff filter is chosen.
        if (!TextUtils.isEmpty(pkUser)) {
            query.where(PKOperator.eq(pkUser))
        }
        // For a value "A$B", rows match when OperateTime is from "A 00:00:00" up to, but not
        // including, midnight of the day after B. The end day is therefore included in full.
        if (timeItem.value != "") {
            val time = timeItem.value.split("$")
            val c = Calendar.getInstance()
            c.time = DateUtils.getDateShortFormat().parse(time[1])
            // Moving one day forward makes the upper bound exclusive. Calendar handles month and
            // year rollover.
            c.add(Calendar.DAY_OF_YEAR, 1)
            val day = DateUtils.getDateShortFormat().format(c.time)
            // OperateTime is compared as text, so these bounds work only because the stored times
            // sort as "date time" strings.
            query.where(OperateTime.ge(time[0] + " 00:00:00"),
                OperateTime.lt("$day 00:00:00"))
        }
        // Pinned records come first. Within each group, records are ordered newest first.
        query.orderDesc(TopStatus).orderDesc(OperateTime)

        if (trackingType != -1) {
            // The filter choice 107 covers types 107 and 108 with one OR condition, which is ANDed
            // with the other conditions.
            if (trackingType == 107) {
                query.whereOr(
                    TrackingType.eq(107),
                    TrackingType.eq(108)
                )
            } else {
                query.where(TrackingType.eq(trackingType))
            }
        }

        trackListModels = query.list()
        // Receives the query result together with businessType, owner and collaborator; the code
        // after this call goes on using the same trackListModels list.
        TrackUtils.removeInvisibleInfo(
            trackListModels,
            businessType,
            pkUserOwner,
            pkCollaborator
        )


        // The marker is saved only when rows remain after filtering and a real log time was
        // passed, which happens only on the sync path.
        if (trackListModels.size > 0 && localLogTime != "-1") {


            // The maximum is taken over all rows of this object, deleted ones included. Doubling
            // single quotes keeps pkBusiness inside the SQL string literal.
            val getMaxSql =
                "SELECT MAX(DalvedorRowVersion) as DalvedorRowVersion FROM BusinessTracking WHERE PKObject = '${pkBusiness.replace("'", "''")}'"
            val cursor: Cursor =
                SQLiteManager.rawQuery(getMaxSql)
            if (cursor.moveToNext()) {
                // 最大版本
                val DalvedorRowVersion = cursor.getString(cursor.getColumnIndex("DalvedorRowVersion"))
                // Writes the marker in the format loadTrackingList parses. For example, a maximum
                // of 500 and a log time of "0" save "500,0"; a null column would appear as "null",
                // which the parser turns into "0".
                val needSyncTime = "$DalvedorRowVersion,$localLogTime"
                SQLiteManager.saveTableLastSyncTime(
                    "Tracking",
                    needSyncTime,
                    pkBusiness
                )
            }
            // Closed after the read so each reload does not leave a cursor open.
            cursor.close()


        }


        // Each entity is wrapped in a TrackModel together with the URLs of its attached files.
        val newTrackList = ArrayList<TrackModel>()

        for (item in trackListModels) {
            // 查询这一条跟进关联的文件
            val  strWhereSql = "where PKBusinessTracking='" + item.PKBusinessTracking?.replace("'", "''") + "'"
            val files: List<BusinessTrackingFilesEntity> =
                SQLiteManager.getDaoSession().queryRaw<BusinessTrackingFilesEntity, Any>(BusinessTrackingFilesEntity::class.java, strWhereSql)
            // 构造跟进对象
            val filesUrl = ArrayList<String>()
            for (file in files) {
                filesUrl.add(file.FileUrl)
            }
            newTrackList.add(TrackModel(item, filesUrl))
        }
        // Keywords are remembered only for searches that found something.
        if (newTrackList.isNotEmpty() && isFromSearch) {
            TrackingSearchActivity.saveKeyword(mActivity, saveKeyWord, houseType!!.value)
        }

        trackingList.clear()
        trackingList.addAll(newTrackList)

        if (showToast) {
            // This count is taken after removeInvisibleInfo, so it equals the number of rows
            // shown.
            ToastUtils.showShortMsg(mActivity, "共" + trackListModels.size + "条跟进")
        }
        refreshTrackingList()
    }

    /**
     * Only sets the isFirst and isLast flags and never clears them. Callers that reorder the list
     * must first clear stale flags, as onActivityResult and changeTopStatusInList do.
     */
    private fun refreshTrackingList() {
        if (trackingList.size > 0) {
            trackingList[0].isFirst = true
            trackingList[trackingList.size - 1].isLast = true
        }

        adapter.setNewData(trackingList)
        adapter.loadMoreEnd()
        // The footer text shows the number of rows now in the adapter.
        commonLoadMoreView.setLoadEndText("共" + adapter.data.size.toString() + "条跟进记录")

        if (trackingList.size > 0) {
            // Needs initView to have run, since rlEmpty is found there.
            rlEmpty!!.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvTrackList).visibility = View.VISIBLE
        } else {
            rlEmpty!!.visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvTrackList).visibility = View.GONE

        }
    }


    // 删除跟进
    private fun deleteItem(item: TrackModel) {
        // The analytics event is recorded before any check, so refused deletes are counted too.
        TrackUtil.add(452, "", mapOf(Pair("type", businessType + 1)))
        // 类型为 10、11 的跟进无法删除
        if (item.trackEntity.TrackingType == 10 || item.trackEntity.TrackingType == 11) {
            ToastUtils.showWarnMsg(mActivity, "无权限进行删除操作")
            return
        }
        // A permitted delete still needs confirmation; the request is sent only from the dialog's
        // positive button.
        if (canDeleteTracking(item)) {
            DalvedorMaterialDialog.Builder(mActivity).content("确定要删除本条跟进吗？")
                .negativeText(R.string.cancel)
                .positiveText("删除")
                .onPositive { deleteTracking(item) }
                .build().show()
        } else {
            ToastUtils.showNoPermissionMsg(mActivity)
        }
    }

    /**
     * Sends a JSON array with one key to the server. Only after success does it mark the local row
     * DeleteStatus=1, which hides it from later queries, remove the item from the list and notify
     * the owning detail screen.
     */
    private fun deleteTracking(item: TrackModel) {
        val list = ArrayList<String>()
        list.add(item.trackEntity.PKBusinessTracking)
        val noReadBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(), Gson().toJson(list)
        )
        BusinessTrackingApiManager.businessTrackingApi.businessTrackingDelete(noReadBody)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { requestResult ->
                if (requestResult.isOk) {
                    val sql =
                        "UPDATE BusinessTracking SET DeleteStatus=1 WHERE PKBusinessTracking='${item.trackEntity.PKBusinessTracking?.replace("'", "''")}'"
                    SQLiteManager.execSQL(sql)
                    ToastUtils.showWarnMsg(mActivity, "成功删除")
                    // Removal is by object, and refreshTrackingList then re-marks the new first
                    // and last rows.
                    trackingList.remove(item)
                    refreshTrackingList()
                    // Only businessType 0 and 1 post a refresh event here.
                    if (businessType == 1) {
                        EventBus.getDefault().post(
                            RefreshEvent(
                                RefreshEvent.BUSINESS_TRACKING, null
                            )
                        )
                    } else if (businessType == 0) {
                        EventBus.getDefault().post(HouseDetailRefreshEvent())
                    }
                } else {
                    ToastUtils.showWarnMsg(mActivity, "删除失败，请稍后重试或联系客服。")

                }
            }
            .doOnError {
                ToastUtils.showWarnMsg(mActivity, "删除失败，请稍后重试或联系客服。")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * Chooses the permission by businessType and checks it against the record's operator, and any
     * other businessType yields false. PKOperator must parse as a UUID, because UUID.fromString
     * throws otherwise.
     */
    private fun canDeleteTracking(item: TrackModel): Boolean {
        return (businessType == 0 && DalvedorPermission.hasPermission(
            PermissionType.DeleteHouseTrack,
            UUID.fromString(item.trackEntity.PKOperator)
        )) || (businessType == 1 && DalvedorPermission.hasPermission(
            PermissionType.DeleteDemandTrack,
            UUID.fromString(item.trackEntity.PKOperator)
        ))
    }

    /**
     * Wires every click listener and builds the staff picker source once, so that list holds the
     * company users as they were when this ran.
     */
    override fun initData() {
        val companyUsers: List<UserModel> =
            Utility.getCompanyUsers(PermissionScope.Company, false)
        hmCompanyUsers = HashMap()
        for (user in companyUsers) {
            hmCompanyUsers!![user.PKUser] = user.Name
        }
        // Closes the audio controller card through the player helper.
        view?.findViewById<ImageView>(R.id.mIvClose)?.setOnClickListener {
            playHelper!!.closePlayController()
        }
        // Opens the search screen with all current filters. Its result comes back as a
        // TrackingSearchEvent with fromType 0.
        searchContainer?.setOnClickListener {
            val intent = Intent(mActivity, TrackingSearchActivity::class.java)
            intent.putExtra("keyword", searchContainer?.text.toString())

            intent.putExtra("houseType", houseType!!.value)
            intent.putExtra("pkUser", pkUser)
            intent.putExtra("timeItem", timeItem.value)
            intent.putExtra("trackingType", trackingType)
            intent.putExtra("fromType", 0)
            intent.putExtra("pkUserOwner", pkUserOwner)
            intent.putExtra("businessType", businessType)
            intent.putExtra("pkBusiness", pkBusiness)
            intent.putExtra("pkCollaborator", pkCollaborator)
            startActivity(intent)
        }

        // Offers house or demand tracking types according to businessType.
        trackingFilter?.filterType?.setOnClickListener {
            val chooseListItemActivityBuilder = ChooseListItemActivity.Builder()
            chooseListItemActivityBuilder.setTitle("跟进类型")
            val source: ArrayList<SourceItem> = if (businessType == 0) {
                DataCache.getInstance().initHouseTrackingType()
            } else {
                DataCache.getInstance().initDemandTrackingType()
            }
            // "不限" carries the value "-1", which becomes trackingType -1, meaning no type filter.
            source.add(0, SourceItem("不限", "-1"))
            chooseListItemActivityBuilder.setSource(source)
            chooseListItemActivityBuilder.setSelectedValue(trackingType.toString())
            ChooseListItemActivity.startToChoose(
                this,
                chooseListItemActivityBuilder,
                REQUEST_SELECT_TRACKING_TYPE
            )
        }

        // "不限" and "只看自己" are inserted at positions 0 and 1 only when the session user is among
        // the company users, and they stay on top wherever that user appears. If the user is
        // third, the first two colleagues are pushed to positions 2 and 3. The session user is not
        // listed under their own name.
        val source = ArrayList<SourceItem>()
        for (user in companyUsers) {
            if (TextUtils.equals(user.PKUser, Session.getPKUser())) {
                source.add(0, SourceItem("不限", ""))
                source.add(1, SourceItem("只看自己", user.PKUser))
            } else {
                source.add(SourceItem(user.Name, user.PKUser))
            }
        }
        // The selection arrives as a VisitProgressEvent with fromType 4, handled in
        // onProgressEvent.
        trackingFilter?.filterTime?.setOnClickListener {
            VisitProgressActivity.enterActivity(
                mActivity,
                timeItem.text,
                timeItem.value, 4
            )
        }
        trackingFilter?.filterStaff?.setOnClickListener {
            val chooseListItemActivityBuilder = ChooseListItemActivity.Builder()
            chooseListItemActivityBuilder.setTitle("选择经纪人")
            chooseListItemActivityBuilder.setSource(source)
            // The current user's entry is labelled "只看自己", so the selection is made by that name
            // as well as by value.
            if (TextUtils.equals(pkUser, Session.getPKUser())) {
                chooseListItemActivityBuilder.setSelectedName("只看自己")
            }
            chooseListItemActivityBuilder.setSelectedValue(pkUser)
            chooseListItemActivityBuilder.setSearchHint("请输入经纪人姓名")
            chooseListItemActivityBuilder.setSupportSearch(true)
            chooseListItemActivityBuilder.setEmptyToast("没有找到经纪人")
            ChooseListItemActivity.startToChoose(
                this,
                chooseListItemActivityBuilder,
                REQUEST_SELECT_STAFF
            )
        }
        // Resets all filters and their labels but keeps the search text, then reloads with a count
        // toast.
        trackingFilter?.filterReset?.setOnClickListener {
            trackingType = -1
            userName = ""
            pkUser = ""
            timeItem.text = "不限"
            timeItem.value = ""
            trackingFilter?.reset()

            loadTrackingFromLocal(false, true, searchContainer?.text.toString())
        }
        // The popup is stored in pop before showAt, because its click handler dismisses it through
        // that field.
        adapter.onItemLongClickListener = OnItemLongClickListener { _, view, position ->
            val item = trackingList[position]
            pop = getTopStatusPop(item)
            pop!!.showAt(view)
            true
        }

        // Records of type 107 or 108 do not open the detail screen.
        adapter.onItemClickListener = OnItemClickListener { adapter, view, position ->
            val item = (adapter as TrackAdapter).getItem(position)
            if (item?.trackEntity?.TrackingType != 107 && item?.trackEntity?.TrackingType != 108) {
                TrackingDetailActivity.entryActivity(mActivity, item!!)
            }
        }



        // 音频播放
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = (adapter as TrackAdapter).getItem(position)
            // Only the virtual-call button reacts. The text before the first ';' in the
            // description is read as the duration, and the duration stays 0 if that text is not an
            // integer.
            if (R.id.ivVirtualCall == view.id) {
                var time = 0
                try {
                    val temp: Array<String> = item!!.trackEntity.description.split(";".toRegex())
                        .toTypedArray()
                    time = temp[0].toInt()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                playRecord(
                    position, item!!.trackEntity.callId.toString(),
                    item.trackEntity.needRecord, time
                )
            }
        }
    }

    /**
     * Listeners are set up in initData instead.
     */
    override fun initEvent() {
    }

    /**
     * Events whose houseType or fromType differ are ignored. A matching event fills the search bar
     * and reloads with keyword saving enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseSearchMessageEvent(event: TrackingSearchEvent) {
        if (event.houseType == houseType!!.value && event.fromType == 0) {

            TrackUtil.add(455, "", mapOf(Pair("type", businessType + 1)))
            searchContainer?.setText(event.keyword)

            loadTrackingFromLocal(true, true, event.keyword, event.saveKeyWord)

        }
    }

    /**
     * Handles the time picker result. An empty progress clears the time filter and restores the
     * "时间" label, otherwise the chosen text is shown; timeItem takes the new text and value either
     * way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressEvent(event: VisitProgressEvent) {
        if (event.fromType == 4) {
            if (event.progress != "") {
                trackingFilter?.filterTime?.setText(event.selectText)
                trackingFilter?.filterTime?.setSelected(false)
            } else {
                trackingFilter?.filterTime?.init("时间")
            }
            timeItem.text = event.selectText
            timeItem.value = event.progress

            loadTrackingFromLocal(false, true, searchContainer?.text.toString())
        }
    }

    /**
     * Reports the statistics function id for a new house tracking record.
     */
    @Statistics(functionId = FunctionId.ADD_HOUSE_TRACKING)
    private fun addHouseTracking() {
        StatisticsHelper.calculate(FunctionId.ADD_HOUSE_TRACKING)
    }

    /**
     * Reports the statistics function id for a new demand tracking record.
     */
    @Statistics(functionId = FunctionId.ADD_DEMAND_TRACKING)
    private fun addDemandTracking() {
        StatisticsHelper.calculate(FunctionId.ADD_DEMAND_TRACKING)
    }

    /**
     * Opens the new-tracking screen. Its result comes back to onActivityResult with
     * REQUEST_NEW_TRACK.
     */
    fun addNewTracking() {
        TrackUtil.add(418, "", mapOf(Pair("type", businessType + 1)))

        val realHouseType = houseType ?: HouseType.Second

        Launcher.enterTrackingDetailViewActivity(
            businessType,
            pkBusiness,
            realHouseType,
            isSaleAndRental,
            lastTrackingTime.orEmpty(),
            pkHouseDeal,
            activity = mActivity,
            requestCode = REQUEST_NEW_TRACK
        )
    }

    // 处理新增跟进及筛选选择的结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that carry no Intent, such as a cancelled picker, change nothing.
        if (data == null) {
            return
        }
        when (requestCode) {
            REQUEST_NEW_TRACK -> {
                if (businessType == 0) {
                    addHouseTracking()
                } else if (businessType == 1) {
                    addDemandTracking()
                }
                // The new record is placed into the current list directly, without a reload from
                // the database.
                val businessTracking = data.getSerializableExtra("BusinessTracking") as TrackModel

                // Clears the old edge flags, because refreshTrackingList only sets them.
                if (trackingList.size > 0) {
                    trackingList[0].isFirst = false
                    trackingList[trackingList.size - 1].isLast = false
                }

                //追加到列表的合适位置：
                //1.第一个非置顶的跟进上面
                //2.没有非置顶的跟进时，插入到列表最前面
                var saved = false
                // The new record goes in before the first unpinned row. For [pinned, pinned,
                // unpinned] it lands at index 2, and for an all-pinned or empty list it goes
                // first.
                for (i in trackingList.indices) {
                    if (trackingList[i].trackEntity.TopStatus == 0) {
                        trackingList.add(i, businessTracking)
                        saved = true
                        break
                    }
                }
                if (!saved) {
                    trackingList.add(0, businessTracking)
                }
                refreshTrackingList()
            }
            REQUEST_SELECT_TRACKING_TYPE -> {

                val currentWhere = searchContainer?.text.toString()
                // A missing "Value" becomes -1, meaning no type filter.
                trackingType = (data.getStringExtra("Value") ?: "-1").toInt()
                Log.e("asd", "onActivityResult: $trackingType")
                // Maps the chosen type to the code sent with the analytics event below; any type
                // not listed sends 9.
                var temp = 9
                when (trackingType) {
                    100 -> temp = 7
                    101 -> temp = 1
                    102 -> temp = 2
                    103 -> temp = 3
                    104 -> temp = 4
                    105 -> temp = 5
                    106 -> temp = 6
                    107 -> temp = 8
                }
                TrackUtil.add(456, "", mapOf(Pair("type", temp)))
                val typeName = data.getStringExtra("Name") ?: ""
                // Choosing "不限" restores the "类型" label and forces trackingType back to -1.
                if (TextUtils.equals(typeName, "不限")) {
                    trackingFilter!!.filterType.init("类型")
                    trackingType = -1
                } else {
                    trackingFilter!!.filterType.setText(typeName)
                    trackingFilter!!.filterType.isSelected = false
                }
                loadTrackingFromLocal(false, true, currentWhere)
            }
            REQUEST_SELECT_STAFF -> {
                val currentWhere = searchContainer?.text.toString()
                userName = data.getStringExtra("Name") ?: ""
                pkUser = data.getStringExtra("Value") ?: ""
                // Choosing "不限" restores the "员工" label and clears the operator filter.
                if (TextUtils.equals(userName, "不限")) {
                    trackingFilter!!.filterStaff.init("员工")
                    pkUser = ""
                } else {
                    trackingFilter!!.filterStaff.setText(userName)
                    trackingFilter!!.filterStaff.isSelected = false
                }
                loadTrackingFromLocal(false, true, currentWhere)
            }
        }
    }

    /**
     * Item 0 toggles pinning, and its label depends on the current TopStatus; item 1 deletes.
     */
    private fun getTopStatusPop(item: TrackModel): PopArrowWindow {
        val items = ArrayList<String>()
        if (item.trackEntity.TopStatus == 1) {
            items.add("取消置顶")
            items.add("删除")
        } else {
            items.add("置顶")
            items.add("删除")
        }
        return PopArrowWindow(mActivity, items, object : PopArrowView.OnClickListener {
            override fun onClick(position: Int) {
                when (position) {
                    0 -> changeTopStatusInList(item)
                    1 -> deleteItem(item)
                }
                pop!!.dismiss()
            }
        })
    }

    /**
     * Fetches the recording URL for a call ID. It starts playback with the given duration only
     * when the request succeeds and returns a non-empty URL, and shows a toast otherwise.
     */
    private fun getRecordUrl(callId: String, duration: Int) {
        RxHttp.getInstance().getVirtualRecordService().getTabUrl(callId)
            .compose(RxKtSchedulers.transform("BusinessTrackingFragment"))
            .doOnNext { requestResult ->
                if (requestResult.isOk) {
                    if (TextUtils.isEmpty(requestResult.data)) {
                        ToastUtils.showShortMsg(activity, "语音路径为空")
                    } else {
                        playHelper!!.setUrl(requestResult.data, duration)
                    }
                } else {
                    ToastUtils.showShortMsg(activity, "语音获取失败")
                }
            }
            .doOnError {
                ToastUtils.showShortMsg(activity, "语音获取出错")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * Shown when the account has call recording switched off. The positive button places a phone
     * call.
     */
    private fun showUnRecordDialog() {
        DalvedorMaterialDialog.Builder(mActivity)
            .content(getString(R.string.txt_unrecord))
            .positiveText(getString(R.string.label_call_me))
            .onPositive { dialog ->
                dialog.dismiss()
                PhoneUtil.callPhone(mActivity, "000 0000 0000")
            }.negativeText(getString(R.string.label_i_know))
            .onNegative { dialog -> dialog.dismiss() }
            .build().show()
    }


    /**
     * Returns false without playing when recording is off for the account or the record needed
     * none. Otherwise it toggles the current recording or starts a new one.
     */
    private fun playRecord(position: Int, callId: String, needRecord: Int, duration: Int): Boolean {
        if (!AccountInfoModel.getInstance(mActivity).IsTape) {
            showUnRecordDialog()
            return false
        }
        if (AccountInfoModel.getInstance(mActivity).IsTape && needRecord == 0) {
            ToastUtils.showWarnMsg(mActivity, getString(R.string.txt_no_need_record))
            return false
        }
        // Tapping the row that is already loaded only pauses or resumes, with no new fetch.
        if (!restart && currentPlayIndex == position) {
            playHelper!!.startOrPause()
        } else {
            // currentPlayItem is null until a record has been played.
            currentPlayItem?.let { it.trackEntity.isStopNow = true }
            getRecordUrl(callId, duration)
            currentPlayIndex = position
            // Assumes the adapter position equals the index in trackingList.
            currentPlayItem = trackingList[position]
            adapter.notifyDataSetChanged()
            restart = false
        }
        return true
    }


    // 置顶
    private fun changeTopStatusInList(item: TrackModel) {
        // Toggles a record's pin state on the server. On success it moves the item within
        // trackingList, updates its TopStatus in memory and notifies the owning detail screen.
        TrackUtil.add(453, "", mapOf(Pair("type", businessType + 1)))
        val body = HashMap<String, Any>()
        val isSetTop = item.trackEntity.TopStatus != 1
        body["PKBusinessTracking"] = item.trackEntity.PKBusinessTracking
        body["IsSetTop"] = isSetTop
        val requestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            Gson().toJson(body)
        )
        ApiManager.getInstance().houseDetailService.topBusinessTracking(requestBody)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                val requestResult = response.component2()
                if (requestResult) {
                    //从原始位置，移除跟进
                    trackingList.remove(item)

                    // The moved item's edge flags are cleared, because refreshTrackingList will
                    // set the correct ones.
                    item.isFirst = false
                    item.isLast = false

                    //重新按顺序调整列表
                    var saved = false
                    // Unpinning puts the item before the first unpinned row. For [P1, item, U1] it
                    // goes back between P1 and U1; with no unpinned rows it is appended, and the
                    // old last row's flag is cleared first.
                    if (!isSetTop) {
                        for (i in trackingList.indices) {
                            if (trackingList[i].trackEntity.TopStatus == 0) {
                                trackingList.add(i, item)
                                saved = true
                                break
                            }
                        }
                        if (!saved) {
                            if (trackingList.size > 0) {
                                trackingList[trackingList.size - 1].isLast = false
                            }
                            trackingList.add(trackingList.size, item)
                        }
                        item.trackEntity.TopStatus = 0
                        ToastUtils.showShortMsg(mActivity, "取消置顶成功~")
                    } else {
                        // A newly pinned item always goes to the very top, ahead of the records
                        // that were already pinned.
                        if (trackingList.size > 0) {
                            trackingList[0].isFirst = false
                        }
                        trackingList.add(0, item)
                        item.trackEntity.TopStatus = 1
                        ToastUtils.showShortMsg(mActivity, "置顶成功~")
                    }
                    refreshTrackingList()
                    // Any businessType other than 0 posts RefreshEvent here.
                    if (businessType == 0) {
                        EventBus.getDefault().post(HouseDetailRefreshEvent())
                    } else {
                        EventBus.getDefault().post(
                            RefreshEvent(
                                RefreshEvent.BUSINESS_TRACKING, null
                            )
                        )
                    }
                }
            }
            .doOnError {
                ToastUtils.showWarnMsg(mActivity, "置顶失败，请稍后重试或联系客服。")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Releases the player when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playHelper?.relase()
    }
}
