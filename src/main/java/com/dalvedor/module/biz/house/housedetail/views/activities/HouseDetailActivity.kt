package com.dalvedor.module.biz.house.housedetail.views.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.android.ui.widget.EmptyErrorLayout
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.entity.PhotoBean
import com.dalvedor.module.biz.house.housedetail.handlers.HouseClickHandler
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.housedetail.viewmodel.HouseDetailViewModel
import com.dalvedor.module.biz.house.housedetail.views.adapter.HouseDetailDecorationAdapter
import com.dalvedor.module.biz.house.housedetail.views.adapter.PhotoAdapter
import com.dalvedor.module.biz.house.viewmodel.HouseViewModel
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.BusinessRelatedUserEntity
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
import com.dalvedor.module.sdk.domain.model.HouseVisitorDynamicResponse
import com.dalvedor.module.sdk.domain.model.RelatedInfoModel
import com.dalvedor.module.sdk.domain.model.house.res.RefinedDecorationHouseProgressRes
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder
import com.dalvedor.module.sdk.setting.CommonSetting
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.visit.RecordPlayHelper
import com.dalvedor.module.sdk.ui.activity.visit.adapter.DemandItemAdapter
import com.dalvedor.module.sdk.ui.activity.visit.adapter.TrackAdapter
import com.dalvedor.module.sdk.ui.popupwindow.OverMarkerPopupWindowBuilder
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.SharePrefManager

/**
 * Shows the details of a single house.
 */
class HouseDetailActivity: BaseLoadingActivity() {

    companion object {
        private const val REQUEST_HOUSE_APPROVAL = 100
        private const val REQUEST_CUSTOMER = 101
        private const val REQUEST_CUSTOMER_APPROVAL = 102
        private const val REQUEST_CUSTOMER_ADD = 103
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
    }

    private lateinit var houseDetailResponse: HouseDetailResponse
    /**
     * Scoped to this activity and created on first use, so it survives configuration changes.
     */
    private val detailViewModel by lazy {
        ViewModelProvider(this)[HouseDetailViewModel::class.java]
    }
    private val houseViewModel by lazy {
        ViewModelProvider(this)[HouseViewModel::class.java]
    }
    private var visitorInfo: HouseVisitorDynamicResponse? = null
    private var playHelper: RecordPlayHelper? = null
    private var userInput: UserModelEntity? = null
    private var companyCommunityEntity: CompanyCommunityModel? = null
    private var houseEntity: HouseEntity? = null
    private var districtEntity: DistrictModel? = null
    private var blockEntity: HouseBlockModel? = null
    private var companyBlockEntity: HouseCompanyBlockModel? = null
    private var communityEntity: CommunityModel? = null
    private var refinedDecorationHouseProgressRes: RefinedDecorationHouseProgressRes? = null
    private var relatedInfoEntity: RelatedInfoModel? = null
    private var businessRelatedList: ArrayList<BusinessRelatedUserEntity>? = null
    private var houseDealEntity: HouseDealModel? = null
    private var houseRelation: HouseRelationModel? = null
    private var rentSaleTypes: HouseType? = null
    private var titleBar: TitleBar? = null
    private val houseDealTagEntities: MutableList<HouseDealTagModel> = mutableListOf()
    private var houseType = HouseType.Second
    private var buildType = ""
    private var facitilies = ""
    private var houseOwnerName = ""
    private var houseOwnerPhoto = ""
    private var houseOwnerPhone = ""
    private var grabState = 0
    private var isClosed = false
    private var refreshItem = false
    private var canCalculatorClick = false
    private var showDoorNumber = false
    private var xflPublish = false
    private var ajkPublish = false
    private var isApproval = false
    private var isTagApproval = false
    private var maxCount = 30
    /**
     * Read once from Session when the activity is constructed.
     */
    private val communityType = if (Session.getEnabledPriCommunity()) 1 else 0

