/*
 * Holds one house being added, edited or imported as a HouseAddUpdateParam, fills a form of rows
 * from it, and writes the rows back on save. initData builds houseParam from a passed
 * HouseDetailResponse or from empty models and gives new keys when not editing. It relies on the
 * presenter and operateType that initView sets, then calls refreshData, which pushes every model
 * field into its row. Picker rows write into houseModel or houseDealModel the moment an item is
 * chosen, while sub-screens report back through onActivityResult by request code. save runs
 * collect, which validates and copies the typed fields and, when editing, sets the change flags
 * against originHouseParam; the param then goes to presenter.checkDuplicatedHouse.
 */
package com.dalvedor.module.biz.house.addedit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.android.ui.widget.FileUploadDialog
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.activity.HouseGarageActivity
import com.dalvedor.module.biz.house.activity.HouseOnlyActivity
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.housedetail.helper.HouseHelper
import com.dalvedor.module.biz.house.housedetail.views.activities.AdjustPriceActivity
import com.dalvedor.module.biz.house.view.CustomerInfoView
import com.dalvedor.module.biz.house.view.CustomerSecretCommentView
import com.dalvedor.module.biz.house.viewmodel.HouseViewModel
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.app.HouseInfo
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BuildingTypeFacilityEntity
import com.dalvedor.module.sdk.domain.entity.BuildingTypeFacilityEntityDao
import com.dalvedor.module.sdk.domain.entity.FacilitiesEntityDao
import com.dalvedor.module.sdk.domain.entity.HouseTagsEntity
import com.dalvedor.module.sdk.domain.model.HouseAddUpdateParam
import com.dalvedor.module.sdk.domain.model.HouseCustomerModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseRelationModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import org.greenrobot.greendao.query.WhereCondition
import java.util.UUID

/**
 * 新增、编辑、导入房源
 * operateType: 1 新增（可带 houseDetail 作为租售同房的底稿），2 编辑，3 导入外网房源
 */
class HouseAddEditActivity : BaseLoadingActivity() {

    /**
     * Request codes sent with startActivityForResult and matched in onActivityResult.
     * REQUEST_COMMENT and REQUEST_REMARK both return a "comment" extra, so only the code tells
     * which field it goes to.
     */
    companion object {
        private const val REQUEST_COMMUNITY = 31
        private const val REQUEST_FACILITY = 32
        private const val REQUEST_COMMENT = 33
        private const val REQUEST_GARAGE = 34
        private const val REQUEST_TAG = 35
        private const val REQUEST_ONLY = 36
        private const val REQUEST_REMARK = 37
    }

    /**
     * Used when the intent carries no houseType extra. Rent versus any other type decides which
     * price rows show and which price collect reads.
     */
    var houseType = HouseType.Second.value
    private var operateType = 1
    var pkHouse = ""
    var pkVIPHouse = ""
    /**
     * Makes the door number required both on the row and in collect.
     */
    private var enableDoorNumberLimit = false
    /**
     * Built in initView from houseType and operateType. initData and save both call it, so it has
     * to exist before either runs.
     */
    private lateinit var presenter: HouseAddEditPresenter
    private val houseViewModel by lazy { ViewModelProvider(this)[HouseViewModel::class.java] }

    /**
     * Set only when the intent carries a detail. detailOrNull guards most reads, but
     * jumpToAdjustPrice reads it directly.
     */
    lateinit var houseDetail: HouseDetailResponse
    lateinit var houseParam: HouseAddUpdateParam
    /**
     * 编辑前的副本，用于比较改动、写操作日志和判断是否删除临时锁
     */
    var originHouseParam: HouseAddUpdateParam? = null
    /**
     * Both getters read through houseParam on each access. They throw until initData has set
     * houseParam, and they follow any later change to it.
     */
    val houseModel: HouseEntity get() = houseParam.houseModel
    val houseDealModel: HouseDealModel get() = houseParam.dealModel
    /**
     * Chosen tags: showTags draws their names and collect copies their keys into pkHouseTags.
     */
    val houseTags = ArrayList<HouseTagsEntity>()
    private var permissionHelper: EditPermissionHelper? = null

    var imageCount = 0
    var videoCount = 0
    val fileUploadDialog: FileUploadDialog by lazy(FileUploadDialogFactory)

    /**
     * Index 1 of elevators stands for hasElevator == 1 and index 0 for anything else. units is
     * indexed by rentPriceUnit.
     */
    val elevators = InfoHandler.getElevators()
    val units = InfoHandler.getUnits()

    // 编辑时门牌号、业主、内部描述需要查看（必要时写跟进）后才显示
    var showDoorNumber = false
    /**
     * collect writes the door number, owner and secret comment back only while the matching flag
     * is true, so a hidden section keeps its loaded value.
     */
    var showCustomer = false
    var showSecretComment = false

