package com.dalvedor.module.biz.house.housedetail.views.activities

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.dalvedor.android.ui.toast.DalvedorToast
import com.dalvedor.android.ui.widget.EmptyErrorLayout
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.entity.DetailDataEntity
import com.dalvedor.module.biz.house.list.HouseListItemRefreshEvent
import com.dalvedor.module.biz.house.net.model.req.HouseStatusReq
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.HouseInfo
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BusinessRelatedUserEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.entity.SplitSettingModelEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.CommunityModel
import com.dalvedor.module.sdk.domain.model.CompanyCommunityModel
import com.dalvedor.module.sdk.domain.model.DistrictModel
import com.dalvedor.module.sdk.domain.model.HouseBlockModel
import com.dalvedor.module.sdk.domain.model.HouseCompanyBlockModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDealTagModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseRelationModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.setting.CommonSetting
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.activity.visit.RecordPlayHelper
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module.sdk.utils.OverdueHelper
import com.dalvedor.module.sdk.utils.SharePrefManager
import org.greenrobot.eventbus.EventBus

class HouseDetailActivity : BaseLoadingActivity() {

    internal var pkHouse: String? = null
    private var pkDeal: String? = null
    internal lateinit var houseType: HouseType

    internal lateinit var houseDetailResponse: HouseDetailResponse
    private lateinit var businessRelatedList: ArrayList<BusinessRelatedUserEntity>

    private var userInput: UserModelEntity? = null
    private var platforms: String = ""

    private var isApproval: Boolean = false
    private var isTagApproval: Boolean = false
    private var isInit: Boolean = false
    private var grabState: Int = 0

    internal var houseEntity: HouseEntity? = null
    private var blockEntity: HouseBlockModel? = null
    private var communityEntity: CommunityModel? = null
    private var companyCommunityEntity: CompanyCommunityModel? = null
    private var districtEntity: DistrictModel? = null
    private var companyBlockEntity: HouseCompanyBlockModel? = null
    internal var houseDealEntity: HouseDealModel? = null
    private var relatedInfoEntity: RelatedInfoModel? = null
    private var houseRelation: HouseRelationModel? = null

    private val houseDealTagEntities = ArrayList<HouseDealTagModel>()

    /**
     * 1 takes the community name from the company community, otherwise from the public community
     */
    private val communityType: Int = 0

    /**
     * 12 opens the share panel once the detail is loaded
     */
    private var fromType: Int = 0

    private var houseInfo: String? = null
    private var buildType: String? = null
    private var facitilies: String? = null
    private var houseOwnerName: String? = null
    private var houseOwnerPhoto: String? = null
    private var houseOwnerPhone: String? = null
    private var community: String? = null

    private var refreshItem: Boolean = false

    private val commonSetting = CommonSetting()

    private var playHelper: RecordPlayHelper? = null

    private var rentSaleTypes: HouseType? = null

