/*
 * Drives one screen that either adds or edits a customer demand record, which is held as three
 * linked models (company demand, house demand and customer) inside demandEditEntity. initData
 * copies the incoming entity into originalEntity, initView renders it, and picker screens return
 * through onActivityResult, each result writing both the display view and the matching model
 * field. Saving runs as a chain of asynchronous steps: required-field check, optional duplicate
 * check, optional auto number, optional avatar upload, then saveDemand. Name, phone, address and
 * the customer remark stay masked until permission and view-count checks pass. Status and phone
 * changes can be routed to approval screens, whose outcomes arrive as EventBus events.
 */
package com.dalvedor.module.biz.demand.edit

import android.Manifest
import android.content.Intent
import android.provider.ContactsContract
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.activity.DemandPhoneActivity
import com.dalvedor.module.biz.demand.activity.DemandStatusActivity
import com.dalvedor.module.biz.demand.edit.adapter.DemandCommunityTagAdapter
import com.dalvedor.module.biz.demand.edit.viewmodel.DemandEditViewModel
import com.dalvedor.module.biz.demand.event.DemandPhoneEvent
import com.dalvedor.module.biz.demand.event.DemandStatusEvent
import com.dalvedor.module.biz.demand.viewmodel.DemandStatusViewModel
import com.dalvedor.module.biz.demand.viewmodel.DemandViewModel
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.app.district.BlockHelper
import com.dalvedor.module.sdk.app.district.CompanyBlockHelper
import com.dalvedor.module.sdk.app.district.interf.OnFetchBlockListener
import com.dalvedor.module.sdk.click.OnLimitClickHelper
import com.dalvedor.module.sdk.click.OnLimitClickListener
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DemandTagsEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.messages.MsgModifyCustomerState
import com.dalvedor.module.sdk.domain.model.ApplicationLogBusinessType
import com.dalvedor.module.sdk.domain.model.DemandDuplicateModel
import com.dalvedor.module.sdk.domain.model.DemandEditEntity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.DemandRelatedInfoModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.IBlock
import com.dalvedor.module.sdk.domain.model.OperateType
import com.dalvedor.module.sdk.domain.model.PublicAddressModel
import com.dalvedor.module.sdk.domain.model.SourceStatusBean
import com.dalvedor.module.sdk.event.RefreshVisitorBindEvent
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.router.RouterKey
import com.dalvedor.module.sdk.router.RouterPath
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.activity.contact.ContactManager
import com.dalvedor.module.sdk.ui.activity.related.util.DemandManager
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.demandDialog.CheckDemandDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.VirtualPhone
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.PhoneUtils
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.trimEmpty
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import java.net.URLEncoder
import java.util.ArrayList
import java.util.UUID

import kotlinx.android.synthetic.main.module_demand_activity_edit.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 类描述: 客源新增/修改页
 */
@Route(path = RouterPath.ROUTE_DEMAND_EDIT)
class DemandEditActivity : BaseVMActivity<DemandEditViewModel>() {

    /**
     * Request codes passed to ChooseListItemActivity and the other launched screens;
     * onActivityResult matches on these values to decide which field the returned Name/Value
     * belongs to.
     */
    companion object {
        const val REQUEST_CUSTOMER_TYPE_CODE = 1
        const val REQUEST_CUSTOMER_ADDRESS_CODE = 2
        const val REQUEST_CUSTOMER_REMARK_CODE = 3
        const val REQUEST_DEMAND_STATUS_CODE = 4
        const val REQUEST_DEMAND_KIND_CODE = 5
        const val REQUEST_DEMAND_ROOM_TYPE_CODE = 6
        const val REQUEST_DEMAND_DISTRICT = 7
        const val REQUEST_DEMAND_DIRECTION = 8
        const val REQUEST_DEMAND_REMARK = 9
        const val REQUEST_CUSTOMER_HEAD_PIC = 10
        const val REQUEST_DEMAND_INTENTION_COMMUNITY = 11
        const val REQUEST_CUSTOMER_CONTACTS_CODE = 12

        const val REQUEST_APPROVAL = 13
        const val REQUEST_DEMAND_APPROVAL = 14
        const val REQUEST_DEMAND_BLOCK = 15
        const val REQUEST_DEMAND_DECORATION = 16
        const val REQUEST_MORE_EDIT = 17
        const val REQUEST_DEMAND_RENT_TYPE = 18
        const val REQUEST_DEMAND_RENT_TIME = 19

        /**
         * Values of enterType. ENTER_TYPE_ADD skips most privacy and approval gates, because a new
         * record has no stored private data yet.
         */
        const val ENTER_TYPE_ADD = 1
        const val ENTER_TYPE_MODIFY = 2

        const val REQUEST_CHECK_PHONE_TRACKING = 20
        const val REQUEST_DEMAND_TAG = 21
        /**
         * Request code given to EasyPermission for the contacts permission prompt; it is separate
         * from REQUEST_CUSTOMER_CONTACTS_CODE, which is used for the contact picker started after
         * the permission is granted.
         */
        private const val REQUEST_CONTACT_PERMISSION = 100
    }

    /**
     * Filled by ARouter.inject in initData. It must therefore be read only after initData, and
     * almost every branch in this screen compares against it.
     */
    @JvmField
    @Autowired
    var enterType = ENTER_TYPE_ADD

    /**
     * Working copy of the record. Each picker result, the phone and status events, and saveDemand
     * mutate it in place. REQUEST_MORE_EDIT replaces it with a new object.
     */
    @JvmField
    @Autowired(name = RouterKey.KEY_BEAN_1)
    var demandEditEntity = DemandEditEntity()

    /**
     * Collaborator key, recent-view flag and list of pending approval types for this record.
     * Approval results grow approvalTypes by copying it into a one-longer array, and later checks
     * use contains() on it to block duplicate requests.
     */
    @JvmField
    @Autowired(name = RouterKey.KEY_BEAN_4)
    var relatedInfo = DemandRelatedInfoModel()

    /**
     * Injected flag that is forwarded unchanged to VirtualPhone when the phone list is built in
     * showPrivateDemandInfo.
     */
    @JvmField
    @Autowired(name = RouterKey.KEY_BOOLEAN_1)
    var isEncodePhone = true

    /**
     * True once the user may see the real name, phone and address. It starts false, is set in
     * initView when all three are empty, and is set in revealPrivateData after a successful
     * permission or view-count check.
     */
    @JvmField
    var isShowPrivateData = false

    /**
     * Set when the user taps to see the hidden customer remark and passes the permission check;
     * showSecretComment reads it.
     */
    @JvmField
    var isShowSecretComment = false

    private lateinit var demandViewModel: DemandViewModel
    private lateinit var demandStateViewModel: DemandStatusViewModel
    private var easyPermission: EasyPermission? = null
    /**
     * Deep snapshot of the entity as it was when the screen opened. It is the baseline for the
     * status-transition rules, the avatar-changed test, the operation log and the *Changed flags.
     */
    private lateinit var originalEntity: DemandEditEntity
    /**
     * Whether phone-change approval (access 5) is enabled. In modify mode it hides the contacts
     * icon, makes the phone fields non-focusable and sends phone taps to startApproval.
     */
    private var isApprovalPhone = false
    /**
     * Tells the duplicate-check result who asked for it. It is true when the check came from a
     * phone field losing focus, so only the dialog is shown. It is false when the check came from
     * the save button, so a clean result or a confirmed dialog continues to checkCustomerNumber.
     */
    private var temp = false
    private lateinit var mAdapter: DemandCommunityTagAdapter
    /**
     * When true on an add screen, initEvent clicks the contacts icon at once so the contact picker
     * opens. saveDemand also reports it in its tracking call.
     */
    @JvmField
    var openSystemContact = false
    /**
     * Value given to every "不限" picker item and written back as the cleared block. isDefaultUUID
     * treats it, and an empty string, as no selection.
     */
    private val defaultPkValue = "00000000-0000-0000-0000-000000000000"
    private val contactManager = ContactManager()
    /**
     * Shown when checkCustomerNumber starts the save chain. It is dismissed when the save result
     * arrives or when the private-count check reports failure.
     */
    private val loadingDialog by lazy {
        DalvedorLoadingDialog.create(this)
    }
    /**
     * Company setting read once on first use. A value of 0 skips the duplicate-demand lookup
     * entirely. Any other value runs it both on save and when a phone field loses focus.
     */
    private val dupDemandRejection by lazy {
        CompanySettings.getInstance().DupDemandRejection
    }

    /**
     * Receives the block list for the chosen district and opens the block picker with the current
     * pkBlock marked. onFailure and onStart do nothing, so a failed fetch leaves the screen
     * unchanged.
     */
    private val blockListener = object : OnFetchBlockListener {
        override fun onSuccess(list: List<IBlock>) {
            val sources = ArrayList<SourceItem>()
            val pkBlock = demandEditEntity.houseDemandData.pkBlock
            for (block in list) {
                val item = SourceItem(block.getBlockName(), block.getPKBlock())
                if (pkBlock == block.getPKBlock()) {
                    item.IsChecked = true
                }
                sources.add(item)
            }
            // Sorting happens before "不限" is inserted at index 0, so that option stays first
            // whatever SourceItem's ordering puts at the top.
            sources.sort()
            sources.add(0, SourceItem("不限", defaultPkValue))
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("板块")
            builder.setSource(sources)
            builder.setSelectedValue(pkBlock)
            ChooseListItemActivity.startToChoose(this@DemandEditActivity, builder, REQUEST_DEMAND_BLOCK)
        }

        override fun onFailure() {}

        override fun onStart() {}
    }

    override fun getLayoutId(): Int {
        return R.layout.module_demand_activity_edit
    }

    override fun getViewModel(): Class<DemandEditViewModel> = DemandEditViewModel::class.java