    /**
     * Each row is looked up on first use, which has to come after the layout from getLayoutId is
     * set.
     */
    private val titleBar by lazy { findViewById<TitleBar>(R.id.titleBar) }
    val rowSelectCommunity by lazy { findViewById<RowSelectView>(R.id.row_select_community) }
    private val rowDoorNumber by lazy { findViewById<RowDoorNumberView>(R.id.row_add_edit_house_door_number_view) }
    val rowElevatorView by lazy { findViewById<RowElevatorView>(R.id.row_elevator_view) }
    val rowRentView by lazy { findViewById<RowRentView>(R.id.row_rent_view) }
    val rowMultiRoomCount by lazy { findViewById<RowMultiInputView>(R.id.row_multi_room_type) }
    private val rowMultiKitchen by lazy { findViewById<RowMultiInputView>(R.id.row_multi_kitchen_type) }
    val rowMultiInputArea by lazy { findViewById<RowMultiInputView>(R.id.row_multi_input_area) }
    private val rowMultiFloor by lazy { findViewById<RowMultiInputView>(R.id.row_multi_floor) }
    val rowInputTotalPrice by lazy { findViewById<RowInputView>(R.id.row_input_price_total) }
    private val rowInputPricePerMeter by lazy { findViewById<RowInputView>(R.id.row_input_price_per_meter) }
    private val rowInputBasePrice by lazy { findViewById<RowInputView>(R.id.row_input_base_price) }
    private val rowInputNumber by lazy { findViewById<RowInputView>(R.id.row_input_number) }
    private val rowInputCertificate by lazy { findViewById<RowInputView>(R.id.row_input_certificate) }
    private val rowInputAvailableTime by lazy { findViewById<RowInputView>(R.id.row_input_available_time) }
    private val rowSelectPriceCondition by lazy { findViewById<RowSelectView>(R.id.row_select_price_condition) }
    private val rowSelectDirection by lazy { findViewById<RowSelectView>(R.id.row_select_direction) }
    private val rowSelectDecoration by lazy { findViewById<RowSelectView>(R.id.row_select_decoration) }
    private val rowSelectHouseSource by lazy { findViewById<RowSelectView>(R.id.row_select_house_source) }
    private val rowSelectOnly by lazy { findViewById<RowSelectView>(R.id.row_select_only) }
    private val rowSelectHouseRemark by lazy { findViewById<RowSelectView>(R.id.row_select_house_remark) }
    private val rowSelectHouseState by lazy { findViewById<RowSelectView>(R.id.row_select_house_state) }
    private val rowSelectHouseModifier by lazy { findViewById<RowSelectView>(R.id.row_select_house_modifier) }
    private val rowSelectOwnership by lazy { findViewById<RowSelectView>(R.id.row_select_house_ownership) }
    private val rowSelectPayType by lazy { findViewById<RowSelectView>(R.id.row_select_pay_type) }
    private val rowSelectRentType by lazy { findViewById<RowSelectView>(R.id.row_select_rent_type) }
    private val rowSelectMinRentTime by lazy { findViewById<RowSelectView>(R.id.row_select_min_rent_time) }
    private val rowSelectBuildingType by lazy { findViewById<RowSelectView>(R.id.row_select_house_building_type) }
    private val rowSelectHouseYear by lazy { findViewById<RowSelectView>(R.id.row_select_house_year) }
    private val rowSelectFacilities by lazy { findViewById<RowSelectView>(R.id.row_select_house_facilities) }
    private val rowSelectGarage by lazy { findViewById<RowSelectView>(R.id.row_select_house_garage) }
    private val rowTag by lazy { findViewById<RowTagView>(R.id.row_select_house_tag) }
    private val customerInfoView by lazy { findViewById<CustomerInfoView>(R.id.customerInfoView) }
    private val secretCommentView by lazy { findViewById<CustomerSecretCommentView>(R.id.customerSecretCommentView) }

    override fun getLayoutId() = R.layout.module_house_activity_house_add_edit

    /**
     * Only operateType 2 counts as editing. Import (3) follows the add path: new keys, a house
     * number fetch and no originHouseParam.
     */
    fun isEdit() = operateType == 2

