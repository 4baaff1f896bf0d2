/*
 * Loads one house listing, sale or rent depending on the HouseType extra, and shows it on a single
 * scrolling page made of lazily inflated sections. initData asks HouseDetailViewModel for the
 * detail, and every result, including later reloads, goes through handleDetailData. That method
 * copies the parts of the response into fields, checks view permission, and then either inflates
 * the ViewStubs (whose listeners from initView run the init methods) or, on later loads, calls the
 * same init methods directly. Viewing secret data (owner phone, door number, private remark)
 * passes through SecretHelper status codes, operation logs and an optional exception track before
 * anything is shown. EventBus subscribers and activity results patch the local response or trigger
 * a reload.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.android.ui.toast.DalvedorToast
import com.dalvedor.android.ui.toast.SnackBarUtils
import com.dalvedor.android.ui.widget.EmptyErrorLayout
import com.dalvedor.android.ui.widget.tags.TagContainerLayout
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.addedit.EditPermissionHelper
import com.dalvedor.module.biz.house.delegate.RefreshDelegateEvent
import com.dalvedor.module.biz.house.delegate.activity.DelegateAddActivity
import com.dalvedor.module.biz.house.delegate.activity.DelegateDetailActivity
import com.dalvedor.module.biz.house.delegate.activity.DelegateListActivity
import com.dalvedor.module.biz.house.dialog.SaleAndRentDialog
import com.dalvedor.module.biz.house.housedetail.AnimationNestedScrollView
import com.dalvedor.module.biz.house.housedetail.TrackCustomerDialogFragment
import com.dalvedor.module.biz.house.housedetail.entity.ApprovalCompleteEvent
import com.dalvedor.module.biz.house.housedetail.entity.DeletePlanImg
import com.dalvedor.module.biz.house.housedetail.entity.DetailDataEntity
import com.dalvedor.module.biz.house.housedetail.entity.HouseOnlineStatus
import com.dalvedor.module.biz.house.housedetail.entity.PhotoBean
import com.dalvedor.module.biz.house.housedetail.entity.ReImportHouseEvent
import com.dalvedor.module.biz.house.housedetail.handlers.HouseClickHandler
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.housedetail.helper.HouseHelper
import com.dalvedor.module.biz.house.housedetail.helper.SecretHelper
import com.dalvedor.module.biz.house.housedetail.viewmodel.HouseDetailViewModel
import com.dalvedor.module.biz.house.housedetail.views.adapter.HouseDetailDecorationAdapter
import com.dalvedor.module.biz.house.housedetail.views.adapter.PhotoAdapter
import com.dalvedor.module.biz.house.housedetail.views.dialog.HouseMoreOperationDialog
import com.dalvedor.module.biz.house.housedetail.views.fragments.HouseTagDialogFragment
import com.dalvedor.module.biz.house.list.DoubleClickDialog
import com.dalvedor.module.biz.house.list.HouseListApi
import com.dalvedor.module.biz.house.list.HouseListDataRefreshEvent
import com.dalvedor.module.biz.house.list.HouseListItemRefreshEvent
import com.dalvedor.module.biz.house.net.api.ClientApi
import com.dalvedor.module.biz.house.net.model.req.HouseApprovalTagReq
import com.dalvedor.module.biz.house.net.model.req.HouseStatusReq
import com.dalvedor.module.biz.house.net.model.res.HouseStatusRes
import com.dalvedor.module.biz.house.viewmodel.HouseViewModel
import com.dalvedor.module.biz.mine.contract.RentContractRemindActivity
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.app.HouseInfo
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BusinessRelatedUserEntity
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntity
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingFilesEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.entity.HouseTagsEntity
import com.dalvedor.module.sdk.domain.entity.SplitSettingModelEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.AccountInfoModel
import com.dalvedor.module.sdk.domain.model.AddTrackEvent
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.domain.model.CommunityModel
import com.dalvedor.module.sdk.domain.model.CompanyCommunityModel
import com.dalvedor.module.sdk.domain.model.ContractEntity
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.DistrictModel
import com.dalvedor.module.sdk.domain.model.HouseAddUpdateParam
import com.dalvedor.module.sdk.domain.model.HouseBasicInfoModel
import com.dalvedor.module.sdk.domain.model.HouseBlockModel
import com.dalvedor.module.sdk.domain.model.HouseCompanyBlockModel
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDealTagModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseRelationModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.HouseVisitorDynamicResponse
import com.dalvedor.module.sdk.domain.model.KeyBusEventBean
import com.dalvedor.module.sdk.domain.model.MatchDemandModel
import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.domain.model.SnatchBusEventBean
import com.dalvedor.module.sdk.domain.model.SnatchSuccessEvent
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel
import com.dalvedor.module.sdk.domain.model.enum_.FromWhereGuardDuration
import com.dalvedor.module.sdk.domain.model.house.res.RefinedDecorationHouseProgressRes
import com.dalvedor.module.sdk.domain.model.message.SendDealReportEntity
import com.dalvedor.module.sdk.event.ERP
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.event.HouseNotifyEvent
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.house.req.DuplicatedHouseReq
import com.dalvedor.module.sdk.net.apis.house.req.ResidualPrivateCountReq
import com.dalvedor.module.sdk.net.manager.HouseApiManager
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CommonSetting
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.ContractPermissionManager
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.activity.related.BusinessRelatedActivity
import com.dalvedor.module.sdk.ui.activity.related.util.DemandManager
import com.dalvedor.module.sdk.ui.activity.visit.HouseDetailApprovalRefresh
import com.dalvedor.module.sdk.ui.activity.visit.RecordPlayActivity
import com.dalvedor.module.sdk.ui.activity.visit.RecordPlayHelper
import com.dalvedor.module.sdk.ui.activity.visit.VisitRecordApi
import com.dalvedor.module.sdk.ui.activity.visit.adapter.DemandItemAdapter
import com.dalvedor.module.sdk.ui.activity.visit.adapter.TrackAdapter
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitListModel
import com.dalvedor.module.sdk.ui.activity.visit.model.TrackModel
import com.dalvedor.module.sdk.ui.attachment.HouseAttachmentActivity
import com.dalvedor.module.sdk.ui.popupwindow.OverMarkerPopupWindowBuilder
import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout
import com.dalvedor.module.sdk.ui.tablayout.bean.TabBean
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module.sdk.utils.OverdueHelper
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SqlUtil
import com.dalvedor.module.sdk.utils.WebHelper
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.ShareTextUtils
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the details of a single house.
 */
class HouseDetailActivity: BaseLoadingActivity() {

    /**
     * Holds request codes for results read back in onActivityResult, ids for the more-operations
     * dialog, and the SHOW_ values used as the enterType of the secret-info flow.
     */
    companion object {
        /**
         * Each request code is matched by one branch of onActivityResult.
         * REQUEST_CUSTOMER_APPROVAL and REQUEST_CUSTOMER_ADD share a branch, so both results are
         * read the same way.
         */
        private const val REQUEST_HOUSE_APPROVAL = 100
        private const val REQUEST_CUSTOMER = 101
        private const val REQUEST_CUSTOMER_APPROVAL = 102
        private const val REQUEST_CUSTOMER_ADD = 103
        private const val REQUEST_CONTRACT = 104
        /**
         * Action ids handed to HouseMoreOperationDialog and dispatched in showHouseAction's
         * onSelectListener. Only their distinctness matters; the numbers are never sent anywhere
         * else.
         */
        private const val TYPE_ADJUST_PRICE = 1
        private const val TYPE_HOUSE_ACTIVE = 2
        private const val TYPE_HOUSE_INVALID = 3
        private const val TYPE_DISTRIBUTE_HOUSE = 4
        private const val TYPE_TEMP_LOCK = 5
        private const val TYPE_MODIFY_OWNER_INFO = 6
        private const val TYPE_ADD_VISIT = 7
        private const val TYPE_ADD_SURVEY = 8
        private const val TYPE_ADD_EMPTY = 9
        private const val TYPE_MATCH_DEMAND = 10
        private const val TYPE_SIGN_CONTRACT = 11
        private const val TYPE_HOUSE_CORRECTION = 12
        private const val TYPE_RENT_AND_SALE = 13
        private const val TYPE_SECRET_INFO = 14
        private const val TYPE_HOUSE_EDIT = 15
        private const val TYPE_HOUSE_DELETE = 16
        private const val TYPE_APPLY_NEW_MEDIA = 17
        private const val TYPE_APPLY_GOOD_HOUSE = 18
        private const val TYPE_CALCULATOR = 19
        /**
         * enterType values shared by clickHandler, operateSecretInfo and addExceptionTrack.
         * clickDoorNumber passes 0, clickCustomer 1 and clickSecretComment 2. addExceptionTrack
         * also forwards the same number to houseViewModel.addExceptionTrack.
         */
        const val SHOW_PHONE = 1
        const val SHOW_COMMENT = 2
        const val SHOW_ROOM_NUMBER = 0
        /**
         * Applies one detail load result. Error NONE renders the house, error NOT_EXIST shows the
         * not-exist page, and anything else, including a null result, shows an error. houseType
         * must already be set, and a result with error NONE must carry houseDetailResponse or the
         * !! throws.
         */
        private fun handleDetailData(activity: HouseDetailActivity, entity: DetailDataEntity?) {

            // Runs first so the loading state ends on every outcome, including errors and the
            // early return after a failed permission check.
            activity.hideLoading()

            if (entity != null && entity.error == DetailDataEntity.NONE) {

                activity.houseDetailResponse = entity.houseDetailResponse!!

                // refreshItem is set by addTrackObserver and refreshDetail. It is cleared after
                // one post, so only the reload that follows such an event pushes the updated row
                // to the house list.
                if (activity.refreshItem) {

                    EventBus.getDefault().post(
                        HouseListItemRefreshEvent(HouseListEntity.from(activity.houseDetailResponse, activity.houseType.value))
                    )

                    activity.refreshItem = false
                }

                // A null relatedUserModels becomes an empty list, so the lateinit
                // businessRelatedList is always set after a successful load.
                activity.businessRelatedList = activity.houseDetailResponse.relatedUserModels ?: arrayListOf()

                if (activity.businessRelatedList.isNotEmpty()) {
                    // Each related user's share-ratio setting key is looked up in the local SQLite
                    // table. When a row exists its typeName overwrites the entity's typeName in
                    // place; otherwise the entity keeps what the server sent. A null key turns
                    // into the text null inside the quotes.
                    for (j in activity.businessRelatedList.indices) {
                        // Quotes are doubled so the value stays inside the SQL literal
                        val tempEntity: SplitSettingModelEntity? = SQLiteManager.queryRawOne(SplitSettingModelEntity::class.java, "where pkAchievementShareRatioSettingNew ='" + activity.businessRelatedList.get(j).pkAchievementShareRatioSetting?.replace("'", "''") + '\''.toString())

                        if (tempEntity != null) {
                            activity.businessRelatedList.get(j).typeName = tempEntity.typeName
                        }
                    }
                }

                // houseInfo is a summary string built from the whole response. It is later passed
                // to photo routes, approval screens and AdjustPriceActivity.
                activity.houseInfo = HouseInfo.getHouseInfo(activity.houseDetailResponse, activity.houseType.value)

                activity.houseDealEntity = activity.houseDetailResponse.houseDeal
                // The list object is kept and only its contents are replaced, so setHouseTag and
                // getHouseTagsList always read this load's tags.
                activity.houseDealTagEntities!!.clear()
                activity.houseDealTagEntities!!.addAll(activity.houseDetailResponse.houseDealTags)
                activity.houseEntity = activity.houseDetailResponse.house
                activity.blockEntity = activity.houseDetailResponse.block
                activity.communityEntity = activity.houseDetailResponse.community
                activity.companyCommunityEntity = activity.houseDetailResponse.companyCommunity
                activity.districtEntity = activity.houseDetailResponse.district
                activity.companyBlockEntity = activity.houseDetailResponse.companyBlock

                // relatedInfoEntity is the same object as houseDetailResponse.relatedInfo, so
                // later writes through either name, such as ownershipStatus or approvalTypes, are
                // seen by both.
                activity.relatedInfoEntity = activity.houseDetailResponse.relatedInfo
                activity.relatedInfoEntity?.apply {
                    // Approval type 0 feeds isApproval, which is passed to AdjustPriceActivity.
                    // Type 27 feeds isTagApproval, which showTag checks, and matches the
                    // queryApproval(27) switch used there.
                    activity.isApproval = approvalTypes.contains(0)
                    activity.isTagApproval = approvalTypes.contains(27)
                }

                activity.houseRelation = activity.houseDetailResponse.houseRelation

                // These values come from the DetailDataEntity wrapper, not from
                // houseDetailResponse. The owner phone is what the agent phone button dials.
                activity.buildType = entity.buildType
                activity.facitilies = entity.facilities
                activity.houseOwnerName = entity.owner
                activity.houseOwnerPhoto = entity.ownerPhoto
                activity.houseOwnerPhone = entity.ownerPhone

                // rentSaleTypes is the opposite listing type: Rent maps to Second, and every other
                // type maps to Rent. It is used to open or create the sale-and-rental twin
                // listing.
                activity.rentSaleTypes = if (activity.houseType == HouseType.Rent) HouseType.Second else HouseType.Rent

                // If the response has no deal, the pk values from the intent or the previous load
                // are kept, so reloads still query the same house.
                activity.pkHouse = activity.houseDealEntity?.pkHouse ?: activity.pkHouse
                activity.pkDeal = activity.houseDealEntity?.getPKHouseDeal(activity.houseType.value) ?: activity.pkDeal

                // A missing deal, a missing house or a deal with deleteStatus 1 falls through to
                // showNoExist instead of rendering.
                if (activity.houseDealEntity != null && activity.houseEntity != null && activity.houseDealEntity!!.deleteStatus != 1) {
                    // A non-null playHelper means the dynamic section was built by an earlier
                    // load. Playback is released, and restart makes the next recording tap fetch
                    // its URL again instead of toggling a stale player.
                    if (activity.playHelper != null) {
                        activity.playHelper!!.relase()
                        activity.restart = true
                    }
                    // userInput is the entry clerk, looked up including deleted users. If no user
                    // is found, an empty entity is used so the lateinit is still set; the entry
                    // clerk phone button and the snatch handlers read it.
                    activity.userInput = UserModel.queryUserByPkUserContainsDelete(activity.houseDealEntity?.pkUser) ?: UserModelEntity()
                    activity.community = (if (activity.communityType == 1) activity.companyCommunityEntity?.getName() else activity.communityEntity?.community).toString()
                    activity.houseDealEntity?.apply {
                        // grabState decides a lot on this page. Value 2 shows the snatch controls,
                        // hides temp lock, resets the nature to 0 in initInfo, and is passed to
                        // the view-permission check below. Value 1 shows the not-tracked warning.
                        activity.grabState = OverdueHelper.getGrabState(businessState, activity.houseType, modifier, lastTrackingTime, lastTrackingTimeOwner, isOverdue, pkUserOwner)
                        // When the user may not view the house base info, a dialog is shown and
                        // the method returns before any section is built or any extra request is
                        // made.
                        if (!DalvedorPermissionHelper.canViewHouseBase(modifier, activity.houseType, pkUserOwner, activity.inTempLockAssignedUser(), activity.grabState == 2)) {
                            val dialog = DalvedorMaterialDialog.Builder(activity)
                                    .title("\u63d0\u793a")
                                    .content("\u8be5\u5957\u623f\u6e90\u65e0\u6743\u9650\u67e5\u770b")
                                    .positiveText("\u77e5\u9053\u4e86")
                                    .onPositive(InitDataDialogDismiss)
                                    .build()
                            dialog.setOnDismissListener(FinishActivityOnClick(activity))
                            dialog.show()
                            return
                        }
                    }
                    // A ViewStub can be inflated only once, so only the first successful load
                    // inflates the stubs, and their inflate listeners from initView run the init
                    // methods. Later loads call the same init methods directly on the already
                    // inflated views.
                    if (activity.isInit) {
                        activity.initHeader()
                        activity.initMain()
                        activity.initInfo()
                        activity.initDynamic()
                        activity.initPhoto()
                        activity.initMap()
                    } else {
                        // Set before inflating, so a reload arriving while these inflate listeners
                        // run takes the direct-call path.
                        activity.isInit = true

                        // Each inflate fires its listener from initView. The order matters:
                        // initHeader must run before initDynamic and initInfo, which use views and
                        // values it sets up. stubDecoration is not inflated here;
                        // onDecorationProgressChanged does that.
                        activity.findViewById<ViewStub>(R.id.stubHeader).inflate()
                        activity.findViewById<ViewStub>(R.id.stubMain).inflate()
                        activity.findViewById<ViewStub>(R.id.stubInfo).inflate()
                        activity.findViewById<ViewStub>(R.id.stubDynamic).inflate()
                        activity.findViewById<ViewStub>(R.id.stubPhoto).inflate()
                        activity.findViewById<ViewStub>(R.id.stubMap).inflate()
                    }
                    // houseClickHandler is created lazily with the first response it sees.
                    // Assigning the field here keeps it on the newest response after reloads.
                    activity.houseClickHandler.houseDetailResponse = activity.houseDetailResponse
                    // Switches the page from the loading or error state to the content.
                    activity.findViewById<EmptyErrorLayout>(R.id.emptyLayout).showData()
                    activity.setBasicInfo()
                    // fromType 12 opens sharing right after the load. The Constants flag picks
                    // between the full share sheet and the title-bar share.
                    if (activity.fromType == 12) {
                        if (Constants.isShareSameWithDalvedor()) {
                            activity.houseClickHandler.showShare(true)
                        } else {
                            activity.houseClickHandler.showShare4Title()
                        }
                    }

                    // Decoration progress is requested only for refined-decoration houses when the
                    // company setting IsHardboundRoom is 1. The progress result goes to
                    // onDecorationProgressChanged. The stage count becomes maxCount, the photo
                    // limit used by startForSurvey.
                    if (activity.houseEntity?.isRefinedDecoration==1 && activity.commonSetting.IsHardboundRoom==1){
                        activity.detailViewModel.getRefinedDecorationHouseProgress(activity.pkHouse)
                        activity.detailViewModel.houseDecorationProgressLiveData.observe(activity) {res->
                             activity.onDecorationProgressChanged(res)
                        }
                        activity.detailViewModel.getRefinedDecorationHouseStages(activity.pkHouse)
                        activity.detailViewModel.houseDecorationStageLiveData.observe(activity) {
                            it?.let { count -> activity.onMaxCountChanged(count) }
                        }
                    }
                    // Starts the one-time tip bubbles after the views exist.
                    activity.initTip()

                    // Union-sale data is loaded only for HouseType.Second.
                    if (activity.houseType == HouseType.Second) {

                        activity.getMlsHouseDetail()
                    }

                    // The result is observed in initDynamic, which fills the visitor statistics.
                    activity.detailViewModel.getVisitorDynamic(Session.getPKCompany(), activity.pkHouse, activity.houseType.value)

                    // platforms is a single string, and every check on it below is a substring
                    // test.
                    activity.platforms = SharePrefManager.getEnabledPlatforms()

                    // Each publish icon is shown only when its platform key appears in the
                    // enabled-platforms string.
                    activity.findViewById<ImageView>(R.id.ivOperAjk).visibility = if (activity.platforms.contains("HousePublication_58")) View.VISIBLE else View.GONE
                    activity.findViewById<ImageView>(R.id.ivOperXfl).visibility = if (activity.platforms.contains("HousePublication_xfl")) View.VISIBLE else View.GONE

                    // The publication status is requested only when some platform is enabled. The
                    // token goes in a Bearer authorization value, and the deal id falls back to 0
                    // when there is no deal.
                    if (!TextUtils.isEmpty(activity.platforms)) {
                        val appId = SharePrefManager.getOpenApiAppId()
                        val token = SharePrefManager.getOpenApiToken()
                        val req = HouseStatusReq(appId, SharePrefManager.getOpenApiAppSecret(), activity.houseType.value, activity.houseDealEntity?.houseDealDalvedorID ?: 0)
                        activity.detailViewModel.getHouseStatus(req, "Bearer $token")
                        activity.detailViewModel.houseStatusLiveData.observe(activity) {res -> activity.onHouseStatusChanged(res)  }
                    } else {
                        // With no platforms enabled, the stored publish status is reset to false.
                        SharePrefManager.setPublishStatus(false)
                    }

                } else {
                    // Covers a deal that is absent or marked deleted, and a missing house.
                    activity.showNoExist()
                }
            } else if (entity != null && entity.error == DetailDataEntity.NOT_EXIST) {
                // NOT_EXIST from the view model leads to the same dialog, which finishes the
                // activity when dismissed.
                activity.showNoExist()
            } else {
                // The full-page tip is used only while nothing is on screen yet, judged by the
                // community name view being absent or empty. Once details are shown, a failed
                // reload keeps them and only toasts. Error SERVER_ERROR picks the first message, any
                // other failure the second.
                if (activity.findViewById<TextView>(R.id.tvCommunityName) == null || TextUtils.isEmpty(activity.findViewById<TextView>(R.id.tvCommunityName).text)) {
                    activity.findViewById<EmptyErrorLayout>(R.id.emptyLayout).setTip(if (entity?.error == DetailDataEntity.SERVER_ERROR) "\u83b7\u53d6\u6570\u636e\u6709\u8bef\uff0c\u8bf7\u91cd\u8bd5" else "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc").showTip()
                } else {
                    DalvedorToast.showTopToast(activity, if (entity?.error == DetailDataEntity.SERVER_ERROR) "\u83b7\u53d6\u6570\u636e\u6709\u8bef\uff0c\u8bf7\u91cd\u8bd5" else "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc")
                }
            }
        }
    }