    override fun initData() {
        // Injection must come first, because the lines below and initView read enterType,
        // demandEditEntity and relatedInfo. Before injection these hold only their defaults.
        ARouter.getInstance().inject(this)
        // The router can leave this null if the extra was not sent, even though it is declared
        // with a default. Replacing it keeps the later relatedInfo.* reads from throwing.
        if (relatedInfo == null) relatedInfo = DemandRelatedInfoModel()
        mViewModel.activity = this
        demandViewModel = ViewModelProvider(this).get(DemandViewModel::class.java)
        demandStateViewModel = ViewModelProvider(this).get(DemandStatusViewModel::class.java)
        val houseType = HouseType.valueOf(demandEditEntity.houseType)
        mTitleBar.setTitleText(if (enterType == ENTER_TYPE_ADD) "添加${houseType.typeName}客源" else "修改${houseType.typeName}客源")
        // With automatic numbering, a new record gets its number during save (see
        // checkCustomerNumber), so the empty field only shows a grey placeholder.
        if ((enterType == ENTER_TYPE_ADD) && CompanySettings.getInstance().UseAuto) {
            mDvNumber.setHint("[保存时自动编号]")
            mDvNumber.setHintColor(ContextCompat.getColor(this, R.color.B7BBC0))
        }
        // 审批电话,access=5
        val approval = SendSystemMessageToUser.queryApproval(5)
        isApprovalPhone = approval != null && approval.enabled
        // A Gson round trip produces an independent copy, so later edits to demandEditEntity do
        // not show up in originalEntity. Any field that Gson cannot serialise would be missing
        // from the copy.
        val jsonStr = Gson().toJson(demandEditEntity)
        originalEntity = Gson().fromJson(jsonStr, DemandEditEntity::class.java)
    }