    private var isInit = false
    private var isInitDecoration = false
    private var allIsVisible = true
    private var isEnter = true
    private val photoList: MutableList<PhotoBean> = mutableListOf()
    private var restart = false

    var fromType = 1

    private var houseInfo = ""
    private var community = ""
    private var isSave = false

    private val houseClickHandler: HouseClickHandler by lazy {
        // Built on first access from houseType and houseDetailResponse as they are at that moment.
        // Touching it before the detail observer has assigned houseDetailResponse throws
        // UninitializedPropertyAccessException, and later changes to houseType are not seen.
        HouseClickHandler(this, findViewById<CoordinatorLayout>(R.id.clSnatchBar), houseType, houseDetailResponse)
    }
    private var doorNumber = ""

    private val visitRecordsAdapter by lazy {
        DemandItemAdapter()
    }

    private val trackAdapter by lazy {
        TrackAdapter()
    }

    private var currentPlayIndex = -1
    private val commonSetting: CommonSetting = CompanySettings.getInstance().commonSetting
    private var platforms: String = ""
    private var originTag: String = ""
    private var duration = false

    private val photoAdapter = PhotoAdapter(object : PhotoAdapter.OnPhotoItemClickListener {
        override fun onPhotoItemClick(bean: PhotoBean) {
            // houseDetailResponse is lateinit, so a photo click before the first detail arrives
            // throws. A house number "3-201" with community "X" gives "3-201_X"; an empty number
            // gives just "X".
            val houseNumber = if (TextUtils.isEmpty(houseDetailResponse.houseDeal.houseNumber)) {
                community
            } else {
                "${houseDetailResponse.houseDeal.houseNumber}_$community"
            }
            val pkDeal = InfoHandler.getPkDeal(houseType, houseDealEntity)
            // Falls back to false when there is no community block.
            val house = HouseImageRouteBuilder(houseType.value, houseDealEntity?.pKHouse, pkDeal, 1, 12, 0, 0, 0, 0, companyCommunityEntity?.isChecked ?: false)
            house.setHouseInfo(houseInfo)
            house.setCommunity(houseNumber)
            // Type 0 opens the photo screen. Types 1, 2 and 3 open media on tabs 2, 3 and 1. Any
            // other type opens media without setting a tab.
            when(bean.type) {
                0 -> enterPhotoActivity()
                1 -> {
                    house.setTab(2)
                    startMedia(house)
                }
                2 -> {
                    house.setTab(3)
                    startMedia(house)
                }
                3 -> {
                    house.setTab(1)
                    startMedia(house)
                }
                else -> startMedia(house)
            }
        }

    })
    private val decorationAdapter = HouseDetailDecorationAdapter()
    private var pkDeal = ""
    internal var pkHouse = ""

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_house_housedetail
    }

    /**
     * The listeners must be registered before the stubs are inflated. Each section is initialised
     * when its own stub inflates.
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

    private fun initTip() {
        // LiveData observers already run on the main thread, so this runs immediately there.
        runOnUiThread {
            showOwnerInfoMarker()
        }
    }

    /**
     * 显示业主信息气泡
     */
    private fun showOwnerInfoMarker() {
        // Once the owner tip has been shown, go straight to the photo tip. Otherwise the photo tip
        // waits for the owner tip's dismissal, so the two popups never overlap.
        if(SharePrefManager.getOwnerInfoTip()) {
            showPhotoOverMarker()
            return
        }
        // Posting waits until the anchor view has been laid out, so the popup can be placed
        // against it.
        findViewById<ImageView>(R.id.ivCustomer).post {
            OverMarkerPopupWindowBuilder(this).setMessage("在这里,查看业主信息").setPercent(0.5f).setOnDismissListener {
                showPhotoOverMarker()
            }.showTopMiddleOf(findViewById<ImageView>(R.id.ivCustomer), 3)
            // The flag is saved as soon as the popup is shown, so the tip appears only once even
            // if it is never dismissed.
            SharePrefManager.saveOwnerInfoTip()
        }
    }

    /**
     * 显示拍照气泡
     */
    private fun showPhotoOverMarker() {
        if (SharePrefManager.getTakePhotoTip()) return
        findViewById<TextView>(R.id.tvTakePhoto).post {
            houseEntity?.let {
                // No tip when the house already has images, a VR image or a video. With no
                // houseEntity nothing is shown and the flag is not saved, so the tip can appear on
                // a later visit.
                if (it.hasImages || it.hasVRImage != 0 || it.hasVideo != 0 ) return@let
                OverMarkerPopupWindowBuilder(this).setMessage("还没有照片,即刻拍摄上传吧").setPercent(0.5f).setOnDismissListener {
                }.showTopMiddleOf(findViewById<TextView>(R.id.tvTakePhoto), 3)
                SharePrefManager.saveTakePhotoTip()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The default of 1 is kept when the extra is absent.
        fromType = intent.getIntExtra("fromType", fromType)
        // The caller must pass a "houseType" extra; a missing one makes this non-null cast throw.
        houseType = intent.getSerializableExtra("houseType") as HouseType
        // Missing keys become empty strings, not null.
        pkHouse = intent.getStringExtra("pkHouse") ?: ""
        pkDeal = intent.getStringExtra("pkDeal") ?: ""
        duration = intent.getBooleanExtra("duration", false)
        showLoading()
        // The request is issued before observing, but LiveData hands the latest value to a newly
        // added observer, so the result is not lost.
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
        detailViewModel.getDetailLiveData().observe(this) {
            // Null emissions are ignored and the screen stays in its loading state.
            it?.let {
                houseDetailResponse = it.detail
                houseDealEntity = it.detail.houseDeal
                this.houseRelation = it.detail.houseRelation
                this.houseEntity = it.detail.house
                this.relatedInfoEntity = it.detail.relatedInfoEntity
                this.communityEntity = it.detail.community
                this.visitorInfo = it.detail.visitorInfo
                this.userInput = it.detail.userInput
                this.companyCommunityEntity = it.detail.communityBlock
                this.refinedDecorationHouseProgressRes = it.detail.refinedDecorationHouseProgressRes
                // A null platforms list makes both checks false, so isSave stays false. Once set
                // to true, no later emission here resets it.
                if (houseDealEntity?.platforms?.contains(HouseDetailConstant.PLATFORM_XFL) == false
                    && houseDealEntity?.platforms?.contains(HouseDetailConstant.PLATFORM_AJK) == false
                    && this.houseEntity?.companyCode != Session.getCompanyCode()) {
                    isSave = true
                }
                if (houseRelation != null) {
                    val rentDeal = houseRelation!!.HouseRentDeal
                    val saleDeal = houseRelation!!.HouseSaleDeal
                    // Both deals give RentAndSale, a rent deal alone gives Rent, and a sale deal
                    // alone or neither gives Second. With no houseRelation, rentSaleTypes keeps
                    // its previous value.
                    this.rentSaleTypes = if (rentDeal != null && saleDeal != null) HouseType.RentAndSale
                    else if (rentDeal != null) HouseType.Rent else HouseType.Second
                }
                this.districtEntity = it.detail.district
                this.companyBlockEntity = it.detail.block
                this.blockEntity = it.detail.commanyBlock

                if (canShowOwner()) {
                    initTip()
                    initOwnerInfo()
                }

                // A null list passes this cast; a non-null list that is not an ArrayList throws
                // ClassCastException.
                this.businessRelatedList =
                    it.detail.businessRelatedList as ArrayList<BusinessRelatedUserEntity>?
                titleBar?.setTitle("17".equals(houseDealEntity?.entrustmentBackStage, ignoreCase = true))
                initControl()
                initPhotoList()
                houseDealEntity?.let { it1 -> InfoHandler.setTag(this, it1, titleBar?.getTagView()) }
                // 初始化房源信息
                initHouse()
                // Set last, so isInit means the first detail has been fully applied.
                isInit = true
            }
        }
    }


}