    override fun initData(savedInstanceState: Bundle?) {
        val detail: HouseDetailResponse? = intent.getParcelableExtra("houseDetail")
        if (detail != null) {
            houseDetail = detail
            houseParam = HouseAddUpdateParam.fromHouseDetail(detail)
            houseParam.operateType = operateType
            if (TextUtils.isEmpty(houseModel.pkHouse)) houseModel.pkHouse = pkHouse
            // The detail's tags become the starting selection; a null tag name becomes an empty
            // string.
            houseTags.addAll(detail.houseDealTags.map { HouseTagsEntity().apply { pkHouseTag = it.pkHouseTag; houseTagName = it.tagName ?: "" } })
            // Without relatedInfo there is no helper. Every check written as permissionHelper?.x()
            // == false then passes, so nothing is restricted.
            permissionHelper = detail.relatedInfo?.let { EditPermissionHelper(HouseType.valueOf(houseType), houseDealModel, it) }
        } else {
            // A fresh param marks every part as changed, since there is nothing to compare it
            // with.
            houseParam = HouseAddUpdateParam(operateType, null, houseModel = HouseEntity(), dealModel = HouseDealModel(),
                houseRelation = HouseRelationModel(), houseChanged = true, houseDealChanged = true, houseCustomerChanged = true, relationChanged = true)
        }
        if (!isEdit()) {
            // 新增和导入都是新房源，取新的主键；租售同房沿用原房源的 pkHouse
            if (TextUtils.isEmpty(houseModel.pkHouse)) houseModel.pkHouse = UUID.randomUUID().toString()
            // The deal always gets a new key here, even when pkHouse is reused from the detail.
            houseDealModel.setPKHouseDeal(houseType, UUID.randomUUID().toString())
            houseDealModel.pkHouse = houseModel.pkHouse
            houseDealModel.pkCompany = Session.getPKCompany()
            houseDealModel.pkUser = Session.getPKUser()
            houseDealModel.pkUserOwner = Session.getPKUser()
            houseDealModel.createTime = DateUtils.getTimeNow()
            presenter.fetchHouseNumber(houseParam)
        } else {
            // A second param built from the same detail serves as the baseline that collect
            // compares against.
            originHouseParam = HouseAddUpdateParam.fromHouseDetail(houseDetail)
        }
        refreshData()
    }

    override fun initView() {
        // initView runs before initData, so the extras that shape the rows are read here.
        houseType = intent.getIntExtra("houseType", houseType)
        operateType = intent.getIntExtra("operateType", 1)
        pkHouse = intent.getStringExtra("pkHouse") ?: ""
        pkVIPHouse = intent.getStringExtra("pkVIPHouse") ?: ""
        enableDoorNumberLimit = intent.getBooleanExtra("enableDoorNumberLimit", false)
        // The presenter takes houseType and operateType at construction, so both extras are read
        // before it is built.
        presenter = HouseAddEditPresenter(this, houseType, operateType)
        // Any operateType other than 2 or 3 gets the add title.
        titleBar.setTitleText(when (operateType) { 2 -> "编辑房源"; 3 -> "导入房源"; else -> "新增房源" })
        titleBar.setMenuText("保存")
        titleBar.setOnMenuClickListener { save() }
        // Every type except Rent counts as sale: rent shows the rent row, and sale shows the total
        // and per-metre price rows.
        val isSale = houseType != HouseType.Rent.value
        rowRentView.visibility = if (isSale) View.GONE else View.VISIBLE
        rowInputTotalPrice.visibility = if (isSale) View.VISIBLE else View.GONE
        rowInputPricePerMeter.visibility = if (isSale) View.VISIBLE else View.GONE
        // 导入时公司要求门牌号必填
        rowDoorNumber.fieldRequired(enableDoorNumberLimit)
        rowTag.setLabel("标签")
    }