    companion object {
        /**
         * Applies one detail load result. Error 0 renders the house, error 3 shows the not-exist
         * page, and anything else, including a null result, shows an error. houseType must already
         * be set, and a result with error 0 must carry houseDetailResponse or the !! throws.
         */
        private fun handleDetailData(activity: HouseDetailActivity, entity: DetailDataEntity?) {

            // Loading is hidden on every outcome, including the no-permission return.
            activity.hideLoading()

            if (entity != null && entity.error == 0) {

                activity.houseDetailResponse = entity.houseDetailResponse!!

                // One-shot flag: the list row is refreshed from this response once, then the flag
                // is cleared so later reloads don't post again.
                if (activity.refreshItem) {

                    EventBus.getDefault().post(
                        HouseListItemRefreshEvent(HouseListEntity.from(activity.houseDetailResponse, activity.houseType.value))
                    )

                    activity.refreshItem = false
                }

                // A null list becomes empty, so the loop below can run without null checks.
                activity.businessRelatedList = activity.houseDetailResponse.relatedUserModels ?: arrayListOf()

                if (activity.businessRelatedList.isNotEmpty()) {
                    for (j in activity.businessRelatedList.indices) {
                        // Quotes are doubled so the value stays inside the SQL literal
                        val tempEntity: SplitSettingModelEntity? = SQLiteManager.queryRawOne(SplitSettingModelEntity::class.java, "where pkAchievementShareRatioSettingNew ='" + activity.businessRelatedList.get(j).pkAchievementShareRatioSetting?.replace("'", "''") + '\''.toString())

                        if (tempEntity != null) {
                            activity.businessRelatedList.get(j).typeName = tempEntity.typeName
                        }
                    }
                }

                activity.houseInfo = HouseInfo.getHouseInfo(activity.houseDetailResponse, activity.houseType.value)

                activity.houseDealEntity = activity.houseDetailResponse.houseDeal
                activity.houseDealTagEntities!!.clear()
                activity.houseDealTagEntities!!.addAll(activity.houseDetailResponse.houseDealTags)
                activity.houseEntity = activity.houseDetailResponse.house
                activity.blockEntity = activity.houseDetailResponse.block
                activity.communityEntity = activity.houseDetailResponse.community
                activity.companyCommunityEntity = activity.houseDetailResponse.companyCommunity
                activity.districtEntity = activity.houseDetailResponse.district
                activity.companyBlockEntity = activity.houseDetailResponse.companyBlock

                activity.relatedInfoEntity = activity.houseDetailResponse.relatedInfo
                // Both approval flags change only when relatedInfo is present; otherwise the
                // values from an earlier load stay.
                activity.relatedInfoEntity?.apply {
                    activity.isApproval = approvalTypes.contains(0)
                    activity.isTagApproval = approvalTypes.contains(27)
                }

                activity.houseRelation = activity.houseDetailResponse.houseRelation

                activity.buildType = entity.buildType
                activity.facitilies = entity.facilities
                activity.houseOwnerName = entity.owner
                activity.houseOwnerPhoto = entity.ownerPhoto
                activity.houseOwnerPhone = entity.ownerPhone

                // Holds the opposite listing type: Rent maps to Second, every other type maps to
                // Rent.
                activity.rentSaleTypes = if (activity.houseType == HouseType.Rent) HouseType.Second else HouseType.Rent

                // Keys from the deal replace the ones the screen was opened with, but a missing
                // deal or key keeps the previous value.
                activity.pkHouse = activity.houseDealEntity?.pkHouse ?: activity.pkHouse
                activity.pkDeal = activity.houseDealEntity?.getPKHouseDeal(activity.houseType.value) ?: activity.pkDeal

                // Rendering needs both the deal and the house, and a deleteStatus other than 1;
                // otherwise the not-exist page is shown.
                if (activity.houseDealEntity != null && activity.houseEntity != null && activity.houseDealEntity!!.deleteStatus != 1) {
                    // Any playback from a previous load is released before the deal is rendered
                    // again.
                    if (activity.playHelper != null) {
                        activity.playHelper!!.relase()
                    }
                    // The fallback keeps userInput non-null even when the owning user isn't found.
                    activity.userInput = UserModel.queryUserByPkUserContainsDelete(activity.houseDealEntity?.pkUser) ?: UserModelEntity()
                    // A missing name makes toString() yield the text "null", not null.
                    activity.community = (if (activity.communityType == 1) activity.companyCommunityEntity?.name else activity.communityEntity?.community).toString()
                    activity.houseDealEntity?.apply {
                        activity.grabState = OverdueHelper.getGrabState(businessState, activity.houseType, modifier, lastTrackingTime, lastTrackingTimeOwner, isOverdue, pkUserOwner)
                        // Without view permission a dialog is shown and the method returns before
                        // isInit is set, so no stub is inflated and nothing below runs. grabState
                        // 2 is passed as the last flag.
                        if (!DalvedorPermissionHelper.canViewHouseBase(modifier, activity.houseType, pkUserOwner, activity.inTempLockAssignedUser(), activity.grabState == 2)) {
                            val dialog = DalvedorMaterialDialog.Builder(activity)
                                    .title("\u63d0\u793a")
                                    .content("\u8be5\u5957\u623f\u6e90\u65e0\u6743\u9650\u67e5\u770b")
                                    .positiveText("\u77e5\u9053\u4e86")
                                    .onPositive(HouseNoPermissionPositive)
                                    .build()
                            dialog.setOnDismissListener(HouseDismissListener(activity))
                            dialog.show()
                            return
                        }
                    }
                    // A ViewStub can be inflated only once and then leaves the hierarchy, so its
                    // id lookup would return null on a later load. The first successful load
                    // inflates the stubs; later loads rebuild the already inflated views through
                    // the init calls.
                    if (activity.isInit) {
                        activity.initHeader()
                        activity.initMain()
                        activity.initInfo()
                        activity.initDynamic()
                        activity.initPhoto()
                        activity.initMap()
                    } else {
                        activity.isInit = true

                        (activity.findViewById<View>(R.id.stubHeader) as ViewStub).inflate()
                        (activity.findViewById<View>(R.id.stubMain) as ViewStub).inflate()
                        (activity.findViewById<View>(R.id.stubInfo) as ViewStub).inflate()
                        (activity.findViewById<View>(R.id.stubDynamic) as ViewStub).inflate()
                        (activity.findViewById<View>(R.id.stubPhoto) as ViewStub).inflate()
                        (activity.findViewById<View>(R.id.stubMap) as ViewStub).inflate()
                    }
                    // The click handler must hold the new response before the share panel below
                    // can be opened.
                    activity.houseClickHandler.setHouseDetailResponse(activity.houseDetailResponse)
                    activity.findViewById<EmptyErrorLayout>(R.id.emptyLayout).showData()
                    activity.setBasicInfo()
                    // fromType 12 opens sharing as soon as the detail is shown.
                    if (activity.fromType == 12) {
                        if (Constants.isShareSameWithDalvedor()) {
                            activity.houseClickHandler.showShare(true)
                        } else {
                            activity.houseClickHandler.showShare4Title()
                        }
                    }

                    // Decoration progress and stages are fetched only when the house is marked
                    // refined and the hardbound setting is on, both equal to 1.
                    if (activity.houseEntity?.isRefinedDecoration==1 && activity.commonSetting.isHardboundRoom==1){
                        activity.detailViewModel.getRefinedDecorationHouseProgress(activity.pkHouse)
                        activity.detailViewModel.houseDecorationProgressLiveData.observe(activity) {res->
                             onRefinedProgress(activity, res)
                        }
                        activity.detailViewModel.getRefinedDecorationHouseStages(activity.pkHouse)
                        activity.detailViewModel.houseDecorationStageLiveData.observe(activity) {
                            onDecorationStage(activity, it)
                        }
                    }
                    activity.initTip()

                    if (activity.houseType == HouseType.Second) {

                        activity.getMlsHouseDetail()
                    }

                    activity.detailViewModel.getVisitorDynamic(Session.getPKCompany(), activity.pkHouse, activity.houseType.value)

                    activity.platforms = SharePrefManager.getEnabledPlatforms()

                    // Each icon is shown when its key appears anywhere in the enabled-platforms
                    // text, since contains matches substrings.
                    activity.findViewById<ImageView>(R.id.ivOperAjk).visibility = if (activity.platforms.contains("HousePublication_58")) View.VISIBLE else View.GONE
                    activity.findViewById<ImageView>(R.id.ivOperXfl).visibility = if (activity.platforms.contains("HousePublication_xfl")) View.VISIBLE else View.GONE

                    // With no enabled platform, no status request is sent and the publish status
                    // is stored as false. A deal without an ID sends 0.
                    if (!TextUtils.isEmpty(activity.platforms)) {
                        val appId = SharePrefManager.getOpenApiAppId()
                        val token = SharePrefManager.getOpenApiToken()
                        val req = HouseStatusReq(appId, SharePrefManager.getOpenApiAppSecret(), activity.houseType.value, activity.houseDealEntity?.houseDealDalvedorID ?: 0)
                        // The token goes in the standard bearer authorization form.
                        activity.detailViewModel.getHouseStatus(req, "Bearer $token")
                        activity.detailViewModel.houseStatusLiveData.observe(activity) {res -> onHouseStatus(activity, res)  }
                    } else {
                        SharePrefManager.setPublishStatus(false)
                    }

                } else {
                    activity.showNoExist()
                }
            } else if (entity != null && entity.error == 3) {
                activity.showNoExist()
            } else {
                // The full-page tip is used only while nothing is on screen yet, judged by the
                // community name view being absent or empty. Once details are shown, a failed
                // reload keeps them and only toasts. Error 2 picks the first message, any other
                // failure the second.
                if (activity.findViewById<TextView>(R.id.tvCommunityName) == null || TextUtils.isEmpty(activity.findViewById<TextView>(R.id.tvCommunityName).text)) {
                    activity.findViewById<EmptyErrorLayout>(R.id.emptyLayout).setTip(if (entity?.error == 2) "\u83b7\u53d6\u6570\u636e\u6709\u8bef\uff0c\u8bf7\u91cd\u8bd5" else "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc").showTip()
                } else {
                    DalvedorToast.showTopToast(activity, if (entity?.error == 2) "\u83b7\u53d6\u6570\u636e\u6709\u8bef\uff0c\u8bf7\u91cd\u8bd5" else "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc")
                }
            }
        }
    }
}