    /**
     * Set only by handleDetailData. Most click handlers read it, so they need one successful load
     * first; onActivityResult checks isInitialized before touching it.
     */
    lateinit var houseDetailResponse: HouseDetailResponse
    /**
     * Lazily created through ViewModelProvider with this activity as owner, so the view model and
     * its LiveData outlive configuration changes.
     */
    private val detailViewModel by lazy {
        ViewModelProvider(this)[HouseDetailViewModel::class.java]
    }
    private val houseViewModel by lazy {
        ViewModelProvider(this)[HouseViewModel::class.java]
    }
    /**
     * Set by the visitorDynamicLiveData observer in initDynamic and read by initVisitorDynamic.
     */
    private var visitorInfo: HouseVisitorDynamicResponse? = null
    /**
     * Created in initDynamic and released both on reload in handleDetailData and in onDestroy.
     */
    private var playHelper: RecordPlayHelper? = null
    /**
     * Entry clerk of the deal, set on every successful load in handleDetailData.
     */
    private lateinit var userInput: UserModelEntity
    private var companyCommunityEntity: CompanyCommunityModel? = null
    var houseEntity: HouseEntity? = null
    private var districtEntity: DistrictModel? = null
    private var blockEntity: HouseBlockModel? = null
    private var companyBlockEntity: HouseCompanyBlockModel? = null
    private var communityEntity: CommunityModel? = null
    private var refinedDecorationHouseProgressRes: RefinedDecorationHouseProgressRes? = null
    private var relatedInfoEntity: RelatedInfoModel? = null
    /**
     * Filled in handleDetailData, where its type names are replaced from the local share-ratio
     * table.
     */
    private lateinit var businessRelatedList: ArrayList<BusinessRelatedUserEntity>
    var houseDealEntity: HouseDealModel? = null
    private var houseRelation: HouseRelationModel? = null
    /**
     * Opposite listing type of houseType, set on each load.
     */
    private lateinit var rentSaleTypes: HouseType
    private lateinit var titleBar: TitleBar
    /**
     * Shared by setHouseTag, which renders it, and getHouseTagsList, which marks the selected
     * tags.
     */
    private val houseDealTagEntities: MutableList<HouseDealTagModel> = mutableListOf()
    /**
     * The default is overwritten in initData from the houseType intent extra. The cast there
     * expects the extra to be present.
     */
    var houseType = HouseType.Second
    private var buildType: String? = null
    private var facitilies: String? = null
    private var houseOwnerName = ""
    private var houseOwnerPhoto = ""
    private var houseOwnerPhone = ""
    /**
     * Result of OverdueHelper.getGrabState for the current deal. See handleDetailData for how 1
     * and 2 are used.
     */
    private var grabState = 0
    /**
     * True while the header is scrolled away from its resting position (any nonzero dy). Every
     * header icon picks its colored or white drawable from this flag.
     */
    private var isClosed = false
    /**
     * When true, the next completed load posts a list-item refresh event and then clears the flag.
     */
    private var refreshItem = false
    /**
     * Returned by InfoHandler.priceHandler in initMain and passed on to the loan calculator.
     */
    private var canCalculatorClick = false
    /**
     * True once the door number has been revealed, or when there is none to hide. checkPublish
     * requires it before publishing to the HousePublication_58 platform.
     */
    private var showDoorNumber = false
    /**
     * Publication flags from onHouseStatusChanged. Each decides both its icon and whether its
     * publish tap asks for an update confirmation first.
     */
    private var xflPublish = false
    private var ajkPublish = false
    private var isApproval = false
    private var isTagApproval = false
    /**
     * Photo limit used by startForSurvey. It stays 30 until the decoration stage count arrives.
     */
    private var maxCount = 30
    /**
     * Fixed when the activity is constructed: 1 uses the company community model, 0 the shared
     * community model, everywhere a community name or key is picked.
     */
    private val communityType = if (Session.getEnabledPriCommunity()) 1 else 0
    /**
     * Tells handleDetailData whether the stubs have already been inflated.
     */
    private var isInit = false
    /**
     * Same role as isInit for the decoration stub, which is inflated only once progress stages
     * exist.
     */
    private var isInitDecoration = false
    private var allIsVisible = true
    private var isEnter = true
    /**
     * Rebuilt in updatePhotos on every load and handed to photoAdapter.
     */
    private val photoList: MutableList<PhotoBean> = mutableListOf()
    /**
     * Set when a reload releases the player. It makes the next recording tap fetch a fresh URL
     * even for the same row.
     */
    private var restart = false
    /**
     * How the screen was opened. It picks the menu text, triggers sharing for 12 and the re-import
     * dialog for 5, and is forwarded to the edit screen.
     */
    var fromType = 1
    /**
     * Summary text from HouseInfo.getHouseInfo, refreshed on every load.
     */
    private var houseInfo = ""
    /**
     * Community name chosen by communityType in handleDetailData. It is used for titles, share
     * text and photo routes.
     */
    private var community = ""
    /**
     * Gate for showShare. setBasicInfo sets it once the share text is saved, and initData also
     * sets it when neither listed platform is present and the house belongs to another company.
     */
    private var isSave = false
    /**
     * Built on first use with the houseType and response of that moment. Later loads replace its
     * response, but its type stays the one it was created with.
     */
    private val houseClickHandler: HouseClickHandler by lazy {
        HouseClickHandler(this, findViewById<CoordinatorLayout>(R.id.clSnatchBar), houseType, houseDetailResponse)
    }
    /**
     * Building, unit and door combined in initInfo. An empty value means there is nothing to hide.
     */
    var doorNumber = ""
    /**
     * Adapter for the visit tab of the dynamic section.
     */
    private val visitRecordsAdapter by lazy {
        DemandItemAdapter()
    }
    private val trackAdapter by lazy {
        TrackAdapter()
    }
    /**
     * Index of the track row whose recording is loaded; -1 means none yet.
     */
    private var currentPlayIndex = -1
    /**
     * Read once when the activity is created, so company settings changed later are not seen by
     * this screen.
     */
    private val commonSetting: CommonSetting = CompanySettings.getInstance().commonSetting
    /**
     * Enabled platforms string, stored on each load and checked by substring.
     */
    private var platforms: String = ""
    /**
     * Name of the last special tag seen by setHouseTag. showTag compares against it to decide
     * whether a special-tag change needs approval.
     */
    private var originTag: String = ""
    /**
     * From the intent. onResume records the duration once and then clears it.
     */
    private var duration = false
    /**
     * Every tile tap builds the same image route with the house number and community as its label.
     * The tile type only decides whether the photo screen opens or which media tab is preselected.
     */
    private val photoAdapter = PhotoAdapter(object : PhotoAdapter.OnPhotoItemClickListener {
        override fun onPhotoItemClick(bean: PhotoBean) {
            // An empty house number leaves just the community; otherwise the label is
            // houseNumber_community.
            val houseNumber = if (TextUtils.isEmpty(houseDetailResponse.houseDeal.houseNumber)) {
                community
            } else {
                "${houseDetailResponse.houseDeal.houseNumber}_$community"
            }
            // The deal key is picked for the current house type by InfoHandler.
            val pkDeal = InfoHandler.getPkDeal(houseType, houseDealEntity)
            // Positional arguments in this order: type value, house key, deal key, then fixed
            // numbers, then the company community checked flag (false when absent).
            val house = HouseImageRouteBuilder(houseType.value, houseDealEntity?.pkHouse, pkDeal, 1, 12, 0, 0, 0, 0, companyCommunityEntity?.getIsChecked() ?: false)
            house.houseInfo = houseInfo
            house.community = houseNumber
            // TYPE_NONE opens the photo screen. TYPE_VR, TYPE_VIDEO and TYPE_PIC open media on tabs
            // 2, 3 and 1. Any other type opens media without setting a tab.
            when(bean.type) {
                PhotoBean.TYPE_NONE -> enterPhotoActivity()
                PhotoBean.TYPE_VR -> {
                    house.tab = 2
                    startMedia(house)
                }
                PhotoBean.TYPE_VIDEO -> {
                    house.tab = 3
                    startMedia(house)
                }
                PhotoBean.TYPE_PIC -> {
                    house.tab = 1
                    startMedia(house)
                }
                else -> startMedia(house)
            }
        }

    })
    /**
     * Adapter for decoration stages, filled by initDecoration.
     */
    private val decorationAdapter = HouseDetailDecorationAdapter()
    /**
     * Shows the "more info" row only when the remark is longer than three lines. initInfo removes
     * and re-adds this single instance, so reloads never stack listeners.
     */
    private val remarkLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        findViewById<LinearLayout>(R.id.llInfoMore).isVisible =
            findViewById<TextView>(R.id.tvInfoRemark).lineCount > 3
    }
    /**
     * Start from the intent extras, then take the loaded deal's values. refreshDetail may replace
     * pkHouse from an event.
     */
    var pkDeal = ""
    var pkHouse = ""

    /**
     * Layout holding the ViewStubs and the always-present views.
     */
    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_house_housedetail
    }

    /**
     * The inflate listeners must be in place before handleDetailData inflates any stub, because
     * they are what runs each section's init method the first time. The loading state shows until
     * the first result arrives.
     */
    override fun initView() {
        (findViewById<EmptyErrorLayout>(R.id.emptyLayout)).showLoading()
        (findViewById<ViewStub>(R.id.stubHeader)).setOnInflateListener { viewStub, _ ->
            initHeader()
        }
        (findViewById<ViewStub>(R.id.stubMain)).setOnInflateListener {
                viewStub, _ -> initMain()
        }
        (findViewById<ViewStub>(R.id.stubDecoration)).setOnInflateListener {
                viewStub, _ -> initDecoration()
        }
        (findViewById<ViewStub>(R.id.stubInfo)).setOnInflateListener {
                viewStub, _ -> initInfo()
        }
        (findViewById<ViewStub>(R.id.stubPhoto)).setOnInflateListener {viewStub, _ -> initPhoto() }
        (findViewById<ViewStub>(R.id.stubDynamic)).setOnInflateListener {viewStub, _ -> initDynamic() }
        (findViewById<ViewStub>(R.id.stubMap)).setOnInflateListener {viewStub, _ -> initMap() }
    }

    /**
     * Posted to the UI thread; it starts the tip chain, owner info first and then the photo tip.
     */
    private fun initTip() {
        runOnUiThread {
            showOwnerInfoMarker()
        }
    }

    /**
     * 显示业主信息气泡
     */
    private fun showOwnerInfoMarker() {
        // Each tip is shown once per install. Once the owner tip has been seen, the chain jumps
        // straight to the photo tip.
        if(SharePrefManager.getOwnerInfoTip()) {
            showPhotoOverMarker()
            return
        }
        // post waits until the anchor view is laid out, so the popup is placed against its real
        // position.
        findViewById<ImageView>(R.id.ivCustomer).post {
            OverMarkerPopupWindowBuilder(this).setMessage("在这里,查看业主信息").setPercent(0.5f).setOnDismissListener {
                showPhotoOverMarker()
            }.showTopMiddleOf(findViewById<ImageView>(R.id.ivCustomer), 3)
            // Saved right after showing, so the owner tip never appears again even if the popup is
            // dismissed early.
            SharePrefManager.saveOwnerInfoTip()
        }
    }

    /**
     * 显示拍照气泡
     */
    private fun showPhotoOverMarker() {
        // The flag is checked before the post and again by the content test inside it.
        if (SharePrefManager.getTakePhotoTip()) return
        findViewById<TextView>(R.id.tvTakePhoto).post {
            houseEntity?.let {
                // A house that already has an image, VR or video skips the tip without saving the
                // flag, so the tip can still appear on a house without media.
                if (it.HasImage || it.hasVRImage != 0 || it.hasVideo != 0 ) return@let
                OverMarkerPopupWindowBuilder(this).setMessage("还没有照片,即刻拍摄上传吧").setPercent(0.5f).setOnDismissListener {
                }.showTopMiddleOf(findViewById<TextView>(R.id.tvTakePhoto), 3)
                // Saved only when the tip was actually shown.
                SharePrefManager.saveTakePhotoTip()
            }
        }
    }

    /**
     * Reads the intent, starts loading and registers one observer. The observer handles the first
     * load and every later reload requested through getDetail.
     */
    override fun initData(savedInstanceState: Bundle?) {
        fromType = intent.getIntExtra("fromType", fromType)
        // A missing or wrongly typed houseType extra makes this cast throw.
        houseType = intent.getSerializableExtra("houseType") as HouseType
        pkHouse = intent.getStringExtra("pkHouse") ?: ""
        pkDeal = intent.getStringExtra("pkDeal") ?: ""
        duration = intent.getBooleanExtra("duration", false)
        // The base class loading state covers the first request; handleDetailData ends it.
        showLoading()
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
        // Runs handleDetailData first, so houseDealEntity below is already this load's deal.
        detailViewModel.detailLiveData.observe(this) {
            handleDetailData(this, it)
            // Each comparison with false is true only when the platforms list exists and lacks
            // that entry; a null list never sets isSave here.
            if (houseDealEntity?.platforms?.contains(HouseDetailConstant.PLATFORM_XFL) == false
                && houseDealEntity?.platforms?.contains(HouseDetailConstant.PLATFORM_AJK) == false
                && this.houseEntity?.companyCode != Session.getPKCompany()) {
                isSave = true
            }
        }
    }

    /**
     * Progress results without stages are ignored and the decoration stub stays uninflated. The
     * first result with stages inflates the stub, whose listener runs initDecoration; later
     * results call it directly.
     */
    private fun onDecorationProgressChanged(res: RefinedDecorationHouseProgressRes) {
        if (res.stages.isNotEmpty()) {
            refinedDecorationHouseProgressRes = res
            if (isInitDecoration) {
                initDecoration()
            } else {
                isInitDecoration = true
                // Inflation fires initView's listener, which calls initDecoration with the result
                // stored just above.
                findViewById<ViewStub>(R.id.stubDecoration).inflate()
            }
        }
    }

    /**
     * Stage count from the view model, used as the photo limit in startForSurvey.
     */
    private fun onMaxCountChanged(count: Int) {
        maxCount = count
    }

    /**
     * A null status changes nothing, so the flags keep their previous values.
     */
    private fun onHouseStatusChanged(res: HouseStatusRes?) {
        if (res != null) {
            // A publication status of 0 or 4 counts as published
            xflPublish = res.HousePublication_xfl == 0 || res.HousePublication_xfl == 4
            ajkPublish = res.HousePublication_58 == 0 || res.HousePublication_58 == 4
            // Publish status is stored as true when either platform counts as published.
            SharePrefManager.publishStatus = xflPublish || ajkPublish
            // Same three-way choice as changeAllOperStatus: published and scrolled gives the
            // colored icon, published at rest the white icon, and unpublished the unselected icon.
            findViewById<ImageView>(R.id.ivOperXfl).setImageResource(
                    if (xflPublish) {
                        if (isClosed) R.drawable.ic_house_housedetail_title_xfl else R.drawable.ic_house_housedetail_title_xfl_white
                    } else {
                        R.drawable.ic_house_housedetail_title_xfl_unselected
                    })
            findViewById<ImageView>(R.id.ivOperAjk).setImageResource(
                    if (ajkPublish) {
                        if (isClosed) R.drawable.ic_house_housedetail_title_ajk else R.drawable.ic_house_housedetail_title_ajk_white
                    } else {
                        R.drawable.ic_house_housedetail_title_ajk_unselected
                    })
        }
    }

    /**
     * The twin icon is visible only for a sale-and-rental house. Its click is wired only when a
     * deal exists.
     */
    private fun resetRent() {
        houseEntity?.let { houseEntity ->
            findViewById<ImageView>(R.id.ivRentAndSale).visibility = if (houseEntity.isSaleAndRental) View.VISIBLE else View.GONE
            houseDealEntity?.let { houseDealEntity ->
                findViewById<ImageView>(R.id.ivRentAndSale).setOnShakeLessClickListener {
                    // Opens the same house as the opposite type with fromType 20, using the deal
                    // key for that type.
                    Launcher.enterHouseDetail(HouseType.valueOf(rentSaleTypes.value), houseEntity.pkHouse, houseDealEntity.getPKHouseDeal(rentSaleTypes.value), 20)
                }
            }
        }
    }

    /**
     * Runs on each load of a Second house. It sets up the union-sale card from the union-sale
     * detail and wires its two buttons.
     */
    private fun getMlsHouseDetail() {
        // The "more" link needs ViewMlsHouse for the current owner; an empty owner key is passed
        // when there is no deal.
        findViewById<TextView>(R.id.tvUnionSaleMore).visibility = if (DalvedorPermission.hasPermission(PermissionType.ViewMlsHouse, houseDealEntity?.pkUserOwner
                ?: "")) View.VISIBLE else View.GONE
        // The whole union-sale block follows the stored mlsOpen switch.
        findViewById<LinearLayout>(R.id.llMls).visibility = if (SharePrefManager.mlsOpen) View.VISIBLE else View.GONE

        // The result arrives through mlsDetailLiveData, observed just below.
        detailViewModel.getUnionSaleDetail(pkHouse, pkDeal)
        detailViewModel.mlsDetailLiveData.observe(this, Observer {
            // An empty GUID means the house has no union-sale listing yet
            if (it.pkmlsHouse == "00000000-0000-0000-0000-000000000000") {
                findViewById<ShapeConstraintLayout>(R.id.clAddUnionSale).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.clUnionSaleDetail).visibility = View.GONE
            } else {
                findViewById<ShapeConstraintLayout>(R.id.clAddUnionSale).visibility = View.GONE
                findViewById<LinearLayout>(R.id.clUnionSaleDetail).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tvUnionSaleTitle).text = it.mlsHouseTitle
                findViewById<TextView>(R.id.tvUnionSaleStatus).text = if (it.status == 1) "已上架" else "未上架"

                // Mode 1 shows the brokerage as a percentage, mode 2 as an amount with a currency
                // suffix, and any other mode as the raw value.
                findViewById<TextView>(R.id.tvUnionSaleCommission).text = when (it.brokerageMode) {
                    1 -> {
                        "${it.brokerage}%"
                    }
                    2 -> {
                        "${it.brokerage}元"
                    }
                    else -> {
                        it.brokerage
                    }
                }

                findViewById<TextView>(R.id.tvUnionSaleContactPerson).text = it.userName
                // An empty report user is shown as a dash.
                findViewById<TextView>(R.id.tvUnionSaleReportPerson).text = if (TextUtils.isEmpty(it.reportUserName)) "-" else it.reportUserName
            }
        })

        // Publishing to union sale needs AddMlsHouse; without it only a toast is shown.
        findViewById<ShapeConstraintLayout>(R.id.clAddUnionSale).setOnShakeLessClickListener {
            if (DalvedorPermission.hasPermission(PermissionType.AddMlsHouse)) {
                WebHelper.goPublishMlsHouse(pkHouse, pkDeal)
            } else {
                "暂无上架联卖房源的权限".toast()
            }
        }
        findViewById<TextView>(R.id.tvUnionSaleMore).setOnShakeLessClickListener {
            WebHelper.goMls()
        }
    }

    /**
     * Both dialog variants finish the activity when dismissed, so any way of closing it leaves the
     * screen.
     */
    private fun showNoExist() {
        val builder: DalvedorMaterialDialog.Builder
        val noExistDialog: DalvedorMaterialDialog
        // fromType 5 offers a re-import. Confirming posts ReImportHouseEvent before finishing.
        if (fromType == 5) {
            builder = DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content("该套房源不存在或已被删除,是否重新导入?")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive { dialog: MaterialDialog ->
                        dialog.dismiss()
                        EventBus.getDefault().post(ReImportHouseEvent())
                        finish()
                    }
                    .onNegative { dialog: MaterialDialog ->
                        dialog.dismiss()
                    }
        } else {
            builder = DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content("该套房源不存在或已被删除")
                    .positiveText("知道了")
                    .onPositive { dialog: MaterialDialog ->
                        dialog.dismiss()
                    }
        }
        noExistDialog = builder.build()
        // Finishes on every dismissal, including the positive button's own dismiss.
        noExistDialog.setOnDismissListener { _: MaterialDialog -> finish() }
        noExistDialog.show()
    }

    /**
     * Wires views that exist outside the stubs. Several of these handlers read houseDetailResponse
     * or houseClickHandler, so they need a finished load.
     */
    override fun initEvent() {
        findViewById<TextView>(R.id.tvAddTrack).setOnShakeLessClickListener {
            houseClickHandler.enterAddTrack()
        }
        findViewById<TextView>(R.id.tvLookRecord).setOnShakeLessClickListener {
            showHouseAction()
        }
        findViewById<LinearLayout>(R.id.llHouseAttachment).setOnShakeLessClickListener {
            // The attachment screen gets keys from the deal and needs houseEntity to be present.
            HouseAttachmentActivity.enterActivity(
                this@HouseDetailActivity, AttachCommonModel(houseDealEntity?.PKHouse ?: "", houseType.value, houseDealEntity?.PKUserOwner ?: ""), 0, houseEntity!!.isSaleAndRental,
                "${houseEntity!!.PKHouse}"
            )
        }
        findViewById<TextView>(R.id.tvTakePhoto).setOnShakeLessClickListener {
            // Same route as the photo tile but without a preselected tab; isChecked comes from the
            // company community and falls back to false.
            val builder = HouseImageRouteBuilder(
                houseType.value,
                pkHouse,
                pkDeal,
                1,
                12,
                isChecked = companyCommunityEntity?.getIsChecked() ?: false
            )
            builder.houseInfo = houseInfo
            // Same label rule as the photo adapter: houseNumber_community, or just the community
            // when there is no number.
            builder.community = if (TextUtils.isEmpty(houseDetailResponse.houseDeal.houseNumber)) community else "${houseDetailResponse.houseDeal.houseNumber}_$community"
            startMedia(builder)
        }
        findViewById<TextView>(R.id.tvTakeShare).setOnShakeLessClickListener {
            // initHeader writes a placeholder when there is no community, and the placeholder
            // counts as empty here.
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvCommunityName).text.toString()) || "暂无小区".equals(findViewById<TextView>(R.id.tvCommunityName).text.toString())) {
                DalvedorToast.showTopToast(this@HouseDetailActivity, "小区为空时不允许分享")
                return@setOnShakeLessClickListener
            }

            showShare()
        }

        // Same owner-info flow as the other entry points.
        findViewById<LinearLayout>(R.id.llCustomer).setOnShakeLessClickListener {
            clickCustomer()
        }
    }

    /**
     * Single launch point for every image, VR and video route on this page.
     */
    private fun startMedia(builder: HouseImageRouteBuilder) {
        Launcher.enterHouseImageActivity(this,builder)
    }

    /**
     * Builds the main action grid and the secondary list from deal state, permissions and house
     * type, then dispatches the chosen id. Actions are added in display order.
     */
    private fun showHouseAction() {
        val actions = mutableListOf<Triple<Int, Int, String>>()
        actions.add(Triple(TYPE_ADJUST_PRICE, R.drawable.icon_operation_adjust_price, "调价"))
        houseDealEntity?.apply {
            // States 57 and 58 get neither switch. States up to 3 may be turned invalid, and any
            // other state may be activated. For example, state 2 shows the invalid action and
            // state 10 the activate action.
            if (!(businessState == 57 || businessState == 58)) {
                if (businessState <= 3) {
                    actions.add(Triple(TYPE_HOUSE_INVALID, R.drawable.icon_operation_house_active, "房源转无效"))
                } else {
                    actions.add(Triple(TYPE_HOUSE_ACTIVE, R.drawable.icon_operation_house_active, "激活房源"))
                }
            }
        }
        // Distribution is listed when the user has the permission in general; enterDistributeHouse
        // checks it again for this owner.
        if (DalvedorPermission.hasPermission(PermissionType.DistributeHouse)) {
            actions.add(
                Triple(TYPE_DISTRIBUTE_HOUSE, R.drawable.icon_operation_house_distribute, "分配房源")
            )
        }
        // Temp lock needs ManageLock for the owner and is hidden while grabState is 2.
        if (DalvedorPermission.hasPermission(
                PermissionType.ManageLock,
                houseDealEntity?.PKUserOwner
            ) && grabState != 2
        ) {
            actions.add(Triple(TYPE_TEMP_LOCK, R.drawable.icon_operation_temp_lock, "临时锁盘"))
        }
        actions.add(Triple(TYPE_MODIFY_OWNER_INFO, R.drawable.icon_operation_modify_owner_info, "业主电话变更"))
        actions.add(Triple(TYPE_ADD_VISIT, R.drawable.icon_operation_add_visit, "带看"))
        // The survey label depends on whether a survey already exists; startForSurvey applies the
        // same test to pick its mode.
        actions.add(
            Triple(
                TYPE_ADD_SURVEY,
                R.drawable.icon_operation_add_surey,
                if (houseDetailResponse.relatedInfo?.hasSurvey == true) "实勘翻录" else "实勘"
            )
        )
        actions.add(Triple(TYPE_ADD_EMPTY, R.drawable.icon_operation_add_empty, "空看"))
        actions.add(Triple(TYPE_MATCH_DEMAND, R.drawable.icon_operation_match_demand, "匹配客源"))
        
        // Signing is offered below business state 50. Correction is offered when the company
        // enables it and the state is 3 or lower.
        houseDealEntity?.let {
            if (it.businessState < 50) actions.add(
                Triple(
                    TYPE_SIGN_CONTRACT,
                    R.drawable.icon_operation_sign_contract, "签约合同"
                )
            )
            if (CompanySettings.getInstance().houseCorrectionSetting.Enabled == 1) {
                if (it.businessState <= 3) {
                    actions.add(Triple(TYPE_HOUSE_CORRECTION, R.drawable.icon_operation_house_correction, "房源纠错"))
                }
            }
        }
        // Type value 2 gets no sale-and-rental action. The label depends on whether the twin
        // already exists and on whether the type value is 0.
        if (houseType.value != 2) {
            houseEntity?.let {
                actions.add(
                    Triple(
                        TYPE_RENT_AND_SALE,
                        R.drawable.icon_operation_rent_and_sale,
                        if (it.isSaleAndRental) (if (houseType.value == 0) "查看售房" else "查看租房") else "租售一体"
                    )
                )
            }
        }
        // The loan calculator is offered for every type value except 0.
        if (houseType.value != 0) {
            actions.add(Triple(TYPE_CALCULATOR, R.drawable.icon_operation_house_calculator, "贷款计算"))//贷款计算
        }
        // The secondary list always has the three entries below, plus the two approval requests
        // when enabled.
        val otherActions = mutableListOf<Pair<Int, String>>()
        otherActions.add(Pair(TYPE_SECRET_INFO, "查看保密信息"))
        otherActions.add(Pair(TYPE_HOUSE_EDIT, "修改房源"))
        otherActions.add(Pair(TYPE_HOUSE_DELETE, "删除房源"))
        // The approval ids queried here are the same ones passed to enterCustomApproval for
        // TYPE_APPLY_NEW_MEDIA and TYPE_APPLY_GOOD_HOUSE. Both are skipped for type value 0.
        if (houseType.value != 0) {
            if (SendSystemMessageToUser.queryApproval(10002)?.enabled == true) {
                otherActions.add(Pair(TYPE_APPLY_NEW_MEDIA, "申请新媒体"))
            }
            if (SendSystemMessageToUser.queryApproval(10001)?.enabled == true) {
                otherActions.add(Pair(TYPE_APPLY_GOOD_HOUSE, "申请优质房源"))
            }
        }
        HouseMoreOperationDialog.create(this, actions, otherActions).apply {
            // Ids TYPE_ADJUST_PRICE to TYPE_RENT_AND_SALE and TYPE_CALCULATOR come from actions,
            // TYPE_SECRET_INFO to TYPE_APPLY_GOOD_HOUSE from otherActions. Each id must stay unique
            // across both lists and match a branch here, or the tap does nothing.
            onSelectListener = { type: Int ->
                when (type) {
                    TYPE_ADJUST_PRICE -> enterAdjustPrice()
                    TYPE_HOUSE_ACTIVE -> activateHouse()
                    TYPE_HOUSE_INVALID -> invalidHouse()
                    TYPE_DISTRIBUTE_HOUSE -> enterDistributeHouse()
                    TYPE_TEMP_LOCK -> houseTempLock()
                    TYPE_MODIFY_OWNER_INFO -> modifyOwnerPhone()
                    TYPE_ADD_VISIT -> houseClickHandler.enterAddVisit()
                    TYPE_ADD_SURVEY -> startForSurvey(houseType.value, houseDetailResponse, 1)
                    TYPE_ADD_EMPTY -> startForSurvey(houseType.value, houseDetailResponse, 3)
                    TYPE_MATCH_DEMAND -> demandMatching()
                    TYPE_SIGN_CONTRACT -> enterContractEdit()
                    TYPE_HOUSE_CORRECTION -> enterAddHouseCorrection()
                    TYPE_RENT_AND_SALE -> rentAndSale()
                    TYPE_SECRET_INFO -> clickSecretComment()
                    TYPE_HOUSE_EDIT -> enterHouseEdit()
                    TYPE_HOUSE_DELETE -> deleteHouse()
                    TYPE_APPLY_NEW_MEDIA -> enterCustomApproval(10002)
                    TYPE_APPLY_GOOD_HOUSE -> enterCustomApproval(10001)
                    // The total price is sent in units of 10000; for example, 1500000 is sent as
                    // 150.0.
                    TYPE_CALCULATOR ->  houseClickHandler.enterCategory(canCalculatorClick,"${houseDealEntity?.priceTotal?.div(10000)}")
                }
            }
        }.show()
    }

    /**
     * The title is the house number in full-width parentheses followed by the community name.
     */
    private fun enterAddHouseCorrection() {
        houseDealEntity?.let {
            val title = "（${it.houseNumber}）$community"
            LauncherNew.enterHouseCorrectionAdd(it.PKHouse, title, houseType.value)
        }
    }

    /**
     * Logs event 800 before checking permission, so denied attempts are counted too.
     */
    private fun enterHouseEdit() {
        TrackUtil.add(800)
        if (!houseClickHandler.checkEditPermission()) {
            "无权限操作！".toast()
        } else {
            Launcher.enterEditHouse(houseType.value, houseDetailResponse)
        }
    }

    /**
     * Returns silently without a house or deal. It then checks delete permission for the owner,
     * refuses refined-decoration houses with a toast, and asks for confirmation before sending
     * anything.
     */
    private fun deleteHouse() {
        val house = houseEntity ?: return
        val houseDeal = houseDealEntity ?: return

        // Permission is checked against the deal's owner.
        if (!DalvedorPermission.hasPermission(PermissionType.DeleteHouseDeal, houseDeal.pkUserOwner)) {
            "\u60a8\u6ca1\u6709\u6743\u9650\u5220\u9664\u623f\u6e90\uff0c\u8bf7\u8054\u7cfb\u7cfb\u7edf\u7ba1\u7406\u5458!".toast()
        } else {
            // Refined-decoration houses are refused here, before the confirmation dialog opens.
            if (house.isRefinedDecoration == 1) {
                "\u8be5\u623f\u6e90\u4e3a\u7cbe\u88c5\u623f\uff0c\u6682\u4e0d\u5141\u8bb8\u5220\u9664\uff0c\u8bf7\u5728\u7535\u8111\u7aef\u5c06\u5176\u8f6c\u4e3a\u666e\u901a\u4e8c\u624b\u623f\u540e\uff0c\u518d\u5220\u9664\uff01".toast()
                return
            }

            // The request is built and sent only when the positive button is pressed.
            DalvedorMaterialDialog.Builder(this)
                .title("\u6ce8\u610f")
                .content("\u786e\u5b9a\u8981\u5220\u9664\u672c\u6761\u623f\u6e90\u5417\uff1f")
                .negativeText("\u53d6\u6d88")
                .positiveText("\u5220\u9664")
                .onPositive {
                    TrackUtil.add(207)
                    // The body is a JSON array holding one object. houseType is sent as the enum's
                    // toString text and pkHouse as the deal's house key.
                    val map = HashMap<String, Any?>()
                    map.put("houseType", houseType.toString())
                    map.put("pkHouse", houseDeal.pkHouse)
                    val list = ArrayList<HashMap<String, Any?>>()
                    list.add(map)
                    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                    // Sent as application/json in UTF-8.
                    val requestBody = RequestBody.create(mediaType, Gson().toJson(list))

                    // Network errors only toast. A response that is not ok toasts a failure and
                    // keeps the screen open.
                    HouseApiManager.houseClientApi.deleteHouseDeal(requestBody)
                        .compose(RxKtSchedulers.transform(this@HouseDetailActivity))
                        .doOnNext {
                            // On success the list is told to refresh, with the sale-and-rental
                            // flag, and this screen closes.
                            if (it.isOk) {
                                "\u5220\u9664\u6210\u529f\uff01".toast()
                                EventBus.getDefault().post(HouseListDataRefreshEvent(house.isSaleAndRental))
                                finish()
                            } else {
                                "\u5220\u9664\u5931\u8d25\uff01".toast()
                            }
                        }
                        .doOnError { "\u7f51\u7edc\u5f02\u5e38".toast() }
                        .subscribe(RxKtSchedulers.getObservable())
                }
                .build()
                .show()
        }
    }

    /**
     * Checks add-contract permission, then secret-info permission, logs a phone view when the
     * phone is visible, and either records an exception track plus a dialog or goes straight to
     * enterContract.
     */
    private fun enterContractEdit() {
        if (!DalvedorPermission.hasPermission(PermissionType.AddContract)) {
            "\u6ca1\u6709\u5408\u540c\u6dfb\u52a0\u6743\u9650\uff01".toast()
            return
        }
        // Without a house or deal, nothing happens.
        houseEntity ?: return
        val houseDeal = houseDealEntity ?: return
        // Permission to see the house's secret info for this owner, combined with whether the user
        // is inside the temp-lock assignment.
        var isWatchHouseSecretInfo = ContractPermissionManager.isWatchHouseInfo(
            houseDeal.modifier,
            houseType,
            houseDeal.pkUserOwner,
            inTempLockAssignedUser()
        )

        // The Constants company check and ContractSearchAll each bypass the secret-info
        // requirement.
        if (!Constants.isBeijingRunfeng() && !DalvedorPermission.hasPermission(PermissionType.ContractSearchAll)
            && !isWatchHouseSecretInfo
        ) {
            "\u6ca1\u6709\u67e5\u770b\u623f\u6e90\u4fdd\u5bc6\u4fe1\u606f\u6743\u9650\uff01".toast()
            return
        }
        // 写入日志，如果扣了次数，就刷新一下
        val customers = houseDetailResponse.houseCustomers
        // Phones are joined with commas, with a null phone as an empty entry; two customers give
        // "a,b". No customers gives an empty string.
        val customerPhones = customers?.joinToString(",") { it.cellphone ?: "" } ?: ""
        // Uses the same status codes as clickCustomer; the check below treats 3 as the case that
        // must be logged.
        val permissionResult = SecretHelper.canWatchCustomer(houseType.value, grabState, houseDetailResponse)
        // 3：可以查看客户电话
        if (permissionResult == 3 && !TextUtils.isEmpty(customerPhones)) {
            // 能够查看电话才需要写入日志
            houseViewModel.addSecretInfoOperateLog(houseType.value, pkHouse, 1)
            // 刷新今日查看次数
            if (DalvedorPermission.getLimitCount(PermissionType.LimitWatchPhoneCount) != 0) {
                houseViewModel.refreshTodayWatchCount(1)
            }
        }
        // When a consultation record is required, a fresh id is sent with the exception track. The
        // track dialog opens only in its callback, and the contract editor opens only from the
        // dialog's callBack.
        if (SecretHelper.customerMustTrack(
                houseType,
                permissionResult,
                customerPhones,
                houseDeal.pkUserOwner,
                relatedInfoEntity?.isWatchedPhoneInRecent == true
            )
        ) {
            // 需要写跟进，生成UUID，并先调用获取电话异常接口
            val uuid = UUID.randomUUID().toString()
            // Reason code 1, the same value as SHOW_PHONE.
            houseViewModel.addExceptionTrack(houseType.value, pkHouse, uuid, 1) {
                val customerNames = houseDetailResponse.houseCustomers?.joinToString(",") { it.customerName ?: "" } ?: ""
                val dialog = TrackCustomerDialogFragment.newInstance(
                    houseType.value,
                    houseEntity?.isSaleAndRental ?: false,
                    houseDeal, uuid, customerNames, customerPhones
                )
                // Opening the contract waits for the user to finish the track dialog.
                dialog.callBack = { enterContract() }
                dialog.show(supportFragmentManager, "track_dialog")
            }
        } else {
            enterContract()
        }
    }

    /**
     * Builds a new contract prefilled from the house, deal and default owner, works out the phone
     * edit permission, and opens the editor for REQUEST_CONTRACT.
     */
    internal fun enterContract() {
        val house = houseEntity ?: return
        val houseDeal = houseDealEntity ?: return

        // The company community key or the shared community key, matching communityType; empty
        // when the model is absent.
        val pkCompanyCommunity = if (Session.getEnabledPriCommunity())
            companyCommunityEntity?.pkCompanyCommunity ?: ""
        else
            communityEntity?.pkCommunity ?: ""

        // 生成房源关联合同
        val contractModel = ContractModel()
		contractModel.pkHouseOrigin = house.pkHouse ?: ""
		contractModel.houseType = houseType.value
		contractModel.communityName = community
		contractModel.houseNumber = houseDeal.houseNumber
		contractModel.houseArea = house.areaTotal
        // Plain concatenation with no separators: district, community, building, unit and door.
        contractModel.houseAddress = districtEntity?.district + community + house.buildingNumber + house.unitNumber + house.doorNumber
        // Only customers with isDefault 1 are considered, and the first one becomes the seller.
        // Without such a customer the seller fields stay unset.
        val houseCustomer =
            houseDetailResponse.houseCustomers?.filter { it.isDefault == 1 }
        if (houseCustomer != null && houseCustomer.isNotEmpty()) {
			contractModel.sellerName = houseCustomer[0].customerName
			contractModel.sellerCellphone = houseCustomer[0].cellphone
        }
		// The deal type repeats houseType for the contract's own field.
		contractModel.dealHouseType = houseType.value
		contractModel.pkDealOwner = houseDeal.pkUserOwner

        // A positional constructor; the order of these arguments must follow ContractEntity's
        // parameters.
        val newContractEntity = ContractEntity(
            1, contractModel, // a new contract: its editor asks for its approval and returns its deal report
            mutableListOf(), 0, 0, communityType, "",
            blockEntity?.pkDistrict ?: "",
            blockEntity?.pkBlock,
            pkCompanyCommunity,
            house.floor,
            house.floorTotal,
            house.roomCount,
            house.hallCount,
            house.toiletCount,
            house.doorNumber, house.buildingNumber,
            house.unitNumber, houseDeal.modifier,
            houseDeal.pkUserOwner, 0, "", "", "", null
        )
        // 客户电话权限：0 仅可查看，1 可编辑，2 仅可录入
        val dealCustomerEditPermission = if (TextUtils.isEmpty(contractModel.sellerCellphone)) 1
        else {
            // An empty seller phone allows editing (1). Otherwise a user who cannot view customer
            // info gets 0. A viewer whose phone is virtual and who cannot edit gets 2; everyone
            // else gets 1.
            when {
                DalvedorPermissionHelper.canViewCustomerInfo(houseDeal.modifier, houseType, houseDeal.pkUserOwner, inTempLockAssignedUser()) -> {
                    EditPermissionHelper.isVirtualPhone(houseType, houseDeal.businessState, houseDeal.createTime, houseDeal.pkUserOwner, houseDeal.modifier).run {
                        when {
                            !DalvedorPermissionHelper.canEditCustomerInfo(houseDeal.modifier, houseDeal.pkUserOwner) && this ->
                                2
                            else ->
                                1
                        }
                    }
                }
                else -> {
                    0
                }
            }
        }

        // The result returns to onActivityResult under REQUEST_CONTRACT.
        Launcher.enterContractEditActivity(this, 0, newContractEntity, dealCustomerEditPermission, 1, false, REQUEST_CONTRACT)
    }

    /**
     * Logs event 75, then checks distribution permission for this deal's owner before opening the
     * distribution screen.
     */
    private fun enterDistributeHouse() {
        val houseDeal = houseDealEntity ?: return
        TrackUtil.add(75)
        if (!DalvedorPermission.hasPermission(PermissionType.DistributeHouse, houseDeal.pkUserOwner)) {
            "\u6682\u65e0\u5206\u914d\u8be5\u623f\u6e90\u7684\u6743\u9650".toast()
            return
        }
        // Passes the deal key for the current type together with the nature, owner and overdue
        // flag.
        Launcher.enterDistributeHouseActivity(houseDeal.getPKHouseDeal(houseType.value), houseType.value, houseDeal.modifier, houseDeal.pkUserOwner, houseDeal.isOverdue)
    }

    /**
     * Blocks a second request when approvalTypes already holds this approval id;
     * approvalCompleteEvent adds ids as approvals are submitted.
     */
    private fun enterCustomApproval(approvalType: Int) {
        var approved = true
        // Only ids 10001 and 10002 get a specific word in the toast; any other id gets an empty
        // word.
        if (relatedInfoEntity?.approvalTypes?.contains(approvalType) == true) {
            val word = when (approvalType) {
                10001 -> "\u4f18\u8d28\u623f\u6e90"
                10002 -> "\u65b0\u5a92\u4f53"
                else -> ""
            }
            "\u5df2\u63d0\u4ea4\u8fc7${word}\u5ba1\u6279\uff0c\u65e0\u6cd5\u91cd\u590d\u63d0\u4ea4".toast()
            approved = false
        }

        // Opens the request only without a duplicate and with a loaded deal.
        if (approved && houseDealEntity != null) {
            LauncherNew.enterHouseApprovalCustom(pkHouse, houseInfo, houseType.value, approvalType)
        }
    }

    /**
     * 调整价格
     */
    private fun enterAdjustPrice() {
        // Needs a deal. Permission is checked from the deal's nature and owner; initInfo may have
        // reset the nature to 0 while grabState is 2.
        houseDealEntity?.let {
            if (!DalvedorPermissionHelper.canEnterAdjustPrice(it.modifier, houseType, it.pkUserOwner)) {
                "暂无权限".toast()
                return
            }
            // Passes the area (0.0 when unknown), the unit price and the pending-approval flag
            // from handleDetailData.
            AdjustPriceActivity.enterActivity(
                this,
                houseType.value,
                it,
                houseInfo,
                houseEntity?.areaTotal ?: 0.0,
                it.pricePerSquareMeter,
                isApproval
            )
        }
    }

    /**
     * Logs event 124. Status 0 means the guard period, 4 the daily limit and 1 no permission. Any
     * other status goes on to clickHandler with SHOW_ROOM_NUMBER.
     */
    private fun clickDoorNumber() {
        TrackUtil.add(124)
        // The same status call is repeated in clickHandler.
        when (SecretHelper.canWatchDoorNumber(houseType.value, grabState, houseDetailResponse)) {
            0 -> {
                DalvedorMaterialDialog.showTipDialog(this, "操作失败，当前房源处于保护期！")
            }
            4 -> {
                DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content("您今天查看门牌次数已达上限，如有需要请联系管理员")
                    .positiveText("知道了")
                    .onPositive { it.dismiss() }
                    .show()
            }
            1 -> {
                "暂无查看门牌权限".toast()
            }
            else -> {
                clickHandler(0)
            }
        }
    }

    /**
     * Status 3 with a door number logs operation type 2 and, when a daily door-number limit is
     * set, refreshes today's count. Then it either records an exception track first or reveals the
     * number directly.
     */
    private fun trackDoorNumber(status: Int) {
        // Status 3 is the only case treated as a logged view.
        if (status == 3 && !TextUtils.isEmpty(doorNumber)) {
            houseViewModel.addSecretInfoOperateLog(houseType.value, pkHouse, 2)
            if (DalvedorPermission.getLimitCount(PermissionType.LimitWatchDoorNumberCount) != 0) {
                houseViewModel.refreshTodayWatchCount(2)
            }
        }
        // 需要记录咨询
        if (SecretHelper.doorNumberMustTrack(
                houseType,
                status,
                doorNumber,
                houseDealEntity?.pkUserOwner ?: "",
                relatedInfoEntity?.isWatchedDoorNumberInRecent ?: false
            )
        ) {
            // Reveals the number only after the exception track callback, through
            // operateSecretInfo(0).
            addExceptionTrack(0)
        } else {
            operateSecretInfo(0)
        }
    }

    /**
     * Marks the door number as watched in the response, so a later mustTrack check in track sees
     * it, and replaces the hidden icon with the number.
     */
    fun showDoorNumber() {
        showDoorNumber = true
        // Written on the response's relatedInfo, the same object as relatedInfoEntity.
        houseDetailResponse.relatedInfo?.isWatchedDoorNumberInRecent = true
        findViewById<TextView>(R.id.tvInfoDoorplate).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        findViewById<TextView>(R.id.tvInfoDoorplate).text = doorNumber
    }

    /**
     * 查看业主信息
     * 包括点击查看【业主电话】； 追踪日志
     */
    private fun clickCustomer() {
        // Logs event 127. Status 0 means the guard period, 4 the personal daily limit, 5 the
        // per-house daily limit and 1 no permission; other statuses continue to
        // clickHandler(SHOW_PHONE).
        TrackUtil.add(127)
        val canWatchCustomer = SecretHelper.canWatchCustomer(houseType.value, grabState, houseDetailResponse)
        // Per-house daily viewing limit from company settings, used in the message for 5 and in
        // the confirmation test below.
        val dealWatchPhoneTimes = CompanySettings.getInstance().DealWatchPhoneTimes
        when (canWatchCustomer) {
            0 -> {
                DalvedorMaterialDialog.showTipDialog(this, "操作失败，当前房源处于保护期！")
            }
            4 -> {
                DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content("您今天查看电话次数已达上限，如有需要请联系管理员")
                    .positiveText("知道了")
                    .onPositive { it.dismiss() }
                    .show()
            }
            5 -> {
                DalvedorMaterialDialog.showTipDialog(this,
                    "管理员设置单个房源每日累计可被查看${dealWatchPhoneTimes}次，今日查看次数已达上限，如有需要请联系系统管理员")
            }
            1 -> {
                "暂无查看业主信息权限".toast()
            }
            else -> {
                // 非系统管理员且近期未查看过电话时，若今日已被他人查看过则先确认
                if (!Session.getIsLoggedAsSysAdmin() &&
                    houseDetailResponse.relatedInfo?.isWatchedPhoneInRecent != true
                ) {
                    // For example, a limit of 3 and a count of 2 shows the confirmation with 2; a
                    // limit of 0 or a count of 0 skips it.
                    val houseViewedCount = houseDetailResponse.relatedInfo?.houseViewedCount ?: 0
                    // Only the confirm button continues to clickHandler; cancelling only
                    // dismisses.
                    if (dealWatchPhoneTimes != 0 && houseViewedCount > 0) {
                        DalvedorMaterialDialog.Builder(this)
                            .title("提示")
                            .content("该房源电话今日已被查看${houseViewedCount}次，确定要继续联系业主吗？")
                            .negativeText("不再联系")
                            .positiveText("继续联系")
                            .onNegative { it.dismiss() }
                            .onPositive { clickHandler(1) }
                            .show()
                        return
                    }
                }
                // Reached by admins, by users who viewed the phone recently, and when no
                // confirmation is needed.
                clickHandler(1)
            }
        }
    }

    /**
     * Same pattern as trackDoorNumber with operation type 1 and the phone limit, followed by
     * either an exception track with reason 1 or the customer screen directly.
     */
    private fun trackCustomer(status: Int, customer: String?) {
        if (status == 3 &&
            !TextUtils.isEmpty(customer)
        ) {
            houseViewModel.addSecretInfoOperateLog(houseType.value, pkHouse, 1)
            if (DalvedorPermission.getLimitCount(PermissionType.LimitWatchPhoneCount) != 0) {
                houseViewModel.refreshTodayWatchCount(1)
            }
        }

        // 需要记录咨询
        if (SecretHelper.customerMustTrack(houseType,
                status,
                customer ?: "",
                houseDealEntity?.pkUserOwner ?: "",
                relatedInfoEntity?.isWatchedPhoneInRecent ?: false)
        ) {
            // Opens the customer screen only after the exception track callback.
            addExceptionTrack(1)
        } else {
            operateSecretInfo(1)
        }
    }

    /**
     * 查看客源信息
     *
     * @param needTrack  是否需要追踪日志
     */
    fun showCustomer(needTrack:Boolean) {
        // Marks the phone as watched, then opens customer info for REQUEST_CUSTOMER;
        // onActivityResult replaces houseCustomers with what comes back.
        houseDetailResponse.relatedInfo?.isWatchedPhoneInRecent = true
        LauncherNew.enterCustomerInfo(this@HouseDetailActivity,
            houseType.value,
            houseDetailResponse,
            needTrack,
            true,
            REQUEST_CUSTOMER)
    }

    /**
     * 点击查看保密信息
     */
    private fun clickSecretComment() {
        // Logs event 126. An empty private description stops the flow before any permission check.
        TrackUtil.add(126)
        // The permission statuses are not consulted when there is nothing to show.
        if (TextUtils.isEmpty(houseDealEntity?.internalDescription)) {
            "暂无录入保密信息".toast()
            return
        }
        // Status 0 means the guard period and 1 no permission; anything else continues to
        // clickHandler(SHOW_COMMENT).
        when (SecretHelper.canWatchComment(houseType.value, grabState, houseDetailResponse)) {
            0 -> {
                DalvedorMaterialDialog.showTipDialog(this, "操作失败，当前房源处于保护期！")
            }
            1 -> {
                "暂无查看保密备注权限".toast()
            }
            else -> {
                clickHandler(2)
            }
        }
    }

    /**
     * Logs operation type 4 only for status 3 with a description. Unlike phone and door number, no
     * daily count is refreshed.
     */
    private fun trackSecretComment(status: Int) {
        if (status == 3) {
            // 记录房源保密描述
            if (!TextUtils.isEmpty(houseDealEntity?.internalDescription)) {
                houseViewModel.addSecretInfoOperateLog(houseType.value, pkHouse, 4)
            }
        }

        // 需要记录咨询
        if (SecretHelper.secretCommentMustTrack(houseType,
                status,
                houseDealEntity?.internalDescription ?: "",
                houseDealEntity?.pkUserOwner ?: "")
        ) {
            // Reason code 2, the same value as SHOW_COMMENT.
            addExceptionTrack(2)
        } else {
            operateSecretInfo(2)
        }
    }

    /**
     * Marks the private description as watched, then opens it in a read-only detail screen.
     */
    fun showSecretComment() {
        houseDetailResponse.relatedInfo?.isWatchedSecretDescriptionInRecent = true
        LauncherNew.enterCommentDetail("查看保密信息",
            houseDealEntity?.internalDescription ?: "")
    }

    //检查该公司是否开启了脱敏功能查看
    private fun clickHandler(enterType: Int) {
        // Works out all three visibility statuses. When the company uses the PI link and the phone
        // status is 2 or 3, it logs and reveals everything together. Otherwise it runs only the
        // track flow for the entry that was tapped.
        val isVisibleCustomer = SecretHelper.canWatchCustomer(houseType.value, grabState, houseDetailResponse)
        val isVisibleDoorNumber = SecretHelper.canWatchDoorNumber(houseType.value, grabState, houseDetailResponse)
        // Phones are joined with commas; no customers leaves the string empty.
        var phone = ""
        houseDetailResponse.houseCustomers?.also {
            phone = it.map {
                it.cellphone
            }.joinToString(",")
        }
        val isVisibleComment = SecretHelper.canWatchComment(houseType.value, grabState, houseDetailResponse)

        // Statuses 2 and 3 both count as being allowed to see the phone.
        val phonePremission = (isVisibleCustomer == 2 || isVisibleCustomer == 3)
        // On this path enterType is ignored, and the customer screen opens whichever entry was
        // tapped.
        if (CompanySettings.getInstance().isPILink && phonePremission) {
            // ------- 在这里做一次操作记录
            var doorNumberLog = !TextUtils.isEmpty(doorNumber) && isVisibleDoorNumber == 3
            var phoneLog = !TextUtils.isEmpty(phone) && isVisibleCustomer == 3
            var commentLog = !TextUtils.isEmpty(houseDealEntity?.internalDescription) && isVisibleComment == 3

            // getLogType is called with the negated flags, and only a positive result is logged.
            val logType = SecretHelper.getLogType(!doorNumberLog, !phoneLog, !commentLog)

            // 添加操作记录,logType大于0才有效
            if (logType > 0) {
                // A single log call covers every piece of info that was revealed.
                houseViewModel.addSecretInfoOperateLog(houseType.value, pkHouse, logType)
            }
            // 刷新浏览记录次数
            val limitWatchDoorNumberIsZero = DalvedorPermission.getLimitCount(PermissionType.LimitWatchDoorNumberCount) != 0
            val limitWatchPhoneNumberIsZero = DalvedorPermission.getLimitCount(PermissionType.LimitWatchPhoneCount) != 0
            // Counts are refreshed only for info that was logged and has a limit; a result of 0
            // means nothing to refresh.
            val refreshWatchCount = SecretHelper.getRefreshWatchCount(doorNumberLog && limitWatchDoorNumberIsZero,
                phoneLog && limitWatchPhoneNumberIsZero)

            if (refreshWatchCount > 0) {
                houseViewModel.refreshTodayWatchCount(refreshWatchCount)
            }
            // 进行埋点，并且在埋点后对信息进行显示
            track(phone, isVisibleDoorNumber, isVisibleCustomer, isVisibleComment)
        } else {
            // Non-PI path: the tapped entry runs its own log, track and reveal steps.
            when (enterType) {
                SHOW_PHONE -> trackCustomer(isVisibleCustomer, phone)
                SHOW_ROOM_NUMBER -> trackDoorNumber(isVisibleDoorNumber)
                SHOW_COMMENT -> trackSecretComment(isVisibleComment)
            }
        }
    }

    /**
     * PI统计埋点
     * @param phone 传递电话
     * @param doorNumberStatus 门牌号查看权限状态
     * @param customerStatus 客户信息查看权限状态
     * @param commentStatus 内部描述查看权限状态
     */
    private fun track(phone: String, doorNumberStatus: Int, customerStatus: Int, commentStatus: Int) {
        // 检查门牌号是否需要埋点
        val mustTrackForDoorNumber = SecretHelper.doorNumberMustTrack(houseType, doorNumberStatus, doorNumber, houseDealEntity?.pkUserOwner
            ?: "", houseDetailResponse.relatedInfo?.isWatchedDoorNumberInRecent ?: false)
        // 检查客户信息是否需要埋点
        val mustTrackForCustomer = SecretHelper.customerMustTrack(houseType, customerStatus, phone, houseDealEntity?.pkUserOwner
            ?: "", houseDetailResponse.relatedInfo?.isWatchedPhoneInRecent ?: false)
        // 检查房间描述是否需要埋点
        val mustTrackForComment = SecretHelper.secretCommentMustTrack(houseType, commentStatus, houseDealEntity?.internalDescription ?: "", houseDealEntity?.pkUserOwner ?: "")

        // The combined flag is handed to the customer screen, which decides about tracking there;
        // no exception track is recorded on this path.
        val needTrack = mustTrackForDoorNumber || mustTrackForCustomer || mustTrackForComment
        // The door number is revealed only when it may be seen; the customer screen opens
        // regardless.
        if (doorNumberStatus == 2 || doorNumberStatus == 3) {
            showDoorNumber()
        }
        showCustomer(needTrack)
    }

    //添加异常记录上报
    private fun addExceptionTrack(enterType: Int) {
        // A new random id for each exception record; it is the same id the view model sends.
        val unique = UUID.randomUUID().toString()
        houseViewModel.addExceptionTrack(houseType.value, pkHouse, unique, enterType) {
            operateSecretInfo(enterType)
        }
    }

    // 查看隐私信息
    private fun operateSecretInfo(enterType: Int) {
        // Dispatch by enterType: 1 opens the customer screen, 2 the private remark and 0 reveals
        // the door number.
        when (enterType) {
            SHOW_PHONE -> showCustomer(false)
            SHOW_COMMENT -> showSecretComment()
            SHOW_ROOM_NUMBER -> showDoorNumber()
        }
    }

    /**
     * An existing twin is opened directly as the opposite type. Otherwise the server is searched
     * for a matching house.
     */
    private fun rentAndSale() {
        if (houseEntity!!.isSaleAndRental) {
            Launcher.enterHouseDetail(rentSaleTypes, houseEntity!!.pkHouse, houseDealEntity!!.getPKHouseDeal(rentSaleTypes.value), 20)
        } else {
            getSaleAndRentHouse() // 去找到这个租售一体的房源
        }
    }

    /**
     * Sends the house, company, community key, address parts, owner phones, state and owner to
     * look for a listing that can be paired. A match opens the pairing dialog; no match asks the
     * user to call the owner first.
     */
    private fun getSaleAndRentHouse() {
        if (houseDealEntity == null) return
        // 获取楼盘id
        val communityId = if (Session.getEnabledPriCommunity()) {
            // The company community key when private communities are enabled, otherwise the shared
            // community key; a null key is sent as empty.
            houseDetailResponse.companyCommunity?.pkCompanyCommunity
        } else {
            houseDetailResponse.community?.pkCommunity
        }
        // Loading shows on subscribe and hides on termination, whether the request succeeds or
        // fails.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseListApi::class.java)
            .getSaleAndRentHouse(houseDealEntity!!.pkHouse, houseDealEntity!!.pkCompany, houseType.value, communityId
                ?: "", houseEntity?.buildingNumber ?: "", houseEntity?.unitNumber
                    ?: "", houseEntity?.doorNumber ?: "", houseDetailResponse.customersCellPhone, houseDealEntity!!.businessState, houseDealEntity!!.pkUserOwner)
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                // An ok response without data does nothing.
                if (it.isOk) {
                    val data = it.data ?: return@doOnNext
                    // existsMatchedHouse decides between pairing with a found house and asking the
                    // user to create one.
                    if (data.existsMatchedHouse) { // 再次验证能否租售一体
                        showRentAndSaleDialog(data.matchedHouseDatas)
                    } else {
                        createSaleAndRent() // 不能租售一体则创建房源
                    }
                } else {
                    // The server message is shown with its code.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Needs permission to add a listing of the opposite type. Picking a house opens the editor on
     * a changed copy of the current response.
     */
    private fun showRentAndSaleDialog(houses: List<HouseListEntity>) {
        if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDeal, rentSaleTypes)) {
            "暂无录入房源权限，无法进行租售一体操作".toast()
            return
        }
        // The dialog lists the matched houses.
        val dialog = SaleAndRentDialog.create(this, "取消", houses)
        // On the result of copy(), relation and house are filled from the picked list entity, the
        // house is marked sale-and-rental and the business state is set to 0. That copy opens in
        // the editor together with the picked house key.
        dialog.onHouseListener = {
            val copy = houseDetailResponse.copy()
            copy.houseRelation = copy.houseRelation?.fromHouseListEntity(it)
            copy.house = copy.house?.fromHouseListEntity(it)
            copy.house?.isSaleAndRental = true
            copy.houseDeal.businessState = 0
            Launcher.enterEditHouse(houseType.value, copy, 0, it.PKHouse)
        }
        dialog.show()
    }

    /**
     * Confirming runs the owner-info flow so the user can call the owner before adding the twin.
     */
    private fun createSaleAndRent() {
        DalvedorMaterialDialog.Builder(this)
            .title("提示")
            .content("请先查看电话号码，跟业主联系后，再添加对应房源")
            .positiveText("立即查看")
            .negativeText("取消")
            .onPositive { dialog ->
                clickCustomer()
                dialog.dismiss()
            }.onNegative { it.dismiss() }
            .build()
            .show()
    }

    /**
     * 启动实勘界面
     *
     * @param houseType 房源类型
     * @param houseDetailModel 带有图片信息的实体类
     * @param mode 1-只加照片权限，2-直接增加实勘，3-重新提交实勘
     */
    private fun startForSurvey(
            houseType: Int,
            houseDetailModel: HouseDetailResponse,
            mode: Int
    ) {
        // mode 1 becomes mode 2 when a survey already exists.
        var mode = mode
        // 租售房源增加实勘
        if (mode == 1) {
            houseDetailModel.relatedInfo?.let {
                if (it.hasSurvey) {
                    mode = 2
                }
            }
        }

        // Mode 3 skips the guard-period check and the pending-approval check.
        if (mode != 3) {
            if (houseDetailModel.houseDeal.isInGuardDuration(houseType, FromWhereGuardDuration.SURVEY.type)) {
                DalvedorMaterialDialog.showTipDialog(this, "操作失败，当前房源处于保护期！")
                return
            }

            // A survey still awaiting approval blocks adding another.
            if (houseDetailModel.relatedInfo?.hasPendingApproveSurvey == true) {
                // 有未完成审批的实勘
                "操作失败，当前房源实勘处于待审批状态！".toast()
                return
            }
        }

        // Missing counts are treated as 0.
        val photoCountSelf = houseDetailModel.relatedInfo?.houseImageCount ?: 0
        val planCount = houseDetailModel.relatedInfo?.planImageCount ?: 0
        val surveyCount = houseDetailModel.relatedInfo?.surveyImageCount ?: 0

        // 判断照片数量是否已达上限
        when (mode) {
            1 -> {
                // Example with houseImageCount 35, planImageCount 5, surveyImageCount 10 and
                // maxCount 30: mode 1 counts 35 - 5 = 30 and is refused; mode 2 counts 35 - 5 - 10
                // = 20 and goes ahead. Mode 3 has no limit check.
                val photoCount = photoCountSelf - planCount
                if (photoCount >= maxCount) {
                    "添加失败，超出房源照片上限".toast()
                    return
                }
            }
            2 -> {
                // Survey images are also left out of the count in mode 2.
                val photoCount = (photoCountSelf - planCount - surveyCount)
                if (photoCount >= maxCount) {
                    "添加失败，超出房源照片上限".toast()
                    return
                }
            }
        }

        // The current maxCount is passed along so the survey screen uses the same limit.
        Launcher.enterAddSurveyActivity(houseType, houseDetailModel, mode, maxCount)
    }

    /**
     * 进入临时闭锁
     */
    private fun houseTempLock() {
        // Passes the deal key for the current type, with empty strings when there is no deal.
        HouseTempLockActivity.startActivity(
                this@HouseDetailActivity,
                houseDealEntity?.getPKHouseDeal((houseType).value) ?: "",
                houseType.value,
                houseDealEntity?.PKUserOwner ?: "",
                pkHouse
        )
    }

    /**
     * Builds a HouseBasicInfoModel from the deal, house and the text already shown in the info
     * section, then opens the share sheet. It refuses until isSave is true.
     */
    private fun showShare() {
        if (!isSave) {
            "文案正在加载中，请稍后再试".toast()
            return
        }
        val priceTotal: String //总价
        val rentPrice: String  //租金

        // A total of 0 is left empty. Otherwise the total is divided by 10000; for example,
        // 2500000 becomes "250.0".
        priceTotal = if (houseDealEntity?.priceTotal == 0.0)
            ""
        else
            (houseDealEntity!!.priceTotal / 10000).toString()

        // Type value 0 shares the rent price plus the unit picked from HouseInfo.units by
        // rentPriceUnit, using "0" plus the unit for a zero rent. Other types share the unit
        // price, or an empty string for 0.
        if (houseType.value == 0) {
            rentPrice = if (houseDealEntity?.rentPrice == 0.0) "0" + HouseInfo.units[houseDealEntity!!.rentPriceUnit] else houseDealEntity?.rentPrice.toString() + HouseInfo.units[houseDealEntity!!.rentPriceUnit]
        } else {
            // The unit price is used as is, with no unit appended.
            rentPrice = if (houseDealEntity?.pricePerSquareMeter == 0.0) "" else houseDealEntity!!.pricePerSquareMeter.toString()
        }

        // An area of 0.0 is shared as an empty string.
        val acreage = if (houseEntity?.areaTotal != 0.0) {
            houseEntity?.areaTotal.toString()
        } else
            ""
        val lay = houseEntity?.roomCount.toString() + "室" +
                houseEntity?.hallCount.toString() + "厅" +
                houseEntity?.toiletCount.toString() + "卫" +
                houseEntity?.kitchenCount.toString() + "厨" +
                houseEntity?.balconyCount.toString() + "阳台" //" 3室1厅1卫1厨1阳台"
        val floor = houseEntity?.floor.toString() + "楼/共" + houseEntity?.floorTotal.toString() + "层" //（2楼/共6层）
        val toward = houseEntity?.direction // "南" （朝向）
        // Decoration and era are read back from the info views, so they reflect what initInfo last
        // rendered.
        val decoration = findViewById<TextView>(R.id.tvInfoDecoration).text.toString()  //装修
        val houseEra = findViewById<TextView>(R.id.tvInfoEra).text.toString()

        // A positional constructor; the order of these arguments must follow HouseBasicInfoModel's
        // parameters. The contact field is the user's phone followed by the name in parentheses.
        val shareBasicInfoModel = HouseBasicInfoModel(
                houseEntity?.PKHouse
                , houseType.value
                , houseDealEntity?.houseNumber
                , community
                , priceTotal
                , rentPrice
                , acreage
                , lay
                , floor
                , toward
                , decoration
                , houseEra
                , buildType
                , houseDealEntity?.description.toString()
                , ""
                , "${Session.getCellphone()}" + "(" + "${Session.getUserName()}" + ")"
                , houseEntity?.indexImagePath
                , houseRelation?.customField1)
        // The handler shows the share sheet for the model built above.
        houseClickHandler.openShareBottomDialog(shareBasicInfoModel)
    }

    /**
     * Requests the share URL data, then builds the share text and stores it for both share
     * targets. Marking isSave here is what opens up showShare.
     */
    private fun setBasicInfo() {
        var xcxOpen = false;
        val xcxOpenSetting = VipAccountHelper.isXcxOpen();
        // Only the value 2 sets the mini-program flag, which is sent as 1; every other value sends
        // 0.
        if (xcxOpenSetting == 2) {
            xcxOpen = true;
        }
        // The numeric arguments 1, 1 and 4 are fixed for this request.
        ApiManager.getInstance().shareService.snsGetShareUrl(
                houseDealEntity?.PKHouse,
                houseType.value, 1, 1, 4, if (xcxOpen) 1 else 0
        )
                .subscribeOn(RxKtSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { bean ->
                    if (bean.isOk) {
                        bean.data?.apply {
                            var prefix = community;
                            val beijingRunfeng = Constants.isBeijingRunfeng()
                            // The company check in Constants replaces the community prefix with
                            // custom field 1.
                            if (beijingRunfeng) {

                                // An empty field uses a fixed prefix, and a longer field is cut to
                                // its first 12 characters; for example, a 20-character value keeps
                                // 12.
                                val houseDealAuthorize = houseRelation?.customField1 ?: ""
                                if (TextUtils.isEmpty(houseDealAuthorize)) {
                                    prefix = "真图真价24小时可约看"
                                } else if (houseDealAuthorize.length < 12) {
                                    prefix = houseDealAuthorize.substring(0, houseDealAuthorize.length)
                                } else {
                                    prefix = houseDealAuthorize.substring(0, 12)
                                }

                            }
                            // The arguments, in order: context data, prefix, layout text with an
                            // elevator suffix, label, area, price label, price, phone, building
                            // type and the company flag.
                            val shareText = ShareTextUtils.getShareText(
                                    this,
                                    prefix,
                                    (if (houseEntity?.roomCount == 0 && houseEntity?.hallCount == 0 && houseEntity?.toiletCount == 0) {
                                        "--"
                                    } else {
                                        // All three counts at 0 show "--". Otherwise the layout
                                        // reads as rooms, halls and toilets in the Chinese locale.
                                        String.format(
                                                Locale.CHINA,
                                                "%d室%d厅%d卫",
                                                houseEntity?.roomCount,
                                                houseEntity?.hallCount,
                                                houseEntity?.toiletCount
                                        )
                                    }) + (if (houseRelation?.hasElevator == 1) " 有电梯" else ""),
                                    "户型",
                                    if (houseEntity?.areaTotal?.toInt() == 0) {
                                        "--"
                                    } else {
                                        // One decimal, with ".0" removed: 89.0 becomes "89㎡" and
                                        // 89.5 stays "89.5㎡". An area whose integer part is 0
                                        // shows "--".
                                        String.format(
                                                Locale.CHINA,
                                                "%.1f㎡",
                                                houseEntity?.areaTotal
                                        ).replace(".0", "")
                                    },
                                    if (HouseType.Rent == houseType) "租金" else "售价"
                                    ,
                                    if (HouseType.Rent == houseType) (if (houseDealEntity?.rentPrice?.toInt() == 0) "面议" else String.format(
                                            Locale.CHINA,
                                            "%.1f%s",
                                            houseDealEntity?.rentPrice,
                                            DataCache.GetRentPriceUnit(houseDealEntity!!.rentPriceUnit)
                                    ).replace(".0", "")) else (if (houseDealEntity!!.priceTotal.div(10000).toInt() == 0) "面议" else String.format(
                                            Locale.CHINA,
                                            "%.2f万",
                                            houseDealEntity!!.priceTotal.div(10000)
                                    ).replace(".00", "")),
                                    Session.getCellphone(),
                                    houseEntity?.pKBuildingType.toString(),
                                    beijingRunfeng
                            )
                            // Both share targets get the same text.
                            SharePrefManager.setSocialShareShareText(shareText)        //设置朋友圈房源分享文案
                            SharePrefManager.setFriendShareText(shareText)    //设置微信好友房源分享文案

                            // From now on showShare can build the share model.
                            isSave = true
                        }
                    }
                }
                .subscribe(RxKtSchedulers.observable)
    }

    //进入图片页面
    private fun enterPhotoActivity() {
        // The photo screen is opened by the handler with the current community label.
        houseClickHandler.enterPhotoActivity(supportFragmentManager, community)
    }

    /**
     * Runs on every load. It sets up the title bar and header name, refreshes the icons, and
     * re-registers every header listener.
     */
    private fun initHeader() {
        titleBar = findViewById(R.id.house_detail_title_bar)
        setHeaderRightText()
        // Session.isDalvedor picks the menu text color.
        titleBar.setMenuTextColor(if (Session.isDalvedor) ContextCompat.getColor(this, R.color.color_439BFD) else ContextCompat.getColor(this, R.color.white))
        titleBar.setOnMenuClickListener {
            TrackUtil.add(800)
            houseClickHandler.rightClick(fromType, houseDetailResponse)
        }

        // The same communityType choice as the community field. An empty result is replaced by the
        // placeholder that the share checks compare against.
        findViewById<TextView>(R.id.tvCommunityName).text = if (communityType == 1)
            companyCommunityEntity?.getName() else communityEntity?.community
        // Checks the view's text after the assignment, so both a null name and an empty name get
        // the placeholder.
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.tvCommunityName).text)) {
            findViewById<TextView>(R.id.tvCommunityName).text = "暂无小区"
        }
        // The stored community name includes the placeholder when there is none.
        SharePrefManager.saveClickCommunity(findViewById<TextView>(R.id.tvCommunityName).text.toString())
        // Uses the isClosed and publish flags known at this point; onHouseStatusChanged repaints
        // the two publish icons later.
        changeAllOperStatus()

        allIsVisible = findViewById<LinearLayout>(R.id.llAllOper).visibility == View.VISIBLE


        // Every scroll offset goes to getHeaderAnimation.
        findViewById<AnimationNestedScrollView>(R.id.nestedScrollHeader).setOnAnimationScrollListener(
                object : AnimationNestedScrollView.OnAnimationScrollChangeListener {
                    override fun onScrollChanged(dy: Float) {
                        getHeaderAnimation(dy)
                    }
                })


        findViewById<ImageView>(R.id.ivBack).setOnShakeLessClickListener {
            onBackPressed()
        }

        // Opens the community page with the same key choice as elsewhere. Only an empty key is
        // refused here.
        findViewById<TextView>(R.id.tvCommunityName).setOnShakeLessClickListener {
            val pk = if (Session.getEnabledPriCommunity()) {
                houseDetailResponse.companyCommunity?.pkCompanyCommunity
            } else {
                houseDetailResponse.community?.pkCommunity
            }
            // A null key passes this test and is passed on as its string form.
            if (pk == "") {
                "小区详情获取出错".toast()
                return@setOnShakeLessClickListener
            }
            CommunityDetailActivity.enterActivity(this@HouseDetailActivity, pk.toString())
        }
        // Rewires the sale-and-rental twin icon for this load.
        resetRent()

        titleBar.setOnBackClickListener {
            onBackPressed()
        }

        // Each toggle passes its current state, 1 or 0. The handler then reports the new value
        // through onChangeListener.
        findViewById<ImageView>(R.id.ivOperWeizhan).setOnShakeLessClickListener {
            houseClickHandler.online(if (relatedInfoEntity?.onlineStatus == 1) 1 else 0)
        }
        findViewById<ImageView>(R.id.ivOperTopping).setOnShakeLessClickListener {
            houseClickHandler.topping(if (houseDealEntity?.topStatus == 1) 1 else 0)
        }
        findViewById<ImageView>(R.id.ivOperCollect).setOnShakeLessClickListener {
            houseClickHandler.collect(if (relatedInfoEntity?.favoriteStatus == 1) 1 else 0)
        }
        // checkPublish runs first. An already published house asks before updating; otherwise the
        // publish page opens directly. The ajk button below follows the same pattern with its own
        // flag and key.
        findViewById<ImageView>(R.id.ivOperXfl).setOnShakeLessClickListener {
            if (!checkPublish()) return@setOnShakeLessClickListener
            // xflPublish comes from onHouseStatusChanged, so the latest publication status decides
            // whether the confirmation appears.
            if (xflPublish) {
                val dialog = CommonDialog.create(this, "提示", "已上线房源，是否确认更新信息")
                dialog.onSureClick = {
                    WebHelper.goPublishHouse(houseType.value, houseDealEntity?.houseDealDalvedorID
                            ?: 0, "HousePublication_xfl")
                }
                dialog.show()
            } else {
                WebHelper.goPublishHouse(houseType.value, houseDealEntity?.houseDealDalvedorID
                        ?: 0, "HousePublication_xfl")
            }
        }
        findViewById<ImageView>(R.id.ivOperAjk).setOnShakeLessClickListener {
            if (!checkPublish()) return@setOnShakeLessClickListener
            if (ajkPublish) {
                val dialog = CommonDialog.create(this, "提示", "已上线房源，是否确认更新信息")
                dialog.onSureClick = {
                    WebHelper.goPublishHouse(houseType.value, houseDealEntity?.houseDealDalvedorID
                            ?: 0, "HousePublication_58")
                }
                dialog.show()
            } else {
                WebHelper.goPublishHouse(houseType.value, houseDealEntity?.houseDealDalvedorID
                        ?: 0, "HousePublication_58")
            }
        }

        // The handler reports a change as a type string and a value. The matching field is updated
        // in the local model and its icon redrawn with the current isClosed state.
        houseClickHandler.onChangeListener = object : HouseClickHandler.OnChangeListener {
            override fun onChange(type: String, value: Int) {
                // Unknown type strings are ignored.
                when (type) {
                    "TYPE_COLLECT" -> {
                        relatedInfoEntity?.favoriteStatus = value
                        findViewById<ImageView>(R.id.ivOperCollect).setImageResource(
                                if (relatedInfoEntity?.favoriteStatus == 1) {
                                    if (isClosed) R.drawable.ic_house_housedetail_title_collect else R.drawable.ic_house_housedetail_title_collect_white
                                } else {
                                    R.drawable.ic_house_housedetail_title_collect_unselected
                                })
                    }
                    "TYPE_ONLINE" -> {
                        relatedInfoEntity?.onlineStatus = value
                        findViewById<ImageView>(R.id.ivOperWeizhan).setImageResource(
                                if (relatedInfoEntity?.onlineStatus == 1) {
                                    if (isClosed) R.drawable.ic_house_housedetail_title_online else R.drawable.ic_house_housedetail_title_online_white
                                } else {
                                    R.drawable.ic_house_housedetail_title_online_unselected
                                })
                    }
                    "TYPE_TOP" -> {
                        houseDealEntity?.topStatus = value
                        findViewById<ImageView>(R.id.ivOperTopping).setImageResource(
                                if (houseDealEntity?.topStatus == 1) {
                                    if (isClosed) R.drawable.ic_house_housedetail_title_topping else R.drawable.ic_house_housedetail_title_topping_white
                                } else {
                                    R.drawable.ic_house_housedetail_title_topping_unselected
                                })
                    }
                }
            }

        }
    }

    /**
     * Checks run in order and the first failure toasts and returns false: owner publish
     * permission, the general publish permission, invalid state, a missing house number, and an
     * unrevealed door number.
     */
    private fun checkPublish(): Boolean {
        if (!DalvedorPermission.hasPermission(PermissionType.OnlineHouseDeal, houseDealEntity?.pkUserOwner)) {
            "暂无发房权限".toast()
            return false
        } else {
            if (!DalvedorPermission.hasPermission(PermissionType.XFLPublishHouse)) {
                "暂无发房权限".toast()
                return false
            }
            // Business state 50 marks an invalid listing
            if ((houseDealEntity?.businessState ?: 0) == 50) {
                "无效房源不支持发布".toast()
                return false
            }
            if (TextUtils.isEmpty(houseDealEntity?.houseNumber)) {
                "房源编号不能为空".toast()
                return false
            }
            // The door number must be revealed first only when the HousePublication_58 platform is
            // enabled; an empty door number counts as revealed.
            if (!showDoorNumber && platforms.contains("HousePublication_58")) {
                "请先查看门牌号码再进行发房！".toast()
                return false
            }
            return true
        }
    }

    //设置头部随滚动变化
    private fun getHeaderAnimation(dy: Float) {
        // Turns the scroll offset dy into the header layout. A gap of 49dp shrinks toward 4.5dp as
        // dy grows, and the remaining fraction drives text size, icon size, text width and address
        // alpha.
        val layoutParams = findViewById<LinearLayout>(R.id.llTvAddress).layoutParams as ViewGroup.MarginLayoutParams
        val addressTopMargin = DimenUtils.dp2px(this, 4.5f).toFloat()
        val maxAddressTopMargin = DimenUtils.dp2px(this, 49f).toFloat()

        // The address width moves between screen width minus 30dp at rest and minus 35dp when
        // scrolled.
        val minTextWidth = (DisplayUtil.getScreenWidth(this) - DimenUtils.dp2px(this, 30f)).toFloat()
        val maxTextWidth = (DisplayUtil.getScreenWidth(this) - DimenUtils.dp2px(this, 35f)).toFloat()

        // Starts at 49dp and loses one pixel per pixel of dy, with a floor of 4.5dp set below.
        var nowTextSize = (maxAddressTopMargin - dy)
        // Shrinks 1.3px per px of dy and is clamped at the narrower bound, so the width changes by
        // at most 5dp.
        var nowTextWidth = minTextWidth - dy * 1.3
        if (nowTextWidth < maxTextWidth.toDouble()) {
            nowTextWidth = maxTextWidth.toDouble()
        }

        // With this floor, percent stays between 4.5/49, about 0.09, and 1.
        if (nowTextSize < addressTopMargin) {
            nowTextSize = addressTopMargin
        }

        // The community name size is 23 × percent with a floor of 18, so it is 23 at rest and
        // reaches 18 once percent drops below about 0.78.
        val percent = (nowTextSize / maxAddressTopMargin)

        //小区名称调整
        val communityTextSize = Math.max(23 * percent, 18f);

        // percent.toInt() is 1 only when percent is 1, so the icons are 30dp at rest and 25dp at
        // any other offset, with no steps in between.
        val operImageSize = Math.max(percent.toInt() * DimenUtils.dp2px(this, 30f), DimenUtils.dp2px(this, 25f));

        // The text size is set in the view's default unit.
        findViewById<TextView>(R.id.tvCommunityName).textSize = communityTextSize
        // Every child of the icon row is resized the same way.
        for (index in 0 until findViewById<LinearLayout>(R.id.llAllOper).childCount) {
            val image = findViewById<LinearLayout>(R.id.llAllOper).getChildAt(index)
            val params = image.layoutParams as LinearLayout.LayoutParams
            params.width = operImageSize
            params.height = operImageSize
            image.layoutParams = params
        }
        //以上处理小区名称，菜单栏大小变化

        isClosed = dy != 0f
        //处理头部组件变化
        if (!isClosed) {
            // Resting state: no back arrow, twin icon if applicable, no divider, and the name can
            // be clicked.
            findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
            if (houseEntity!!.isSaleAndRental)
                findViewById<ImageView>(R.id.ivRentAndSale).visibility = View.VISIBLE
            findViewById<View>(R.id.headerDivider).visibility = View.GONE
            findViewById<TextView>(R.id.tvCommunityName).isClickable = true
        } else {
            // Scrolled state: back arrow, no twin icon, divider, and the name cannot be clicked.
            findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivRentAndSale).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llAllOper).scaleX = 1f
            findViewById<LinearLayout>(R.id.llAllOper).visibility = View.VISIBLE
            findViewById<View>(R.id.headerDivider).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCommunityName).isClickable = false
            allIsVisible = true
        }
        // For non-Dalvedor sessions this block overrides the visibility above: ivBack stays visible
        // in both states, and the header background switches between theme_color and white. The
        // icons are only re-tinted on this path.
        if (!Session.isDalvedor) {
            // Scrolled gives the theme-colored header with white text; at rest gives a white
            // header with dark text. Either way ivBack stays visible on this path.
            if (isClosed) {
                findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivRentAndSale).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.llHeaderContainer).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.theme_color
                    )
                )
                findViewById<AppBarLayout>(R.id.alHeaderRoot).setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color))
                findViewById<TextView>(R.id.tvCommunityName).setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                //白色样式
                if (houseEntity!!.isSaleAndRental)
                    findViewById<ImageView>(R.id.ivRentAndSale).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.llHeaderContainer).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                findViewById<AppBarLayout>(R.id.alHeaderRoot).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                findViewById<TextView>(R.id.tvCommunityName).setTextColor(ContextCompat.getColor(this, R.color.color_282B32))
            }

            // Icons are redrawn to match the new isClosed value.
            changeAllOperStatus()
        }

        //以上处理图标是否显示，头部背景颜色
        val valueItem = (255 * nowTextSize / maxAddressTopMargin)
        //透明度过低时地址文字直接隐藏
        val vaiurealAlpa = if (valueItem < 43.5f) 0f else valueItem
        // The alpha is 255 × gap / 49dp. Below 43.5, roughly 17 percent of the range, the address
        // becomes fully transparent; for example, the 4.5dp floor gives about 23, which is hidden.
        findViewById<TextView>(R.id.tvAddress).setTextColor(
            findViewById<TextView>(R.id.tvAddress).textColors.withAlpha(vaiurealAlpa.toInt())
        )
        // The top margin is the same on every call: 4.5dp in pixels plus 20. Only the width
        // follows the scroll.
        layoutParams.topMargin = addressTopMargin.toInt() + 20
        layoutParams.width = nowTextWidth.toInt()
        findViewById<LinearLayout>(R.id.llTvAddress).layoutParams = layoutParams
    }

    /**
     * Menu text by fromType. Unlisted values fall back to the edit label. The text is set before
     * the menu click handler runs, since that handler also receives fromType.
     */
    fun setHeaderRightText() {
        //设置title右边文字
        val title =
            when (fromType) {
                // 14 and 3 share a label.
                10 -> "取消意向"
                14, 3 -> "确定"
                2 -> "添加意向"
                4 -> "发送"
                else -> "修改"
            }

        titleBar.apply {
            setMenuText(title)
        }
    }

    /**
     * Each icon has three states: enabled while scrolled uses the full-color drawable, enabled at
     * rest the white one, and disabled the unselected one.
     */
    private fun changeAllOperStatus() {
        // The publish icons read their flags; the others read the deal or related info and show
        // unselected when those are absent.
        val icXfl = if (xflPublish) {
            if (isClosed)
                R.drawable.ic_house_housedetail_title_xfl
            else
                R.drawable.ic_house_housedetail_title_xfl_white
        } else {
            R.drawable.ic_house_housedetail_title_xfl_unselected
        }
        findViewById<ImageView>(R.id.ivOperXfl).setImageResource(icXfl)

        //安居客
        val icAjk = if (ajkPublish) {
            if (isClosed)
                R.drawable.ic_house_housedetail_title_ajk
            else
                R.drawable.ic_house_housedetail_title_ajk_white
        } else {
            R.drawable.ic_house_housedetail_title_ajk_unselected
        }
        findViewById<ImageView>(R.id.ivOperAjk).setImageResource(icAjk)

        // A missing deal counts as not topped.
        val icTopping =
            if (houseDealEntity != null && houseDealEntity!!.topStatus == 1)
                if (isClosed)
                    R.drawable.ic_house_housedetail_title_topping
                else
                    R.drawable.ic_house_housedetail_title_topping_white
            else
                R.drawable.ic_house_housedetail_title_topping_unselected
        findViewById<ImageView>(R.id.ivOperTopping).setImageResource(icTopping)

        val icOn =
            if (relatedInfoEntity != null && relatedInfoEntity!!.onlineStatus == 1)
                if (isClosed)
                    R.drawable.ic_house_housedetail_title_online
                else
                    R.drawable.ic_house_housedetail_title_online_white
            else
                R.drawable.ic_house_housedetail_title_online_unselected
        findViewById<ImageView>(R.id.ivOperWeizhan).setImageResource(icOn)

        val icCollect =
            if (relatedInfoEntity != null && relatedInfoEntity!!.favoriteStatus == 1)
                if (isClosed)
                    R.drawable.ic_house_housedetail_title_collect
                else
                    R.drawable.ic_house_housedetail_title_collect_white
            else
                R.drawable.ic_house_housedetail_title_collect_unselected
        findViewById<ImageView>(R.id.ivOperCollect).setImageResource(icCollect)
    }

    /**
     * Shows the map only when both coordinates exist and neither is 0.0; otherwise the map is
     * hidden behind the empty layout. The community info row is wired in both cases.
     */
    private fun initMap() {
        //百度地图API
        if (relatedInfoEntity?.latitude != null && relatedInfoEntity?.longitude != null &&
            relatedInfoEntity?.latitude != 0.0 && relatedInfoEntity?.longitude != 0.0
        ) {
            // The fallbacks to 0.0 never apply here, because the condition has already ruled out
            // null.
            val latLng = LatLng(
                relatedInfoEntity?.latitude ?: 0.0,
                relatedInfoEntity?.longitude ?: 0.0
            )
            //地图缩放到16级
            val msu = MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(latLng)
                    .zoom(16f)
                    .build()
            )
            // Sets the centre and zoom 16 first, then clears old overlays before adding this
            // load's marker.
            findViewById<TextureMapView>(R.id.tmvMap).map.setMapStatus(msu)
            findViewById<TextureMapView>(R.id.tmvMap).map.clear()
            //隐藏缩放控件
            findViewById<TextureMapView>(R.id.tmvMap).showZoomControls(false)
            //设置比例尺是否显示
            findViewById<TextureMapView>(R.id.tmvMap).showScaleControl(false)
            //设置地图view是否可以使用
            findViewById<TextureMapView>(R.id.tmvMap).isEnabled = false
            // The map is a static preview: controls are hidden, the view is disabled and gestures
            // are off. Taps arrive through the map click listener below.
            findViewById<TextureMapView>(R.id.tmvMap).map.uiSettings.setAllGesturesEnabled(false)
            //定位图标
            val options = MarkerOptions()
                .position(latLng)
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_house_housedetail_located
                    )
                )

            // The marker uses the located icon at the house coordinates.
            findViewById<TextureMapView>(R.id.tmvMap).map.addOverlay(options)

            // The geocoder callback is a static field on InfoHandler, so it keeps this activity
            // reachable until onDestroy replaces it.
            InfoHandler.onGeoCoderListener = { value ->
                findViewById<TextView>(R.id.tvMapPlace).text = value
            }
            // The reverse geocoding result arrives through the callback set just above.
            InfoHandler.locationHandler(latLng) //百度API反地理编码 传入经纬度
            findViewById<LinearLayout>(R.id.llMapNone).visibility = View.GONE
            findViewById<TextView>(R.id.tvMapPlace).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvMapTitle).visibility = View.VISIBLE
            findViewById<TextureMapView>(R.id.tmvMap).visibility = View.VISIBLE

            // Only plain map taps open the full map; POI taps are ignored.
            findViewById<TextureMapView>(R.id.tmvMap).map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                override fun onMapClick(p0: LatLng?) {
                    enterMapActivity()
                }

                override fun onMapPoiClick(p0: MapPoi?) {
                }
            })

            findViewById<TextView>(R.id.tvMapPlace).setOnShakeLessClickListener {
                enterMapActivity()
            }
        } else {
            // No coordinates: the map is reset to 0,0 with no overlays and hidden, and the empty
            // layout shows.
            findViewById<LinearLayout>(R.id.llMapNone).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvMapPlace).visibility = View.GONE
            findViewById<TextView>(R.id.tvMapTitle).visibility = View.GONE
            //设置地图状态以显示指定的中心点和缩放级别
            val newLatLng = LatLng(0.0, 0.0)
            //然后构造个地图状态对象mapStatus
            val mapStatus = MapStatus.Builder().target(newLatLng).zoom(16f).build()
            //把地图状态对象设给地图view。
            findViewById<TextureMapView>(R.id.tmvMap).map.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
            findViewById<TextureMapView>(R.id.tmvMap).map.clear()

            // The map stays hidden, so the click listener from an earlier load cannot be reached.
            findViewById<TextureMapView>(R.id.tmvMap).visibility = View.GONE
        }

        //小区信息
        findViewById<LinearLayout>(R.id.llCommunityInfo).setOnShakeLessClickListener {
            // The same key choice as the header name. A null or empty key is refused here, unlike
            // the header.
            val pkCommunity = if (Session.getEnabledPriCommunity()) {
                houseDetailResponse.companyCommunity?.getPKCompanyCommunity()
            } else {
                houseDetailResponse.community?.pkCommunity
            }

            if (pkCommunity.isNullOrEmpty()) {
                "小区详情获取出错".toast()
                return@setOnShakeLessClickListener
            }

            CommunityDetailActivity.enterActivity(
                this@HouseDetailActivity,
                pkCommunity.toString()
            )
        }
    }

    /**
     * Opens the full map with the community key and is skipped when that key is null.
     */
    fun enterMapActivity() {
        val communityId = if (Session.getEnabledPriCommunity()) {
            houseDetailResponse.companyCommunity?.pkCompanyCommunity
        } else {
            houseDetailResponse.community?.pkCommunity
        }
        // The coordinates are forced non-null here. This is reached only from listeners that
        // initMap registers after confirming both coordinates exist.
        if (communityId != null)
            Launcher.enterHouseLocationMapActivity(
                relatedInfoEntity?.latitude!!,
                relatedInfoEntity?.longitude!!,
                communityId
            )
    }

    /**
     * 初始化动态界面
     */
    private fun initDynamic() {
        // Runs on every load. It registers the visitor observer, fills the counts, creates a new
        // player, sets up the two tabs and wires every dynamic-section button.
        detailViewModel.visitorDynamicLiveData.observe(this) { response ->
            visitorInfo = response
            initVisitorDynamic()
        }
        // Missing counts appear as the text null.
        findViewById<TextView>(R.id.mTvWeekFollow).text = relatedInfoEntity?.timeTrackingCount.toString()
        findViewById<TextView>(R.id.mTvCumulativeFollow).text = relatedInfoEntity?.trackingCountTotal.toString()
        findViewById<TextView>(R.id.mTvWeekLed).text = relatedInfoEntity?.timeVisitCount.toString()
        findViewById<TextView>(R.id.mTvCumulativeLed).text = relatedInfoEntity?.visitCountTotal.toString()
        // Shared list for both tabs; setVisitText swaps its adapter.
        findViewById<RecyclerView>(R.id.rvTrackingList).layoutManager = LinearLayoutManager(this)
        // A new helper on every call, bound to the controller views. The old one was already
        // released in handleDetailData.
        playHelper = RecordPlayHelper(
            this,
            findViewById<CardView>(R.id.cvController),
            findViewById<ImageButton>(R.id.pause),
            findViewById<TextView>(R.id.timeCurrent),
            findViewById<TextView>(R.id.timeDuration),
            findViewById<SeekBar>(R.id.mediaControllerProgress)
        )
        // The progress tints are set only when the API level is above 21.
        if (Build.VERSION.SDK_INT > 21) {
            findViewById<SeekBar>(R.id.mediaControllerProgress)?.progressBackgroundTintList =
                ContextCompat.getColorStateList(this, R.color.color_bbc_gray)
            findViewById<SeekBar>(R.id.mediaControllerProgress)?.backgroundTintMode = PorterDuff.Mode.SRC_ATOP
            findViewById<SeekBar>(R.id.mediaControllerProgress)?.progressTintList =
                ContextCompat.getColorStateList(this, R.color.white)
            findViewById<SeekBar>(R.id.mediaControllerProgress)?.secondaryProgressTintList =
                ContextCompat.getColorStateList(this, R.color.color_bbc_gray)
        }

        //动态-带看与跟进切换

        setVisitText(findViewById<SimpleTabLayout>(R.id.mSimpleTabLayout).getTabSelect())
        // Tab index 0 is tracks and index 1 is visits. setVisitText was already called with the
        // current selection before this list is set.
        val tabList = mutableListOf<TabBean>()
        tabList.add(TabBean("跟进", false))
        tabList.add(TabBean("带看", false))
        // A horizontal line under the selected tab is turned off.
        findViewById<SimpleTabLayout>(R.id.mSimpleTabLayout).setTabList(tabList)
        findViewById<SimpleTabLayout>(R.id.mSimpleTabLayout).setLineVisibility(false)
        // Each tab change swaps the adapter and reloads that tab's list.
        findViewById<SimpleTabLayout>(R.id.mSimpleTabLayout).onTabClick = {
            setVisitText(it)
        }
        // "More" follows the selected tab: visits for tab 1, tracks otherwise.
        findViewById<TextView>(R.id.tvVisitMore).setOnShakeLessClickListener {
            if (findViewById<SimpleTabLayout>(R.id.mSimpleTabLayout).getTabSelect() == 1) {
                houseClickHandler.run { enterVisit() }
            } else {
                houseClickHandler.run { enterTrack() }
            }
        }

        //带看逻辑
        visitRecordsAdapter.setOnItemClickListener { adapter, view, position ->
            onVisitRecordItemClick(adapter, view, position)
        }
        //跟进控制逻辑
        trackAdapter.setOnItemClickListener { _, _, _ -> }
        // Closing the controller goes through the current helper.
        findViewById<ImageView>(R.id.mIvClose)?.setOnShakeLessClickListener {
            playHelper!!.closePlayController()// 释放
        }
        // Child clicks play or pause call recordings; see onTrackItemChildClick.
        trackAdapter.setOnItemChildClickListener { adapter, view, position ->
            onTrackItemChildClick(adapter, view, position)
        }

        // The button's own text, set by setVisitText, decides whether a visit or a track is added.
        findViewById<TextView>(R.id.tvAddVisit).setOnShakeLessClickListener {
            if (findViewById<TextView>(R.id.tvAddVisit).text == "添加带看") {
                houseClickHandler.run { enterAddVisit() }
            } else {
                houseClickHandler.run { enterAddTrack() }
            }
        }


        /***
         * 获取业务联系人信息
         */
        initBusinessRelated()

        // Dials the owner phone from the load result; an empty phone only toasts.
        findViewById<ImageView>(R.id.ivAgentPhone).setOnShakeLessClickListener {
            if (TextUtils.isEmpty(houseOwnerPhone)) {
                "经纪人电话空".toast()
            } else {
                houseClickHandler.run { agentPhoneCall(houseOwnerPhone) }
            }

        }
        // Uses the clerk's cellphone, then the contact phone; with neither it toasts instead of
        // dialing.
        findViewById<ImageView>(R.id.ivEntryClerkPhone).setOnShakeLessClickListener {
            val phone = if (userInput.cellphone.isNotEmpty()) {
                userInput.cellphone
            } else {
                if (userInput.contactCellphone.isNotEmpty())
                    userInput.contactCellphone
                else ""
            }
            if (TextUtils.isEmpty(phone)) {
                "录入人电话为空".toast()
            } else {
                houseClickHandler.run { agentPhoneCall(phone) }

            }
        }
        // The other counters and titles forward to this view or to mTvWeekLed through callOnClick,
        // so each group shares one action.
        findViewById<TextView>(R.id.mTvWeekFollow).setOnShakeLessClickListener {
            houseClickHandler.run { enterTrack() }
        }
        // Forwards to the weekly follow view's click.
        findViewById<TextView>(R.id.mTvCumulativeFollow).setOnShakeLessClickListener {
            findViewById<TextView>(R.id.mTvWeekFollow).callOnClick()
        }
        findViewById<TextView>(R.id.mTvCumulativeFollowTitle).setOnShakeLessClickListener {
            findViewById<TextView>(R.id.mTvWeekFollow).callOnClick()
        }
        findViewById<TextView>(R.id.mTvWeekFollowTitle).setOnShakeLessClickListener {
            findViewById<TextView>(R.id.mTvWeekFollow).callOnClick()
        }
        findViewById<TextView>(R.id.mTvWeekLed).setOnShakeLessClickListener {
            houseClickHandler.run { enterVisit() }
        }
        findViewById<TextView>(R.id.mTvCumulativeLed).setOnShakeLessClickListener {
            findViewById<TextView>(R.id.mTvWeekLed).callOnClick()
        }
        findViewById<TextView>(R.id.mTvCumulativeLedTitle).setOnShakeLessClickListener {
            findViewById<TextView>(R.id.mTvWeekLed).callOnClick()
        }
        findViewById<TextView>(R.id.mTvWeekLedTitle).setOnShakeLessClickListener {
            findViewById<TextView>(R.id.mTvWeekLed).callOnClick()
        }
    }

    /**
     * 带看记录点击：有权限时进入带看详情
     */
    private fun onVisitRecordItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item is ignored. A visit tied to a demand needs the demand base-info check;
        // otherwise the visit detail opens directly.
        val item = (adapter as DemandItemAdapter).getItem(position)
        if (item != null) {
            // The check is skipped when pkCompanyDemand equals the fixed literal compared here.
            // The overdue flag is passed as true when demandIsOverdue is 1.
            if (item.pkCompanyDemand != "00000000-0000-0000-0000-000000000000"
                    && !DemandManager.checkCanViewDemandBaseInfo(houseType, item.demandIsOverdue == 1,
                            item.demandState, item.demandModifier, item.demandLastTrackingTime,
                            item.demandLastTrackingTimeOwner, item.demandPKUserOwner)) {
                "暂无权限查看此次带看详情".toast()
                return
            }
            // The first argument is always 0; the visit is found by its record key and demand
            // type.
            Launcher.enterVisitDetailActivity(0, item.demandHouseType, item.pkCustomerVisitRecord)
        }
    }

    /**
     * 跟进记录点击：进入跟进详情
     */
    private fun onTrackItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter as TrackAdapter).getItem(position)
        when (item?.trackEntity?.TrackingType) {
            107,
            108 -> {
                //这两种跟进类型不跳转详情 不执行点击事件
            }
            else -> Launcher.enterTrackDetailActivity(item!!)
        }
    }

    /**
     * 跟进记录子控件点击：播放或暂停通话录音
     */
    private fun onTrackItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the virtual-call icon is handled. It parses the tracking id, checks the recording
        // setup, then fetches a recording or toggles the one already loaded.
        val item = (adapter as TrackAdapter).getItem(position)
        when (view.id) {
            R.id.ivVirtualCall -> {
                // item is forced non-null here; the adapter hands over the position of the row
                // that was tapped.
                val callVirtualRecordId = item!!.trackEntity.callId

                val isRecord = item.trackEntity.needRecord
                var trackingId = 0

                // The tracking id is the first ';'-separated field of the description, so "123;x"
                // gives 123. A parse failure is caught and the id stays 0.
                try {
                    val str = item.trackEntity.description

                    val arrs = str.split(";".toRegex(), 0).toTypedArray()
                    trackingId = arrs[0].toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Without recording enabled, a dialog explains it. A record flag of 0 only toasts.
                if (!AccountInfoModel.getInstance(this).IsTape) {
                    //未开通录音
                    houseClickHandler.showUnRecordDialog()
                } else if (AccountInfoModel.getInstance(this).IsTape && isRecord == 0) {
                    getString(R.string.txt_no_need_record).toast()
                } else {
                    // A different row, or a reload since the last play, loads a fresh URL; the
                    // same row toggles play and pause.
                    if (restart || currentPlayIndex != position) {
                        // The previously playing row is told to stop before switching.
                        if (currentPlayIndex >= 0) {
                            adapter.getItem(currentPlayIndex)?.trackEntity?.setStopNow(true)
                        }
                        // The handler fetches the URL for the call and tracking id and plays it
                        // through the current helper.
                        houseClickHandler.getRecordUrl(callVirtualRecordId.toString(), trackingId, playHelper!!)
                        currentPlayIndex = position
                        // A full redraw lets every row show its new play state.
                        adapter.notifyDataSetChanged()
                        // After one fresh fetch, later taps on the same row just toggle.
                        restart = false
                    } else {
                        //当前播放的和点击的是同一条数据
                        playHelper!!.startOrPause()
                    }
                }
            }
        }
    }

    /**
     * Fills the four counters and picks between the visitor avatars, whose tap opens visitor
     * details, and an empty state whose tap starts sharing.
     */
    private fun initVisitorDynamic() {
        val visitCount = visitorInfo?.statistic?.totalVisitCount
        val visitorCount = visitorInfo?.statistic?.totalVisitorCount
        val shareCount = visitorInfo?.statistic?.totalShareCount
        val collectCount = visitorInfo?.statistic?.totalCollectCount
        findViewById<TextView>(R.id.tvViews).text = visitCount.toString()
        findViewById<TextView>(R.id.tvVisitors).text = visitorCount.toString()
        findViewById<TextView>(R.id.tvForWards).text = shareCount.toString()
        findViewById<TextView>(R.id.tvCollections).text = collectCount.toString()

        // A null or empty visitor list takes the empty branch.
        if (!visitorInfo?.visitors.isNullOrEmpty()) {
            findViewById<TextView>(R.id.noneVisitor).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_visitor_avatar).visibility = View.VISIBLE

            // Head images in visitor order; the order decides their position in the merged strip.
            val urlList = visitorInfo?.visitors?.map {
                it.headUrl
            }
            // Loads asynchronously and redraws the strip as each image arrives.
            showMultiAvatar(urlList)

            //跳转查看访客详情
            findViewById<ConstraintLayout>(R.id.house_visitor_dynamic_layout).setOnShakeLessClickListener {
                val des = findViewById<TextView>(R.id.tvCommunityName).text
                        .toString()

                // Uses only the first line of the price view, then the layout and area from the
                // house; missing values appear as null.
                val p = findViewById<TextView>(R.id.tvPrice).text.lines()[0] +
                        "/" + houseEntity?.roomCount + "室" +
                        houseEntity?.hallCount + "厅/" + houseEntity?.areaTotal + "㎡"

                // The entry time as text, followed by the entry label.
                val houseMsg = houseDealEntity?.createTime.toString() + " 录入"

                // The deal and statistic are forced non-null; this branch runs only with visitors
                // present.
                Launcher.enterHouseDetailVisitor(houseDealEntity!!.pkHouse, des,
                        p, houseMsg, visitorInfo!!.statistic)
            }
        } else {
            //跳转分享页面
            findViewById<ConstraintLayout>(R.id.house_visitor_dynamic_layout).setOnShakeLessClickListener {
                // The same community rule as tvTakeShare: empty or placeholder names are refused.
                if (!TextUtils.isEmpty(findViewById<TextView>(R.id.tvCommunityName).text.toString())
                        && "暂无小区" != findViewById<TextView>(R.id.tvCommunityName).text.toString()) {
                    showShare()
                } else {
                    DalvedorToast.showTopToast(this, "小区为空时不允许分享")
                }
            }
            findViewById<TextView>(R.id.noneVisitor).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_visitor_avatar).visibility = View.GONE
        }

    }

    /**
     * 显示访客用户的头像
     * @param headUrls 头像地址
     */
    private fun showMultiAvatar(headUrls: List<String>?) {
        // Each URL first gets a placeholder at its own index, so images that finish in any order
        // replace the right slot. Every finished image redraws the whole strip from the current
        // list.
        val bitmaps = ArrayList<Bitmap>()
        for ((index, item) in headUrls!!.withIndex()) {
            // Added before the request, so bitmaps[index] already exists when that request
            // completes.
            addDefaultImg(bitmaps)
            Glide //网络加载
                    .with(this)
                    .asBitmap()
                    .load(item)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .override(70, 70)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                            // Replaces the placeholder at the same index, then redraws.
                            bitmaps[index] = resource
                            findViewById<ImageView>(R.id.iv_visitor_avatar).setImageBitmap(mergeAvatar(bitmaps))
                        }
                    })

        }
    }

    /**
     * 默认图片 并重新设置大小与给定尺寸一样
     */
    private fun addDefaultImg(bitmaps: ArrayList<Bitmap>) {
        // Decodes the default head and scales it to 70×70 pixels. For example, a 140×140 source is
        // scaled by 0.5 on both axes.
        val bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.icon_head_default)

        // 得到图片的宽，高
        val width = bitmap.width
        val height = bitmap.height
        // Width and height are scaled on their own axes, so non-square sources are stretched to a
        // square.
        val scaleWidht = 70f / width
        val scaleHeight = 70f / height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidht, scaleHeight)
        // Filtering is on for the scaled copy.
        val newBm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        bitmaps.add(newBm)
    }

    /**
     * 画布叠加图片
     */
    internal fun mergeAvatar(bitmaps: ArrayList<Bitmap>): Bitmap {
        // Each avatar takes an 80px slot at x = index × 80. With 3 avatars the strip is 250px wide
        // and 70px high, leaving 10px between 70px images.
        val newWidth = bitmaps.size * 80 + 10
        // An ARGB canvas, so the gaps stay transparent.
        val newBitmap = Bitmap.createBitmap(newWidth, 70, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        bitmaps.forEachIndexed { index, bitmap ->
            canvas.drawBitmap(bitmap, (index * 80).toFloat(), 0f, null)
        }
        canvas.save()
        canvas.restore()
        return newBitmap
    }

    /**
     * 设置访记信息
     */
    private fun setVisitText(type: Int) {
        // Tab 1 shows visits and anything else shows tracks. The add button's text is set here
        // because its click handler tests that text.
        if (type == 1) {
            findViewById<RecyclerView>(R.id.rvTrackingList).adapter = visitRecordsAdapter
            startRefresh()
            findViewById<TextView>(R.id.tvAddVisit).text = "添加带看"
        } else {
            findViewById<RecyclerView>(R.id.rvTrackingList).adapter = trackAdapter
            startTrackRefresh()
            findViewById<TextView>(R.id.tvAddVisit).text = "添加跟进"
        }
    }

    /**
     * 刷新下部分的访记
     */
    private fun startRefresh() {
        // Clears the visit list at once, so old rows vanish while the request runs.
        visitRecordsAdapter.data.clear()
        visitRecordsAdapter.notifyDataSetChanged()

        // A blocking call is made inside fromCallable on the io scheduler.
        val apiMenu = ApiManager.getInstance().getApiMenu(Session.SyncServer, VisitRecordApi::class.java)
        // The background callable replaces the list that the main-thread step later reads.
        var listModel: MutableList<HouseVisitListModel> = ArrayList()
        // The callable replaces listModel only on an ok response. A failed response leaves the
        // empty list, and the main-thread step then shows the empty view.
        Observable.fromCallable {//异步获取请求接口
            val dataInfo = apiMenu.getVisitListSync(pkHouse, houseType.value, communityType, 1, 4, -2, 0, "").execute()
                    .body() as Response<List<HouseVisitListModel>>
            // An early return still emits, so the main-thread step runs either way.
            if (!dataInfo.isok) {
                return@fromCallable
            }
            listModel = dataInfo.data as MutableList<HouseVisitListModel>
        }.subscribeOn(RxKtSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Runs on the main thread with whatever listModel holds at that moment.
                    startRefresh(listModel)
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The empty view appears for 0 records and "more" for over 3. At most the first 3 records are
     * shown; for example, 5 records show 3 with "more" visible.
     */
    private fun startRefresh(listModel: List<HouseVisitListModel>) {
        // With 1 to 3 records neither the empty view nor "more" is shown.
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

        // Copies only indices 0, 1 and 2.
        val list = ArrayList<HouseVisitListModel>()
        //只取前三条来访记录
        for (i in listModel.indices) {
            if (i < 3) {
                list.add(listModel[i])
            }
        }

        // When there are no records the adapter stays as startRefresh() cleared it; only the empty
        // view is shown.
        if (list.isEmpty()) {
            return
        }
        // Replaces the adapter data, then marks the first and last rows for their row styling.
        visitRecordsAdapter.data.clear()
        visitRecordsAdapter.addData(list)
        // With one record, that row gets both flags.
        visitRecordsAdapter.data[0].isFirst = true
        visitRecordsAdapter.data[visitRecordsAdapter.data.size - 1].isLast = true

        visitRecordsAdapter.notifyDataSetChanged()
    }

    /**
     * Syncs tracking records since the stored business time into SQLite, then builds the list
     * through houseClickHandler.refreshList with the stored log time. The list is shown even when
     * the sync fails.
     */
    private fun startTrackRefresh() {
        val lastSyncTime = SQLiteManager.getTableLastSyncTime(
            "Tracking",
            pkHouse
        )
        // The stored value is "business,log". A literal "null" part becomes "0", and a missing log
        // part is also "0".
        val arrays = lastSyncTime.split(",".toRegex()).toTypedArray()
        // This time is sent to the server as the incremental sync start.
        val LocalBusinessTime = if (arrays[0] == "null") "0" else arrays[0]; //业务下次增量同步时间


        val API = ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseListApi::class.java)
        // Records and files are written with insertOrReplace, so re-synced rows replace old ones
        // instead of duplicating.
        Observable.fromCallable<Any> {
            val BusinessTrackingModel = API.getBusinessTrackingsSync(
                pkHouse, LocalBusinessTime
            ).execute().body()
            // A response that is not ok emits an empty list, and the main-thread step still runs.
            if (!BusinessTrackingModel!!.isOk) {
                return@fromCallable ArrayList<Any>()
            } else {
                val trackingRecords = BusinessTrackingModel.data?.TrackingRecords
                val trackingFiles = BusinessTrackingModel.data?.TrackingFiles
                // Both tables are written only after an ok response.
                SQLiteManager.insertOrReplaceInTx(
                    BusinessTrackingEntity::class.java,
                    trackingRecords!!
                )
                SQLiteManager.insertOrReplaceInTx(
                    BusinessTrackingFilesEntity::class.java,
                    trackingFiles!!
                )
                return@fromCallable true
            }
        }.subscribeOn(RxKtSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { o ->
                val LocalLogTime =
                    if (arrays.size == 2) if (arrays[1] == "null") "0" else arrays[1] else "0"
                // Runs on the main thread after the sync attempt, reading the list through the
                // handler.
                val list = houseClickHandler.refreshList(
                    LocalLogTime,
                    pkHouse
                )
                var showList: List<TrackModel> = ArrayList()
                // For 0 the empty view shows, for 1 to 5 all are listed, and for more than 5 the
                // first five are listed with "more" visible.
                if (list.isEmpty()) {
                    findViewById<RelativeLayout>(R.id.rlVisitEmpty).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvVisitMore).visibility = View.GONE
                } else if (list.size <= 5) {
                    findViewById<TextView>(R.id.tvVisitMore).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rlVisitEmpty).visibility = View.GONE
                    // subList of the whole list means every entry is shown.
                    showList = list.subList(0, list.size)
                } else {
                    findViewById<TextView>(R.id.tvVisitMore).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlVisitEmpty).visibility = View.GONE
                    // For example, 8 entries show the first 5.
                    showList = list.subList(0, 5)
                }

                // The same first and last flags as the visit list.
                if (showList.size > 0) {
                    showList[0].isFirst = true
                    showList[showList.size - 1].isLast = true
                }
                // The adapter gets the owner key before its data, so its rows see the right owner.
                trackAdapter.setPKUserOwner(houseDealEntity?.getPKUserOwner() ?: "")
                trackAdapter.setNewData(showList)
            }.subscribe(RxKtSchedulers.getObservable<Any>())
    }

    /**
     * 初始化业务相关信息
     */
    private fun initBusinessRelated() {
        // Sets the maintainer area by grabState. It then fills the maintainer and entry clerk
        // names from local user records, and wires "more" with an ownership status derived from
        // the snatch button.
        var statusDesc = ""
        var houseEntrantEntity: UserModelEntity? = null
        var agentEntity: UserModelEntity? = null
        // Only grabState 2 shows the snatch button instead of the phone button.
        if (grabState == 2) {
            // Ownership status 1 means already snatched: the button is disabled and the
            // description says so.
            if (relatedInfoEntity != null && relatedInfoEntity!!.ownershipStatus == 1) {
                findViewById<TextView>(R.id.tvAgentSnatchNow).isEnabled = false
                findViewById<TextView>(R.id.tvAgentSnatchNow).text = "已抢盘"
                statusDesc = "【已抢盘】"
            } else {
                // Otherwise the button is enabled, and the description shows either the number of
                // pending applicants or that snatching is open.
                findViewById<TextView>(R.id.tvAgentSnatchNow).isEnabled = true
                if (relatedInfoEntity != null) {
                    // For example, 3 applicants give a "3 people" description, while 0 gives the
                    // open-to-snatch description.
                    statusDesc = if (relatedInfoEntity!!.ownershipApplicationNumber !=
                        0
                    ) "【${relatedInfoEntity!!.ownershipApplicationNumber
                    }人正在抢盘】" else "【可抢盘】"
                }
            }
            // The phone is hidden while snatching is possible.
            findViewById<ImageView>(R.id.ivAgentPhone).visibility = View.GONE
            findViewById<TextView>(R.id.tvAgentSnatchNow).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAgentSnatchNow).setOnShakeLessClickListener {
                snatch()
            }
        } else {
            //已删除的员工清空姓名和头像
            if (isDeletedUser()) {
                // These are cleared only when the owner name carries the deleted-user suffix.
                houseOwnerName = ""
                houseOwnerPhoto = ""
            }
            findViewById<ImageView>(R.id.ivAgentPhone).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAgentSnatchNow).visibility = View.GONE
        }

        //房源维护人、录入人信息
        if (houseDealEntity != null) {
            // Both lookups include deleted users, so former staff still get a name.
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
                // The entry clerk line adds the last creator change time from the response.
                findViewById<TextView>(R.id.tvEntryClerkDesc).text = "房源录入人/${houseDetailResponse.relatedInfo?.lastCreatorChangeTime}"
            }

            findViewById<TextView>(R.id.tvBusinessRelatedMore).setOnShakeLessClickListener {
                TrackUtil.add(158)
                // The list screen needs a house with a key; otherwise it toasts.
                if (houseEntity ==
                    null || houseEntity!!.getPKHouse() == null
                ) {
                    "房源数据为空".toast()
                    return@setOnShakeLessClickListener
                }
                //房源权属状态
                val houseOwnerShipStatus = when {
                    // Read from the snatch button set above: hidden means no snatching, enabled
                    // means open, and disabled means already snatched.
                    findViewById<TextView>(R.id.tvAgentSnatchNow).visibility == View.GONE -> BusinessRelatedActivity.CAN_NOT_SNATCH
                    findViewById<TextView>(R.id.tvAgentSnatchNow).isEnabled -> BusinessRelatedActivity.SNATCH_NOW//可抢盘
                    else -> BusinessRelatedActivity.SNATCHED//已抢盘
                }

                // Two entries, the maintainer with index 0 and the entry clerk with index 1, with
                // empty keys when a user was not found.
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

                // Opens the business related list with the full response and the derived status.
                BusinessRelatedActivity.start(
                    this, houseType.value, houseDetailResponse,
                    houseOwnerShipStatus, list
                )
            }
        }
    }

    //判断是否已删除的用户
    private fun isDeletedUser(): Boolean {
        // Tests for the deleted suffix in both half-width and full-width parentheses.
        return houseOwnerName.endsWith("(删)", false) || houseOwnerName.endsWith(
            "（删）",
            false
        )
    }

    /**
     * Runs on every load and after snatch events. It needs relatedInfoEntity and, for several
     * rows, houseDealEntity to be present, since both are forced non-null here.
     */
    private fun initInfo() {
        // A negative attachment count is shown as (0).
        findViewById<TextView>(R.id.houseAttachCount).text =
            if (relatedInfoEntity!!.attachmentCount < 0) "(0)" else "(${relatedInfoEntity!!.attachmentCount})"
        findViewById<TextView>(R.id.tvInfoSerial).text =
            if (houseDealEntity?.houseNumber != null) houseDealEntity?.houseNumber else ""
        // Long-press copies the house number.
        findViewById<TextView>(R.id.tvInfoSerial).setOnLongClickListener {
            onSerialLongClick(this, it)
        }
        // grab state 2: the nature is shown as unmodified
        if (grabState == 2) {
            // This changes the deal's own nature, so every later check in this session that reads
            // modifier sees 0 until the next load.
            houseDealEntity?.modifier = 0
        }
        // The nature and status texts come from InfoHandler.
        findViewById<TextView>(R.id.tvInfoNature).text = InfoHandler.natureHandler(houseDealEntity?.modifier)
        findViewById<TextView>(R.id.tvInfoStatus).text = InfoHandler.statusHandler(houseDealEntity?.businessState)
        // An empty combined value means there is nothing to hide.
        doorNumber = HouseHelper.combineDoorNumber(
            houseEntity?.buildingNumber,
            houseEntity?.unitNumber,
            houseEntity?.doorNumber
        )
        // Reset on each render. It becomes true again below when there is no door number, or after
        // a reveal.
        showDoorNumber = false
        // No door number: no icon, empty text, and it counts as revealed, so checkPublish is not
        // blocked.
        if (TextUtils.isEmpty(doorNumber)) {
            findViewById<TextView>(R.id.tvInfoDoorplate).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            showDoorNumber = true
            findViewById<TextView>(R.id.tvInfoDoorplate).text = ""
        } else {
            // A hidden number shows the hide icon and a tap-to-view text until it is revealed.
            findViewById<TextView>(R.id.tvInfoDoorplate).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this, R.drawable.ic_house_housedetail_door_hide),
                null
            )
            findViewById<TextView>(R.id.tvInfoDoorplate).text = "点击查看"
        }
        // Once revealed, taps open an enlarged dialog; before that they run the permission and
        // logging flow.
        findViewById<TextView>(R.id.tvInfoDoorplate).setOnShakeLessClickListener {
            if (showDoorNumber) {
                if (!TextUtils.isEmpty(doorNumber)) {
                    DoubleClickDialog.newInstance(doorNumber)
                        .show(supportFragmentManager, "DoubleClickDialog")
                }
            } else {
                clickDoorNumber()
            }
        }
        // Built once and reused by the enlarge dialog; null counts appear as null.
        val roomInfo =
            "${houseEntity?.roomCount}室${houseEntity?.hallCount}厅${houseEntity?.toiletCount}卫${houseEntity?.kitchenCount}厨${houseEntity?.balconyCount}阳台"
        findViewById<TextView>(R.id.tvRoomInfo).text = roomInfo
        // Total area and usable area.
        val areaInfo = "${houseEntity?.areaTotal}㎡/ ${houseEntity?.areaAvailable}㎡"
        findViewById<TextView>(R.id.tvAreaInfo).text = areaInfo
        findViewById<LinearLayout>(R.id.llRoomCount).setOnShakeLessClickListener {
            showRoomCount(roomInfo)
        }
        findViewById<LinearLayout>(R.id.llAreaInfo).setOnShakeLessClickListener {
            showAreaInfo(areaInfo)
        }
        findViewById<TextView>(R.id.tvInfoType).text = buildType
        findViewById<TextView>(R.id.tvInfoDecoration).text =
            InfoHandler.decorationType(houseEntity?.pKDecoration)
        findViewById<TextView>(R.id.tvInfoOriented).text = houseEntity?.direction
        // Years before 1900 are shown as unknown.
        findViewById<TextView>(R.id.tvInfoEra).text =
            if ((houseEntity?.builtYear ?: 0) < 1900) "未知" else houseEntity?.builtYear.toString()
        // The floor text is built from the floor and the total floors.
        findViewById<TextView>(R.id.tvInfoFloor).text =
            InfoHandler.floorHandler(this, houseEntity?.floor, houseEntity?.floorTotal)
        findViewById<TextView>(R.id.tvInfoEquity).text = InfoHandler.elevatorText(houseRelation)
        findViewById<TextView>(R.id.tvInfoSituation).text = InfoHandler.situationText(houseRelation)

        findViewById<TextView>(R.id.tvInfoSituationRent).text = InfoHandler.situationText(houseRelation)
        // Both delegate rows, sale and rent, are filled the same way.
        val tvInfoDelegate = findViewById<TextView>(R.id.tvInfoDelegate)
        setDelegateTextView(tvInfoDelegate)
        val tvInfoDelegateRent = findViewById<TextView>(R.id.tvInfoDelegateRent)
        setDelegateTextView(tvInfoDelegateRent)
        // The entrust count shows null when related info is absent.
        findViewById<TextView>(R.id.houseEntrustCount).text = "(${relatedInfoEntity?.houseEntrustCount})"
        findViewById<LinearLayout>(R.id.llHouseEntrust).setOnShakeLessClickListener {
            DelegateListActivity.startActivity(
                this@HouseDetailActivity,
                houseType.value,
                houseEntity!!,
                houseDealEntity!!,
                HouseHelper.shareTitle(houseDetailResponse, houseType)
            )
        }
        // Rent shows the rent fields and hides the sale fields; other types do the opposite.
        if (houseType.value == HouseType.Rent.value) {
            findViewById<LinearLayout>(R.id.second_field).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rent_field).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvInfoForegift).text =
                FormatUtils.formatPrice(houseDealEntity?.foregift ?: 0.0) + "元"
            // The first 10 characters of the end time are shown. A year of 1970 or earlier is
            // treated as unset and shown empty.
            val endTime = houseRelation?.rentEndTime ?: ""
            findViewById<TextView>(R.id.tvRentEndTime).text = if (TextUtils.isEmpty(endTime)) {
                ""
            } else {
                // Expects at least 10 characters, with the year in the first 4.
                val endDate = endTime.substring(0, 10)
                val dateYear = endTime.substring(0, 4)
                // A year part that does not parse throws here.
                if (Integer.parseInt(dateYear) <= 1970) {
                    ""
                } else {
                    endDate
                }
            }
            // The deal is forced non-null for pay type and minimum rent time.
            findViewById<TextView>(R.id.tvInfoPayTypeRent).text =
                InfoHandler.getPayType(houseType.value, houseDealEntity!!)
            findViewById<TextView>(R.id.tvInfoMinRentTime).text = InfoHandler.minRentTime(houseDealEntity!!)
        } else {
            findViewById<LinearLayout>(R.id.second_field).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.rent_field).visibility = View.GONE
            // onlyStatus decoding: -1 gives empty and -2 unknown. A value found in the year list
            // shows the year name, and one found in the only list shows the only name. Anything
            // else is read as a year value plus an only value.
            houseDealEntity?.let { houseDeal ->
                // -1: no value, -2: unknown
                if (houseDeal.onlyStatus != -1) {
                    // -2 is tested before the list lookups.
                    if (houseDeal.onlyStatus == -2) {
                        findViewById<TextView>(R.id.tvInfoOnly).text = "未知"
                    } else {
                        // Both code lists come from DataCache with their values as integers; the
                        // names are read from the same lists by index.
                        val years = DataCache.getYears().map { it.Value.toInt() }
                        val onlys = DataCache.getOnlys().map { it.Value.toInt() }
                        // The year list is checked first, so a value in both lists shows the year
                        // name.
                        if (houseDeal.onlyStatus in years) {
                            val index = years.indexOf((houseDeal.onlyStatus))
                            findViewById<TextView>(R.id.tvInfoOnly).text = DataCache.getYears()[index].Name
                        } else if (houseDeal.onlyStatus in onlys) {
                            val index = onlys.indexOf((houseDeal.onlyStatus))
                            findViewById<TextView>(R.id.tvInfoOnly).text = DataCache.getOnlys()[index].Name
                        } else {
                            // the status is the sum of a year value and an only value
                            inner@ for (yearIndex in years) {
                                // Tries every pair. For example, years 2 and 5 with onlys 10 and
                                // 20 turn a status of 25 into the year name for 5 followed by the
                                // only name for 20.
                                for (onlyIndex in onlys) {
                                    if (yearIndex + onlyIndex == (houseDeal.onlyStatus)) {
                                        findViewById<TextView>(R.id.tvInfoOnly).text =
                                            DataCache.getYears()[years.indexOf(yearIndex)].Name +
                                                    DataCache.getOnlys()[onlys.indexOf(onlyIndex)].Name
                                        // The label on the outer loop stops the search at the
                                        // first pair found. If no pair matches, the text stays as
                                        // it was.
                                        break@inner
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // -1 clears the field.
                    findViewById<TextView>(R.id.tvInfoOnly).text = ""
                }
            }
            findViewById<TextView>(R.id.tvInfoPayType).text =
                InfoHandler.getPayType(houseType.value, houseDealEntity!!)
            findViewById<TextView>(R.id.tvInfoRight).text = InfoHandler.equityHandler(houseEntity?.ownership)
            findViewById<TextView>(R.id.tvInfoCertificate).text = houseEntity?.certificateNumber ?: ""
        }

        findViewById<TextView>(R.id.tvInfoPreview).text = houseRelation?.previewTypeText ?: ""

        // 加载自定义字段
        findViewById<LinearLayout>(R.id.custom_field_container).removeAllViews()
        // The container is emptied first, so reloads never duplicate fields. Each of the three
        // custom fields is added only when the company configures it with a name and its scope
        // covers this type.
        houseRelation?.let { relation ->
            val houseCustomFields = CompanySettings.getInstance().houseCustomFields

            if (houseCustomFields.CustomField1 != null) {

                // HouseScope is a bit mask with one bit per type value. For example, value 1 tests
                // bit 2, so a scope of 3 covers values 0 and 1.
                val scope =
                    (houseCustomFields.CustomField1?.HouseScope ?: 0) and (1 shl houseType.value)
                var show = scope > 0

                // An unnamed field is skipped even when it is in scope.
                if (!TextUtils.isEmpty(houseCustomFields.CustomField1!!.Name) && show) {
                    val view =
                        LayoutInflater.from(this)
                            .inflate(R.layout.module_house_custom_field, null, false)
                    val name = view.findViewById<TextView>(R.id.tv_field_name)
                    name.text = houseCustomFields.CustomField1!!.Name + ":"
                    view.findViewById<TextView>(R.id.tv_field_value).text = relation.customField1
                    findViewById<LinearLayout>(R.id.custom_field_container).addView(view)

                    // Tapping the row opens its description through the handler class given here.
                    view.setOnShakeLessClickListener(block = CustomField1DescriptionClick(relation, houseCustomFields))
                }
            }

            // Same rule as custom field 1, applied to field 2.
            if (houseCustomFields.CustomField2 != null) {

                val scope =
                    (houseCustomFields.CustomField2?.HouseScope ?: 0) and (1 shl houseType.value)
                var show = scope > 0

                if (!TextUtils.isEmpty(houseCustomFields.CustomField2?.Name) && show) {
                    val view =
                        LayoutInflater.from(this)
                            .inflate(R.layout.module_house_custom_field, null, false)
                    val name = view.findViewById<TextView>(R.id.tv_field_name)
                    name.text = houseCustomFields.CustomField2!!.Name + ":"
                    view.findViewById<TextView>(R.id.tv_field_value).text = relation.customField2
                    findViewById<LinearLayout>(R.id.custom_field_container).addView(view)

                    view.setOnShakeLessClickListener(block = CustomField2DescriptionClick(relation, houseCustomFields))
                }
            }


            // Same rule again, for field 3.
            if (houseCustomFields.CustomField3 != null) {

                val scope =
                    (houseCustomFields.CustomField3?.HouseScope ?: 0) and (1 shl houseType.value)
                var show = scope > 0

                if (!TextUtils.isEmpty(houseCustomFields.CustomField3?.Name) && show) {
                    val view =
                        LayoutInflater.from(this)
                            .inflate(R.layout.module_house_custom_field, null, false)
                    val name = view.findViewById<TextView>(R.id.tv_field_name)
                    name.text = houseCustomFields.CustomField3!!.Name + ":"
                    view.findViewById<TextView>(R.id.tv_field_value).text = relation.customField3
                    findViewById<LinearLayout>(R.id.custom_field_container).addView(view)

                    view.setOnShakeLessClickListener(block = CustomField3DescriptionClick(relation, houseCustomFields))
                }
            }

        }

        // The key text takes the key flag, description, status, approval status and the log
        // setting.
        findViewById<TextView>(R.id.tvInfoKeys).text = InfoHandler.keysHandler(
            houseEntity?.hasKey,
            houseEntity?.keyDescription,
            houseEntity?.keyStatus,
            houseEntity?.keyApproveStatus,
            commonSetting.ViewKeyLogEnabled
        )
        findViewById<TextView>(R.id.tvInfoGarage).text = InfoHandler.garageHandler(
            this,
            houseEntity?.hasGarage, houseEntity?.garageDescription
        )
        // The refined-decoration badge follows the house flag.
        findViewById<ImageView>(R.id.ivRefinedDecoration).visibility =
            if (houseEntity?.isRefinedDecoration == 1) View.VISIBLE else View.GONE
        // The Session flag picks the owner's tracking time or the general one; the same flag picks
        // the current date source below.
        val lastTrackTime = if (Session.getIsLastTrackRefOwner()) houseDealEntity!!.lastTrackingTimeOwner
                            else houseDealEntity!!.lastTrackingTime
        val dateFormat = DateUtils.getDateFormat()
        val date = DateUtils.formatTimeToDate(dateFormat,lastTrackTime)
        val nowDate = if (Session.getIsLastTrackRefOwner()) Date() else DateUtils.getDate()
        // Whole days between the last tracking time and now; the warning is shown only when
        // grabState is 1.
        val lastTrackDay = DateUtils.daysBetweenTwoDates(date, nowDate, 0)
        findViewById<TextView>(R.id.tvInfoWarn).text = "警告！房源已${lastTrackDay}天未跟进"
        // Other grab states hide the warning even though its text is always set.
        findViewById<TextView>(R.id.tvInfoWarn).visibility = if (grabState == 1) View.VISIBLE else View.GONE
        // An empty facilities text or remark is shown as a no-value label.
        findViewById<TextView>(R.id.tvInfoFacility).text = if (TextUtils.isEmpty(facitilies)) "无" else facitilies
        findViewById<TextView>(R.id.tvInfoRemark).text = if (TextUtils.isEmpty(houseDealEntity?.description)) "无"
        else houseDealEntity?.description ?: ""
        // Redraws the tags from houseDealTagEntities, which handleDetailData filled.
        setHouseTag()
        findViewById<View>(R.id.viewDividerSpecial).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llSpecial).visibility = View.VISIBLE


        // The tag container consumes every touch and opens the tag dialog on ACTION_DOWN.
        findViewById<TagContainerLayout>(R.id.tagsContainer).setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                showTag()
            }
            // Returning true keeps the tags' own click handling from running.
            return@OnTouchListener true
        })
        // The whole special row opens the same dialog.
        findViewById<LinearLayout>(R.id.llSpecial).setOnShakeLessClickListener {
            showTag()
        }

        findViewById<TextView>(R.id.tvInfoRemark).setOnLongClickListener {
            onRemarkLongClick(this, it)
        }

        // Removing first means repeated initInfo calls keep only one layout listener.
        findViewById<TextView>(R.id.tvInfoRemark).viewTreeObserver.removeOnGlobalLayoutListener(remarkLayoutListener)
        findViewById<TextView>(R.id.tvInfoRemark).viewTreeObserver.addOnGlobalLayoutListener(remarkLayoutListener)
        // The arrow is drawn into a bitmap once, so each toggle can rotate it: 180 degrees when
        // expanded and 0 when collapsed.
        val more =
            ContextCompat.getDrawable(this, R.drawable.ic_house_house_detail_info_remark_more)
        // The bitmap has the drawable's intrinsic size, and the drawable is then drawn over the
        // whole canvas.
        val bitmap = Bitmap.createBitmap(
            more!!.intrinsicWidth,
            more.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        more.setBounds(0, 0, canvas.width, canvas.height)
        more.draw(canvas)

        // The button's own text holds the expand state.
        findViewById<TextView>(R.id.tvInfoScale).setOnShakeLessClickListener {
            if (findViewById<TextView>(R.id.tvInfoScale).text == "更多") {
                // Expanding allows up to 100 lines; collapsing returns to 3.
                findViewById<TextView>(R.id.tvInfoRemark).maxLines = 100
                findViewById<TextView>(R.id.tvInfoScale).text = "收起"
                findViewById<TextView>(R.id.tvInfoScale).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    BitmapDrawable(resources, rotateDrawable(bitmap, 180f)),
                    null
                )
            } else {
                findViewById<TextView>(R.id.tvInfoRemark).maxLines = 3
                findViewById<TextView>(R.id.tvInfoScale).text = "更多"
                findViewById<TextView>(R.id.tvInfoScale).setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    BitmapDrawable(resources, rotateDrawable(bitmap, 0f)),
                    null
                )
            }
        }

        // Opens the full detail with the deal and house, both forced non-null.
        findViewById<LinearLayout>(R.id.llInfoMore).setOnShakeLessClickListener {
            LauncherNew.enterHouseDetailMore(houseType.value, houseDealEntity!!, houseEntity!!)
        }

        //点击查看具体钥匙
        findViewById<TextView>(R.id.tvInfoKeys).setOnShakeLessClickListener {
            houseClickHandler.showKeyInfo(houseEntity?.hasKey)
        }
        // 点击产证
        findViewById<LinearLayout>(R.id.ll_certificate).setOnShakeLessClickListener {
            // Shows the certificate number enlarged, or an empty dialog when there is none.
            DoubleClickDialog.newInstance(houseEntity?.certificateNumber ?: "")
                .show(supportFragmentManager, "DoubleClickDialog")
        }
    }

    /** 放大显示户型信息 */
    private fun showRoomCount(roomInfo: String) {
        // The same enlarge dialog and tag as the door number and certificate.
        DoubleClickDialog.newInstance(roomInfo).show(supportFragmentManager, "DoubleClickDialog")
    }

    /** 放大显示面积信息 */
    private fun showAreaInfo(areaInfo: String) {
        DoubleClickDialog.newInstance(areaInfo).show(supportFragmentManager, "DoubleClickDialog")
    }

    /**
     * Copies the displayed number, not the model value, and returns true to consume the long
     * press.
     */
    private fun onSerialLongClick(ctx: HouseDetailActivity, it: View): Boolean {
        ctx.findViewById<TextView>(R.id.tvInfoSerial).text.toString().copy(ctx, "编号已复制")
        return true
    }

    private fun onTagsTouch(ctx: HouseDetailActivity, v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            ctx.showTag()
        }
        return false
    }

    /**
     * Copies the displayed remark, which may be the no-value label.
     */
    private fun onRemarkLongClick(ctx: HouseDetailActivity, it: View): Boolean {
        ctx.findViewById<TextView>(R.id.tvInfoRemark).text.toString().copy(ctx, "备注已复制")
        return true
    }

    private fun onRemarkLaidOut(ctx: HouseDetailActivity) {
        //仅在备注被省略时显示展开按钮
        if (!ctx.isEnter) return
        val remark = ctx.findViewById<TextView>(R.id.tvInfoRemark)
        if (remark.layout == null) {
            ctx.findViewById<TextView>(R.id.tvInfoScale).visibility = View.GONE
            return
        }
        if (remark.layout.getEllipsisCount(remark.lineCount - 1) <= 0) {
            ctx.findViewById<TextView>(R.id.tvInfoScale).visibility = View.GONE
        } else {
            ctx.findViewById<TextView>(R.id.tvInfoScale).visibility = View.VISIBLE
        }
        ctx.isEnter = false
    }

    /**
     * 初始化精装修布局
     */
    private fun initDecoration() {
        // Does nothing until onDecorationProgressChanged has stored a result.
        val decorationBean = refinedDecorationHouseProgressRes ?: return
        findViewById<RecyclerView>(R.id.rvDecoration).adapter = decorationAdapter
        // The stage list replaces the adapter data on each call.
        decorationAdapter.setNewData(decorationBean.stages)
        val copywritingStatus = decorationBean.copywritingStatus
        // copywritingStatus 1 labels the button as a decoration report; any other value labels it
        // as progress details.
        findViewById<TextView>(R.id.tvDecorationReport).text = if (copywritingStatus == 1) "查看装修报告" else "查看进度详情"
        findViewById<TextView>(R.id.tvDecorationReport).setOnShakeLessClickListener(block = DecorationReportClick(copywritingStatus, decorationBean))
    }

    /**
     * Writes the add label when there are no entrusts or the type is 0; otherwise it writes
     * InfoHandler's name for the type. The click uses the shown text to pick between adding and
     * viewing.
     */
    private fun setDelegateTextView(textView: TextView) {
        //默认是一个图标
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_house_housedetail_door_hide), null)
        // A missing related info counts as neither condition, so InfoHandler gets type 0.
        textView.text = if (relatedInfoEntity?.houseEntrustCount == 0 || relatedInfoEntity?.houseEntrustType == 0) "添加委托" else InfoHandler.delegateText(relatedInfoEntity?.houseEntrustType
                ?: 0)
        // Needs a deal.
        textView.setOnShakeLessClickListener {
            val dealEntity = houseDealEntity ?: return@setOnShakeLessClickListener
            //判断是否为添加委托还是详情页。用文字区分
            if (textView.text == "添加委托") {
                //进入添加委托的时候判断是否处于保护期，“添加委托”在保护期不能进入
                if (dealEntity.isInGuardDuration(houseType.value, FromWhereGuardDuration.ENTRUST.type)) {
                    "操作失败，当前房源处于保护期！".toast()
                    return@setOnShakeLessClickListener
                }
                // The guard-period check has already passed, and the house is forced non-null.
                DelegateAddActivity.enterActivity(this, houseType.value, houseEntity!!, dealEntity)
            } else {
                // Viewing needs an entrust record id; without one the tap is ignored.
                if (relatedInfoEntity?.houseEntrustRecordID == null)
                    return@setOnShakeLessClickListener
                DelegateDetailActivity.enterActivity(this, relatedInfoEntity?.houseEntrustRecordID
                        ?: 0, houseType.value, dealEntity, HouseHelper.shareTitle(houseDetailResponse, houseType))
            }
        }
    }

    /**
     * Needs edit permission. The dialog shows the company's tags with the current ones selected,
     * and the confirmed selection is saved directly or sent for approval.
     */
    private fun showTag() {
        if (!houseClickHandler.checkEditPermission()) {
            "无权限修改".toast()
            return
        }
        // getHouseTagsList builds the choices from the local tag table.
        HouseTagDialogFragment.newInstance(getHouseTagsList(), object : HouseTagDialogFragment.OnButtonClickListener {
            override fun onPositiveClick(item: List<HouseDealTagModel>) {
                // An empty selection clears every tag without any approval check.
                if (item.isEmpty()) {//标签为空 传空
                    updateHouseDealTags(item)
                } else {
                    // Uses the same approval id 27 that feeds isTagApproval.
                    val approvalPower = SendSystemMessageToUser.queryApproval(27)?.enabled ?: false
                    var isSpecialTag = false
                    var newTag = ""
                    // When several special tags are selected, the last one becomes newTag.
                    item.forEach {
                        if (it.isSpecialTag) {
                            isSpecialTag = true
                            newTag = it.tagName ?: ""
                        }
                    }
                    //校验审批权限
                    if (approvalPower && isSpecialTag && newTag.isNotEmpty() && newTag != originTag)
                        // Approval is needed only when approval is enabled and a non-empty special
                        // tag differs from originTag. A pending special-tag approval blocks the
                        // change; otherwise the approval screen opens.
                        if (isTagApproval) {//校验特推标签是否有待审批的特推标签审批
                            "已存在待审批的特推标签审批,无法再修改特推标签".toast()
                            return
                        } else {
                            // The selection is passed as an ArrayList together with originTag.
                            LauncherNew.enterHouseApprovalTag(pkHouse, houseDealEntity!!.getPKHouseDeal(houseType.value), houseType.value, originTag, item as ArrayList<HouseDealTagModel>)
                        }
                    else updateHouseDealTags(item)
                }
            }
        }).show(supportFragmentManager, "HouseTagDialogFragment")
    }

    /**
     * The special tag is placed first and remembered as originTag. Any other tag is appended in
     * order. No tags shows a placeholder.
     */
    private fun setHouseTag() {
        val tags = ArrayList<String>()
        var isSpecialTag = false
        // The special styling is applied only when a special tag was found.
        if (houseDealTagEntities.size != 0) {
            houseDealTagEntities.forEach { houseDealTagEntity ->
                if (houseDealTagEntity.isSpecialTag ?: false) {
                    isSpecialTag = true
                    // Placed at index 0, which setViewColor's last argument targets.
                    tags.add(0, houseDealTagEntity.tagName ?: "")
                    // With several special tags, the last one becomes originTag, and each is
                    // inserted at the front.
                    originTag = houseDealTagEntity.tagName ?: ""
                } else {
                    tags.add(houseDealTagEntity.tagName ?: "")
                }
            }
            // The special style is laid over the plain tag style for the tag at index 0.
            if (isSpecialTag) {
                findViewById<TagContainerLayout>(R.id.tagsContainer).setTagsWithColor(tags, R.color.theme_color, R.drawable.bg_hosue_housedetail_tags)
                findViewById<TagContainerLayout>(R.id.tagsContainer).setViewColor(R.color.white, R.drawable.bg_hosue_housedetail_special_tags, 0)
            } else {
                findViewById<TagContainerLayout>(R.id.tagsContainer).setTagsWithColor(tags, R.color.theme_color, R.drawable.bg_hosue_housedetail_tags)
            }
        } else {
            // The placeholder is styled like a normal tag.
            tags.add("暂无标签")
            findViewById<TagContainerLayout>(R.id.tagsContainer).setTagsWithColor(tags, R.color.theme_color, R.drawable.bg_hosue_housedetail_tags)
        }
    }

    /**
     * Sends the current key set with at most one special tag. If several are selected, the last
     * one is kept. Success reloads the detail with refreshItem set, so the house list row updates
     * too.
     */
    private fun updateHouseDealTags(item: List<HouseDealTagModel>) {
        val req = HouseApprovalTagReq()
        req.houseType = houseType.value
        req.pkHouse = pkHouse
        // The deal is forced non-null and its key is taken for the current type.
        req.pkHouseDeal = houseDealEntity!!.getPKHouseDeal(houseType.value)
        val pkNormalTags = ArrayList<String>()
        // Each tag goes either to the single special slot or to the normal list.
        item.forEach { dealTags ->
            if (dealTags.isSpecialTag) req.pkSpecialTag = dealTags.pkHouseTag
            else pkNormalTags.add(dealTags.pkHouseTag)
        }
        req.pkNormalTags = pkNormalTags
        // Loading shows on subscribe and hides on termination; a failure message is shown with its
        // code.
        ApiManager.getInstance().getApiMenu(Session.ClientServer, ClientApi::class.java)
                .updateHouseDealTags(req)
                .compose(RxKtSchedulers.transform(this))
                .doOnSubscribe { showLoading() }
                .doOnNext { bean: NetBean<*> ->
                    if (bean.isOk) {
                        "修改成功".toast()
                        // Called directly rather than through EventBus, with refreshItem true.
                        refreshDetail(HouseDetailRefreshEvent(true))
                    } else bean.msg?.let { it.showMsg(bean.code) }
                }
                .doOnTerminate { hideLoading() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Reads every non-deleted tag of the company from SQLite, ordered by SortValue. Each tag
     * already on the deal is marked selected, and a non-empty special flag marks a special tag.
     */
    private fun getHouseTagsList(): ArrayList<HouseDealTagModel> {
        // The company key is written into the SQL text with String.format.
        val houseTagsList = SQLiteManager.queryRaw(HouseTagsEntity::class.java, String.format("WHERE PKCompany = '%s' AND DeleteStatus=0 ORDER BY SortValue ASC", Session.getPKCompany()))
        val houseDealTags = ArrayList<HouseDealTagModel>()
        // Each library tag becomes one dialog entry, with the first argument empty.
        houseTagsList.forEach { houseTag ->
            var isSelected = false
            run outer@{
                // Returning to the outer label stops scanning the deal's tags at the first
                // matching key.
                houseDealTagEntities.forEach { dealEntity ->
                    if (houseTag.pkHouseTag == dealEntity.pkHouseTag) {
                        isSelected = true
                        return@outer
                    }
                }
            }
            // Positional arguments: empty key, name, tag key, special flag and selection.
            houseDealTags.add(HouseDealTagModel("",
                    houseTag.houseTagName,
                    houseTag.pkHouseTag,
                    !TextUtils.isEmpty(houseTag.specialTagFlag),
                    isSelected))
        }
        return houseDealTags
    }

    /**
     * Returns a rotated copy with filtering; the source bitmap is kept for the next toggle.
     */
    private fun rotateDrawable(bitmap: Bitmap, rotate: Float): Bitmap {
        val matrix = Matrix()
        matrix.setRotate(rotate)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Fills the main block: address, price through InfoHandler, layout and area with small
     * captions, rent type and pay type for rent, snatch hint, floor price color, and price taps.
     */
    private fun initMain() {
        val block = when (communityType) {
            0 -> blockEntity?.block
            else -> companyBlockEntity?.name
        }
        //所在区域/栋
        val district = districtEntity?.district ?: ""
        // Literal "null" texts are removed. The block gets a slash only when present, so "District
        // /Block" or just "District ".
        findViewById<TextView>(R.id.tvAddress).text = "${if (district == "null") "" else district} ${
            if (TextUtils.isEmpty(block) || block == "null") "" else "/${block}"
        }"

        //房源单价/租金
        canCalculatorClick = InfoHandler.priceHandler(
            findViewById<TextView>(R.id.tvPrice),
            findViewById<TextView>(R.id.price_description),
            findViewById<ImageView>(R.id.iv_price_change),
            houseType,
            houseDealEntity!!
        )

        //三种房屋数量
        val houseTypeStr = "${InfoHandler.roomCountHandler(houseEntity?.roomCount, houseEntity?.hallCount, houseEntity?.toiletCount)}" +
                "\n${getString(R.string.txt_house_housedetail_header_type)}"
        // The caption after the line break is drawn at 12 in grey.
        combineText(
            findViewById<TextView>(R.id.tvHouseType),
            houseTypeStr,
            getString(R.string.txt_house_housedetail_header_type),
            12f,
            ContextCompat.getColor(this, R.color.color_979DA1)
        )
        //建筑面积
        val areaTotal = houseEntity?.areaTotal
        // Two decimals with ".00" removed: 120.0 becomes "120", while 89.5 becomes "89.50". A null
        // area gives "0".
        val areaTotalStr: String = if (areaTotal == null) "0" else String.format("%.2f", areaTotal).replace(".00", "")
        val tvAreaTotalText = "${areaTotalStr}㎡\n${getString(R.string.txt_house_housedetail_header_area)}"
        combineText(
            findViewById<TextView>(R.id.tvArea),
            tvAreaTotalText,
            getString(R.string.txt_house_housedetail_header_area),
            12f,
            ContextCompat.getColor(this, R.color.color_979DA1)
        )
        // Rent type 0 is whole rent and every other value shared rent; a missing deal also shows
        // shared. An empty pay type hides its view.
        if (houseType == HouseType.Rent) {
            findViewById<LinearLayout>(R.id.llRentType).visibility = View.VISIBLE
            //租赁方式
            findViewById<TextView>(R.id.tvRentType).text = when (houseDealEntity?.rentType) {
                0 -> "整租"
                else -> "合租"
            }

            //付款方式
            val payType = InfoHandler.getPayType(houseDealEntity?.payType ?: -1)
            // InfoHandler gets -1 when there is no deal.
            if (TextUtils.isEmpty(payType)) {
                findViewById<TextView>(R.id.tvPayType).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvPayType).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvPayType).text = payType
            }
        } else {
            findViewById<LinearLayout>(R.id.llRentType).visibility = View.GONE
        }

        //抢房
        if (relatedInfoEntity?.ownershipStatus != 0 || grabState != 2) {
            // The snatch hint shows only for ownership status 0 with grabState 2. More than 0
            // applicants prefixes the count; otherwise a zero-applicant text is shown.
            findViewById<TextView>(R.id.tvHeaderSnatch).visibility = View.GONE
        } else {
            // The applicant count is forced non-null here, which holds because ownership status 0
            // means related info is present.
            findViewById<TextView>(R.id.tvHeaderSnatch).text =
                if (relatedInfoEntity?.ownershipApplicationNumber!! > 0) "${relatedInfoEntity?.ownershipApplicationNumber}${getString(R.string.txt_house_housedetail_header_snatch)}" else getString(R.string.txt_house_housedetail_header_snatch_zero)
            findViewById<TextView>(R.id.tvHeaderSnatch).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.tvHeaderSnatch).setOnShakeLessClickListener {
            snatch()
        }
        // A positive floor price is shown in red, anything else in grey.
        if (houseDealEntity != null) {
            findViewById<ShapeTextView>(R.id.tvFloorPrice).setTextColor(
                if (houseDealEntity!!.internalPrice > 0) ContextCompat.getColor(
                    this,
                    R.color.color_ff4634
                ) else ContextCompat.getColor(
                    this, R.color.color_979da1
                )
            )
        }
        // The price opens adjustment only when priceHandler showed the change icon; the floor
        // price always opens it.
        findViewById<TextView>(R.id.tvPrice).setOnShakeLessClickListener {
            if (findViewById<ImageView>(R.id.iv_price_change).visibility == View.VISIBLE) enterAdjustPrice()
        }
        findViewById<ShapeTextView>(R.id.tvFloorPrice).setOnShakeLessClickListener {
            enterAdjustPrice()
        }
    }

    /**
     * Opens the snatch application with a duplicate-house query built from the response: house,
     * company, type, the company's duplicate criteria, community key, address parts and owner
     * phones.
     */
    private fun snatch() {
        val dupHouseCriteria = CompanySettings.getInstance().DupHouseCriteria
        val pkCommunity = if (Session.getEnabledPriCommunity()) houseDetailResponse.companyCommunity?.pkCompanyCommunity else houseDetailResponse.community?.pkCommunity
        // Missing community or address parts are sent as empty strings.
        val duplicatedHouseReq = DuplicatedHouseReq(
            houseDetailResponse.houseDeal.pkHouse,
            houseDetailResponse.houseDeal.pkCompany,
            houseType.value,
            dupHouseCriteria,
            pkCommunity ?: "",
            houseDetailResponse.house?.buildingNumber ?: "",
            houseDetailResponse.house?.unitNumber ?: "",
            houseDetailResponse.house?.doorNumber ?: "",
            houseDetailResponse.customersCellPhone
        )
        // The business state falls back to 0 when there is no deal.
        Launcher.enterHouseSnatchApply(
            houseDetailResponse.houseDeal.pkHouse,
            houseType.value,
            duplicatedHouseReq,
            houseDealEntity?.businessState ?: 0
        )
    }

    /**
     * Horizontal tile list; the empty layout also opens the photo screen.
     */
    private fun initPhoto() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvPhotos).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvPhotos).adapter = photoAdapter
        findViewById<LinearLayout>(R.id.llPhotoNone).setOnShakeLessClickListener {
            enterPhotoActivity()
        }
        // Fills the tiles for this load.
        updatePhotos()

    }

    //新增图片、VR、视频
    private fun updatePhotos() {
        // All three counts at 0 show the empty layout with a zero count. When relatedInfoEntity is
        // null, every == 0 test is false, so the else branch runs and every != 0 test below is
        // true.
        if (relatedInfoEntity?.houseImageCount == 0 && relatedInfoEntity?.houseImageVRCount == 0 && relatedInfoEntity?.houseVideoCount == 0) {
            val photoNoneTitleTv: TextView = findViewById(R.id.tvPhotoTitleNone)
            val sourceText =
                getString(R.string.txt_house_housedetail_photo_title) + "(" + 0 + "张" + ")"
            val changeText = "(" + 0 + "张" + ")"
            val textSize: Float = 18f
            combineText(
                photoNoneTitleTv,
                sourceText,
                changeText,
                textSize,
                ContextCompat.getColor(this@HouseDetailActivity, R.color.color_B7BBC0)
            )

            findViewById<LinearLayout>(R.id.llPhotoNone).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvPhotos).visibility = View.GONE
            findViewById<TextView>(R.id.tvPhotoTitle).visibility = View.GONE
            return
        } else {
            // The tile list is rebuilt from scratch on every call.
            photoList.clear()
            // Tile order is VR (TYPE_VR), video (TYPE_VIDEO), images (TYPE_PIC), then the add tile
            // (TYPE_NONE), which is always last.
            photoList.run {

                //VR
                if (relatedInfoEntity?.houseImageVRCount != 0) {
                    // Each tile carries its count and cover; pictures use the house index image.
                    val vRPhoto = PhotoBean(relatedInfoEntity?.houseImageVRCount,
                        relatedInfoEntity?.vrIndexImgPath, PhotoBean.TYPE_VR)
                    add(vRPhoto)
                }

                //视频
                if (relatedInfoEntity?.houseVideoCount != 0) {
                    val videoPhoto = PhotoBean(relatedInfoEntity?.houseVideoCount,
                        relatedInfoEntity?.videoIndexImgPath, PhotoBean.TYPE_VIDEO)
                    add(videoPhoto)
                }

                //图片
                if (relatedInfoEntity?.houseImageCount != 0) {
                    val photos = PhotoBean(relatedInfoEntity?.houseImageCount,
                        houseEntity?.indexImagePath, PhotoBean.TYPE_PIC)
                    add(photos)
                }

                //添加
                val addPhoto = PhotoBean(null, null,
                    PhotoBean.TYPE_NONE)
                // The add tile has no count or cover and opens the photo screen when tapped.
                add(addPhoto)//添加
            }

            // The adapter receives the same list instance on every call.
            photoAdapter.setData(photoList)

            findViewById<LinearLayout>(R.id.llPhotoNone).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvPhotos).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvPhotoTitle).visibility = View.VISIBLE
        }
    }

    /**
     * 收到上架事件后发送消息 TYPE_ONLINE（1 已上架），并更新本地数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateOnlineStatus(onlineStatus: HouseOnlineStatus? = null) {
        // Goes through the listener that initHeader registered, so the online icon updates like a
        // manual toggle.
        houseClickHandler.onChangeListener?.onChange("TYPE_ONLINE", 1)

        // The local model records the online state before the handler persists it.
        houseDetailResponse.relatedInfo?.onlineStatus = 1

        // Writes the changed response back through the handler.
        houseClickHandler.updateLocalData(houseDetailResponse)
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun addSnatchObserver(bean: SnatchBusEventBean) {
        // Dispatchers.Main posts this block to run after the handler returns. So updateLocalData
        // and the detail reload below see the new ownershipStatus but not the isOverdue and pkUserOwner
        // values set inside it.
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<TextView>(R.id.tvHeaderSnatch)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.llMainRoot).also {
                it.requestLayout()
            }

            houseClickHandler.showSnackBar(bean.data)


            if (bean.data.contains("审批")) {
                findViewById<TextView>(R.id.tvAgentSnatchNow).apply {
                    isEnabled = false
                    text = "已抢盘"
                }
                findViewById<TextView>(R.id.tvAgentDesc).text = "房源维护人【已抢盘】"
            } else {
                if (bean?.data?.contains("成功") == true) {
                    findViewById<TextView>(R.id.tvAgentDesc).text = Session.getUserName()
                    findViewById<TextView>(R.id.tvEntryClerkDesc).text =
                        userInput.userName
                    findViewById<ImageView>(R.id.ivAgentPhone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvAgentSnatchNow).visibility = View.GONE

                    houseDetailResponse.houseDeal.isOverdue = 0
                    houseDetailResponse.houseDeal.pkUserOwner = Session.getPKUser()


                }
            }
        }

        // Runs before the coroutine block. The ownership change, local save, reload, initInfo and
        // list event all happen before the snatch text checks.
        relatedInfoEntity?.ownershipStatus = 1
        houseDetailResponse.relatedInfo?.ownershipStatus = 1

        // Saves the response with the new ownership status.
        houseClickHandler.updateLocalData(houseDetailResponse)

        // A full reload follows, and its result passes through handleDetailData.
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
        // Re-renders the info section at once from the current data, before the reload returns.
        initInfo()

        // 房源列表的状态通知刷新
        EventBus.getDefault().post(HouseListDataRefreshEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun snatchSuccess(bean: SnatchSuccessEvent) {
        // Same steps as addSnatchObserver for SnatchSuccessEvent, without the snackbar. The
        // coroutine runs after this method returns, so the fields set inside it are not seen by
        // the updateLocalData call or reload below.
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<TextView>(R.id.tvHeaderSnatch).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llMainRoot).also {
                it.requestLayout()
            }

            if (bean.data.contains("审批")) {
                findViewById<TextView>(R.id.tvAgentSnatchNow).apply {
                    isEnabled = false
                    text = "已抢盘"
                }
                findViewById<TextView>(R.id.tvAgentDesc).text = "房源维护人【已抢盘】"
            } else {
                if (bean?.data?.contains("成功") == true) {
                    findViewById<TextView>(R.id.tvAgentDesc).text = Session.getUserName()
                    findViewById<TextView>(R.id.tvEntryClerkDesc).text =
                        userInput.userName
                    findViewById<ImageView>(R.id.ivAgentPhone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvAgentSnatchNow).visibility = View.GONE

                    houseDetailResponse.houseDeal.isOverdue = 0
                    houseDetailResponse.houseDeal.pkUserOwner = Session.getPKUser()


                }
            }
        }

        // Marks the house as snatched in both references of the same related info.
        relatedInfoEntity?.ownershipStatus = 1
        houseDetailResponse.relatedInfo?.ownershipStatus = 1

        houseClickHandler.updateLocalData(houseDetailResponse)

        // Reloads and immediately re-renders the info section, as addSnatchObserver does.
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
        initInfo()

        // 房源列表的状态通知刷新
        EventBus.getDefault().post(HouseListDataRefreshEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addKeyObserver(bean: KeyBusEventBean) {
        //刷新数据
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
        // The key flag is patched locally so the list event below carries it before the reload
        // returns.
        houseDetailResponse.house?.hasKey = bean.hasKey

        // 房源列表的状态通知刷新
        EventBus.getDefault()
            .post(HouseListItemRefreshEvent(HouseListEntity.from(houseDetailResponse, houseType.value)))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addTrackObserver(bean: AddTrackEvent) {
        // The flag makes the next load post a list-item refresh.
        refreshItem = true
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relatedEvent(event: RefreshEvent) {
        // Only these four refresh types reload the detail; all others are ignored.
        if (event.type == RefreshEvent.REFRESH_RELATED || event.type == RefreshEvent.VISIT_RECORDS || event.type == RefreshEvent.ADJUST_PRICE || event.type == RefreshEvent.EDIT_HOUSE_STATUS) {
            detailViewModel.getDetail(houseType, pkHouse, pkDeal)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshDelegateEvent) {
        // Any delegate change reloads the detail.
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDetail(event: HouseDetailRefreshEvent) {
        // Taken from the event, so it may also clear a pending refresh.
        refreshItem = event.refreshItem
        // An empty pkHouse keeps the current key; a non-empty one switches this screen to that
        // house.
        if (!TextUtils.isEmpty(event.pkHouse)) {
            pkHouse = event.pkHouse
        }
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun showErpSmsDialog(event: HouseNotifyEvent) {
        // Only events for ERP.ALL open the SMS dialog; the event's fields are passed through
        // unchanged.
        if (event.enterType == ERP.ALL.value)
            ErpDialogManager.createDialog(
                this, supportFragmentManager,
                MobileSendErpSmsParameterModel(
                    event.erpType,
                    event.houseType,
                    event.pkObject,
                    event.cellphones,
                    event.smsArguments
                )
            )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun approvalCompleteEvent(event: ApprovalCompleteEvent) {
        // Appending the type makes enterCustomApproval and similar checks treat it as pending.
        // relatedInfoEntity refers to the same object, so it sees the new array.
        if (event.needApproval) {
            houseDetailResponse.relatedInfo?.approvalTypes = (houseDetailResponse.relatedInfo?.approvalTypes ?: arrayOf()) + event.type
        }
    }

    private fun combineText(
        textView: TextView,
        wholeText: String,
        changeText: String,
        textSize: Float,
        textColor: Int
    ) {
        // InfoHandler builds the text with changeText styled by size and color.
        textView.text = InfoHandler.combineText(this, wholeText, changeText, textSize, textColor)
    }

    private fun activateHouse() {
        // -1 means no permission and -3 pending approval; 0 and 1 go to isOverDueDeal with true
        // and false. Other values do nothing.
        when (houseClickHandler.isActivateHouse()) {
            -1 -> //没有权限
                SnackBarUtils.showTopBar(window.decorView, "没有激活房源权限")
            -3 -> //正在审批中
                SnackBarUtils.showTopBar(window.decorView, "激活房源正在审批中，无法修改！")
            0 ->
                isOverDueDeal(true)
            1 ->
                isOverDueDeal(false)
        }
    }

    private fun isOverDueDeal(isApproval: Boolean) {
        // When the company requires it, missing required fields stop activation;
        // checkRequiredField is expected to tell the user.
        if (commonSetting.ActiveHouseCheckRequired == 1) {
            // The parameter is built from the current response.
            val param = HouseAddUpdateParam.fromHouseDetail(houseDetailResponse)
            if (!detailViewModel.checkRequiredField(houseType.value, param))
                return
        }
        // A private deal owned by the current non-admin user needs free private quota first; every
        // other deal goes straight to approval.
        if (houseDealEntity != null && houseDealEntity?.modifier == 1
            && houseDealEntity?.pkUserOwner == Session.getPKUser()
            && !Session.getIsLoggedAsSysAdmin()
        ) {
            // Asks how many private listings the owner may still hold.
            ApiManager.getInstance().getApiMenu(Session.ClientServer, HouseListApi::class.java)
                .residualPrivateCount(
                    ResidualPrivateCountReq(
                        houseType.value, houseDealEntity?.pkUserOwner ?: ""
                    )
                )
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // A response that is not ok, or one without data, does nothing.
                    if (it.isOk) {
                        val restHouse = it.data
                        restHouse?.let { integer ->
                            if (integer > 0) {
                                // For example, a remaining quota of 2 opens approval 3 for a true
                                // argument or 13 for false; a quota of 0 shows the limit dialog
                                // instead.
                                enterHouseApproval(if (isApproval) 3 else 13)
                            } else {
                                //私盘数量已达上限，不能将私盘状态改成有效或者待审
                                DalvedorMaterialDialog.Builder(this)
                                    .title("提示")
                                    .content("您拥有的私盘数量已达上限，不能将私盘状态改成有效或者待审")
                                    .positiveText("知道了")
                                    .onPositive { }
                                    .build()
                                    .show()
                            }
                        }
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
        } else {
            // Same approval codes as the quota path: 3 for true and 13 for false.
            enterHouseApproval(if (isApproval) 3 else 13)
        }
    }

    //申请激活房源  申请房源转无效
    private fun enterHouseApproval(type: Int) {
        // Needs a deal. The approval screen gets a duplicate-house query plus the deal's state,
        // people, key and invalid time.
        if (houseDealEntity != null) {
            houseDealEntity?.let {
                // The company's duplicate criteria are read at call time.
                val dupHouseCriteria = CompanySettings.getInstance().DupHouseCriteria
                val communityCode = if (Session.getEnabledPriCommunity())
                    houseDetailResponse.companyCommunity?.pkCompanyCommunity
                else
                    houseDetailResponse.community?.pkCommunity

                // Missing community or address parts are sent as empty strings.
                val param = DuplicatedHouseReq(
                    it.pkHouse,
                    it.pkCompany,
                    houseType.value,
                    dupHouseCriteria,
                    communityCode ?: "",
                    houseEntity?.buildingNumber ?: "",
                    houseEntity?.unitNumber ?: "",
                    houseEntity?.doorNumber ?: "",
                    houseDetailResponse.customersCellPhone
                )
                // REQUEST_HOUSE_APPROVAL must match the branch in onActivityResult that reads back
                // businessState and modifier.
                LauncherNew.enterHouseApproval(
                    this,
                    param,
                    type,
                    it.businessState,
                    -10,
                    it.pkUserOwner,
                    it.pkUser,
                    it.getPKHouseDeal(houseType.value),
                    it.houseInvalidTime,
                    REQUEST_HOUSE_APPROVAL
                )
            }
        }
    }

    /**
     * 房源转无效的处理
     */
    private fun invalidHouse() {
        // The same codes as activateHouse: -1 and -3 show messages, while 0 and 1 open approval 4
        // and 14.
        when (houseClickHandler.isInvalidHouse()) {
            -1 -> //没有权限
                SnackBarUtils.showTopBar(window.decorView, "没有房源转无效权限")
            -3 -> //正在审批中
                SnackBarUtils.showTopBar(window.decorView, "房源转无效正在审批中，无法修改！")
            0 ->
                enterHouseApproval(4)
            1 ->
                enterHouseApproval(14)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is handled here regardless of resultCode, except REQUEST_CONTRACT,
        // which needs RESULT_OK.
        when (requestCode) {
            REQUEST_HOUSE_APPROVAL -> {
                // 房源审批页返回
                if (data == null) {
                    return
                }
                // Missing extras default to 0 for both state and nature.
                val status = data.getIntExtra("businessState", 0)
                val nature = data.getIntExtra("modifier", 0)
                // Only the local deal and the two labels change; no reload is made.
                houseDealEntity?.businessState = status
                houseDealEntity?.modifier = nature
                findViewById<TextView>(R.id.tvInfoStatus).text =
                    InfoHandler.statusHandler(houseDealEntity?.businessState)
                findViewById<TextView>(R.id.tvInfoNature).text =
                    InfoHandler.natureHandler(houseDealEntity?.modifier)
            }
            REQUEST_CUSTOMER -> {
                if (!this::houseDetailResponse.isInitialized || data == null) return
                // The returned list, possibly null, replaces the customers.
                val houseCustomers: ArrayList<HouseCustomer>? =
                    data.getParcelableArrayListExtra<HouseCustomer>("customers")
                houseDetailResponse.houseCustomers = houseCustomers
            }
            REQUEST_CUSTOMER_APPROVAL, REQUEST_CUSTOMER_ADD -> {
                // Same guard as REQUEST_CUSTOMER. Without it, reading the unset lateinit property would
                // throw.
                if (!this::houseDetailResponse.isInitialized || data == null) return
                val houseCustomers: ArrayList<HouseCustomer>? =
                    data.getParcelableArrayListExtra<HouseCustomer>("customers")
                val needApproval: Boolean = data.getBooleanExtra("needApproval", false)
                houseDetailResponse.houseCustomers = houseCustomers
                // Approval type 1 marks a pending owner change, which modifyOwnerPhone checks
                // before adding owners.
                if (needApproval) {
                    houseDetailResponse.relatedInfo?.approvalTypes =
                        (houseDetailResponse.relatedInfo?.approvalTypes ?: arrayOf()) + 1
                }
            }
            REQUEST_CONTRACT -> {
                // A new contract's editor returns its deal report to preview and send, and for a rent
                // contract the rent reminder to set (whose own answer carries no data).
                if (resultCode != RESULT_OK || data == null) return
                // The deal report must be present; a missing one fails this cast.
                Launcher.enterPreviewReportActivity(data.getSerializableExtra("dealReport") as SendDealReportEntity)
                // The rent reminder opens only when the flag is set, and its own result comes back
                // under REQUEST_CONTRACT too.
                if (data.getBooleanExtra("enterRemind", false))
                    RentContractRemindActivity.enterActivity(this, data.getParcelableExtra("entity")!!, RentContractRemindActivity.RENT_REMIND_STYLE, REQUEST_CONTRACT)
            }
            else -> {
            }
        }
    }

    private fun modifyOwnerPhone() {
        // Without owners, a new owner is added. With owners, the change goes through
        // SecretHelper.changeCustomer, whose callback handles logging, approval or tracking, or
        // falls back to editing.
        if (houseDetailResponse.houseCustomers.isNullOrEmpty()) { // 如果没有业主信息
            // 1. 判断权限
            // 2. 判断是否开启审批
            // 3. 当前业主变更是否在审批中
            // 4. 前往新增页面
            if (
                DalvedorPermission.hasPermission(
                    PermissionType.AddHouseCustomerInfo,
                    houseType,
                    houseDealEntity?.pkUserOwner ?: ""
                )
            ) {
                // Blocked when approval 1 is enabled, the nature is not 3, and a type 1 approval
                // is already pending.
                if (
                    SendSystemMessageToUser.queryApproval(1)?.let {
                        true == it.enabled && (houseDealEntity?.modifier != 3 &&  houseDetailResponse.relatedInfo?.approvalTypes?.contains(1) == true)
                    } == true
                ) {
                    "业主电话变更正在审批中，无法修改".toast()
                    return
                }
                // The community key comes from the company community model, or from the house's
                // own community key.
                val pkCommunity = if (Session.getEnabledPriCommunity()){
                    houseDetailResponse.companyCommunity?.pkCompanyCommunity ?: ""
                }else{
                    houseEntity?.pkCommunity ?: ""
                }
                // Opens the add screen for REQUEST_CUSTOMER_ADD, which onActivityResult reads with
                // REQUEST_CUSTOMER_APPROVAL.
                LauncherNew.enterCustomerInfoAdd(
                    this,
                    houseDealEntity?.modifier ?: 0,
                    pkHouse,
                    houseType.value,
                    pkCommunity,
                    houseEntity?.buildingNumber ?: "",
                    houseEntity?.unitNumber ?: "",
                    houseEntity?.doorNumber ?: "",
                    houseDealEntity?.businessState ?: 0,
                    houseDealEntity?.pkUserOwner ?: "",
                    isEmpty = true,
                    customers = houseDetailResponse.houseCustomers ?: ArrayList(),
                    requestCode = REQUEST_CUSTOMER_ADD
                )
            } else {
                "暂无新增业主权限".toast()
            }
        } else {
            // On success the phone view is logged and counted. When limitTrack is true the
            // approval screen opens; when it is false an exception track is recorded and the
            // customer screen opens in its callback.
            SecretHelper.changeCustomer(this, houseType.value, grabState,houseDetailResponse){
                success, refreshTodayWatchCount, limitTrack ->
                if (success) {
                    // 1. 上报埋点
                    houseViewModel.addSecretInfoOperateLog(houseType.value, pkHouse, 1)
                    // 2. 服务端修改当日关注量+1
                    if (refreshTodayWatchCount) {
                        houseViewModel.refreshTodayWatchCount(1)
                    }
                    // 3. 进入审批页面
                    if(limitTrack){
                        // This result comes back under REQUEST_CUSTOMER_APPROVAL.
                        enterApprovalCustomerActivity()
                    }else{
                        // 4. 异常埋点
                        val exceptionTrackId = UUID.randomUUID().toString()
                        // A new random id with reason 1, as in trackCustomer.
                        houseViewModel.addExceptionTrack(
                            houseType.value,
                            pkHouse,
                            exceptionTrackId,
                            1
                        ) {
                            operateSecretInfo(1)
                        }
                    }
                } else if (houseClickHandler.checkEditPermission()) {
                    // Without success, users with edit permission fall back to the house editor.
                    Launcher.enterEditHouse(houseType.value, houseDetailResponse, fromType)
                } else {
                    "暂无修改基本信息权限".toast()
                }
            }
        }
    }

    /**
     * REQUEST_CUSTOMER_APPROVAL keeps this result apart from the owner-add flow, which uses REQUEST_CUSTOMER_ADD.
     */
    fun enterApprovalCustomerActivity(){
        LauncherNew.enterHouseApprovalCustomer(
            this,
            houseType.value,
            houseDetailResponse,
            false,
            REQUEST_CUSTOMER_APPROVAL
        )
    }

    private fun demandMatching() {
        // The match model is built from the type value and the current response.
        Launcher.enterMatchDemand(
            MatchDemandModel.fromHouseDetail(houseType.value, houseDetailResponse)
        )
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deletePlanImg(event: DeletePlanImg){
        // Adds event.num to the plan image count that startForSurvey subtracts from the photo
        // total.
        if (houseDetailResponse.relatedInfo != null){
            houseDetailResponse.relatedInfo!!.planImageCount = houseDetailResponse.relatedInfo!!.planImageCount+event.num
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event:HouseDetailApprovalRefresh){
        // Shows loading, reloads the detail and refreshes the visit list.
        showLoading()
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
        // This is the visit list loader, not the overload that takes a list.
        startRefresh()
    }

    private fun inTempLockAssignedUser(): Boolean {
        // True only when related info exists and the house is not in temp lock; with no related
        // info it is false.
        return relatedInfoEntity != null && !relatedInfoEntity!!.inTempLock
    }

    override fun onResume() {
        super.onResume()
        // The map view receives the activity's resume, pause and destroy calls, which the map SDK
        // expects; it may be missing before its stub is inflated, hence the safe calls.
        findViewById<TextureMapView>(R.id.tmvMap)?.onResume()
        // The duration since BaseSdkApplication.startTime is recorded once under event 975, then
        // the flag is cleared.
        if (duration){
            TrackUtil.addDuration(975,BaseSdkApplication.startTime,System.currentTimeMillis())
            duration = false
        }

    }

    override fun onPause() {
        super.onPause()
        findViewById<TextureMapView>(R.id.tmvMap)?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replacing the static geocoder callback drops its reference to this activity.
        InfoHandler.onGeoCoderListener = {}
        // Releases any recording that is still loaded.
        playHelper?.relase()
        findViewById<TextureMapView>(R.id.tmvMap)?.onDestroy()
    }

}