    override fun initEvent() {
        rowSelectCommunity.setOnClickListener {
            // The argument tells the helper whether this is a new house.
            if (permissionHelper?.canEditCommunity(!isEdit()) == false) {
                "暂无修改楼盘权限".toast()
            } else {
                Launcher.enterChooseCommunity(this, REQUEST_COMMUNITY)
            }
        }
        rowElevatorView.setOnElevatorClickListener { showListDialog(elevators, ElevatorSelectedListener(this)) }
        rowRentView.setOnUnitClickListener { showListDialog(units, UnitSelectedListener(this)) }
        // Each reveal goes through watch, which may require a follow-up record first: 0 is the
        // door number, 1 the owner, 2 the secret comment.
        rowDoorNumber.tvWatchDoorNumber.setOnClickListener { watch(0) }
        customerInfoView.setOnViewClickListener({ watch(1) }, { watch(1) })
        // The first handler edits the secret comment in a separate screen, and its text comes back
        // under REQUEST_COMMENT.
        secretCommentView.setOnViewClickListener({ LauncherNew.enterCommentDetail(this, "保密备注", secretCommentView.getComment(), "请填写对业主保密备注", true, REQUEST_COMMENT) }, { watch(2) })
        rowSelectHouseState.setOnClickListener {
            if (permissionHelper?.canEditStatus() == false) {
                "暂无修改房源状态权限".toast()
                return@setOnClickListener
            }
            // The offered states are these fixed codes. Each item's Value is the code as text and
            // is turned back into an Int when picked.
            val states = listOf(0, 1, 2, 3, 50, 51, 52, 53, 54, 55, 56)
            selectItem(rowSelectHouseState, states.map { SourceItem(DataCache.getBusinessState("Deal", it), it.toString()) }) {
                houseDealModel.businessState = it.Value.toInt()
                // Runs after businessState has already been changed on the model.
                UpdateBusinessStateAction(this).invoke()
            }
        }
        rowSelectHouseModifier.setOnClickListener {
            // Offers modifier codes 0 to 3, each kept only if the helper allows it. Without a
            // helper all four are offered.
            selectItem(rowSelectHouseModifier, (0..3).filter { permissionHelper?.canEditModifier(it) != false }
                .map { SourceItem(DataCache.getModifier("Deal", it), it.toString()) }) { houseDealModel.modifier = it.Value.toInt() }
        }
        rowSelectPriceCondition.setOnClickListener {
            // Price condition is stored by its Name, unlike most rows, which store the item's
            // Value.
            selectItem(rowSelectPriceCondition, DataCache.getInstance().priceCondition) { houseDealModel.priceCondition = it.Name }
        }
        rowSelectDirection.setOnClickListener {
            selectItem(rowSelectDirection, DataCache.getInstance().directionSourceItem) { houseModel.direction = it.Value }
        }
        rowSelectDecoration.setOnClickListener {
            selectItem(rowSelectDecoration, DataCache.getInstance().cacheItemDecoration) { houseModel.pkDecoration = it.Value }
        }
        rowSelectHouseSource.setOnClickListener {
            // Negative keys of the source array are left out, and ImportSourceFilter drops more
            // items after that.
            val sources = DataCache.getInstance().businessSourceArray.let { a -> (0 until a.size()).filter { a.keyAt(it) >= 0 }.map { SourceItem(a.valueAt(it), a.keyAt(it).toString()) } }
            selectItem(rowSelectHouseSource, sources.filterNot(ImportSourceFilter)) { houseDealModel.businessSource = it.Value.toInt() }
        }
        rowSelectOnly.setOnClickListener {
            // 年限和唯一按位合在 onlyStatus 里（年限 1/2/4/8，唯一 16/32，-2 未知）
            val status = houseDealModel.onlyStatus
            // status 18 (2 and 16) gives year 2 and only 16. status 16 has no year bits and gives
            // year -2. status -2 gives -2 for both, and 0 or any other negative gives -1 for both.
            fun part(bits: Int) = if (status > 0) (status and bits).takeIf { it != 0 } ?: -2 else if (status == -2) -2 else -1
            startActivityForResult(Intent(this, HouseOnlyActivity::class.java).putExtra("year", part(15)).putExtra("only", part(48)), REQUEST_ONLY)
        }
        rowSelectHouseRemark.setOnClickListener {
            LauncherNew.enterCommentDetail(this, "描述", houseDealModel.description ?: "", "请填写房源描述", true, REQUEST_REMARK)
        }
        rowSelectOwnership.setOnClickListener {
            selectItem(rowSelectOwnership, DataCache.getOwnerShip()) { houseModel.ownership = it.Value.toInt() }
        }
        rowSelectPayType.setOnClickListener {
            selectItem(rowSelectPayType, DataCache.getInstance().getPayTypeSource(houseType)) { houseDealModel.payType = it.Value.toInt() }
        }
        rowSelectRentType.setOnClickListener {
            // Items with Value "-1" are left out, here and in the minimum rent time list.
            selectItem(rowSelectRentType, DataCache.getCacheRentType().filter { it.Value != "-1" }) { houseDealModel.rentType = it.Value.toInt() }
        }
        rowSelectMinRentTime.setOnClickListener {
            selectItem(rowSelectMinRentTime, DataCache.getRentTime().filter { it.Value != "-1" }) { houseDealModel.minRentTime = it.Value.toInt() }
        }
        rowSelectBuildingType.setOnClickListener {
            selectItem(rowSelectBuildingType, DataCache.getInstance().cacheItemBuildingType) { houseModel.pkBuildingType = it.Value }
        }
        rowSelectHouseYear.setOnClickListener {
            // A year that isn't a number becomes 0, which refreshData then shows as empty.
            selectItem(rowSelectHouseYear, DataCache.getYears()) { houseModel.builtYear = it.Value.toIntOrNull() ?: 0 }
        }
        rowSelectFacilities.setOnClickListener {
            val intent = Intent(this, HouseFacilityActivity::class.java)
            intent.putExtra("pkBuildingType", houseModel.pkBuildingType)
            // 该建筑类型的配套设施，已选的按 houseFacilities 的位勾上
            val facilities = SQLiteManager.daoSession.facilitiesEntityDao.queryBuilder().apply {
                // Joins facilities to the building-type link table. J1 is greenDAO's alias for
                // this first join, so only facilities linked to the current building type are
                // listed.
                join(FacilitiesEntityDao.Properties.PKFacility, BuildingTypeFacilityEntity::class.java, BuildingTypeFacilityEntityDao.Properties.PKFacility)
                    .where(WhereCondition.StringCondition("J1.PKBuildingType=?", houseModel.pkBuildingType ?: ""))
            }.list()
            SourceItem.putIntentExtra(intent, "facilitySource", facilities.map {
                // A facility is checked when its FacilityID bit is set in houseFacilities: with
                // houseFacilities 5, IDs 1 and 4 are checked.
                SourceItem(it.Facility, it.FacilityID.toString(), houseModel.houseFacilities and it.FacilityID != 0)
            })
            startActivityForResult(intent, REQUEST_FACILITY)
        }
        rowSelectGarage.setOnClickListener {
            startActivityForResult(Intent(this, HouseGarageActivity::class.java).putExtra("hasGarage", houseModel.hasGarage)
                .putExtra("houseType", houseType).putExtra("desc", houseModel.garageDescription ?: ""), REQUEST_GARAGE)
        }
        rowTag.setOnClickListener {
            // The deal key must parse as a UUID; initData gives new deals a random one.
            Launcher.enterHouseTag(this, houseTags, houseDealModel.pkUserOwner ?: "", UUID.fromString(houseDealModel.getPKHouseDeal(houseType)),
                HouseType.valueOf(houseType), REQUEST_TAG)
        }
        // 新增时单价随总价和面积更新
        rowInputTotalPrice.setOnTextChangedListener { updatePricePerMeter() }
        rowMultiInputArea.editText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Also fires when refreshData sets the area, so the per-metre price is recomputed
            // then.
            override fun afterTextChanged(s: Editable?) = updatePricePerMeter()
        })
    }

    /**
     * 按房源数据刷新各行，租售同房选中房源后也会调用
     */
    fun refreshData() {
        // The community name comes from the company community or the public one, depending on the
        // session flag. With no detail the row is left empty.
        val community = detailOrNull()?.let { if (Session.getEnabledPriCommunity()) it.companyCommunity?.getName() else it.community?.community }
        rowSelectCommunity.setValueOrHint(community ?: "")
        rowSelectCommunity.value = community ?: ""
        showHouseNumber(houseDealModel.houseNumber)
        rowMultiRoomCount.editText1.setText(countText(houseModel.roomCount))
        rowMultiRoomCount.editText2.setText(countText(houseModel.hallCount))
        rowMultiRoomCount.editText3.setText(countText(houseModel.toiletCount))
        rowMultiKitchen.editText1.setText(countText(houseModel.kitchenCount))
        rowMultiKitchen.editText2.setText(countText(houseModel.balconyCount))
        rowMultiInputArea.editText1.setText(numberText(houseModel.areaTotal))
        rowMultiInputArea.editText2.setText(numberText(houseModel.areaAvailable))
        rowMultiFloor.editText1.setText(countText(houseModel.floor))
        rowMultiFloor.editText2.setText(countText(houseModel.floorTotal))
        // Total price is stored in base units and shown in units of ten thousand: 1,500,000 shows
        // as 150, and collect multiplies back by 10000.
        rowInputTotalPrice.setValue(numberText(houseDealModel.priceTotal / 10000))
        rowInputPricePerMeter.setValue(numberText(houseDealModel.pricePerSquareMeter))
        rowInputBasePrice.setValue(numberText(houseDealModel.internalPrice))
        rowRentView.etRentValue.setText(numberText(houseDealModel.rentPrice))
        // An out-of-range rentPriceUnit falls back to the first unit.
        rowRentView.tvRentUnit.text = units.getOrElse(houseDealModel.rentPriceUnit) { units[0] }
        rowRentView.etForegift.setText(numberText(houseDealModel.foregift))
        rowInputCertificate.setValue(houseModel.certificateNumber ?: "")
        rowInputAvailableTime.setValue(houseDealModel.availableTime ?: "")
        rowElevatorView.tvElevator.text = if (houseParam.houseRelation?.hasElevator == 1) elevators[1] else elevators[0]
        rowElevatorView.etLadderValue.setText(countText(houseParam.houseRelation?.elevatorCount ?: 0))
        rowElevatorView.etRoomValue.setText(countText(houseParam.houseRelation?.householdsCount ?: 0))
        rowSelectHouseModifier.setValueOrHint(DataCache.getModifier("Deal", houseDealModel.modifier))
        rowSelectPriceCondition.setValueOrHint(houseDealModel.priceCondition ?: "")
        rowSelectDirection.setValueOrHint(houseModel.direction ?: "")
        rowSelectDecoration.setValueOrHint(InfoHandler.decorationType(houseModel.pkDecoration))
        rowSelectHouseSource.setValueOrHint(DataCache.getInstance().getBusinessSourceByKey(houseDealModel.businessSource) ?: "")
        // onlyText joins the names of every year and only item whose numeric Value shares a bit
        // with status. -2 gives the unknown label, and other values of 0 or below give an empty
        // text.
        rowSelectOnly.setValueOrHint(onlyText(houseDealModel.onlyStatus))
        rowSelectHouseRemark.setValueOrHint(houseDealModel.description ?: "")
        rowSelectOwnership.setValueOrHint(DataCache.getOwnership(houseModel.ownership))
        rowSelectPayType.setValueOrHint(InfoHandler.getPayType(houseType, houseDealModel))
        rowSelectRentType.setValueOrHint(DataCache.getRentType(houseDealModel.rentType))
        rowSelectMinRentTime.setValueOrHint(DataCache.getRentTime(houseDealModel.minRentTime))
        rowSelectBuildingType.setValueOrHint(DataCache.getInstance().getBuildingType(houseModel.pkBuildingType ?: ""))
        rowSelectHouseYear.setValueOrHint(if (houseModel.builtYear > 0) houseModel.builtYear.toString() else "")
        rowSelectFacilities.setValueOrHint(InfoHandler.facilityHandler(houseModel.pkBuildingType, houseModel.houseFacilities))
        rowSelectGarage.setValueOrHint(InfoHandler.garageHandler(this, houseModel.hasGarage, houseModel.garageDescription))
        showTags()
        updateBusinessState()
        // 编辑时私密信息先隐藏
        showDoorNumber(!isEdit() || showDoorNumber)
        showCustomer(!isEdit() || showCustomer)
        showSecretComment(!isEdit() || showSecretComment)
        TrackShowStateAction(this).invoke()
    }

    /** 年限和唯一的名称，如 满五唯一 */
    private fun onlyText(status: Int) = if (status == -2) "未知" else if (status <= 0) "" else
        (DataCache.getYears() + DataCache.getOnlys()).filter { (it.Value.toIntOrNull() ?: 0) > 0 && status and it.Value.toInt() != 0 }.joinToString("") { it.Name }

    private fun showTags() {
        // Every tag gets the same colour and background. setTagsWithColor rebuilds all tag views
        // on each call.
        rowTag.getTagContainer().setTagsWithColor(houseTags.map { it.houseTagName }, R.color.theme_color, R.drawable.bg_hosue_housedetail_tags)
    }

    /**
     * Lets code that may run without a passed detail read it without touching an uninitialised
     * lateinit.
     */
    private fun detailOrNull(): HouseDetailResponse? = if (this::houseDetail.isInitialized) houseDetail else null

    fun showHouseNumber(houseNumber: String?) {
        rowInputNumber.setValue(houseNumber ?: "")
    }

    fun updateBusinessState() {
        rowSelectHouseState.setValueOrHint(DataCache.getBusinessState("Deal", houseDealModel.businessState))
    }

    fun showDoorNumber(show: Boolean) {
        // The flag is stored whether the row is shown or hidden, so collect and the next
        // refreshData follow it.
        showDoorNumber = show
        if (show) {
            rowDoorNumber.changeState(RowDoorNumberView.EDIT_STATE)
            // Shows building, unit and door joined by HouseHelper. collect compares the row
            // against the same joined text.
            rowDoorNumber.setValue(HouseHelper.combineDoorNumber(houseModel.buildingNumber, houseModel.unitNumber, houseModel.doorNumber))
        } else {
            rowDoorNumber.changeState(RowDoorNumberView.HIDDEN_STATE)
        }
    }

    fun showCustomer(show: Boolean) {
        showCustomer = show
        if (show) {
            // Uses the param's first owner, or a blank one tied to this house. The third argument
            // is true when the detail's approval types include 1.
            customerInfoView.initCustomerInfo(houseParam.houseCustomerModels.firstOrNull() ?: HouseCustomerModel(pkHouse = houseModel.pkHouse ?: "", houseType = houseType),
                houseDealModel, detailOrNull()?.relatedInfo?.approvalTypes?.contains(1) == true)
        }
        customerInfoView.showCustomerInfo(show)
    }

    fun showSecretComment(show: Boolean) {
        showSecretComment = show
        // The second argument passes whether this is an edit.
        if (show) secretCommentView.initSecretComment(houseDealModel.internalDescription ?: "", isEdit())
        secretCommentView.showSecretComment(show)
    }

    /**
     * 查看门牌号(0)、业主(1)、内部描述(2)；需要写跟进时先写异常跟进
     */
    private fun watch(enterType: Int) {
        // When the helper requires a follow-up record, the section isn't shown here. The request
        // carries a fresh track key and an action built with enterType, and that action receives
        // the result.
        if (permissionHelper?.mustTrack() == true) {
            val pkTrack = UUID.randomUUID().toString()
            houseViewModel.addExceptionTrack(houseType, houseModel.pkHouse ?: "", pkTrack, enterType, AddExceptionTrackAction(enterType, this, pkTrack))
        } else when (enterType) {
            0 -> showDoorNumber(true)
            1 -> showCustomer(true)
            else -> showSecretComment(true)
        }
    }

    /**
     * 编辑时改租金单位要走调价
     */
    fun jumpToAdjustPrice(unit: Int) {
        // Reads houseDetail directly, so this is only usable when a detail was passed in. The
        // seventh argument is true when its approval types include 3.
        AdjustPriceActivity.enterActivity(this, houseType, houseDealModel, HouseInfo.getHouseInfo(houseDetail, houseType),
            houseModel.areaTotal, houseDealModel.pricePerSquareMeter, houseDetail.relatedInfo?.approvalTypes?.contains(3) == true, unit)
    }

    /**
     * Example: area 100 and a total of 150 (ten-thousands) give round(150 × 10000 / 100) = 15000
     * per square metre. With an area of 0 or not a number, nothing is set and the row keeps its
     * old value. A total that isn't a number counts as 0.
     */
    private fun updatePricePerMeter() {
        val area = rowMultiInputArea.value1().toDoubleOrNull() ?: 0.0
        val total = rowInputTotalPrice.getValue().toDoubleOrNull() ?: 0.0
        if (area > 0) rowInputPricePerMeter.setValue(numberText(Math.round(total * 10000 / area).toDouble()))
    }

    /**
     * Shows the items' Names. A tap runs onSelected first, then shows the Name on the row and
     * closes the dialog.
     */
    private fun selectItem(row: RowSelectView, items: List<SourceItem>, onSelected: (SourceItem) -> Unit) {
        showListDialog(items.map { it.Name }) { dialog, _, _, position ->
            onSelected(items[position])
            row.setValueOrHint(items[position].Name)
            dialog.dismiss()
        }
    }

    /**
     * The list sits in a MaterialDialog custom view. The dialog is passed to the listener because
     * only the listener closes it.
     */
    private fun showListDialog(items: List<String>, listener: (MaterialDialog, BaseQuickAdapter<*, *>, View, Int) -> Unit) {
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val dialog = MaterialDialog(this).customView(view = recyclerView)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, items) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(android.R.id.text1, item)
            }
        }
        adapter.setOnItemClickListener { a, view, position -> listener(dialog, a, view, position) }
        recyclerView.adapter = adapter
        dialog.show()
    }

    /**
     * 把各行的输入写回房源数据，必填项未填时提示并返回 false
     */
    private fun collect(): Boolean {
        // All checks below run before any field is written, so a failed save leaves the model as
        // it was. A community counts as chosen when either key is set.
        if (TextUtils.isEmpty(houseModel.pkCommunity) && TextUtils.isEmpty(houseParam.pkCompanyCommunity)) {
            "请选择楼盘".toast()
            return false
        }
        val area = rowMultiInputArea.value1().toDoubleOrNull() ?: 0.0
        if (area <= 0) {
            "请填写面积".toast()
            return false
        }
        // Rent reads the rent row; every other type reads the total in ten-thousands.
        val price = if (houseType == HouseType.Rent.value) rowRentView.etRentValue.text.toString() else rowInputTotalPrice.getValue()
        if ((price.toDoubleOrNull() ?: 0.0) <= 0) {
            "请填写价格".toast()
            return false
        }
        if (enableDoorNumberLimit && TextUtils.isEmpty(rowDoorNumber.getValue())) {
            "请填写门牌号".toast()
            return false
        }
        if (showDoorNumber) {
            val door = rowDoorNumber.getValue()
            // The parts are replaced only when the text differs from the joined stored parts:
            // building and unit are then cleared and the whole text goes into doorNumber.
            // Unchanged text keeps building, unit and door as loaded.
            if (door != HouseHelper.combineDoorNumber(houseModel.buildingNumber, houseModel.unitNumber, houseModel.doorNumber)) {
                houseModel.buildingNumber = ""
                houseModel.unitNumber = ""
                houseModel.doorNumber = door
            }
        }
        houseModel.roomCount = rowMultiRoomCount.value1().toIntOrNull() ?: 0
        houseModel.hallCount = rowMultiRoomCount.value2().toIntOrNull() ?: 0
        houseModel.toiletCount = rowMultiRoomCount.value3().toIntOrNull() ?: 0
        houseModel.kitchenCount = rowMultiKitchen.value1().toIntOrNull() ?: 0
        houseModel.balconyCount = rowMultiKitchen.value2().toIntOrNull() ?: 0
        houseModel.areaTotal = area
        houseModel.areaAvailable = rowMultiInputArea.value2().toDoubleOrNull() ?: 0.0
        houseModel.floor = rowMultiFloor.value1().toIntOrNull() ?: 0
        houseModel.floorTotal = rowMultiFloor.value2().toIntOrNull() ?: 0
        houseModel.certificateNumber = rowInputCertificate.getValue()
        houseDealModel.houseNumber = rowInputNumber.getValue()
        houseDealModel.availableTime = rowInputAvailableTime.getValue()
        houseDealModel.internalPrice = rowInputBasePrice.getValue().toDoubleOrNull() ?: 0.0
        if (houseType == HouseType.Rent.value) {
            houseDealModel.rentPrice = price.toDouble()
            // A unit text not found in units makes indexOf return -1, which is stored as 0.
            houseDealModel.rentPriceUnit = units.indexOf(rowRentView.tvRentUnit.text.toString()).coerceAtLeast(0)
            houseDealModel.foregift = rowRentView.etForegift.text.toString().toDoubleOrNull() ?: 0.0
        } else {
            // Converts back to base units: 150 becomes 1,500,000.
            houseDealModel.priceTotal = price.toDouble() * 10000
            houseDealModel.pricePerSquareMeter = rowInputPricePerMeter.getValue().toDoubleOrNull() ?: 0.0
        }
        // Skipped when the param has no relation model; a fresh param always has one.
        houseParam.houseRelation?.let {
            it.PKHouse = houseModel.pkHouse ?: ""
            it.hasElevator = if (rowElevatorView.tvElevator.text.toString() == elevators[1]) 1 else 0
            it.elevatorCount = rowElevatorView.etLadderValue.text.toString().toIntOrNull() ?: 0
            it.householdsCount = rowElevatorView.etRoomValue.text.toString().toIntOrNull() ?: 0
        }
        if (showCustomer) {
            val customer = customerInfoView.getCustomerInfo()
            // The owner is kept only when a name or a phone was entered. Otherwise
            // houseCustomerModels is left as it was.
            if (customer.customerName.isNotEmpty() || customer.cellphone.isNotEmpty()) {
                customer.pkHouse = houseModel.pkHouse ?: ""
                if (customer.pkHouseCustomer.isEmpty()) customer.pkHouseCustomer = UUID.randomUUID().toString()
                houseParam.houseCustomerModels = arrayListOf(customer)
            }
        }
        if (showSecretComment) houseDealModel.internalDescription = secretCommentView.getComment()
        houseParam.pkHouseTags = ArrayList(houseTags.map { it.pkHouseTag })
        // originHouseParam exists only when editing, so the change flags are recomputed with
        // equals only then. Add and import keep the flags houseParam was built with.
        originHouseParam?.let {
            houseParam.houseChanged = it.houseModel != houseModel
            houseParam.houseDealChanged = it.dealModel != houseDealModel
            houseParam.houseCustomerChanged = it.houseCustomerModels != houseParam.houseCustomerModels
            houseParam.relationChanged = it.houseRelation != houseParam.houseRelation
        }
        return true
    }

    private fun save() {
        // Nothing is sent unless collect accepted every field.
        if (collect()) presenter.checkDuplicatedHouse(houseParam, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent is ignored for every request.
        if (data == null) return
        when (requestCode) {
            REQUEST_COMMUNITY -> {
                // 选择楼盘页返回的模型不在本模块，按字段名读取
                val community = Gson().toJsonTree(data.getSerializableExtra("Community")).asJsonObject
                // A missing or JSON-null field reads as an empty string. An empty company
                // community key is then stored as null.
                fun field(name: String) = community.get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
                houseModel.pkCommunity = field("PKCommunity")
                houseParam.pkCompanyCommunity = field("PKCompanyCommunity").ifEmpty { null }
                val name = if (Session.getEnabledPriCommunity()) field("CompanyCommunityName") else field("Community")
                rowSelectCommunity.setValueOrHint(name)
                rowSelectCommunity.value = name
                // 新增时查同地址的另一种租售房源
                if (presenter.isAdd()) presenter.getSaleAndRentHouse(houseParam)
            }
            REQUEST_FACILITY -> {
                val names = data.getStringArrayListExtra("SelectedNames") ?: arrayListOf()
                val values = data.getStringArrayListExtra("SelectedValues") ?: arrayListOf()
                // The chosen IDs are summed into one bit mask, matching the bit test used when the
                // screen is opened: "1" and "4" give 5, and a value that isn't a number adds 0.
                houseModel.houseFacilities = values.sumOf { it.toIntOrNull() ?: 0 }
                rowSelectFacilities.setValueOrHint(names.joinToString(","))
            }
            REQUEST_GARAGE -> {
                houseModel.hasGarage = data.getBooleanExtra("hasGarage", false)
                houseModel.garageDescription = data.getStringExtra("desc") ?: ""
                rowSelectGarage.setValueOrHint(InfoHandler.garageHandler(this, houseModel.hasGarage, houseModel.garageDescription))
            }
            REQUEST_TAG -> {
                houseTags.clear()
                // The returned list replaces the selection completely; a missing extra clears it.
                houseTags.addAll(data.getParcelableArrayListExtra<HouseTagsEntity>("CheckedTagsList") ?: arrayListOf())
                showTags()
            }
            REQUEST_ONLY -> {
                // A missing extra keeps the current status.
                houseDealModel.onlyStatus = data.getIntExtra("onlyStatus", houseDealModel.onlyStatus)
                rowSelectOnly.setValueOrHint(onlyText(houseDealModel.onlyStatus))
            }
            REQUEST_REMARK -> {
                houseDealModel.description = data.getStringExtra("comment") ?: ""
                rowSelectHouseRemark.setValueOrHint(houseDealModel.description ?: "")
            }
            REQUEST_COMMENT -> secretCommentView.setComment(data.getStringExtra("comment") ?: "")
        }
    }

    /**
     * A count of zero or below shows as an empty field, so an unset value reads as blank.
     */
    private fun countText(count: Int) = if (count > 0) count.toString() else ""

    /**
     * Whole numbers drop the decimal part: 150.0 gives "150", 150.5 gives "150.5", and 0 or below
     * gives an empty text.
     */
    private fun numberText(number: Double) = if (number > 0) {
        if (number % 1 == 0.0) number.toLong().toString() else number.toString()
    } else ""
}
