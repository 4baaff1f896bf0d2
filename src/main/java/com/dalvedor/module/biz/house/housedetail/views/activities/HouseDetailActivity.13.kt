package com.dalvedor.module.biz.house.housedetail.views.activities

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.list.HouseListApi
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntity
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingFilesEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.activity.related.BusinessRelatedActivity
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitListModel
import com.dalvedor.module.sdk.ui.activity.visit.model.TrackModel
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module.sdk.utils.SqlUtil
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 房源详情
 *
 */
class HouseDetailActivity : BaseLoadingActivity() {

    private var grabState = 0
    //资源详情实体类
    lateinit var houseDetailResponse: HouseDetailResponse
    //房源信息
    var houseEntity: HouseEntity? = null
    var houseDealEntity: HouseDealModel? = null
    private var relatedInfoEntity: RelatedInfoModel? = null
    private var houseOwnerName: String = ""
    private var houseOwnerPhoto: String = ""
    var pkHouse: String = ""
    lateinit var houseType: HouseType

    private fun startRefresh() {
        // Zero records shows the empty view; up to three shows all; four or more also shows the
        // "more" link.
        if (listModel.size == 0) {
            findViewById<RelativeLayout>(R.id.rlVisitEmpty).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvVisitMore).visibility = View.GONE
        } else if (listModel.size <= 3) {
            findViewById<TextView>(R.id.tvVisitMore).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlVisitEmpty).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvVisitMore).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlVisitEmpty).visibility = View.GONE
        }

        val list = ArrayList<HouseVisitListModel>()
        //只取前三条来访记录
        for (i in listModel.indices) {
            if (i < 3) {
                list.add(listModel[i])
            }
        }

        // When there are no records the adapter keeps its previous rows; only the empty view is
        // shown.
        if (list.isEmpty()) {
            return
        }
        visitRecordsAdapter.data.clear()
        visitRecordsAdapter.addData(list)
        // These flags are set after addData so they land on the adapter's own items. A single
        // record is marked both first and last.
        visitRecordsAdapter.data[0].first = true
        visitRecordsAdapter.data[visitRecordsAdapter.data.size - 1].last = true

        visitRecordsAdapter.notifyDataSetChanged()
    }

    private fun startTrackRefresh() {
        val lastSyncTime = SQLiteManager.getTableLastSyncTime(
            "Tracking",
            pkHouse
        )
        // The stored value is two comma-separated sync times: business time first, then log time.
        // Either part may be the literal text "null", which is sent as "0".
        val arrays = lastSyncTime.split(",".toRegex()).toTypedArray()
        val LocalBusinessTime = if (arrays[0] == "null") "0" else arrays[0]; //业务下次增量同步时间


        val API = ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseListApi::class.java)
        Observable.fromCallable<Any> {
            val BusinessTrackingModel = API.getBusinessTrackingsSync(
                pkHouse, LocalBusinessTime
            ).execute().body()
            // A null body throws here. The error then goes to the subscriber, and doOnNext never
            // runs.
            if (!BusinessTrackingModel!!.isOk) {
                return@fromCallable ArrayList<Any>()
            } else {
                val trackingRecords = BusinessTrackingModel.data?.trackingRecords
                val trackingFiles = BusinessTrackingModel.data?.trackingFiles
                // Records and files are upserted in separate transactions, records first, so a
                // failure on files keeps the records already written.
                SQLiteManager.insertOrReplaceInTx(
                    BusinessTrackingEntity::class.java,
                    trackingRecords!!
                )
                SQLiteManager.insertOrReplaceInTx(
                    BusinessTrackingFilesEntity::class.java,
                    trackingFiles!!
                )
                // The emitted value is ignored downstream. Both branches reach doOnNext, so the
                // local list refreshes even when the server reply is not ok.
                return@fromCallable true
            }
        }.subscribeOn(RxKtSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { o ->
                val LocalLogTime =
                    if (arrays.size == 2) if (arrays[1] == "null") "0" else arrays[1] else "0"
                // The log time comes from the second part of the sync value and falls back to "0"
                // when that part is absent, e.g. "123,null" or "123" both give "0".
                val list = houseClickHandler.refreshList(
                    LocalLogTime,
                    pkHouse
                )
                var showList: List<TrackModel> = ArrayList()
                if (list.isEmpty()) {
                    findViewById<RelativeLayout>(R.id.rlVisitEmpty).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvVisitMore).visibility = View.GONE
                } else if (list.size <= 5) {
                    findViewById<TextView>(R.id.tvVisitMore).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rlVisitEmpty).visibility = View.GONE
                    // This shows at most five rows. "More" appears only when there are six or
                    // more, e.g. 7 items show 5 plus the link.
                    showList = list.subList(0, list.size)
                } else {
                    findViewById<TextView>(R.id.tvVisitMore).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlVisitEmpty).visibility = View.GONE
                    showList = list.subList(0, 5)
                }

                // The first and last flags are set only on the shown rows. With one row, that row
                // is both first and last.
                if (showList.size > 0) {
                    showList[0].isFirst = true
                    showList[showList.size - 1].isLast = true
                }
                trackAdapter.setPKUserOwner(houseDealEntity?.getPKUserOwner() ?: "")
                trackAdapter.setNewData(showList)
            }.subscribe(RxKtSchedulers.getObservable<Any>())
    }


    /**
     * 初始化业务相关信息
     */
    private fun initBusinessRelated() {
        var statusDesc = ""
        var houseEntrantEntity: UserModelEntity? = null
        var agentEntity: UserModelEntity? = null
        if (grabState == 2) {
            if (relatedInfoEntity != null && relatedInfoEntity!!.ownershipStatus == 1) {
                findViewById<TextView>(R.id.tvAgentSnatchNow).isEnabled = false
                findViewById<TextView>(R.id.tvAgentSnatchNow).text = "已抢盘"
                statusDesc = "【已抢盘】"
            } else {
                findViewById<TextView>(R.id.tvAgentSnatchNow).isEnabled = true
                if (relatedInfoEntity != null) {
                    // A non-zero application count is shown in the text, e.g. 3 gives "【3人正在抢盘】".
                    statusDesc = if (relatedInfoEntity!!.ownershipApplicationNumber !=
                        0
                    ) "【${relatedInfoEntity!!.ownershipApplicationNumber
                    }人正在抢盘】" else "【可抢盘】"
                }
            }
            findViewById<ImageView>(R.id.ivAgentPhone).visibility = View.GONE
            findViewById<TextView>(R.id.tvAgentSnatchNow).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAgentSnatchNow).setOnShakeLessClickListener {
                snatch()
            }
        } else {
            //已删除的员工清空姓名和头像
            if (isDeletedUser()) {
                houseOwnerName = ""
                houseOwnerPhoto = ""
            }
            findViewById<ImageView>(R.id.ivAgentPhone).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAgentSnatchNow).visibility = View.GONE
        }

        //房源维护人、录入人信息
        if (houseDealEntity != null) {
            // This lookup includes deleted users, so a removed maintainer or entrant still gets a
            // name and photo.
            agentEntity = OrganizationUtil.getUserModelByPKUserContainsDelete(houseDealEntity!!.getPKUserOwner()) //房源维护人
            houseEntrantEntity = OrganizationUtil.getUserModelByPKUserContainsDelete(houseDealEntity!!.getPKUser()) //房源录入人
            if (agentEntity != null) {
                ImageUtil.loadHeadImageWitUrl(findViewById<ImageView>(R.id.ivAgent), agentEntity.photoPath)
                findViewById<TextView>(R.id.tvAgentName).text = "${agentEntity.userName} (${SqlUtil.getDepartmentNameByPKUser(
                    agentEntity.pkUser
                )})"
                findViewById<TextView>(R.id.tvAgentDesc).text = "房源维护人${statusDesc}"
            }
            if (houseEntrantEntity != null) {
                ImageUtil.loadHeadImageWitUrl(findViewById<ImageView>(R.id.ivEntryClerk), houseEntrantEntity.photoPath)
                findViewById<TextView>(R.id.tvEntryClerkName).text = "${houseEntrantEntity.userName} (${SqlUtil.getDepartmentNameByPKUser(
                    houseEntrantEntity.pkUser
                )})"
                findViewById<TextView>(R.id.tvEntryClerkDesc).text = "房源录入人/${houseDetailResponse.relatedInfo?.lastCreatorChangeTime}"
            }

            findViewById<TextView>(R.id.tvBusinessRelatedMore).setOnShakeLessClickListener {
                TrackUtil.add(158)
                if (houseEntity ==
                    null || houseEntity!!.getPKHouse() == null
                ) {
                    "房源数据为空".toast()
                    return@setOnShakeLessClickListener
                }
                //房源权属状态
                val houseOwnerShipStatus = when {
                    findViewById<TextView>(R.id.tvAgentSnatchNow).visibility == View.GONE -> 0
                    findViewById<TextView>(R.id.tvAgentSnatchNow).isEnabled -> 1//可抢盘
                    else -> 2//已抢盘
                }

                // The last argument is 0 for the agent and 1 for the entrant. A user that was not
                // found is passed with an empty key.
                val list = arrayListOf(
                    BusinessRelatedUserModel(
                        "", "", 0,
                        houseType.value, agentEntity?.pkUser ?: "", "经纪人", "", 0
                    ),
                    BusinessRelatedUserModel(
                        "", "", 0,
                        houseType.value, houseEntrantEntity?.pkUser ?: "", "录入人", "", 1
                    )
                )

                BusinessRelatedActivity.start(
                    this, houseType.value, houseDetailResponse,
                    houseOwnerShipStatus, list
                )
            }
        }
    }

    //判断是否已删除的用户
    private fun isDeletedUser(): Boolean {
        return houseOwnerName.endsWith("(删)", false) || houseOwnerName.endsWith(
            "（删）",
            false
        )
    }

    companion object

}
