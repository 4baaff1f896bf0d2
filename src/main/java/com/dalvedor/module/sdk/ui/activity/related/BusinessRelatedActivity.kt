/*
 * Shows the related parties of either one house listing or one demand record, and lets the user
 * open the edit screen or start a snatch from the list. One of the two start overloads sets which
 * record and business type the screen uses. initView builds the adapter through showHouseUI or
 * showDemandUI, and each of those loads the related users. sortData then orders the users and
 * stores them in showList, which the adapter shows. EventBus subscribers update row 0 (snatch
 * state and agent) or row 1 (last change time), or reload the list.
 */
package com.dalvedor.module.sdk.ui.activity.related

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.SnatchBusEventBean
import com.dalvedor.module.sdk.domain.model.SnatchSuccessEvent
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel
import com.dalvedor.module.sdk.net.apis.house.req.DuplicatedHouseReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.activity.related.event.ModifyAgentEvent
import com.dalvedor.module.sdk.ui.activity.related.util.DemandUtil
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module.sdk.utils.RemarkMoreUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Expects relatedHeadList to hold at least two entries: index 0 stands in for a missing 维护人 row
 * and index 1 for a missing 录入人 row.
 */
class BusinessRelatedActivity : BaseLoadingActivity() {
    /**
     * Read from the intent on first access; the start overloads set it to BUSINESS_TYPE_HOUSE or
     * BUSINESS_TYPE_DEMAND, and sortData keeps only users whose businessType equals it.
     */
    private val businessType: Int by lazy { intent.getIntExtra("businessType", 0) }
    internal val houseType: Int by lazy { intent.getIntExtra("houseType", 0) }
    /**
     * Throws on first access if the intent carries no list under this key.
     */
    private val relatedHeadList: ArrayList<BusinessRelatedUserModel> by lazy { intent.getParcelableArrayListExtra("relatedHeadList")!! }
    /**
     * Holds the list last built by sortData; the menu handler casts it to ArrayList before passing
     * it to the edit screen.
     */
    private var showList: List<BusinessRelatedUserModel> = ArrayList()
    private lateinit var mAdapter: BusinessRelatedAdapter

    private var houseDetail: HouseDetailResponse? = null
    private var demandDetail: HouseDemandDetailModel? = null
    internal var pkHouse: String? = null
    private var pkCompanyDemand: String? = null
    private var pkHouseDeal: String? = null

    private var snatchStatus = CAN_NOT_SNATCH//CAN_NOT_SNATCH:不可抢  SNATCH_NOW：可以抢  SNATCHED：已经抢到
    private var noEnableRelated = false

    override fun getLayoutId(): Int {
        return R.layout.activity_business_related
    }

    /**
     * Both detail extras are read, but each start overload supplies only one, so only one of the
     * two show methods builds the adapter. mAdapter is lateinit and is set only there.
     */
    override fun initView() {
        showLoading()
        houseDetail = intent.getParcelableExtra("houseDetail")
        demandDetail = intent.getParcelableExtra("demandDetail")
        snatchStatus = intent.getIntExtra("snatchStatus", CAN_NOT_SNATCH)

        showHouseUI(houseDetail)
        showDemandUI(demandDetail)

        // True when no achievement type in the local database has this businessType with status 1;
        // the menu then shows a tip instead of opening the edit screen.
        noEnableRelated = RemarkMoreUtils.selectAchievementTypeFromDB().none { it.businessType == businessType && it.status == 1 }

        findViewById<TitleBar>(R.id.titleBar).setOnBackClickListener { finish() }
        findViewById<TitleBar>(R.id.titleBar).setOnMenuClickListener {
            if (noEnableRelated) {
                DalvedorMaterialDialog.showTipDialog(this, "未设置相关方，请立即前往电脑端完成设置")
            } else {
                ModifyBusinessRelatedActivity.start(this, houseType, showList as ArrayList<BusinessRelatedUserModel>, houseDetail?.houseDeal, demandDetail, pkHouse.toString())
            }
        }
    }

    /**
     * Returns at once when no demand was passed. Otherwise it builds the adapter with the demand
     * key, creator name, creation time and last creator change time, then requests the related
     * users. The snatch callback hands the demand to DemandUtil.snatch.
     */
    private fun showDemandUI(demandDetail: HouseDemandDetailModel?) {
        demandDetail ?: return
        pkCompanyDemand = demandDetail.companyDemand.pkCompanyDemand
        val businessTime = demandDetail.houseDemand.createTime
        val lastTime = demandDetail.relatedInfo.lastCreatorChangeTime
        val lastName = OrganizationUtil.getUserModelByPKUserContainsDelete(demandDetail.companyDemand.pkUser)?.userName
        findViewById<RecyclerView>(R.id.rvBusinessRelated).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = BusinessRelatedAdapter(
                this,
                pkCompanyDemand!!,
                lastName,
                businessTime,
                lastTime,
                "客",
                snatchStatus, { DemandUtil.snatch(this, houseType, demandDetail) })
        findViewById<RecyclerView>(R.id.rvBusinessRelated).adapter = mAdapter

        getMobileDemandBusinessRelatedUser(pkCompanyDemand!!)
    }