    override fun initView() {
        val customerData = demandEditEntity.demandCustomerData
        val demandData = demandEditEntity.companyDemandData
        val houseDemandModel = demandEditEntity.houseDemandData
        val houseType = demandEditEntity.houseType
        // A record with no name, phone or address has nothing to mask, so it is shown in editable
        // form without a view-count check.
        if (TextUtils.isEmpty(customerData.customerName) && TextUtils.isEmpty(customerData.cellphone) && TextUtils.isEmpty(customerData.address)) {
            isShowPrivateData = true
        }
        showHeadPic(customerData.photoPath, customerData.customerName)
        mDvType.setContent(formatCustomerType(customerData.customerType))
        showPrivateDemandInfo()
        showSecretComment()
        // Each number passed to checkDemandFieldRequired is a company-configured field code for
        // this house type. Here codes 1 and 2 toggle the required marks for the name and for the
        // three phone rows, and checkRequiredField enforces the same codes on save.
        mTvNameMust.visibility = if (checkDemandFieldRequired(1)) View.VISIBLE else View.GONE
        tvPhone1.visibility = if (checkDemandFieldRequired(2)) View.VISIBLE else View.GONE
        tvPhone2.visibility = if (checkDemandFieldRequired(2)) View.VISIBLE else View.GONE
        tvPhone3.visibility = if (checkDemandFieldRequired(2)) View.VISIBLE else View.GONE
        mDvNumber.setContent(demandData.demandNumber)
        mDvStatus.setContent(DataCache.getBusinessState("Demand", demandData.demandState))
        if (enterType == ENTER_TYPE_ADD) {
            // 新增的时候设置默认性质
            demandData.modifier = if (CompanySettings.getInstance().DemandPrivate) 1 else 0
        }
        mDvModifier.setContent(DataCache.getModifier("Demand", demandData.modifier))
        val pkBuildingType = houseDemandModel.pkBuildingType
        // An unset building type shows "不限". Otherwise the label is looked up in DataCache by its
        // string key.
        if (isDefaultUUID(pkBuildingType)) {
            mDvDemandType.setContent("不限")
        } else {
            mDvDemandType.setContent(DataCache.getInstance().cacheBuildingType[pkBuildingType])
        }
        // 租房字段展示
        mDvRentType.visibility = if (houseType == 0) View.VISIBLE else View.GONE
        mDvRentType.setContent(DataCache.getRentType(houseDemandModel.rentType))
        mDvLease.visibility = if (houseType == 0) View.VISIBLE else View.GONE
        mDvLease.setContent(DataCache.getRentTime(houseDemandModel.minRentTime))
        mDvCheckInTime.visibility = if (houseType == 0) View.VISIBLE else View.GONE
        mDvCheckInTime.setContent(houseDemandModel.availableTime)

        // House type 0 uses the rent layout: rent fields are shown, the unit price row is hidden,
        // and price is in 元 as stored. Other types show price in 万, so the stored value is divided
        // by 10000 and truncated by toInt. For example, 1,500,000 shows as 150, and 1,234,567
        // shows as 123.
        mTvTotalPrice.setText(if (houseType == 0) R.string.module_demand_edit_rent_unit_price else R.string.module_demand_edit_total_price)
        mTvUnitWan.text = if (houseType == 0) "元" else "万"
        val minPrice = houseDemandModel.minPrice
        mEtMinTotalPrice.setText(formatPrice((if (houseType == 0) minPrice else minPrice / 10000).toInt()))
        // Rent prices allow 7 digits and 万 prices allow 6. formatPrice turns 0 into an empty field
        // so the hint shows instead of "0".
        mEtMinTotalPrice.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(if (houseType == 0) 7 else 6))
        val maxPrice = houseDemandModel.maxPrice
        mEtMaxTotalPrice.setText(formatPrice((if (houseType == 0) maxPrice else maxPrice / 10000).toInt()))
        mEtMaxTotalPrice.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(if (houseType == 0) 7 else 6))
        // The price mark appears if either code 1024 or code 4 is required. checkRequiredField
        // applies the same either/or test on save.
        mTvTotalPriceMust.visibility = if (checkDemandFieldRequired(1024) || checkDemandFieldRequired(4)) View.VISIBLE else View.GONE

        // Unit price per square metre exists only for non-rent types. saveDemand also writes it
        // back only when houseType is not 0.
        mClUnitPrice.visibility = if (houseType == 0) View.GONE else View.VISIBLE
        mEtMinUnitPrice.setText(formatPrice(houseDemandModel.minPricePerSquareMeter.toInt()))
        mEtMaxUnitPrice.setText(formatPrice(houseDemandModel.maxPricePerSquareMeter.toInt()))
        mTvUnitPriceMust.visibility = if (checkDemandFieldRequired(8)) View.VISIBLE else View.GONE

        mEtMinArea.setText(formatPrice(houseDemandModel.minArea.toInt()))
        mEtMaxArea.setText(formatPrice(houseDemandModel.maxArea.toInt()))
        mTvAreaMust.visibility = if (checkDemandFieldRequired(16)) View.VISIBLE else View.GONE

        mEtMinFloor.setText(formatPrice(houseDemandModel.minFloor))
        // Floors are limited to the range -3 to 200 and to 3 characters. Rooms are limited to
        // 0–99, and halls and toilets to 0–9. MinMaxInputFilter rejects keystrokes outside its
        // range.
        mEtMinFloor.filters = arrayOf<InputFilter>(MinMaxInputFilter(-3, 200), InputFilter.LengthFilter(3))
        mEtMaxFloor.setText(formatPrice(houseDemandModel.maxFloor))
        mEtMaxFloor.filters = arrayOf<InputFilter>(MinMaxInputFilter(-3, 200), InputFilter.LengthFilter(3))
        mTvFloorMust.visibility = if (checkDemandFieldRequired(32)) View.VISIBLE else View.GONE

        mEtRoom.setText(formatPrice(houseDemandModel.roomCount))
        mEtRoom.filters = arrayOf<InputFilter>(MinMaxInputFilter(0, 99), InputFilter.LengthFilter(2))
        mEtHall.setText(formatPrice(houseDemandModel.hallCount))
        mEtHall.filters = arrayOf<InputFilter>(MinMaxInputFilter(0, 9), InputFilter.LengthFilter(1))
        mEtToilet.setText(formatPrice(houseDemandModel.toiletCount))
        mEtToilet.filters = arrayOf<InputFilter>(MinMaxInputFilter(0, 9), InputFilter.LengthFilter(1))
        mTvRoomMust.visibility = if (checkDemandFieldRequired(512)) View.VISIBLE else View.GONE

        // A set district key goes through UUID.fromString before the cache lookup, so it must be a
        // well-formed UUID string. An empty string or defaultPkValue shows "不限" instead.
        mDvDistrict.setContent(if (isDefaultUUID(houseDemandModel.pkDistrict)) "不限" else DataCache.getInstance().cacheDistrict[UUID.fromString(houseDemandModel.pkDistrict)])
        mDvDistrict.setMust(checkDemandFieldRequired(64))
        // The block label comes from the entity's own blockName rather than a cache, because
        // blocks are loaded on demand per district.
        if (isDefaultUUID(houseDemandModel.pkBlock)) {
            mDvBlock.setContent("不限")
        } else {
            mDvBlock.setContent(demandEditEntity.blockName)
        }
        mDvBlock.setMust(checkDemandFieldRequired(128))
        mDvDecorate.setContent(if (isDefaultUUID(houseDemandModel.pkDecoration)) "不限" else DataCache.getInstance().cacheDecoration[UUID.fromString(houseDemandModel.pkDecoration)])
        mDvOrientation.setContent(if (isDefaultUUID(houseDemandModel.direction)) "不限" else houseDemandModel.direction)
        mDvRemark.setContent(houseDemandModel.description)

        // 意向小区
        mRvIntention.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW).apply {
            flexWrap = FlexWrap.WRAP
        }
        // Removing a tag changes the count, so the add arrow is re-evaluated.
        // changeIntentionVisible hides it at four or more communities.
        mAdapter = DemandCommunityTagAdapter().apply {
            setOnItemDeleteListener {
                changeIntentionVisible()
            }
        }
        mRvIntention.adapter = mAdapter
        // Intention communities are stored as one ";"-joined string. saveDemand writes them back
        // with joinToString(";").
        if (!TextUtils.isEmpty(houseDemandModel.communityName)) {
            mAdapter.addList(houseDemandModel.communityName.split(";"))
            changeIntentionVisible()
        }
        mTvIntentionMust.visibility = if (checkDemandFieldRequired(256)) View.VISIBLE else View.GONE
        mDvMore.setMust(checkDemandFieldRequired(2048))
        tagViewDemand.fieldRequired(checkDemandFieldRequired(4096))

        initTags()

        initPermission()
        // In grab mode, any grab state other than 0 or 1 forces the record to modifier 0 and
        // disables the modifier field. This overrides the default set above for new records.
        if (Session.getIsOpenDemandMode()) {
            val state = DemandManager.getGrabState(
                HouseType.valueOf(houseType), demandData.isOverdue == 1,
                demandData.demandState, demandData.modifier, demandData.lastTrackingTime, demandData.lastTrackingTimeOwner
            )
            if (state != 0 && state != 1) {
                demandData.modifier = 0
                mDvModifier.closeEnabled()
            }
        }
    }

    override fun initEvent() {
        // 客户头像
        mIvHeadPic.setOnClickListener {
            val name = demandEditEntity.demandCustomerData.customerName
            val path = demandEditEntity.demandCustomerData.photoPath
            val photoPath = mViewModel.getAvatarPath(path, name)
            Launcher.enterPortraitActivity(this, REQUEST_CUSTOMER_HEAD_PIC, photoPath)
        }
        mEtName.setOnClickListener { formatPrivateClick() }
        // 查看隐私数据或从通讯录选择联系人
        mIvAddress.setOnClickListener(View.OnClickListener {
            if (!PhoneUtils.isNetworkAvailable(this)) return@OnClickListener
            val privateShowing = isPrivateDataShowing()
            if (privateShowing) {
                if (!canEditPrivateData()) {
                    "无权限操作".toast()
                    return@OnClickListener
                }
                // 判断权限
                easyPermission?.requestPermission()
            } else {
                // 判断有没有查看私密数据的权限
                if (!mViewModel.isCanViewDemandCustomerInfo(demandEditEntity, relatedInfo.pkCollaborator)) {
                    "无权限操作".toast()
                    return@OnClickListener
                }
                // A phone viewed recently does not spend another view count. The data is revealed
                // directly.
                if (relatedInfo.isWatchedPhoneInRecent) {
                    revealPrivateData()
                } else {
                    demandViewModel.checkAndDeductDemandPhoneViewCount(this, demandEditEntity.companyDemandData.pkCompanyDemand, demandEditEntity.houseType)
                }
            }
        })
        // This runs after the listener above is attached. On an add screen private data is already
        // showing, so the click goes straight to the contacts permission request.
        if (enterType == ENTER_TYPE_ADD && openSystemContact) {
            mIvAddress.performClick()
        }
        mEtPhone1.setOnClickListener {
            formatPrivateClick(true)
        }
        // formatPrivateClick(true) also covers the phone-approval case. On a modify screen with
        // approval enabled, it opens the approval screen and returns false, so no row is added.
        mIvAddPhone.setOnClickListener {
            if (formatPrivateClick(true)) {
                formatPhoneView(1)
            }
        }
        // When a phone field loses focus, a duplicate check runs early (see
        // handleEditTextFocusChange). The same handler is used for all three phone fields.
        mEtPhone1.setOnFocusChangeListener { _, hasFocus -> handleEditTextFocusChange(hasFocus) }

        mEtPhone2.setOnClickListener {
            formatPrivateClick(true)
        }
        // Removing row 2 while row 3 is visible moves row 3's number up. See formatPhoneView.
        mIvDeletePhone2.setOnClickListener {
            if (formatPrivateClick(true)) {
                formatPhoneView(2)
            }
        }
        mEtPhone2.setOnFocusChangeListener { _, hasFocus -> handleEditTextFocusChange(hasFocus) }

        mEtPhone3.setOnClickListener {
            formatPrivateClick(true)
        }
        mIvDeletePhone3.setOnClickListener {
            if (formatPrivateClick(true)) {
                formatPhoneView(3)
            }
        }
        mEtPhone3.setOnFocusChangeListener { _, hasFocus -> handleEditTextFocusChange(hasFocus) }

        // 客户类型
        mDvType.setOnEditTextClickListener {
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("类别")
            builder.setSource(ChooseListItemActivity.Builder.transferSource(arrayOf("A类客户", "B类客户", "C类客户")))
            builder.setSelectedValue(demandEditEntity.demandCustomerData.customerType.toString())
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_CUSTOMER_TYPE_CODE)
        }

        mDvAddress.setOnEditTextClickListener {
            if (!formatPrivateClick()) return@setOnEditTextClickListener
            startDetail("客户地址", mDvAddress.content, "请填写客户地址信息...", REQUEST_CUSTOMER_ADDRESS_CODE)
        }

        // On a modify screen, the remark editor needs edit permission for the hidden remark. On an
        // add screen it always opens. showSecretComment disables this row while the remark is
        // masked.
        llNote.setOnShakeLessClickListener {
            if (enterType == ENTER_TYPE_MODIFY) {
                // 判断权限
                if (!mViewModel.isCanEditDemandSecretComment(demandEditEntity)) {
                    "无权限操作".toast()
                    return@setOnShakeLessClickListener
                }
            }
            startDetail("客户备注", demandEditEntity.demandCustomerData.description, "请填写客户备注信息...", REQUEST_CUSTOMER_REMARK_CODE)
        }

        // Passing the view check logs the view with the server-side viewmodel call and unmasks the
        // remark for the rest of this screen.
        tvSeeNote.setOnShakeLessClickListener {
            if (!mViewModel.isCanViewDemandSecretComment(demandEditEntity, relatedInfo.pkCollaborator)) {
                DalvedorMaterialDialog.Builder(this).title("提示").content("暂无查看权限，如需查看请联系管理员至【权限设置】-【手机设置】内修改权限").positiveText("知道了").onPositive { it.dismiss() }.show()
                return@setOnShakeLessClickListener
            }
            demandViewModel.insertDemandSecretCommentLog(demandEditEntity.houseType, demandEditEntity.companyDemandData.pkCompanyDemand)
            isShowSecretComment = true
            showSecretComment()
        }

        // Builds the status list from a copy of the cached list for this house type, so the
        // removals below do not change the cache. The rules use the original state, not a value
        // picked earlier on this screen.
        mDvStatus.setOnEditTextClickListener {
            val demandState = demandEditEntity.companyDemandData.demandState
            val orignialDemandState = originalEntity.companyDemandData.demandState
            val userPk = UUIDs.convertStringToUUID(demandEditEntity.companyDemandData.pkUserOwner)
            val cacheBusinessState = DataCache.getInstance().demandBusinessState
            val demandBusinessState = ArrayList<SourceItem>(cacheBusinessState[demandEditEntity.houseType] as ArrayList<SourceItem>)
            // 状态变更审批：有效转无效access=7，无效激活access=6
            val approvalAccess = if (orignialDemandState < 4) 7 else if (orignialDemandState >= 50) 6 else -1
            val activateApproval = SendSystemMessageToUser.queryApproval(approvalAccess)
            // 审批未开启且没有激活权限时，无效客源只能选择无效状态
            if (activateApproval != null && !activateApproval.enabled && orignialDemandState >= 50 && !DalvedorPermission.hasPermission(PermissionType.ActivateHouseDemand, userPk)) {
                val sourceItems = demandBusinessState.iterator()
                while (sourceItems.hasNext()) {
                    val entity = sourceItems.next()
                    if (entity.Value.toInt() < 50) {
                        sourceItems.remove()
                    }
                }
            }

            // New records cannot pick status value 51, so it is removed from the list.
            if (enterType == ENTER_TYPE_ADD) {
                val items = demandBusinessState.iterator()
                while (items.hasNext()) {
                    val entity = items.next()
                    if (entity.Value.toInt() == 51) {
                        items.remove()
                    }
                }
            }
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("状态")
            builder.setSource(demandBusinessState)
            builder.setSelectedValue(demandState.toString())
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_DEMAND_STATUS_CODE)
        }
        // Access is granted if the user has the modifier permission for the owner. On an add
        // screen, the company DemandModifier setting also grants it.
        mDvModifier.setOnEditTextClickListener {
            val userPk = UUIDs.convertStringToUUID(demandEditEntity.companyDemandData.pkUserOwner)
            if (!DalvedorPermission.hasPermission(PermissionType.EditHouseDemandModifier, userPk) && (enterType != ENTER_TYPE_ADD || !CompanySettings.getInstance().DemandModifier)) {
                "无权限操作".toast()
                return@setOnEditTextClickListener
            }
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("性质")
            builder.setSource(ChooseListItemActivity.Builder.transferSource(arrayOf("公客", "私客")))
            builder.setSelectedValue(demandEditEntity.companyDemandData.modifier.toString())
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_DEMAND_KIND_CODE)
        }
        mDvRentType.setOnEditTextClickListener {
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("方式")
            builder.setSource(DataCache.getCacheRentType())
            builder.setSelectedValue(demandEditEntity.houseDemandData.rentType.toString())
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_DEMAND_RENT_TYPE)
        }
        // The building-type list is copied before "不限" is added on top, so the cached list itself
        // is not changed.
        mDvDemandType.setOnEditTextClickListener {
            val pkBuildingType = demandEditEntity.houseDemandData.pkBuildingType
            val sources = ArrayList<SourceItem>(DataCache.getInstance().getCacheItemBuildingType())
            SourceItem.addTopItemToList(sources, "不限", defaultPkValue)
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("类型")
            builder.setSource(sources)
            builder.setSelectedValue(pkBuildingType)
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_DEMAND_ROOM_TYPE_CODE)
        }
        // With private communities enabled, the company's own district list is used; otherwise the
        // shared list is used. Each item is checked by comparing its Value with the current
        // pkDistrict. This sets IsChecked on the cached item objects, which are added to the list
        // by reference.
        mDvDistrict.setOnEditTextClickListener {
            val itemDistrict: ArrayList<SourceItem> = ArrayList<SourceItem>()
            if (Session.getEnabledPriCommunity()) {
                itemDistrict.addAll(DataCache.getInstance().cacheItemCompanyDistrict)
            } else {
                itemDistrict.addAll(DataCache.getInstance().cacheItemDistrict)
            }
            val pkDistrict = demandEditEntity.houseDemandData.pkDistrict
            for (item in itemDistrict) {
                item.IsChecked = pkDistrict == item.Value
            }
            itemDistrict.add(0, SourceItem("不限", defaultPkValue))
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("区县")
            builder.setSource(itemDistrict)
            builder.setSelectedValue(if (isDefaultUUID(pkDistrict)) defaultPkValue else pkDistrict)
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_DEMAND_DISTRICT)
        }

        // Blocks belong to a district, so a district is required first. The fetch is asynchronous
        // and ends in blockListener.onSuccess, which opens the picker.
        mDvBlock.setOnEditTextClickListener {
            val pkDistrict = demandEditEntity.houseDemandData.pkDistrict
            if (TextUtils.isEmpty(pkDistrict) || pkDistrict == "00000000-0000-0000-0000-000000000000") {
                "请先选择区县！".toast()
                return@setOnEditTextClickListener
            }
            if (Session.getEnabledPriCommunity()) {
                val companyPk = Session.getPKCompany()
                CompanyBlockHelper.instance.getCompanyBlockList(this, pkDistrict, companyPk, blockListener)
            } else {
                BlockHelper.instance.getBlockList(this, pkDistrict, blockListener)
            }
        }

        // "不限" comes first, followed by the cached decoration map in its own iteration order. Keys
        // are turned into strings so they match pkDecoration.
        mDvDecorate.setOnEditTextClickListener {
            val pkDecoration = demandEditEntity.houseDemandData.pkDecoration
            val decorations = DataCache.getInstance().cacheDecoration
            val sources = ArrayList<SourceItem>()
            sources.add(0, SourceItem("不限", defaultPkValue))
            for ((key, value) in decorations) {
                sources.add(SourceItem(value, key.toString()))
            }
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("装修状况")
            builder.setSource(sources)
            builder.setSelectedValue(if (isDefaultUUID(pkDecoration)) defaultPkValue else pkDecoration)
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_DEMAND_DECORATION)
        }

        // The picker works with the index as its value, but the result branch stores the label
        // text as direction. An empty direction, or one not in the array, preselects index 0
        // ("不限").
        mDvOrientation.setOnEditTextClickListener {
            val strings = arrayOf("不限", "其他", "东", "南", "西", "北", "东西", "南北", "南南", "东南", "东北", "西南", "西北")
            val direction = demandEditEntity.houseDemandData.direction
            var index = 0
            for (i in strings.indices) {
                val item = strings[i]
                if (demandEditEntity.houseDemandData.direction == item) {
                    index = i
                }
            }
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("朝向")
            builder.setSource(ChooseListItemActivity.Builder.transferSource(strings))
            builder.setSelectedValue(if (TextUtils.isEmpty(direction)) "0" else index.toString())
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_DEMAND_DIRECTION)
        }

        // The current tags are passed along. Duplicate communities are rejected when the choice
        // comes back.
        mTvArrowRight.setOnClickListener {
            TrackUtil.add(890)
            Launcher.enterChooseCommunity(this, REQUEST_DEMAND_INTENTION_COMMUNITY, mAdapter.list)
        }

        mDvRemark.setOnEditTextClickListener {
            startDetail("需求备注", mDvRemark.content, "请填写需求备注信息...", REQUEST_DEMAND_REMARK)
        }

        // The more-info screen gets the whole entity and returns a replacement under
        // REQUEST_MORE_EDIT.
        mDvMore.setOnEditTextClickListener {
            MoreDemandEditActivity.enterActivity(this, demandEditEntity, REQUEST_MORE_EDIT)
        }

        // Save chain: required fields are checked first. Then either the number/avatar/save steps
        // start directly, or a duplicate lookup runs first and its observer continues the chain.
        // OnLimitClickHelper wraps the click handling.
        mTitleBar.setOnMenuClickListener(OnLimitClickHelper(object : OnLimitClickListener {
            override fun onClick() {
                //校验并保存
                if (checkRequiredField()) {
                    if (dupDemandRejection == 0) {
                        checkCustomerNumber()
                    } else {
                        // Marks this lookup as save-triggered, so an empty result or a confirmed
                        // dialog goes on to save.
                        temp = false
                        demandStateViewModel.getDuplicateDemand(this@DemandEditActivity, formatCellPhone(), demandEditEntity.houseType, demandEditEntity.companyDemandData.pkCompanyDemand, demandEditEntity.companyDemandData.pkUserOwner)
                    }

                }
            }
        }))

        mTitleBar.setOnBackClickListener { onBackPressed() }

        mDvLease.setOnEditTextClickListener {
            val builder = ChooseListItemActivity.Builder()
            builder.setTitle("租期")
            builder.setSource(DataCache.getRentTime())
            builder.setSelectedValue(demandEditEntity.houseDemandData.minRentTime.toString())
            ChooseListItemActivity.startToChoose(this, builder, REQUEST_DEMAND_RENT_TIME)
        }
        // The tag editor opens from both a click on the tag view and a finger lift inside its tag
        // container. The result comes back as REQUEST_DEMAND_TAG.
        tagViewDemand.setOnShakeLessClickListener {
            DemandTagActivity.instance(this, demandEditEntity.pkDemandTags, REQUEST_DEMAND_TAG)
        }
        // Returning false lets the touch event continue to the container's normal handling after
        // the tag screen is launched.
        tagViewDemand.getTagContainer().setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                DemandTagActivity.instance(this, demandEditEntity.pkDemandTags, REQUEST_DEMAND_TAG)
            }
            false
        })
    }

    /**
     * Set up once in initView and triggered from the contacts icon. When both contacts permissions
     * are granted, the system contact picker opens for REQUEST_CUSTOMER_CONTACTS_CODE. The other
     * overrides only delegate to the library.
     */
    private fun initPermission() {
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val permissionAlertInfo = PermissionAlertInfo("手机梵讯需要读取通讯录权限", "手机梵讯需要读取通讯录权限，以便您能够通过选择通讯录填写电话；拒绝或取消授权将影响以上功能，不影响使用其他服务")
        easyPermission = EasyPermission.build().mRequestCode(REQUEST_CONTACT_PERMISSION).mAlertInfo(permissionAlertInfo).setAutoOpenAppDetails(true).mPerms(*permissions).mResult(object : EasyPermissionResult() {
            override fun onPermissionsAccess(requestCode: Int) {
                super.onPermissionsAccess(requestCode)
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, REQUEST_CUSTOMER_CONTACTS_CODE)
            }

            override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                super.onPermissionsDismiss(requestCode, permissions)
            }

            override fun onDismissAsk(requestCode: Int, permissions: List<String>): Boolean {
                return super.onDismissAsk(requestCode, permissions)
            }

            override fun openAppDetails() {
                super.openAppDetails()
            }
        })
    }

    /**
     * Runs only on focus loss and only when duplicate checking is on. Setting temp first keeps the
     * result from starting a save.
     */
    private fun handleEditTextFocusChange(hasFocus: Boolean) {
        if (!hasFocus && dupDemandRejection != 0) {
            temp = true
            demandStateViewModel.getDuplicateDemand(this, formatCellPhone(), demandEditEntity.houseType, demandEditEntity.companyDemandData.pkCompanyDemand, demandEditEntity.companyDemandData.pkUserOwner)
        }
    }

    /**
     * Each observer handles one asynchronous step of the reveal or save flows started from
     * initEvent. The save steps run in order: number, then avatar, then private-count check or
     * save.
     */
    override fun initObserve() {
        // Result codes of the phone view-count deduction: 0 allows the view and logs it, 1 means
        // the record no longer exists, 2 means no view permission, 4 means this record's daily
        // view limit is reached, and any other value means the user's daily limit is reached.
        demandViewModel.checkCountLiveData.observe(this, Observer { status ->
            when (status) {
                0 -> {
                    demandViewModel.insertDemandPhoneLog(demandEditEntity.houseType, demandEditEntity.companyDemandData.pkCompanyDemand, demand, 0, relatedInfo.pkCollaborator, false)
                    // 可以看电话号码了
                    revealPrivateData()
                }
                1 -> {
                    // 客源不存在
                    "客源不存在".toast()
                }
                2 -> {
                    showPhoneViewCountDialog("没有查看客源电话数量权限，如有需要请联系管理员")
                }
                4 -> {
                    // 同一个客源单日查看电话次数达到上限
                    val times = CompanySettings.getInstance().DemandWatchPhoneTimes
                    DalvedorMaterialDialog.showTipDialog(this, "管理员设置单个客源每日累计可被查看${times}次，今日查看次数已达上限，如有需要请联系系统管理员")
                }
                else ->
                    showPhoneViewCountDialog("您今天查看客源电话次数已达上限，如有需要请联系管理员")
            }
        })
        // The generated number gets a company prefix chosen by house type (0, 1 or 2); any other
        // type gives an empty number. The avatar step runs even when the value is null, so a
        // failed number lookup still continues the save.
        mViewModel.customerNumberLiveData.observe(this) {
            it?.let {
                val customerNumber = when (demandEditEntity.houseType) {
                    0 -> CompanySettings.getInstance().DemandRent + it
                    1 -> CompanySettings.getInstance().DemandSecond + it
                    2 -> CompanySettings.getInstance().DemandNew + it
                    else -> ""
                }
                mDvNumber.setContent(customerNumber)
                demandEditEntity.companyDemandData.demandNumber = customerNumber
            }
            uploadDemandAvatar()
        }
        // A null upload result stops the chain here, and the loading dialog stays open. A non-null
        // path is stored before saving, so the saved record points at the uploaded photo.
        mViewModel.uploadPhotoLiveData.observe(this) {
            it?.let {
                demandEditEntity.demandCustomerData.photoPath = it
                saveDemand()
            }
        }
        // Only the failure case is handled here. The dialog is closed and the message in the
        // pair's second element is shown.
        mViewModel.residualPrivateCountLiveData.observe(this) {
            if (!it.first) {
                loadingDialog.dismiss()
                it.second.toast()
            }
        }
        // On success, listeners are told to refresh, a state-change message may be sent, and the
        // record key is returned as a UUID with result code 1. On failure, only the dialog closes
        // and the screen stays open.
        mViewModel.saveDemandLiveData.observe(this) {
            loadingDialog.dismiss()
            if (it) {
                "客源保存成功".toast()
                EventBus.getDefault().post(RefreshEvent(RefreshEvent.DEMAND_DETAIL))
                EventBus.getDefault().post(RefreshVisitorBindEvent())
                sendModifyMessage()
                setResult(1, Intent().apply {
                    putExtra("PKDemand", UUIDs.convertStringToUUID(demandEditEntity.companyDemandData.pkCompanyDemand))
                })
                finish()
            }
        }
        // The list owner's userName is copied into agentName before the dialog renders it.
        // showDupDialog may later overwrite this with "可抢客".
        demandStateViewModel.duplicateLiveData.observe(this) {
            if (it.size > 0) {
                for (duplicateModel in it) {
                    val demandInfo = duplicateModel.demandInfo
                    demandInfo?.agentName = duplicateModel.demandInfo?.userName ?: ""
                    duplicateModel.demandInfo = demandInfo
                }
                showDupDialog(it, R.layout.module_demand_single_demand_dialog)
            } else if (!temp) {
                checkCustomerNumber()
            }
        }
    }

    /**
     * Every branch reads Name and Value extras, or a branch-specific extra. resultCode is not
     * checked, so any result that carries data is applied.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker closed without data leaves the field and model unchanged.
        if (data == null) return
        val name = data.getStringExtra("Name") ?: ""
        val value = data.getStringExtra("Value") ?: ""
        when (requestCode) {
            REQUEST_CUSTOMER_TYPE_CODE -> {
                mDvType.setContent(name)
                demandEditEntity.demandCustomerData.customerType = Integer.parseInt(value)
            }
            REQUEST_CUSTOMER_ADDRESS_CODE -> {
                val address = data.getStringExtra("comment") ?: ""
                mDvAddress.setContent(address)
                demandEditEntity.demandCustomerData.address = address
            }
            REQUEST_CUSTOMER_REMARK_CODE -> {
                val remark = data.getStringExtra("comment") ?: ""
                tvNote.text = remark
                demandEditEntity.demandCustomerData.description = remark
            }
            // oldValue comes from originalEntity, so the approval rules always compare against the
            // state the record had when opened, whatever was picked earlier here.
            REQUEST_DEMAND_STATUS_CODE -> {
                val oldValue = originalEntity.companyDemandData.demandState
                val oldName = DataCache.getBusinessState("Demand", originalEntity.companyDemandData.demandState)
                val statusBean = SourceStatusBean(DataCache.getBusinessState("Demand", Integer.parseInt(value)), value)
                // 审批权限设置,状态有效转无效access=7,状态无效激活access=6
                val demandValidInvalid = if (oldValue < 4) 7 else if (oldValue >= 50) 6 else -1
                val approval = SendSystemMessageToUser.queryApproval(demandValidInvalid)
                // With approval enabled on a modify screen, a valid-to-invalid move (below 4 to 50
                // or more) or the reverse opens DemandStatusActivity, unless that approval type is
                // already pending. Other moves apply at once. The approval outcome comes back
                // through refreshStatus.
                if (approval != null && approval.enabled && enterType != ENTER_TYPE_ADD) {
                    val isApproval = relatedInfo.approvalTypes.contains(demandValidInvalid)
                    if (oldValue < 4 && Integer.parseInt(value) >= 50) {
                        if (isApproval) {
                            "客源转无效正在审批中，无法修改".toast()
                        } else {
                            DemandStatusActivity.instance(this, 2, oldName, demandEditEntity, statusBean)
                        }
                    } else if (oldValue >= 50 && Integer.parseInt(value) < 4) {
                        if (isApproval) {
                            "激活客源正在审批中，无法修改".toast()
                        } else {
                            DemandStatusActivity.instance(this, 1, oldName, demandEditEntity, statusBean)
                        }
                    } else {
                        mDvStatus.setContent(name)
                        demandEditEntity.companyDemandData.demandState = Integer.parseInt(value)
                    }
                } else if (enterType != ENTER_TYPE_ADD && oldValue < 4 && Integer.parseInt(value) >= 50) {
                    DemandStatusActivity.instance(this, 12, oldName, demandEditEntity, statusBean)
                } else if (enterType != ENTER_TYPE_ADD && oldValue >= 50 && Integer.parseInt(value) < 4) {
                    DemandStatusActivity.instance(this, 11, oldName, demandEditEntity, statusBean)
                } else {
                    mDvStatus.setContent(name)
                    demandEditEntity.companyDemandData.demandState = Integer.parseInt(value)
                }
            }
            REQUEST_DEMAND_KIND_CODE -> {
                mDvModifier.setContent(name)
                demandEditEntity.companyDemandData.modifier = Integer.parseInt(value)
            }
            REQUEST_DEMAND_ROOM_TYPE_CODE -> {
                mDvDemandType.setContent(name)
                demandEditEntity.houseDemandData.pkBuildingType = value
            }
            // Blocks are loaded per district, so a new district clears the old block back to "不限"
            // and defaultPkValue.
            REQUEST_DEMAND_DISTRICT -> {
                mDvDistrict.setContent(name)
                demandEditEntity.houseDemandData.pkDistrict = value
                // 重置板块
                mDvBlock.setContent("不限")
                demandEditEntity.houseDemandData.pkBlock = defaultPkValue
            }
            // The label itself is stored as the direction, so initView and the orientation picker
            // can match it again by string.
            REQUEST_DEMAND_DIRECTION -> {
                mDvOrientation.setContent(name)
                demandEditEntity.houseDemandData.direction = name
            }
            REQUEST_DEMAND_REMARK -> {
                val address = data.getStringExtra("comment") ?: ""
                mDvRemark.setContent(address)
                demandEditEntity.houseDemandData.description = address
            }
            REQUEST_CUSTOMER_HEAD_PIC -> {
                val picPath = data.getStringExtra("RESULT_PORTRAIT") ?: ""
                val name = demandEditEntity.demandCustomerData.customerName
                demandEditEntity.demandCustomerData.photoPath = picPath
                showHeadPic(picPath, name)
            }
            // The cast throws if the Community extra is missing or of another type. The duplicate
            // test compares community names against the adapter's list.
            REQUEST_DEMAND_INTENTION_COMMUNITY -> {
                val address = data.getSerializableExtra("Community") as PublicAddressModel
                val community = address.community
                if (mAdapter.list.contains(community)) {
                    "无法选择相同意向小区".toast()
                    return
                }
                mAdapter.addTag(community)
                changeIntentionVisible()
            }
            // The returned entity replaces the working copy, and all later reads and saveDemand
            // use it. Fields already on screen are not re-read from it here.
            REQUEST_MORE_EDIT -> {
                val demandEntity = data.getParcelableExtra<DemandEditEntity>("demandEntity")
                demandEditEntity = demandEntity ?: DemandEditEntity()
            }
            REQUEST_DEMAND_BLOCK -> {
                mDvBlock.setContent(name)
                demandEditEntity.houseDemandData.pkBlock = value
            }
            REQUEST_DEMAND_DECORATION -> {
                mDvDecorate.setContent(name)
                demandEditEntity.houseDemandData.pkDecoration = value
            }
            REQUEST_DEMAND_RENT_TYPE -> {
                mDvRentType.setContent(name)
                demandEditEntity.houseDemandData.rentType = Integer.parseInt(value)
            }
            REQUEST_DEMAND_RENT_TIME -> {
                mDvLease.setContent(name)
                demandEditEntity.houseDemandData.minRentTime = Integer.parseInt(value)
            }
            // Only the first three numbers of the chosen contact are used, one per phone row, and
            // they are shown as editable (b = true).
            REQUEST_CUSTOMER_CONTACTS_CODE -> contactManager.getData(this, data)?.let {
                mEtName.setText(it.name)
                initPhone(it.phone.take(3), true)
            }
            // Appends the pending approval type that was reported back: 1 becomes 6, 2 becomes 7,
            // and any other value becomes 5. This uses the same copy-and-grow pattern as the event
            // handlers.
            REQUEST_APPROVAL -> {
                val isApproval = data.getIntExtra("isApproval", 0)
                val types = relatedInfo.approvalTypes
                val array = types.copyOf(types.size + 1)
                array[array.size - 1] = if (isApproval == 1) 6 else if (isApproval == 2) 7 else 5
                @Suppress("UNCHECKED_CAST")
                relatedInfo.approvalTypes = array as Array<Int>
            }
            // The tag list is replaced and redrawn. The cast throws if the extra is missing or not
            // an ArrayList.
            REQUEST_DEMAND_TAG -> {
                val tags = data.getSerializableExtra("pkDemandTags") as ArrayList<String>
                demandEditEntity.pkDemandTags = tags
                initTags()
            }
        }
    }

    /**
     * Any back press, including the title-bar back button, asks for confirmation, because unsaved
     * edits are dropped on exit.
     */
    override fun onBackPressed() {
        AlertDialogFragment.newInstance(null, "是否退出编辑页面（信息不保存）", object : AlertDialogFragment.OnButtonClickListener {
            override fun onPositiveClick(fragment: AlertDialogFragment) {
                fragment.dismiss()
                finish()
            }

            override fun onNegativeClick(fragment: AlertDialogFragment) {
                fragment.dismiss()
            }
        }).show(supportFragmentManager, "simple_alert_dialog")
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * With no tags, a single right-aligned placeholder is shown. Otherwise the company's tags are
     * read from the local database in SortValue order and kept only if their key is in
     * pkDemandTags, so the display follows SortValue order. Keys with no local row are not shown.
     */
    private fun initTags() {
        val tagList: MutableList<String> = ArrayList()
        if (demandEditEntity.pkDemandTags.isEmpty()) {
            tagList.add("暂无标签")
            tagViewDemand.getTagContainer().setGravity(Gravity.RIGHT)
            tagViewDemand.getTagContainer().setTagsWithColor(tagList, R.color.theme_color, R.drawable.bg_hosue_housedetail_tags)
        } else {
            // The company key is inserted into a raw WHERE clause for queryRaw, which runs the
            // query on the local database.
            val selection = "WHERE PKCompany = '" + Session.getPKCompany() + "' ORDER BY SortValue ASC"
            val entityList = SQLiteManager.daoSession.queryRaw<DemandTagsEntity, String>(DemandTagsEntity::class.java, selection)
            for (entity in entityList) {
                for (tag in demandEditEntity.pkDemandTags) {
                    if (tag == entity.pkDemandTag) {
                        tagList.add(entity.demandTagName)
                    }
                }
            }
            tagViewDemand.getTagContainer().setGravity(Gravity.LEFT)
            tagViewDemand.getTagContainer().setTagsWithColor(tagList, R.color.theme_color, R.drawable.bg_hosue_housedetail_tags)
        }
    }

    /**
     * A null path is passed on as "" so getAvatarPath can still use the name. A failed load falls
     * back to the default head icon.
     */
    private fun showHeadPic(path: String?, name: String) {
        Glide.with(this).load(mViewModel.getAvatarPath(path ?: "", name)).apply(RequestOptions().circleCrop().error(R.drawable.icon_head_default).placeholder(R.drawable.icon_head_default)).into(mIvHeadPic)
    }

    /**
     * These labels match the index order of the customer-type picker array.
     */
    private fun formatCustomerType(type: Int): String {
        return when (type) {
            0 -> "A类客户"
            1 -> "B类客户"
            else -> "C类客户"
        }
    }

    /**
     * Position 1 is the add button: it reveals row 2 first, then row 3. Position 2 removes row 2;
     * if row 3 is visible, row 3's number moves into row 2 and row 3 is hidden, so visible rows
     * stay contiguous. Position 3 removes row 3. The add button is hidden once row 3 shows, which
     * caps the list at three.
     */
    private fun formatPhoneView(position: Int) {
        if (position == 1) {
            if (mClPhone2.visibility == View.GONE) {
                mClPhone2.visibility = View.VISIBLE
            } else if (mClPhone3.visibility == View.GONE) {
                mClPhone3.visibility = View.VISIBLE
            }
        } else if (position == 2) {
            if (mClPhone3.visibility == View.VISIBLE) {
                mClPhone3.visibility = View.GONE
                mEtPhone2.setText(mEtPhone3.text)
                mEtPhone3.text.clear()
            } else {
                mClPhone2.visibility = View.GONE
                mEtPhone2.text.clear()
            }
        } else if (position == 3) {
            mClPhone3.visibility = View.GONE
            mEtPhone3.text.clear()
        }
        mIvAddPhone.visibility = if (mClPhone3.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Spreads the list round-robin across the three fields, joining with ";" and dropping the
     * trailing separator. With b true, ["a","b","c","d"] gives "a;d", "b" and "c". With b false,
     * each used field shows twelve asterisks instead. Empty fields hide their row. The fields can
     * be edited only when b is true, the data is editable, and phone approval does not apply.
     */
    private fun initPhone(phoneList: List<String>, b: Boolean) {
        val size = phoneList.size
        var p1 = ""
        var p2 = ""
        var p3 = ""
        for (k in 0 until size) {
            if (b) {
                when (k % 3) {
                    0 -> p1 += phoneList[k] + ";"
                    1 -> p2 += phoneList[k] + ";"
                    2 -> p3 += phoneList[k] + ";"
                }
            } else {
                when (k % 3) {
                    0 -> p1 = "************"
                    1 -> p2 = "************"
                    2 -> p3 = "************"
                }
            }
        }
        if (TextUtils.isEmpty(p1)) {
            mEtPhone1.setText("")
        } else {
            mEtPhone1.setText(p1.substring(0, p1.length - 1))
        }
        if (TextUtils.isEmpty(p2)) {
            mEtPhone2.setText("")
            mClPhone2.visibility = View.GONE
        } else {
            mEtPhone2.setText(p2.substring(0, p2.length - 1))
            mClPhone2.visibility = View.VISIBLE
            mIvDeletePhone2.visibility = if (b) View.VISIBLE else View.GONE
        }
        if (TextUtils.isEmpty(p3)) {
            mEtPhone3.setText("")
            mClPhone3.visibility = View.GONE
        } else {
            mEtPhone3.setText(p3.substring(0, p3.length - 1))
            mClPhone3.visibility = View.VISIBLE
            mIvDeletePhone3.visibility = if (b) View.VISIBLE else View.GONE
        }
        mIvAddPhone.visibility = if (b) View.VISIBLE else View.GONE

        setViewFocusable(mEtPhone1, b && canEditPrivateData() && notApprovalPhone())
        setViewFocusable(mEtPhone2, b && canEditPrivateData() && notApprovalPhone())
        setViewFocusable(mEtPhone3, b && canEditPrivateData() && notApprovalPhone())
    }

    /**
     * Editable phone display needs both view and edit permission on the customer info. That result
     * is passed to VirtualPhone, which supplies the list that initPhone renders.
     */
    private fun showPrivateDemandInfo() {
        var hasPhone = true
        if (!(mViewModel.isCanViewDemandCustomerInfo(demandEditEntity, relatedInfo.pkCollaborator) && mViewModel.isCanEditDemandCustomerInfo(demandEditEntity))) {
            hasPhone = false
        }
        val virtualPhone = VirtualPhone(this, demandEditEntity.houseType, demandEditEntity.demandCustomerData.cellphone, 200, hasPhone, isEncodePhone, demandEditEntity.companyDemandData.modifier)
        val phoneList = virtualPhone.phoneList
        val b = isPrivateDataShowing()
        if (b) {
            // On a modify screen with phone approval, the contacts icon is hidden, so numbers
            // cannot be replaced from the address book.
            if (!isApprovalPhone || enterType != ENTER_TYPE_MODIFY) {
                mIvAddress.visibility = View.VISIBLE
            } else {
                mIvAddress.visibility = View.GONE
            }
            mIvAddress.setImageResource(R.drawable.fab_contact_name)
            mDvAddress.setContent(demandEditEntity.demandCustomerData.address)
            mEtName.setText(demandEditEntity.demandCustomerData.customerName)
            setViewFocusable(mEtName, canEditPrivateData())
        } else {
            // Masked values show "******" only when a real value exists, so an empty name or
            // address stays visibly empty.
            mEtName.setText(if (TextUtils.isEmpty(demandEditEntity.demandCustomerData.customerName)) "" else "******")
            setViewFocusable(mEtName, false)
            mIvAddress.setImageResource(R.drawable.module_demand_ic_privacy)
            mDvAddress.setContent(if (TextUtils.isEmpty(demandEditEntity.demandCustomerData.address)) "" else "******")
        }
        initPhone(phoneList, b)
    }

    /**
     * The remark is hidden only on modify screens until it is revealed. While hidden and
     * non-empty, the see button shows, the arrow hides and the row is disabled. An empty remark
     * always keeps the row usable.
     */
    private fun showSecretComment() {
        val show = if (enterType == ENTER_TYPE_ADD || isShowSecretComment) 1 else 0
        val comment = demandEditEntity.demandCustomerData.description
        tvSeeNote.visibility = if (show == 0 && !TextUtils.isEmpty(comment)) View.VISIBLE else View.GONE
        ivNoteArrow.visibility = if (show == 0 && !TextUtils.isEmpty(comment)) View.GONE else View.VISIBLE
        llNote.isEnabled = if (show == 0 && !TextUtils.isEmpty(comment)) false else true
        tvNote.text = if (TextUtils.isEmpty(comment)) "" else if (show == 0) "******" else comment
    }

    /**
     * Returns true only when a private field may be edited. It fails if data is still masked, or
     * if the user lacks edit permission. It also fails for phone taps on a modify screen with
     * phone approval, which go to startApproval instead.
     */
    private fun formatPrivateClick(isFromPhone: Boolean = false): Boolean {
        if (!isPrivateDataShowing()) {
            "请先查看电话".toast()
            return false
        }
        if (enterType == ENTER_TYPE_MODIFY && isApprovalPhone && isFromPhone) {
            startApproval()
            return false
        }
        if (!canEditPrivateData()) {
            "无权限操作".toast()
            return false
        }
        return true
    }

    /**
     * Stops if the user has the virtual-phone permission for this house type, is not a system
     * admin, and cannot edit private data. Stops if a phone approval (type 5) is already pending.
     * Otherwise the phone approval screen opens with the decoded current number.
     */
    private fun startApproval() {
        if (DalvedorPermission.hasPermission(PermissionType.OpenDemandVirtualPhone, HouseType.valueOf(demandEditEntity.houseType)) && !Session.getIsLoggedAsSysAdmin() && !canEditPrivateData()) {
            "无权限操作".toast()
            return
        }
        if (relatedInfo.approvalTypes.contains(5)) {
            "当前客户电话变更正在审批中，无法修改".toast()
            return
        }
        DemandPhoneActivity.instance(this, EncodeUtils.decodeString(demandEditEntity.demandCustomerData.cellphone), demandEditEntity)
    }

    /**
     * An empty string or null counts as unset, the same as defaultPkValue.
     */
    private fun isDefaultUUID(uuid: String?): Boolean {
        return uuid == defaultPkValue || TextUtils.isEmpty(uuid)
    }

    /**
     * New records always show private fields. Existing ones show them once isShowPrivateData is
     * set.
     */
    private fun isPrivateDataShowing(): Boolean {
        return enterType == ENTER_TYPE_ADD || isShowPrivateData
    }

    /**
     * Re-renders name, address and phones. On modify screens it also posts a refresh event about
     * the phone view.
     */
    private fun revealPrivateData() {
        isShowPrivateData = true
        showPrivateDemandInfo()
        if (enterType == ENTER_TYPE_MODIFY) {
            EventBus.getDefault().post(RefreshEvent(RefreshEvent.DEMAND_LOOK_PHONE))
        }
    }

    private fun showPhoneViewCountDialog(message: String) {
        DalvedorMaterialDialog.Builder(this).title("提示").content(message).positiveText("知道了").onPositive { it.dismiss() }.show()
    }

    /**
     * New records skip the server-side permission check, because nothing stored exists to protect
     * yet.
     */
    private fun canEditPrivateData(): Boolean {
        return enterType == ENTER_TYPE_ADD || mViewModel.isCanEditDemandCustomerInfo(demandEditEntity)
    }

    private fun notApprovalPhone(): Boolean {
        return enterType == ENTER_TYPE_ADD || !isApprovalPhone
    }

    /**
     * Both flags are set together, so a field that is not editable cannot take focus from either a
     * tap or the keyboard.
     */
    private fun setViewFocusable(view: View, b: Boolean) {
        view.isFocusable = b
        view.isFocusableInTouchMode = b
    }

    /**
     * Builds a new DemandModel from the current entity on each read. It is passed to the
     * phone-view log after a successful count deduction.
     */
    val demand: DemandModel
        get() = DemandModel(1, demandEditEntity)

    /**
     * 改变意向小区icon的visibility
     */
    private fun changeIntentionVisible() {
        // The arrow hides at four or more tags, so the chooser cannot be opened for a fifth.
        // Deleting a tag shows it again.
        mTvArrowRight.visibility = if (mAdapter.itemCount >= 4) View.GONE else View.VISIBLE
    }

    /**
     * The editor title starts with "添加" when the field is empty and with "修改" otherwise. The
     * result returns as the "comment" extra.
     */
    private fun startDetail(title: String, content: String, hint: String, requestCode: Int) {
        val menuTitle = (if (TextUtils.isEmpty(content)) "添加" else "修改") + title
        LauncherNew.enterCommentDetail(this, menuTitle, content, hint, true, requestCode)
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, which gets a toast and, where
     * there is a text field, a red hint. Code 2 applies only while phones are shown and editable.
     * Price, unit price, area and floor pass when either bound is filled. Room type needs at least
     * one non-zero count.
     */
    private fun checkRequiredField(): Boolean {
        val houseType = HouseType.valueOf(demandEditEntity.houseType)
        if (checkDemandFieldRequired(1)) {
            if (TextUtils.isEmpty(mEtName.text.trim())) {
                mEtName.hint = getInputErrorSpannableString()
                "请填写客户姓名".toast()
                return false
            }
        }
        // Every phone row is checked, with no early exit, so each empty visible row gets its red
        // hint. Any non-zero result blocks saving.
        if (checkDemandFieldRequired(2) && isPrivateDataShowing() && canEditPrivateData()) {
            val p1 = checkPhone(mClPhone1, mEtPhone1)
            val p2 = checkPhone(mClPhone2, mEtPhone2)
            val p3 = checkPhone(mClPhone3, mEtPhone3)
            if (p1 > 0 || p2 > 0 || p3 > 0) {
                return false
            }
        }
        // The message uses 月租 for house type 0 and 总价 otherwise, matching the unit label set in
        // initView.
        if (checkDemandFieldRequired(1024) || checkDemandFieldRequired(4)) {
            if (TextUtils.isEmpty(mEtMinTotalPrice.text.trim()) && TextUtils.isEmpty(mEtMaxTotalPrice.text.trim())) {
                mEtMinTotalPrice.hint = getInputErrorSpannableString()
                ("请填写" + (if (houseType.value == 0) "月租" else "总价")).toast()
                return false
            }
        }
        if (checkDemandFieldRequired(8)) {
            if (TextUtils.isEmpty(mEtMinUnitPrice.text.trim()) && TextUtils.isEmpty(mEtMaxUnitPrice.text.trim())) {
                mEtMinUnitPrice.hint = getInputErrorSpannableString()
                "请填写单价".toast()
                return false
            }
        }
        if (checkDemandFieldRequired(16)) {
            if (TextUtils.isEmpty(mEtMinArea.text.trim()) && TextUtils.isEmpty(mEtMaxArea.text.trim())) {
                mEtMinArea.hint = getInputErrorSpannableString()
                "请填写面积".toast()
                return false
            }
        }
        if (checkDemandFieldRequired(32)) {
            if (TextUtils.isEmpty(mEtMinFloor.text.trim()) && TextUtils.isEmpty(mEtMaxFloor.text.trim())) {
                mEtMinFloor.hint = getInputErrorSpannableString()
                "请填写楼层".toast()
                return false
            }
        }
        if (checkDemandFieldRequired(64) && isDefaultUUID(demandEditEntity.houseDemandData.pkDistrict)) {
            mDvDistrict.setHint(getInputErrorSpannableString("请选择..."))
            "请选择区县".toast()
            return false
        }
        if (checkDemandFieldRequired(128) && isDefaultUUID(demandEditEntity.houseDemandData.pkBlock)) {
            mDvBlock.setHint(getInputErrorSpannableString("请选择..."))
            "请选择板块".toast()
            return false
        }
        if (checkDemandFieldRequired(256) && mAdapter.list.isEmpty()) {
            "请选择意向小区".toast()
            return false
        }
        if (checkDemandFieldRequired(512)) {
            // checkRoom parses the text, so "0" counts as empty. For example, rooms "0", halls ""
            // and toilets "1" pass because of the toilet count.
            if (!(checkRoom(mEtRoom) || checkRoom(mEtHall) || checkRoom(mEtToilet))) {
                mEtRoom.hint = getInputErrorSpannableString()
                "请填写户型".toast()
                return false
            }
        }
        if (checkDemandFieldRequired(2048)) {
            // A businessSource of -1 counts as unset. It can only be chosen on the more-info
            // screen.
            if (demandEditEntity.companyDemandData.businessSource == -1) {
                "请在更多信息里选择来源".toast()
                return false
            }
        }
        if (checkDemandFieldRequired(4096)) {
            if (demandEditEntity.pkDemandTags.isEmpty()) {
                "请选择标签".toast()
                return false
            }
        }
        return true
    }

    /**
     * The code is looked up in the company settings for the current house type, so the same code
     * can be required for one type and optional for another.
     */
    private fun checkDemandFieldRequired(field: Int): Boolean {
        return CompanySettings.getInstance().isDemandFieldRequired(HouseType.valueOf(demandEditEntity.houseType), field)
    }

    /**
     * Returns 0 when the row is hidden or valid, 1 when it is empty (with a red hint), and 2 when
     * VerifyUtils rejects the number. Spaces are removed with trimEmpty before both checks.
     */
    private fun checkPhone(rootView: ConstraintLayout, etPhone: EditText): Int {
        if (rootView.visibility == View.VISIBLE) {
            val phone = etPhone.text.toString()
            if (TextUtils.isEmpty(phone.trimEmpty())) {
                "请填写客户电话".toast()
                etPhone.hint = getInputErrorSpannableString()
                return 1
            } else if (!VerifyUtils.isValidPhone(phone.trimEmpty())) {
                "请输入正确的电话号码！".toast()
                return 2
            }
        }
        return 0
    }

    /**
     * An empty field, or one that parses to zero, counts as not filled. The input filters keep
     * this text numeric.
     */
    private fun checkRoom(etRoom: EditText): Boolean {
        val room = etRoom.text.toString().trim()
        return !TextUtils.isEmpty(room) && Integer.parseInt(room) != 0
    }

    /**
     * Starts the save steps. An empty number with automatic numbering waits for
     * customerNumberLiveData. Otherwise the displayed number is stored and the chain goes straight
     * to the avatar step.
     */
    private fun checkCustomerNumber() {
        loadingDialog.show()
        val customerNumber = mDvNumber.content
        if (TextUtils.isEmpty(customerNumber) && CompanySettings.getInstance().UseAuto) {
            mViewModel.getDemandResourceID(demandEditEntity.houseType)
        } else {
            demandEditEntity.companyDemandData.demandNumber = customerNumber
            uploadDemandAvatar()
        }
    }

    /**
     * Uploads only when the path differs from the one in originalEntity. An unchanged avatar goes
     * straight to saving.
     */
    private fun uploadDemandAvatar() {
        if (demandEditEntity.demandCustomerData.photoPath != originalEntity.demandCustomerData.photoPath) {
            mViewModel.uploadDemandPhoto(demandEditEntity.demandCustomerData.photoPath)
        } else {
            saveDemand()
        }
    }

    /**
     * While phones are shown, the non-empty fields are joined with ",". For example, "138…", ""
     * and "139…" give "138…,139…". While masked, the stored encoded value is decoded instead.
     * refreshPhone splits on the same separator.
     */
    private fun formatCellPhone(): String {
        return if (isPrivateDataShowing()) {
            val builder = StringBuilder()
            val p1 = mEtPhone1.text.toString().trimEmpty()
            if (!TextUtils.isEmpty(p1)) builder.append(p1)
            val p2 = mEtPhone2.text.toString().trimEmpty()
            if (!TextUtils.isEmpty(p2)) builder.append(if (builder.isEmpty()) "" else ",").append(p2)
            val p3 = mEtPhone3.text.toString().trimEmpty()
            if (!TextUtils.isEmpty(p3)) builder.append(if (builder.isEmpty()) "" else ",").append(p3)
            builder.toString()
        } else {
            EncodeUtils.decodeString(demandEditEntity.demandCustomerData.cellphone)
        }

    }

    /**
     * The list must be non-empty, because the first record's tracking times and overdue flag
     * decide the grab state for the whole list.
     */
    private fun showDupDialog(content: ArrayList<DemandDuplicateModel>, resId: Int) {
        val content1 = content
        val lastTrackingTime = content1[0].demandInfo?.lastTrackingTime
        val lastTrackingTimeOwner = content1[0].demandInfo?.lastTrackingTimeOwner
        val grabState = DemandModel.getGrabState(lastTrackingTime, HouseType.valueOf(demandEditEntity.houseType),
                lastTrackingTimeOwner)
        // When that record can be grabbed (state 2) or is overdue, every entry's agent is shown as
        // "可抢客". In that case each entry must have demandInfo, because of the !! here.
        if (grabState == 2 || (content1[0].demandInfo?.isOverdue == 1)) {
            for (i in content1.indices) {
                val demandInfo = content1[i].demandInfo!!
                demandInfo.agentName = "可抢客"
                content1[i].demandInfo = demandInfo
            }
        }
        // Setting value 2 shows a reminder that the user can confirm and go past. Other non-zero
        // values use the title saying the record cannot be entered, and CheckDemandDialog receives
        // the flag.
        val dupRefused = CompanySettings.getInstance().DupDemandRejection == 2
        val title = if (dupRefused) "重复客源提醒" else "重复客源无法录入"
        lateinit var dialog: CheckDemandDialog
        // The dialog variable is assigned before either click can fire, so lateinit is filled by
        // then. Confirming continues the save only for save-triggered lookups.
        val confirmClick = View.OnClickListener {
            dialog.dismiss()
            if (!temp) {
                checkCustomerNumber()
            }
        }
        val cancelClick = View.OnClickListener { dialog.dismiss() }
        dialog = CheckDemandDialog(this, title, cancelClick, confirmClick, dupRefused, resId, content1)
        dialog.show()
    }

    /**
     * Zero becomes an empty string, so unset numbers show the hint. A real value of 0, such as
     * floor 0, also displays as empty.
     */
    private fun formatPrice(price: Int): String {
        return if (price == 0) {
            ""
        } else {
            price.toString()
        }
    }

    private fun getFormatPrice(price: String?): Double {
        return if (TextUtils.isEmpty(price)) {
            0.0
        } else {
            price!!.toDouble()
        }
    }

    /**
     * Swaps the two texts when both are filled and the left is larger. For example, min "300" and
     * max "200" become "200" and "300". A single filled bound is left as it is.
     */
    private fun compareValue(etLeft: EditText, etRight: EditText) {
        val leftText = etLeft.text.toString()
        val rightText = etRight.text.toString()
        if (!TextUtils.isEmpty(leftText)) {
            if (!TextUtils.isEmpty(rightText) && getFormatPrice(leftText) > getFormatPrice(rightText)) {
                etLeft.setText(rightText)
                etRight.setText(leftText)
            }
        }
    }

    /**
     * Builds a hint in text_red over the whole string. It marks the field that failed
     * checkRequiredField.
     */
    private fun getInputErrorSpannableString(errorHint: String = "请输入..."): SpannableString {
        val spannableString = SpannableString(errorHint)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_red)), 0, errorHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Last step of the save chain. It orders the ranges, fills keys and ownership, copies the form
     * into the models, builds the operation log and the change flags, and then calls either the
     * private-count check or the save.
     */
    private fun saveDemand() {
        TrackUtil.add(439, "", mapOf("type" to if (openSystemContact) 2 else 1))

        // Run before the values are read below, so each saved minimum is never larger than its
        // maximum.
        compareValue(mEtMinTotalPrice, mEtMaxTotalPrice)
        compareValue(mEtMinUnitPrice, mEtMaxUnitPrice)
        compareValue(mEtMinArea, mEtMaxArea)
        compareValue(mEtMinFloor, mEtMaxFloor)

        val companyDemandModel = demandEditEntity.companyDemandData
        val houseDemandModel = demandEditEntity.houseDemandData
        val demandCustomerModel = demandEditEntity.demandCustomerData
        // New records always get fresh keys. Edited ones get them only where they are blank. The
        // house demand key and the customer key are each copied to the models that refer to them,
        // so the three models stay linked.
        if (enterType == ENTER_TYPE_ADD || TextUtils.isEmpty(companyDemandModel.pkCompanyDemand)) {
            companyDemandModel.pkCompanyDemand = UUID.randomUUID().toString()
        }
        if (enterType == ENTER_TYPE_ADD || TextUtils.isEmpty(companyDemandModel.pkHouseDemand)) {
            companyDemandModel.pkHouseDemand = UUID.randomUUID().toString()
            houseDemandModel.pkHouseDemand = companyDemandModel.pkHouseDemand
        }
        if (enterType == ENTER_TYPE_ADD || TextUtils.isEmpty(demandCustomerModel.pkDemandCustomer)) {
            demandCustomerModel.pkDemandCustomer = UUID.randomUUID().toString()
            companyDemandModel.pkCustomer = demandCustomerModel.pkDemandCustomer
        }
        // 新增
        if (enterType == ENTER_TYPE_ADD) {
            houseDemandModel.createTime = DateUtils.getTimeNow()
            val timeNow = DateUtils.getTimeNow()
            companyDemandModel.lastTrackingTime = timeNow
            companyDemandModel.lastTrackingTimeOwner = timeNow
            // Company, creator and owner are taken from the logged-in session only for new
            // records. Edits keep the existing owner.
            companyDemandModel.pkCompany = Session.getPKCompany()
            companyDemandModel.pkUser = Session.getPKUser()
            companyDemandModel.pkUserOwner = Session.getPKUser()
        }
        // 当前显示的是私密数据
        if (isPrivateDataShowing()) {
            demandCustomerModel.customerName = mEtName.text.toString()
            // The name is saved whenever private data is shown. The phone string is saved only
            // with edit rights, and it is encoded before storing.
            if (canEditPrivateData()) {
                demandCustomerModel.cellphone = EncodeUtils.encodeString(formatCellPhone())
            }
        }

        val minTotalPrice = getFormatPrice(mEtMinTotalPrice.text.toString())
        val maxTotalPrice = getFormatPrice(mEtMaxTotalPrice.text.toString())
        // Reverses the display conversion from initView: values for non-rent types are multiplied
        // by 10000. For example, 150 becomes 1,500,000.
        if (demandEditEntity.houseType == 0) {
            houseDemandModel.minPrice = minTotalPrice
            houseDemandModel.maxPrice = maxTotalPrice
        } else {
            houseDemandModel.minPrice = minTotalPrice * 10000
            houseDemandModel.maxPrice = maxTotalPrice * 10000
        }
        // For rent, the unit-price fields are hidden, so the stored unit prices keep their old
        // values.
        if (demandEditEntity.houseType != 0) {
            houseDemandModel.minPricePerSquareMeter = getFormatPrice(mEtMinUnitPrice.text.toString())
            houseDemandModel.maxPricePerSquareMeter = getFormatPrice(mEtMaxUnitPrice.text.toString())
        }
        houseDemandModel.minArea = getFormatPrice(mEtMinArea.text.toString())
        houseDemandModel.maxArea = getFormatPrice(mEtMaxArea.text.toString())
        // Floors and room counts are parsed as doubles and then truncated to integers. Empty
        // fields become 0.
        houseDemandModel.minFloor = getFormatPrice(mEtMinFloor.text.toString()).toInt()
        houseDemandModel.maxFloor = getFormatPrice(mEtMaxFloor.text.toString()).toInt()
        houseDemandModel.roomCount = getFormatPrice(mEtRoom.text.toString()).toInt()
        houseDemandModel.hallCount = getFormatPrice(mEtHall.text.toString()).toInt()
        houseDemandModel.toiletCount = getFormatPrice(mEtToilet.text.toString()).toInt()
        if (demandEditEntity.houseType == 0) {
            houseDemandModel.availableTime = mDvCheckInTime.content
        }
        // Joined with ";" to match the split in initView.
        houseDemandModel.communityName = mAdapter.list.joinToString(";")
        // 如果客户已经注册，同步电话
        if (!TextUtils.isEmpty(demandCustomerModel.pkDalvedorUser)) {
            // The phone string sent for a registered customer is URL-encoded, because the
            // viewmodel call receives it as an encoded value.
            val cellphoneStr = URLEncoder.encode(formatCellPhone(), "UTF-8")
            mViewModel.updateCustomerCellphone(demandCustomerModel.pkDalvedorUser, cellphoneStr)
        }
        // 添加操作日志
        val builder = StringBuilder()
        // （1）客户姓名
        val oldName = originalEntity.demandCustomerData.customerName
        val newName = demandCustomerModel.customerName
        // Name, phone, state and modifier changes each add one "【field】old->new;" entry to the
        // log. The phone entry is added only with edit rights. The state entry is added only on
        // modify screens. A new record always logs its modifier.
        if (oldName != newName) {
            builder.append("【客户姓名】$oldName->$newName;")
        }
        // （2）电话
        val phone = originalEntity.demandCustomerData.cellphone
        val oldFormatPhone = EncodeUtils.decodeString(phone)
        val newFormatPhone = formatCellPhone()
        if (canEditPrivateData() && oldFormatPhone != newFormatPhone) {
            builder.append("【电话】$oldFormatPhone->$newFormatPhone;")
        }
        // （3）状态
        val oldState = DataCache.getBusinessState("Demand", originalEntity.companyDemandData.demandState)
        val newState = mDvStatus.content
        if (enterType == ENTER_TYPE_MODIFY && oldState != newState) {
            builder.append("【状态】$oldState->$newState;")
        }
        // （4）性质
        val oldKind = DataCache.getModifier("Demand", originalEntity.companyDemandData.modifier)
        val newKind = mDvModifier.content
        if (enterType == ENTER_TYPE_ADD) {
            builder.append("【性质】->$newKind;")
        } else if (oldKind != newKind) {
            builder.append("【性质】$oldKind->$newKind;")
        }
        // Log data is filled only when some entry was written. Otherwise applicationLogData keeps
        // what it already had.
        if (!TextUtils.isEmpty(builder)) {
            demandEditEntity.applicationLogData.pkOperator = Session.getPKUser()
            demandEditEntity.applicationLogData.businessType = ApplicationLogBusinessType.getBusinessTypeForDemand(HouseType.valueOf(demandEditEntity.houseType))
            demandEditEntity.applicationLogData.operateType = (if (enterType == ENTER_TYPE_ADD) OperateType.Insert else OperateType.Update).operateType
            demandEditEntity.applicationLogData.description = builder.toString()
        }
        // Each flag compares one model with its snapshot using !=, which calls equals. The save
        // path can use the flags to tell which models changed.
        demandEditEntity.companyDemandChanged = originalEntity.companyDemandData != demandEditEntity.companyDemandData
        demandEditEntity.houseDemandChanged = originalEntity.houseDemandData != demandEditEntity.houseDemandData
        demandEditEntity.demandeCustomerChanged = originalEntity.demandCustomerData != demandEditEntity.demandCustomerData

        // A record with modifier 1 first goes through the remaining private-count check; failures
        // come back through residualPrivateCountLiveData. Any other value is saved at once.
        if (demandEditEntity.companyDemandData.modifier == 1) {
            mViewModel.residualPrivateCount(demandEditEntity)
        } else {
            mViewModel.saveDemand(demandEditEntity)
        }
    }

    /**
     * Runs only after a successful save. Owners who edit their own record get no message.
     */
    private fun sendModifyMessage() {
        // 指派人等于自己的不发消息
        if (demandEditEntity.companyDemandData.pkUserOwner == Session.getPKUser()) {
            return
        }
        val originalDemandState = originalEntity.companyDemandData.demandState
        val oldState = DataCache.getBusinessState("Demand", originalDemandState)
        val demandState = demandEditEntity.companyDemandData.demandState
        val newState = DataCache.getBusinessState("Demand", demandState)
        // 对应状态变更没开审批的发消息
        val activateApproval = SendSystemMessageToUser.queryApproval(6)
        val activateEnabled = activateApproval != null && activateApproval.enabled
        val validInvalidApproval = SendSystemMessageToUser.queryApproval(7)
        val invalidEnabled = validInvalidApproval != null && validInvalidApproval.enabled
        // && binds tighter than ||, so a message is sent for either transition: valid to invalid
        // (below 4 to 50 or more) while approval 7 is off, or invalid to valid while approval 6 is
        // off. With approval on, the change did not go through this save directly.
        if (originalDemandState < 4 && demandState >= 50 && !invalidEnabled ||
                originalDemandState >= 50 && demandState < 4 && !activateEnabled) {
            val message = MsgModifyCustomerState().apply {
                title = "客源状态信息变更"
                content = "您有一位客源状态信息被修改了，请知悉。\r\n状态：$oldState -> $newState\r\n操作人：${Session.getUserName()}\r\n客源：${demandEditEntity.companyDemandData.demandNumber}"
                pkObject = demandEditEntity.companyDemandData.pkHouseDemand
                houseType = demandEditEntity.houseType
            }
            // The message goes only to the record's owner, with type code 122. Its content lists
            // the old and new state, the operator and the record number.
            SendSystemMessageToUser.sendSystemMessage(122, message, arrayListOf(demandEditEntity.companyDemandData.pkUserOwner))
        }
    }

    /**
     * Sent by the phone approval screen. A pending approval adds type 5, and startApproval checks
     * for it. Otherwise the new numbers are stored encoded and re-rendered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPhone(event: DemandPhoneEvent) {
        if (event.isApproval) {
            val types = relatedInfo.approvalTypes
            val array = types.copyOf(types.size + 1)
            array[array.size - 1] = 5
            @Suppress("UNCHECKED_CAST")
            relatedInfo.approvalTypes = array as Array<Int>
        } else {
            // The event phone is split on ",", matching formatCellPhone, and is rendered unmasked
            // only if private data is currently showing.
            demandEditEntity.demandCustomerData.cellphone = EncodeUtils.encodeString(event.phone)
            initPhone(event.phone.split(","), isPrivateDataShowing())
        }
    }

    /**
     * Sent by DemandStatusActivity. Approval 0 applies the chosen state at once. Otherwise the
     * pending type is recorded: 1 becomes 6 and any other value becomes 7. The next attempt at the
     * same transition is then blocked in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshStatus(event: DemandStatusEvent) {
        if (event.approval == 0) {
            mDvStatus.setContent(event.sourceName)
            demandEditEntity.companyDemandData.demandState = Integer.parseInt(event.sourceId)
        } else {
            val types = relatedInfo.approvalTypes
            val array = types.copyOf(types.size + 1)
            array[array.size - 1] = if (event.approval == 1) 6 else 7
            @Suppress("UNCHECKED_CAST")
            relatedInfo.approvalTypes = array as Array<Int>
        }
    }

}