    /**
     * Returns at once when no house was passed. Otherwise it sets pkHouse and pkHouseDeal and
     * builds the adapter. Its snatch callback builds a duplicate-house request from the current
     * record and opens the house snatch apply screen.
     */
    private fun showHouseUI(houseDetail: HouseDetailResponse?) {
        houseDetail ?: return
        pkHouse = houseDetail.houseDeal.pkHouse
        pkHouseDeal = houseDetail.houseDeal.getPKHouseDeal(houseType)
        val businessTime = houseDetail.houseDeal.createTime
        val lastTime = houseDetail.relatedInfo?.lastCreatorChangeTime ?: ""
        val lastName = OrganizationUtil.getUserModelByPKUserContainsDelete(houseDetail.houseDeal.pkUser)?.userName
        findViewById<RecyclerView>(R.id.rvBusinessRelated).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = BusinessRelatedAdapter(
                this,
                pkHouse!!,
                lastName,
                businessTime,
                lastTime,
                "盘",
                snatchStatus, {
            val dupHouseCriteria = CompanySettings.getInstance().DupHouseCriteria
            // With private communities enabled the company community key is used, otherwise the
            // public community key. A null key, like missing building, unit or door numbers, is
            // sent as an empty string.
            val companyCommunity = if (Session.getEnabledPriCommunity()) {
                houseDetail.companyCommunity?.pkCompanyCommunity
            } else {
                houseDetail.community?.pkCommunity
            }
            val req = DuplicatedHouseReq(
                    pkHouse ?: "",
                    houseDetail.houseDeal.pkCompany,
                    houseType,
                    dupHouseCriteria,
                    companyCommunity ?: "",
                    houseDetail.house?.buildingNumber ?: "",
                    houseDetail.house?.unitNumber ?: "",
                    houseDetail.house?.doorNumber ?: "",
                    houseDetail.customersCellPhone
            )
            Launcher.enterHouseSnatchApply(houseDetail.houseDeal.pkHouse, houseType, req, houseDetail.houseDeal.businessState)
        })
        findViewById<RecyclerView>(R.id.rvBusinessRelated).adapter = mAdapter

        getMobileHouseBusinessRelatedUser(pkHouse!!)
    }

    /**
     * On an ok response with data, the list is re-sorted and pushed to the adapter. An ok response
     * with null data leaves the current rows unchanged, and a failed response only shows its
     * message. doFinally hides the loading view shown by initView or refresh on success and error
     * alike.
     */
    private fun getMobileHouseBusinessRelatedUser(pkHouse: String) {
        ApiManager.getInstance().contractService
                .getMobileHouseBusinessRelatedUser(pkHouse, houseType)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    if (it.isOk) {
                        (it.data ?: return@doOnNext).let {
                            sortData(it)
                            mAdapter.setNewData(showList)
                        }
                    } else {
                        ToastUtils.showShortMsg(this@BusinessRelatedActivity, it.msg)
                    }
                }
                .doOnError { it.printStackTrace() }
                .doFinally { hideLoading() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Demand counterpart of getMobileHouseBusinessRelatedUser, with the same handling of ok,
     * null-data and failed responses.
     */
    private fun getMobileDemandBusinessRelatedUser(pkCompanyDemand: String) {
        ApiManager.getInstance().contractService
                .getMobileDemandBusinessRelatedUser(pkCompanyDemand, houseType)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    if (it.isOk) {
                        (it.data ?: return@doOnNext).let {
                            sortData(it)
                            mAdapter.setNewData(showList)
                        }
                    } else {
                        ToastUtils.showShortMsg(this@BusinessRelatedActivity, it.msg)
                    }
                }
                .doOnError { it.printStackTrace() }
                .doFinally { hideLoading() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Places 维护人 first and 录入人 second, then the remaining users of this businessType by ascending
     * sortValue. Users of other business types are dropped. Example: [录入人, X(sort 3), 维护人, Y(sort
     * 1)] gives [维护人, 录入人, Y, X]. Missing leading rows are filled from relatedHeadList.
     */
    private fun sortData(data: List<BusinessRelatedUserModel>) {
        val topList = mutableListOf<BusinessRelatedUserModel>()
        val needSort = mutableListOf<BusinessRelatedUserModel>()
        data.forEach {
            var needAdd = true
            if (it.name == "维护人") {
                topList.add(0, it)
                needAdd = false
            } else if (it.name == "录入人") {
                // Goes to index 1 when a 维护人 is already present, else to index 0. A 维护人 seen later
                // is inserted at 0 and pushes it to 1, so input order does not matter.
                topList.add(if (topList.size == 0) 0 else 1, it)
                needAdd = false
            }
            if (needAdd) {
                needSort.add(it)
            }
        }
        val needShowList = mutableListOf<BusinessRelatedUserModel>()
        needSort.forEach { if (it.businessType == businessType) needShowList.add(it) }
        topList.addAll(needShowList.sortedWith(Comparator { o1, o2 -> compareValues(o1.sortValue, o2.sortValue) }))

        // Ensures row 0 is a 维护人 row. After this step the list has at least one entry, so the
        // check at index 1 below cannot go out of range on an empty list.
        if (topList.isEmpty() || topList[0].name != "维护人") {
            topList.add(0, relatedHeadList[0])
        }
        if (topList.size == 1 || topList[1].name != "录入人") {
            topList.add(1, relatedHeadList[1])
        }
        showList = topList
    }

    /**
     * Priority 2 with POSTING mode lets this handler receive the event before lower-priority
     * subscribers. EventBus allows cancelEventDelivery only from a POSTING subscriber, and
     * cancelling stops those other subscribers from getting the event.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    fun updateSnatch(event: SnatchBusEventBean) {
        EventBus.getDefault().cancelEventDelivery(event)
        ToastUtils.showShortMsg(this, event.data)
        // Maps the message text to a state: text containing 成功 gives CAN_NOT_SNATCH, text
        // containing 审批 gives SNATCHED, and anything else gives SNATCH_NOW. Only adapter row 0 is
        // redrawn.
        snatchStatus = when {
            event.data.contains("成功") -> CAN_NOT_SNATCH
            event.data.contains("审批") -> SNATCHED
            else -> SNATCH_NOW
        }
        mAdapter.snatchStatus = snatchStatus
        mAdapter.notifyItemChanged(0)
        // A SnatchSuccessEvent carrying the same message is posted after the state update, so
        // other listeners still learn the result.
        EventBus.getDefault().post(SnatchSuccessEvent(event.data))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        // REFRESH_ENTER_TIME expects a String under "time" in the event map and redraws only row
        // 1. REFRESH_RELATED reloads through whichever record key was set.
        if (event.type == RefreshEvent.REFRESH_ENTER_TIME) {
            val lastCreatorChangeTime = event.map?.get("time") as String
            mAdapter.lastCreatorChangeTime = lastCreatorChangeTime
            mAdapter.notifyItemChanged(1)
        }
        if (event.type == RefreshEvent.REFRESH_RELATED) {
            showLoading()
            pkHouse?.let { getMobileHouseBusinessRelatedUser(it) }
            pkCompanyDemand?.let { getMobileDemandBusinessRelatedUser(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAgent(event: ModifyAgentEvent) {
        // Updating relatedHeadList as well as showList keeps the new agent in row 0 when a later
        // sortData has to fill a missing 维护人 from relatedHeadList.
        relatedHeadList[0].pkUser = event.newAgentPK
        showList[0].pkUser = event.newAgentPK
        mAdapter.notifyItemChanged(0)

        // Keeps the owner on the demand in step with the new agent, because demandDetail is what
        // the menu passes to ModifyBusinessRelatedActivity.
        demandDetail?.companyDemand?.pkUserOwner = event.newAgentPK
    }

    /**
     * When an EntryClerkUpdateFragment is attached, back is sent to its finish() and the activity
     * stays open. Otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        (fragments.find { it is EntryClerkUpdateFragment } as? EntryClerkUpdateFragment)?.let { it.finish() } ?: super.onBackPressed()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Snatch states passed through the snatchStatus extra and shared with the adapter.
         */
        const val CAN_NOT_SNATCH = 0
        const val SNATCH_NOW = 1
        const val SNATCHED = 2

        const val BUSINESS_TYPE_HOUSE = 0
        const val BUSINESS_TYPE_DEMAND = 1

        /**
         * Opens the screen for a house listing. relatedHeadList must hold the two default leading
         * rows that sortData relies on.
         */
        fun start(context: Context, houseType: Int, houseDetail: HouseDetailResponse, snatchStatus: Int, relatedHeadList: ArrayList<BusinessRelatedUserModel>) {
            val intent = Intent(context, BusinessRelatedActivity::class.java)
            intent.putExtra("businessType", BUSINESS_TYPE_HOUSE)
            intent.putExtra("houseType", houseType)
            intent.putExtra("houseDetail", houseDetail)
            intent.putExtra("snatchStatus", snatchStatus)
            intent.putParcelableArrayListExtra("relatedHeadList", relatedHeadList)
            context.startActivity(intent)
        }

        fun start(context: Context, houseType: Int, demandDetail: HouseDemandDetailModel, snatchStatus: Int, relatedHeadList: ArrayList<BusinessRelatedUserModel>) {
            val intent = Intent(context, BusinessRelatedActivity::class.java)
            intent.putExtra("businessType", BUSINESS_TYPE_DEMAND)
            intent.putExtra("houseType", houseType)
            intent.putExtra("demandDetail", demandDetail)
            intent.putExtra("snatchStatus", snatchStatus)
            intent.putParcelableArrayListExtra("relatedHeadList", relatedHeadList)
            context.startActivity(intent)
        }
    }
}
