/*
 * Edits the information of a contract shared through ContractEditActivity: business type, number,
 * amount, shop, signer, group, bank or rent term, the linked house and owner, and the client.
 * initView copies the shared entity into the form and records original values, initEvent wires the
 * pickers, and initObserve reacts to view-model LiveData; picker results return through either
 * onActivityResult overload. Owner and buyer fields are masked or shown from the activity's canSee
 * and canSeeCustom flags, so those must be set before initOwnerPhone or initCustomerPhone runs.
 * Saving runs checkContractParams, an optional duplicate-number request, then saveContract, which
 * writes views back and calls nextStep.
 */
package com.dalvedor.module.biz.mine.contract.edit.fragment

import android.app.Activity
import android.content.Intent
import android.database.DatabaseUtils
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.base.uuid.UUIDs
import com.dalvedor.module.biz.demand.viewmodel.DemandViewModel
import com.dalvedor.module.biz.house.addedit.EditPermissionHelper
import com.dalvedor.module.biz.house.addedit.RowMultiInputView
import com.dalvedor.module.biz.house.housedetail.TrackCustomerDialogFragment
import com.dalvedor.module.biz.house.housedetail.helper.HouseHelper
import com.dalvedor.module.biz.house.housedetail.helper.SecretHelper
import com.dalvedor.module.biz.house.list.OrderStaff
import com.dalvedor.module.biz.house.viewmodel.HouseViewModel
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView
import com.dalvedor.module.biz.mine.contract.edit.AddHouseAddressActivity
import com.dalvedor.module.biz.mine.contract.edit.ContractEditActivity
import com.dalvedor.module.biz.mine.contract.edit.SelectBankActivity
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.EditContractInfoViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.CompanyGroupsEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.AdditionalData
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi
import com.dalvedor.module.sdk.net.apis.contracts.ContractAutoNumberModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanyScope
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.ContractPermissionManager
import com.dalvedor.module.sdk.setting.ContractRequiredFields
import com.dalvedor.module.sdk.setting.RequiredFields
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.pickerview.doubeltimepicker.DoubleDateSelectDialog
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.VirtualPhone
import com.dalvedor.module_common.utils.DateUtils as CommonDateUtils
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.PhoneUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.google.gson.Gson
import com.trello.rxlifecycle3.LifecycleProvider
import java.math.BigDecimal
import java.util.Calendar
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.fragment_edit_contract_info.*
import kotlinx.android.synthetic.main.module_mine_fragment_edit_contract_info.mBtNext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Results come back through the activity's listener rather than the fragment's own callback, so
 * each request code below must stay unique to tell the pickers apart.
 *
 * Must be hosted by ContractEditActivity: several listeners cast activity or activity to
 * it and would throw ClassCastException under any other host.
 *
 * Contract info form. It receives pick results forwarded by ContractEditActivity through
 * OnActivityResultListener.
 *
 * 编辑合同基本信息
 */
@Suppress("LateinitUsage", "TooGenericExceptionThrown")
class EditContractInfoFragment : BaseVMFragment<EditContractInfoViewModel>(),
    ContractEditActivity.OnActivityResultListener {

    companion object {

        /**
         * The chosen item's Value extra becomes brokerageType through toInt in the first
         * onActivityResult overload, so the list's values must be integer text; an empty or
         * non-integer value throws NumberFormatException there.
         */
        const val CHOOSE_BROKERAGE_TYPE_REQUEST = 1

        /**
         * 选择部门
         */
        const val CHOOSE_DEPARTMENT_REQUEST = 2

        /**
         * 添加备注
         */
        const val CHOOSE_REMARK_REQUEST = 4

        /**
         * 选择房号
         */
        const val CHOOSE_HOUSE_NUMBER_REQUEST = 5

        /**
         * 选择房源地址
         */
        const val CHOOSE_HOUSE_ADDRESS_REQUEST = 6

        /**
         * 选择业主及地址
         */
        const val CHOOSE_HOUSE_OWNER_ADDRESS_REQUEST = 7

        /**
         * 选择客源
         */
        const val CHOOSE_CUSTOMER_NUMBER_REQUEST = 8

        /**
         * 选择客源地址
         */
        const val CHOOSE_BUYER_ADDRESS_REQUEST = 9

        /**
         * 选择经理
         */
        const val CHOOSE_MANAGER_REQUEST = 11

        /**
         * 选择团队
         */
        const val CHOOSE_GROUP = 12

        /**
         * 选择银行
         */
        const val CHOOSE_BANK = 13

        /**
         * Takes no arguments. The contract and entry type are read from the host activity instead
         * of a bundle; all form state comes through the shared contract entity and additionalData.
         */
        @JvmStatic
        fun newInstance(): EditContractInfoFragment {
            val fragment = EditContractInfoFragment()
            return fragment
        }

    }

    /**
     * Both view models are scoped to this fragment through ViewModelProvider(this) and created
     * lazily on first use, so their LiveData lives with this fragment rather than with the host
     * activity.
     */
    private val houseViewModel by lazy { ViewModelProvider(this).get(HouseViewModel::class.java) }
    private val demandViewModel by lazy { ViewModelProvider(this).get(DemandViewModel::class.java) }
    /**
     * Read once from the host and kept; pickers, observers and saveContract then mutate this
     * object in place, so the activity's next step reads the edited values.
     */
    private val contractEntity by lazy { (activity as ContractEditActivity).contractEntity }
    /**
     * enterType 0 is the adding path here (default signer, fresh number, pickable house and client
     * numbers); addModifyInterceptor reports enterType 1 as the mode that locks type, sources and
     * numbers.
     */
    private val enterType by lazy { (activity as ContractEditActivity).enterType }
    /**
     * 房源类型. -1 means not yet chosen: it is treated as "no business type chosen yet", and the
     * house-number, certificate, address and buyer-number pickers refuse to open and show a toast.
     */
    private var houseType = -1
    /**
     * 房源信息来源: 0->房源 1->合作 (房源 0 公房 1 私房). houseSource decides which checks guard the
     * house-number and address pickers; 1 blocks the house-number picker on every path.
     */
    private var houseSource = 0
    /**
     * 客源信息来源 (需求来源): 0->业主/自有/公客 1->合作/私客
     */
    private var customerSource = 0
    /**
     * District text of the current house; set by the address result or by initSelectedHouse,
     * joined into the address label by combineAddress, and cleared in cleanHouseBaseInfo.
     */
    private var selectDistrict = ""
    //选中的小区
    private var selectPKCommunity = ""
    /** 公盘房源pkCommunity*/
    private var selectPublicPKCommunity = ""

    //原始买方姓名 原始买方电话
    private var originBuyerName = ""
    /**
     * Kept decoded; saveContract compares it, after turning semicolons into commas, with the
     * decoded saved buyer phone to decide companyDemandEditType.
     */
    private var originBuyerPhone = ""
    //原始数据: 原始户型 原始房源面积 原始楼层 原始小区名字 原始门牌号, set in initView and initSelectedHouse
    private var originHousePattern = "" //房源户型
    private var originHouseArea = "" //面积
    private var originHouseFloor = "" //楼层
    private var originHouseCommunity = "" //小区名字
    private var originHouseDoor = "" //门牌号
    //原始卖方姓名，原始卖方电话
    private var originHouseOwnerName = "" //卖家名字
    private var originHouseOwnerPhone = "" //卖家电话
    /**
     * Number as loaded; prepareSaveContract skips the duplicate-number request only when editing
     * an existing contract whose number field still equals this value.
     */
    private var originContractNumber = ""
    /**
     * 意向客户. Must be assigned before it is read, or the first read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var demandModel: DemandModel
    /**
     * Client detail of the pending phone check: cleared before each detail request, filled by the
     * demandDetailLiveData observer, and read by finishDemandPhoneAccess and initSelectedDemand.
     */
    private var selectedDemandDetail: HouseDemandDetailModel? = null

    /**
     * Starts as the contract's house number and is replaced by each value from
     * houseNumberLiveData; saveContract stores it only for a cooperation house with UseAuto on,
     * where the field shows placeholder text instead.
     */
    private var initHouseNumber = "" //合同携带房源编号
    /**
     * 房屋信息. Must be assigned before initSelectedHouse runs, or the first read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var houseModel: HouseListEntity
    /**
     * Set when a client is picked from the demand list, so the detail and count observers finish
     * by filling that client through initSelectedDemand; finishDemandPhoneAccess clears it.
     */
    private var isSelectingDemand = false
    /**
     * Set when a masked buyer field is tapped for a client already on the contract; on success
     * finishDemandPhoneAccess reveals the stored buyer data instead of replacing it.
     */
    private var isRevealingExistingDemand = false
    /**
     * True while the server check-and-deduct of the phone view count is pending; with
     * isRevealingExistingDemand it keeps handleBuyerPrivateInfoClick from starting a second
     * request.
     */
    private var isCheckingDemandPhoneCount = false
    /**
     * House required-field settings for the current houseType, loaded by initHouseRequired; while
     * null, checkContractParams skips the room, area and floor checks.
     */
    private var requiredSetting: RequiredFields? = null
    /**
     * Resolved once on first use and kept for the fragment's lifetime; its flags set the required
     * marks in initView and initOwnerRequired and drive the amount, bank, manager and ID checks.
     */
    private val contractRequiredFields by lazy(RequiredFieldsProvider)
    /**
     * Read by the owner radio group, setRentDate and the bank picker.
     */
    private var additionalData = AdditionalData()
    /**
     * Parses the contract's additionalData JSON in initView and serialises the edited object back
     * in saveContract.
     */
    private val gson by lazy { Gson() }

    override fun getLayoutId(): Int = R.layout.module_mine_fragment_edit_contract_info

    /**
     * Fills the form from the shared entity. Values that later steps compare against (original
     * buyer, house, owner and number) are captured before any picker can change the entity, and
     * the sources are applied through changeHouseChecked and changeCustomerChecked with the values
     * they already hold, so nothing loaded is cleared.
     */
    override fun initView() {
        mViewModel.supportManager = childFragmentManager
        if (enterType == 0) {
            // Asynchronous: the fetched numbers arrive through the contractNumber observer, which
            // calls setContractNumber to replace the number field for the current business type.
            mViewModel.getContractNumber_2()
            // a new contract is signed today by the user who adds it, unless a signer was given
            if (contractEntity.contractModel.getPKUser().isEmpty()) {
                contractEntity.contractModel.setPKUser(Session.getPKUser())
                contractEntity.contractModel.contractUserName = Session.getUserName()
                contractEntity.contractModel.pkDepartment = Session.getPKDepartment()
                contractEntity.contractModel.contractDate = DateUtils.getDateFormat().format(java.util.Date())
            }
        }

        // Seeds the community key passed to the address picker so it opens on the contract's
        // current community.
        selectPKCommunity = contractEntity.pkCommunity

        // The two boxes mirror the activity's isElectronic flag, one checked at a time;
        // saveContract derives signType from cbHand.
        cbElectronic.isChecked =
            (activity as ContractEditActivity).isElectronic
        cbHand.isChecked =
            !(activity as ContractEditActivity).isElectronic
        // A houseType of -1 from the model leaves the business type label empty, which keeps the
        // type-dependent pickers refusing to open until a type is chosen.
        houseType = contractEntity.contractModel.houseType
        houseSource = contractEntity.contractModel.dealSource

        // For example, an origin equal to the marker that cleanCustomerInfo(1) writes gives 1, as
        // does an empty origin with enterType 1; an empty origin with enterType 0 gives 0.
        customerSource =
            if (isCooperationDemand()) 1 else 0

        // A cooperation client's buyer data is shown in clear, because initCustomerPhone reads
        // canSeeCustom to pick between masked and plain text.
        if (customerSource == 1) {
            (activity as ContractEditActivity).canSeeCustom = 1
        }

        //存储数据的原始值
        originBuyerName = contractEntity.contractModel.buyerName
        // Stored decoded so saveContract can compare it with the decoded phone it writes back.
        originBuyerPhone = EncodeUtils.decodeString(contractEntity.contractModel.buyerCellphone)
        originHousePattern = contractEntity.contractModel.housePattern
        originHouseArea = contractEntity.contractModel.houseArea.toString()
        originHouseFloor = contractEntity.contractModel.houseFloor
        originHouseCommunity = contractEntity.contractModel.communityName
        // Parts are concatenated with no separator, e.g. building 3, unit 2 and door 501 give
        // 32501; initSelectedHouse builds the value the same way.
        originHouseDoor =
            contractEntity.buildingNumber + contractEntity.unitNumber + contractEntity.doorNumber
        originHouseOwnerName = contractEntity.contractModel.sellerName
        originHouseOwnerPhone =
            EncodeUtils.decodeString(contractEntity.contractModel.sellerCellphone)
        originContractNumber = contractEntity.contractModel.contractNumber
        initHouseNumber = contractEntity.contractModel.houseNumber

        //合同编号
        mCvNumber.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        // May later be overwritten by setContractNumber when an auto number for the current type
        // arrives.
        mCvNumber.setEditText(contractEntity.contractModel.contractNumber)
        mCvSystemNumber.setEditText(contractEntity.contractModel.systemNumber)

        //交易类型
        mCvBusinessType.setEditText(if (houseType == -1) "" else HouseType.valueOf(houseType)
            .typeName)

        //成交金额
        mCvAmount.setMustInput(contractRequiredFields.Amount == 1)
        // Decimal keyboard with at most nine characters, in whichever unit is chosen below.
        mCvAmount.editTextView
            .inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mCvAmount.editTextView
            .filters = arrayOf<InputFilter>(LengthFilter(9))
        // Type 0 amounts are shown as stored in 元; other types are shown in 万, e.g. a stored
        // 1500000 displays as 150, and saveContract multiplies by 10000 again.
        if (houseType == 0) {
            mCvAmount.setSpecialUnit("元")
            mCvAmount.setEditText(contractEntity.contractModel.contractAmount.toString())
        } else {
            mCvAmount.setSpecialUnit("万")
            mCvAmount.setEditText(contractEntity.contractModel.contractAmount.divide(BigDecimal("10000"))
                .toString())
        }

        //费用类型
        mCvCommissionType.setEditText(DataCache.getBrokerageTypeName(contractEntity.contractModel.brokerageType.toString()))

        // Requires the signer to map to a department; a null result throws NullPointerException at
        // the next line. The shop text set there is replaced below by the department looked up
        // from the contract's own pkDepartment.
        val departmentModel =
            mViewModel.getCompanyNameFromPKUser(contractEntity.contractModel.getPKUser())
        mCvShop.setEditText(departmentModel!!.departmentName)
        // Keeps only the first ten characters of the stored date; a shorter string throws
        // StringIndexOutOfBoundsException.
        mCvCreateDate.setEditText(contractEntity.contractModel.getContractDate()
            .substring(0, 10))
        mCvSignStaff.setEditText(contractEntity.contractModel.contractUserName)
        // A new contract takes the session's group before the label is resolved below.
        if (enterType == 0) {
            contractEntity.contractModel!!.pkGroup = Session.getPKCompanyGroup()
        }
        val pkGroup = contractEntity.contractModel!!.pkGroup
        // With groups enabled, an empty pk shows 无, the fixed pk compared next and a pk no local
        // user belongs to show 无小组, and otherwise the first matching user's group name is shown;
        // with groups disabled the row is hidden.
        if (CompanySettings.getInstance().EnableGroup) {
            mCvGroup.visibility = View.VISIBLE
            if (TextUtils.isEmpty(pkGroup)) {
                mCvGroup.setEditText("无")
            } else if (TextUtils.equals(
                    pkGroup,
                    "00000000-0000-0000-0000-000000000000"
                )
            ) {
                mCvGroup.setEditText("无小组")
            } else {
                // sqlEscapeString quotes the value and doubles any single quote before it is
                // concatenated into the where clause.
                val list = SQLiteManager.queryRaw(
                    UserModelEntity::class.java,
                    "where PKCompanyGroup=" + DatabaseUtils.sqlEscapeString(pkGroup.orEmpty())
                )
                if (!list.isEmpty()) {
                    mCvGroup.setEditText(list.get(0).groupName)
                } else {
                    mCvGroup.setEditText("无小组")
                }
            }
        } else {
            mCvGroup.visibility = View.GONE
        }
        //贷款银行，额外字段中没有时设为无
        mCvBank.setMustInput(contractRequiredFields.Bank == 1)
        // On any parse failure the default AdditionalData() created with the field stays in use,
        // so the bank and rent labels fall back to their empty forms.
        try {
            val value = contractEntity.contractModel.additionalData
            additionalData =
                gson.fromJson<AdditionalData>(value, AdditionalData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The label 无 stands for no bank; checkContractParams treats exactly that text as a
        // missing bank when one is required.
        if (TextUtils.isEmpty(additionalData.mortgageBank)) {
            mCvBank.setEditText("无")
        } else {
            mCvBank.setEditText(additionalData.mortgageBank)
        }

        //租期，仅租房可见
        val startDate = additionalData.rentStartDate
        // setRentDate, called below, rewrites this label and supplies a one-year default term when
        // none is stored.
        val endDate = additionalData.rentEndDate
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            mCvDuration.setEditText("无")
        } else {
            if (TextUtils.isEmpty(endDate)) {
                mCvDuration.setEditText("$startDate-$endDate")
            }
        }
        // Only rent contracts show the term; every other type shows the bank.
        if (contractEntity.contractModel.houseType == HouseType.Rent.value) {
            mCvDuration.visibility = View.VISIBLE
            mCvBank.visibility = View.GONE
        } else {
            mCvDuration.visibility = View.GONE
            mCvBank.visibility = View.VISIBLE
        }

        // Runs after additionalData is parsed, since it reads the stored start and end dates.
        setRentDate()

        //合同联系人
        val user = UserModel.queryUserByPkUserContainsDelete(contractEntity.contractModel.pkSignContractManager)
        // A manager pk with no matching user leaves the label empty through the null-safe chain.
        val contractManage : String? = user?.userName
        mCvSignManage.setMustInput(contractRequiredFields.Manager == 1)
        mCvSignManage.setEditText(contractManage ?: "")
        mCvRemark.setEditText(contractEntity.contractModel.getDescription())
        // 设置营业门店
        // 修改默认门店
        mCvShop.setEditText(getCompanyDepartmentFromDB(contractEntity.contractModel.pkDepartment))
        //房源信息
        initHouseRequired()
        //合作、自有
        if (SharePrefManager.getContractHouseSource() == 1) {
            // Only the owner radio stays selectable; a cooperation source loaded from the contract
            // is still applied by the next call.
            rbCooperation.visibility = View.GONE
        }
        // houseSource already equals its argument, so changeHouseChecked skips cleanHouseBaseInfo
        // and only sets the radios, focus rules and hint for the loaded house.
        changeHouseChecked(houseSource)

        clHouseNumber.setEditText(contractEntity.contractModel.houseNumber)
        // Only a new contract lets the house number be picked; in modify mode the field and its
        // arrow are disabled.
        clHouseNumber.setEnable(if (enterType == 0) true else false)
        clHouseNumber.setEditTextDrawableVisible(if (enterType == 0) true else false)

        // Certificate numbers are capped at 50 characters.
        clCertificate.editTextView.filters = arrayOf<InputFilter>(LengthFilter(50))
        clCertificate.setEditText(contractEntity.contractModel.certificateNumber)

        // Each room, hall and toilet count takes at most two digits.
        clRoomType.editText1.inputType = InputType.TYPE_CLASS_NUMBER
        clRoomType.editText1.filters = arrayOf<InputFilter>(LengthFilter(2))
        clRoomType.editText2.inputType = InputType.TYPE_CLASS_NUMBER
        clRoomType.editText2.filters = arrayOf<InputFilter>(LengthFilter(2))
        clRoomType.editText3.inputType = InputType.TYPE_CLASS_NUMBER
        clRoomType.editText3.filters = arrayOf<InputFilter>(LengthFilter(2))
        // Zero counts are shown as empty fields so the hints stay visible; initSelectedHouse
        // writes 0 as text instead.
        clRoomType.editText1.setText(if (contractEntity.roomCount == 0) "" else contractEntity.roomCount.toString())
        clRoomType.editText2.setText(if (contractEntity.hallCount == 0) "" else contractEntity.hallCount.toString())
        clRoomType.editText3.setText(if (contractEntity.toiletCount == 0) "" else contractEntity.toiletCount.toString())

        clArea.editTextView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Area allows a decimal point and at most six characters, e.g. 1234.5.
        clArea.editTextView.filters = arrayOf<InputFilter>(LengthFilter(6))
        clArea.setEditText(contractEntity.contractModel.houseArea.toString())


        clFloor.editText1.inputType = InputType.TYPE_CLASS_NUMBER
        clFloor.editText1.filters = arrayOf<InputFilter>(LengthFilter(2))
        // Floor and total floors are always written, so a stored 0 shows as 0.
        clFloor.editText1.setText(contractEntity.floor.toString())
        clFloor.editText2.inputType = InputType.TYPE_CLASS_NUMBER
        clFloor.editText2.filters = arrayOf<InputFilter>(LengthFilter(2))
        clFloor.editText2.setText(contractEntity.floorTotal.toString())

        clAddress.setEditText(contractEntity.contractModel.houseAddress)

        //房东信息
        initOwnerRequired()
        // Owner name and phone accept up to 64 characters.
        mCvOwnerName.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        mCvOwnerPhone.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        // Masking follows the activity's canSee flag as it stands now; initSelectedHouse
        // recomputes that flag before calling this again for a picked house.
        initOwnerPhone(
            contractEntity.contractModel.sellerName,
            contractEntity.contractModel.sellerCellphone
        )

        // The owner commission accepts a sign and decimals, the buyer commission below decimals
        // only; both are limited to nine characters.
        mCvOwnerAmount.editTextView
            .inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or
                InputType.TYPE_NUMBER_FLAG_DECIMAL
        mCvOwnerAmount.editTextView
            .filters = arrayOf<InputFilter>(LengthFilter(9))
        mCvOwnerAmount.setEditText(contractEntity.contractModel.amountBrokerageSell.toString())

        mCvOwnerId.editTextView.inputType = InputType.TYPE_CLASS_NUMBER
        // The numeric input type is paired with a listener that also lets x, y and z in either
        // case through; the 18-character ID is then checked by matchIDCard on save.
        mCvOwnerId.editTextView.setKeyListener(
            DigitsKeyListener.getInstance(
                "0123456789xyzXYZ"
            )
        )
        mCvOwnerId.editTextView.filters = arrayOf<InputFilter>(LengthFilter(18))
        mCvOwnerId.setEditText(contractEntity.contractModel.sellerIDNumber)

        mCvOwnerAddress.setEditText(contractEntity.contractModel.sellerAddress)


        //购房者信息
        changeCustomerChecked(customerSource)
        mCvBuyerNumber.setEditText(contractEntity.demandNumber)
        // The client number can be picked only for a new contract; modify mode disables the field
        // and hides its arrow.
        mCvBuyerNumber.setEnable(if (enterType == 0) true else false)
        mCvBuyerNumber.setEditTextDrawableVisible(if (enterType == 0) true else false)

        mCvBuyerName.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        mCvBuyerPhone1.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        mCvBuyerPhone2.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        mCvBuyerPhone3.editTextView.filters = arrayOf<InputFilter>(LengthFilter(64))
        initCustomerPhone(
            contractEntity.contractModel.buyerName,
            contractEntity.contractModel.buyerCellphone
        )

        mCvBuyerAmount.editTextView
            .inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mCvBuyerAmount.editTextView.filters = arrayOf<InputFilter>(LengthFilter(9))
        mCvBuyerAmount.setEditText(contractEntity.contractModel.amountBrokerageBuy.toString())

        // The buyer ID is marked required only when BuyIDNumber is 1, the same flag that decides
        // whether matchIDCard accepts an empty ID.
        mCvBuyerId.setMustInput(contractRequiredFields.BuyIDNumber == 1)
        mCvBuyerId.editTextView.inputType = InputType.TYPE_CLASS_NUMBER

        mCvBuyerId.editTextView.setKeyListener(
            DigitsKeyListener.getInstance(
                "0123456789xyzXYZ"
            )
        )
        mCvBuyerId.editTextView.filters = arrayOf<InputFilter>(LengthFilter(18))
        mCvBuyerId.setEditText(contractEntity.contractModel.buyerIDNumber)

        mCvBuyerAddress.setEditText(contractEntity.contractModel.buyerAddress)

        //更改模式下，禁止修改
        if (addModifyInterceptor()) {
            // Modify mode locks the business type, replaces the source radios with a fixed text
            // label, and hides the Next button.
            mCvBusinessType.setEditTextDrawableVisible(false)
            rgManager.visibility = View.GONE
            tvHouseSource.visibility = View.VISIBLE
            tvHouseSource.text = if (houseSource == 0) "自有房源" else "合作房源"
            mBtNext.visibility = View.GONE
        }
    }

    // Attaches the click, check, touch and navigation listeners of the contract info form.
    override fun initEvent() {
        // Tapping the row already selected does nothing; otherwise the activity flag and both
        // boxes switch together so exactly one box stays checked.
        view!!.findViewById<LinearLayout>(R.id.llHand).setOnShakeLessClickListener {
            if (view!!.findViewById<CheckBox>(R.id.cbHand).isChecked)
                return@setOnShakeLessClickListener
            (activity as ContractEditActivity).isElectronic = false
            view!!.findViewById<CheckBox>(R.id.cbHand).isChecked = true
            view!!.findViewById<CheckBox>(R.id.cbElectronic).isChecked = false
        }
        view!!.findViewById<LinearLayout>(R.id.llElectronic).setOnShakeLessClickListener {
            if (view!!.findViewById<CheckBox>(R.id.cbElectronic).isChecked)
                return@setOnShakeLessClickListener
            (activity as ContractEditActivity).isElectronic = true
            view!!.findViewById<CheckBox>(R.id.cbElectronic).isChecked = true
            view!!.findViewById<CheckBox>(R.id.cbHand).isChecked = false
        }
        // The dialog's choice comes back as an index through businessTypeLiveData; modify mode
        // never opens it.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvBusinessType)
            .setOnEditTextClickListener {
                if (addModifyInterceptor())
                    return@setOnEditTextClickListener
                mViewModel.showBusinessTypeDialog()
            }

        // Started from the fragment, so the Name and Value extras return to the first
        // onActivityResult overload under CHOOSE_BROKERAGE_TYPE_REQUEST, with the current type
        // preselected.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvCommissionType)
            .setOnEditTextClickListener {
                ChooseListItemActivity.startToChoose(this,
                    ChooseListItemActivity.Builder()
                        .setTitle(getString(R.string.module_mine_contract_edit_item_commission_type))
                        .setShowSure(true).setInitSelect(true)
                        .setSource(DataCache.getBrokerageTypeList())
                        .setSelectedValue(contractEntity.contractModel.brokerageType.toString()),
                    CHOOSE_BROKERAGE_TYPE_REQUEST
                )
            }

        // Lists the cached departments with the contract's department preselected; the choice
        // updates the shop label and pkDepartment.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvShop)
            .setOnEditTextClickListener {
                ChooseListItemActivity.startToChoose(this,
                    ChooseListItemActivity.Builder()
                        .setTitle(getString(R.string.module_mine_contract_edit_item_shop))
                        .setShowSure(true).setInitSelect(true)
                        .setSource(DataCache.getInstance().departmentList)
                        .setSelectedValue(contractEntity.contractModel.PKDepartment),
                    CHOOSE_DEPARTMENT_REQUEST
                )
            }

        // The view model shows the picker; the chosen date reaches the contract and the label
        // through timePickerLiveData.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvCreateDate)
            .setOnEditTextClickListener {
                mViewModel.showTimePicker(
                    contractEntity.contractModel.contractDate,
                    view!!.findViewById<ContractItemEditorView>(R.id.mCvCreateDate),
                    requireActivity()
                )
            }

        // No request code is passed; a signer choice is handled by onOrderStaffEvent, which also
        // moves the shop and the open signing task to that signer.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvSignStaff)
            .setOnEditTextClickListener {
                Launcher.enterSelectStaffActivity(
                    view!!.findViewById<ContractItemEditorView>(R.id.mCvSignStaff).editText,
                    contractEntity.contractModel.PKUser,
                    8
                )
            }

        // Builds the list from the company's groups as name and pk pairs; choosing the group
        // already set returns without changes.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvGroup)
            .setOnEditTextClickListener {
                val companyGroup: List<CompanyGroupsEntity> =
                    CompanyScope.getCompanyGroup()
                val sourceList: ArrayList<SourceItem> = ArrayList()
                for (sourceItem: CompanyGroupsEntity in companyGroup) {
                    sourceList.add(SourceItem(sourceItem.name, sourceItem.pkCompanyGroup))
                }

                val builder: ChooseListItemActivity.Builder =
                    ChooseListItemActivity.Builder().setTitle("所属小组").setShowSure(true)
                        .setInitSelect(true)
                        .setSource(sourceList).setSelectedValue(contractEntity.contractModel.PKGroup)

                ChooseListItemActivity.startToChoose(this, builder, CHOOSE_GROUP)

            }

        // 无 maps to an empty value, which CHOOSE_BANK stores as an empty bank and shows as 无
        // again; the bank lives only in additionalData until saveContract serialises it.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvBank)
            .setOnEditTextClickListener {
                val source: ArrayList<SourceItem?> = arrayListOf(
                    SourceItem("无", ""),
                    SourceItem("中国工商银行", "中国工商银行"),
                    SourceItem("中国农业银行", "中国农业银行"),
                    SourceItem("中国银行", "中国银行"),
                    SourceItem("中国建设银行", "中国建设银行"),
                    SourceItem("中国邮政储蓄银行", "中国邮政储蓄银行"),
                    SourceItem("招商银行", "招商银行"),
                    SourceItem("自定义银行", "自定义银行")
                )
                SelectBankActivity.startToChoose(this,
                    ChooseListItemActivity.Builder().setTitle("按揭银行")
                        .setSelectedValue(additionalData.mortgageBank ?: "").setSource(source), CHOOSE_BANK)
            }

        // Opens the rent term picker seeded with the stored term or a one-year default from the
        // signing date.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvDuration)
            .setOnEditTextClickListener {
                showCustomTimePicker()
            }


        // The list's first item, 请选择, has an empty value; choosing it stores an empty manager pk
        // and leaves the label blank.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvSignManage)
            .setOnEditTextClickListener {
                ChooseListItemActivity.startToChoose(this,
                    ChooseListItemActivity.Builder()
                        .setTitle(getString(R.string.module_mine_contract_edit_item_sign_manager))
                        .setShowSure(true).setInitSelect(true).setSource(getManagerList())
                        .setSelectedValue(contractEntity.contractModel.PKSignContractManager),
                    CHOOSE_MANAGER_REQUEST
                )

            }
        // Started from the activity, so the comment returns through the listener overload under
        // CHOOSE_REMARK_REQUEST.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvRemark)
            .setOnEditTextClickListener {
                LauncherNew.enterCommentDetail(
                    requireActivity(),
                    "备注信息",
                    contractEntity.contractModel.description,
                    "请输入合同备注",
                    true,
                    CHOOSE_REMARK_REQUEST
                )
            }

        // Switching source goes through changeHouseChecked, which clears the linked house and
        // owner data whenever the source actually changes.
        view!!.findViewById<RadioGroup>(R.id.rgManager)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rbOwner -> changeHouseChecked(0)
                    R.id.rbCooperation -> changeHouseChecked(1)
                }
            }


        // Checks run in this order: modify mode with an owner house on a non-zero status exits
        // silently; modify mode with a cooperation house shows a toast; no business type shows a
        // toast; a cooperation house exits silently because its number is typed. Only an owner
        // house then opens the picker, whose house returns through the listener overload. For
        // example, enterType 1, houseSource 0 and status 0 pass every check.
        view!!.findViewById<ContractItemEditorView>(R.id.clHouseNumber)
            .setOnEditTextClickListener {
                if (addModifyInterceptor() && houseSource == 0 && contractEntity.contractModel.status != 0) {
                    return@setOnEditTextClickListener
                }
                if (addModifyInterceptor() && houseSource == 1) {
                    ToastUtils.showShortMsg(activity, "房源编号不可更改！")
                    return@setOnEditTextClickListener
                }

                if (houseType == -1) {
                    ToastUtils.showShortMsg(activity, "请先选择合同业务类型！")
                    return@setOnEditTextClickListener
                }
                if (houseSource == 1) {
                    return@setOnEditTextClickListener
                }
                Launcher.enterHousePickActivity(
                    activity as Activity,
                    9,
                    CHOOSE_HOUSE_NUMBER_REQUEST,
                    contractEntity.contractModel.houseType
                )
            }

        // The type check comes first, so without a business type the base-info interceptor and its
        // toasts never run.
        view!!.findViewById<ContractItemEditorView>(R.id.clCertificate).editTextView.apply {
            setOnClickListener {
                if (houseType == -1) {
                    ToastUtils.showShortMsg(activity, "请先选择合同业务类型！")
                    return@setOnClickListener
                }
                // The certificate number is typed here; a tap only checks the base-info edit right.
                addHouseOwnerInterceptor()

            }
        }


        // On ACTION_UP the field is made focusable and asked for focus; returning false lets the
        // EditText handle the touch as usual.
        view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText1.apply {
            setOnTouchListener { v, event ->
                if (event.action == 1) {
                    v.isFocusable = true
                    v.requestFocus()
                }
                false
            }
        }

        view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText2.apply {
            setOnTouchListener { v, event ->
                if (event.action == 1) {
                    v.isFocusable = true
                    v.requestFocus()
                }
                false
            }
        }

        // On the last field a lift that the base-info interceptor blocks consumes the touch.
        view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText3.apply {
            // Because of the &&, the interceptor runs only on the lift, so its toast appears once
            // per tap rather than on the down event too.
            setOnTouchListener { v, event ->
                if (event.action == 1) {
                    v.isFocusable = true
                    v.requestFocus()
                }
                event.action == 1 && addHouseOwnerInterceptor()
            }
        }

        // The click only runs the interceptor for its toast; whether the area can be typed is set
        // by initHouseViewFocusable.
        view!!.findViewById<ContractItemEditorView>(R.id.clArea).editTextView.apply {
            setOnClickListener {
                addHouseOwnerInterceptor()
            }
        }

        view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText1.apply {
            setOnTouchListener { v, event ->
                if (event.action == 1) {
                    v.isFocusable = true
                    v.requestFocus()
                }
                false
            }

        }
        // Same focus-on-lift handling as the first floor field; a lift that the base-info
        // interceptor blocks consumes the touch.
        view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText2.apply {
            setOnTouchListener { v, event ->
                if (event.action == 1) {
                    v.isFocusable = true
                    v.requestFocus()
                }
                event.action == 1 && addHouseOwnerInterceptor()
            }
        }



        // No business type, modify mode, then an owner-source house already linked each stop with
        // a toast. The picker then opens when a house is linked, which by now can only be a
        // cooperation house, or when addHouseOwnerInterceptor lets through; e.g. a cooperation
        // house in add mode with none linked passes, while an owner source without a house number
        // is stopped by the interceptor's toast.
        view!!.findViewById<ContractItemEditorView>(R.id.clAddress)
            .setOnEditTextClickListener {
                if (houseType == -1) {
                    ToastUtils.showShortMsg(activity, "请选择业务类型！")
                    return@setOnEditTextClickListener
                }
                if (addModifyInterceptor()) {
                    ToastUtils.showShortMsg(activity, "房源地址不可更改！")
                    return@setOnEditTextClickListener
                }
                if (houseSource == 0 && !TextUtils.isEmpty(contractEntity.contractModel.PKHouseOrigin)) {
                    ToastUtils.showShortMsg(activity, "房源地址不可更改！")
                    return@setOnEditTextClickListener
                }

                if (!TextUtils.isEmpty(contractEntity.contractModel.PKHouseOrigin) || !addHouseOwnerInterceptor()) {
                    // Started from the fragment, so the picked parts return to the first
                    // onActivityResult overload under CHOOSE_HOUSE_ADDRESS_REQUEST; the current
                    // parts and both community keys seed the picker.
                    AddHouseAddressActivity.enterActivity(
                        this,
                        houseSource,
                        contractEntity.houseModifier,
                        contractEntity.housePKUserOwner,
                        houseType,
                        contractEntity.contractModel.communityName,
                        selectPKCommunity,
                        selectPublicPKCommunity,
                        contractEntity.buildingNumber,
                        contractEntity.unitNumber,
                        contractEntity.doorNumber,
                        CHOOSE_HOUSE_ADDRESS_REQUEST
                    )
                }
            }

        // Click and long-click both run the owner interceptor; a blocked long-click returns true
        // and is consumed, so the EditText's own long-press handling does not run.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerName).editTextView.apply {
            setOnClickListener {
                addOwnerInterceptor()
            }
            setOnLongClickListener {
                addOwnerInterceptor()
            }
        }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).editTextView.apply {
            setOnClickListener {
                addOwnerInterceptor()
            }
            setOnLongClickListener {
                addOwnerInterceptor()
            }
        }

        // Started from the activity; the listener overload forwards
        // CHOOSE_HOUSE_OWNER_ADDRESS_REQUEST to the first overload, which stores the comment as
        // the seller address.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerAddress)
            .setOnEditTextClickListener {
                LauncherNew.enterCommentDetail(
                    requireActivity(),
                    "联系地址",
                    contractEntity.contractModel.sellerAddress,
                    "请填写业主的联系地址",
                    true,
                    CHOOSE_HOUSE_OWNER_ADDRESS_REQUEST
                )
            }
        // With the demand-source setting at 1 the cooperation option is hidden and the owner area
        // opens the client picker directly; modify mode blocks it only for houseType 0.
        if (SharePrefManager.getContractDemandSource() == 1) {
            view!!.findViewById<ConstraintLayout>(R.id.mClSourceCooperation).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.mClSourceOwner)
                .setOnClickListener {
                    if (addModifyInterceptor() && houseType == 0) {
                        ToastUtils.showShortMsg(activity, "客源编号不可更改！")
                        return@setOnClickListener
                    }
                    Launcher.enterMultiDemandActivity(
                        requireActivity(),
                        2,
                        houseType,
                        CHOOSE_CUSTOMER_NUMBER_REQUEST
                    )
                }
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.mClSourceOwner)
                .setOnClickListener {
                    if (addModifyInterceptor() && houseType == 0) {
                        ToastUtils.showShortMsg(activity, "客源编号不可更改！")
                        return@setOnClickListener
                    }
                    // Unless managerType is 1, a client can be picked only once demandPKUserOwner
                    // is set; with managerType 1 the tap opens the buyer address editor instead,
                    // through performClick on its field.
                    if (contractEntity.contractModel.managerType != 1) {

                        if (TextUtils.isEmpty(contractEntity.demandPKUserOwner)) {
                            ToastUtils.showShortMsg(activity, "请先关联房源！")
                            return@setOnClickListener
                        }
                        Launcher.enterMultiDemandActivity(
                            requireActivity(),
                            2,
                            houseType,
                            CHOOSE_CUSTOMER_NUMBER_REQUEST
                        )
                    } else {
                        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerAddress)
                            .editTextView.performClick()

                    }
                }
            view!!.findViewById<ConstraintLayout>(R.id.mClSourceCooperation)
                .setOnClickListener {
                    if (addModifyInterceptor() && houseType == 0) {
                        ToastUtils.showShortMsg(activity, "客源编号不可更改！")
                        return@setOnClickListener
                    }
                    Launcher.enterMultiDemandActivity(
                        requireActivity(),
                        2,
                        houseType,
                        CHOOSE_CUSTOMER_NUMBER_REQUEST
                    )
                }
        }


        // Needs a business type first; the chosen client returns through the listener overload
        // under CHOOSE_CUSTOMER_NUMBER_REQUEST.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerNumber)
            .setOnEditTextClickListener {
                if (houseType == -1) {
                    ToastUtils.showShortMsg(activity, "请先选择合同业务类型！")
                    return@setOnEditTextClickListener
                }
                Launcher.enterMultiDemandActivity(requireActivity(), 2, houseType, CHOOSE_CUSTOMER_NUMBER_REQUEST)
            }

        // Click and long-click on each buyer name or phone field go through
        // handleBuyerPrivateInfoClick, which may start a reveal request; a true result consumes
        // the long-click.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerName).editTextView.apply {
            setOnClickListener {
                handleBuyerPrivateInfoClick()
            }
            setOnLongClickListener {
                handleBuyerPrivateInfoClick()
            }
        }
        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).editTextView.apply {
            setOnClickListener {
                handleBuyerPrivateInfoClick()
            }
            setOnLongClickListener {
                handleBuyerPrivateInfoClick()
            }
        }
        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).editTextView.apply {
            setOnClickListener {
                handleBuyerPrivateInfoClick()
            }
            setOnLongClickListener {
                handleBuyerPrivateInfoClick()
            }
        }
        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).editTextView.apply {
            setOnClickListener {
                handleBuyerPrivateInfoClick()
            }
            setOnLongClickListener {
                handleBuyerPrivateInfoClick()
            }
        }

        // The first icon adds a phone row, the second and third remove theirs; refreshPhoneItem
        // keeps the rows in order.
        view!!.findViewById<ImageView>(R.id.mIvPhone1).setOnClickListener {
            refreshPhoneItem(1)
        }
        view!!.findViewById<ImageView>(R.id.mIvPhone2).setOnClickListener {
            refreshPhoneItem(2)
        }
        view!!.findViewById<ImageView>(R.id.mIvPhone3).setOnClickListener {
            refreshPhoneItem(3)
        }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerAddress).setOnEditTextClickListener {
            LauncherNew.enterCommentDetail(
                requireActivity(),
                "联系地址",
                contractEntity.contractModel.buyerAddress,
                "请填写客户的联系地址",
                true,
                CHOOSE_BUYER_ADDRESS_REQUEST
            )
        }

        // Checks stop at the first failing one with a toast. They read the views directly;
        // checkContractParams inside prepareSaveContract then runs its own checks before anything
        // is saved.
        view!!.findViewById<Button>(R.id.mBtNext).setOnClickListener {
            if (view!!.findViewById<ContractItemEditorView>(R.id.mCvBusinessType).editText.isEmpty()) {
                ToastUtils.showShortMsg(activity, "请填写业务类型！")
                return@setOnClickListener
            }
            if (view!!.findViewById<ContractItemEditorView>(R.id.mCvCommissionType).editText.isEmpty()) {
                ToastUtils.showShortMsg(activity, "请选择可选择佣金类型！")
                return@setOnClickListener
            }
            if (view!!.findViewById<ContractItemEditorView>(R.id.mCvShop).editText.isEmpty()) {
                ToastUtils.showShortMsg(activity, "请填写所属门店！")
                return@setOnClickListener
            }
            if (view!!.findViewById<ContractItemEditorView>(R.id.mCvSignStaff).editText.isEmpty()) {
                ToastUtils.showShortMsg(activity, "请填写合同经纪人！")
                return@setOnClickListener
            }
			// At least one of the two ratios must be filled.
			if (view!!.findViewById<ContractItemEditorView>(R.id.mCvCooperationRatio).editText.isEmpty()&&view!!.findViewById<ContractItemEditorView>(R.id.mCvCfEntrustedComm).editText.isEmpty()) {
				ToastUtils.showShortMsg(activity, "自方佣金比例、自方委托佣金比例，至少填写其中一个！！")
				return@setOnClickListener
			}
			// Each filled ratio must parse to more than 0; text that does not parse counts as 0
			// and fails, e.g. 0 or abc fails while 0.5 passes.
			if ((!view!!.findViewById<ContractItemEditorView>(R.id.mCvCooperationRatio).editText.isEmpty()&&(view!!.findViewById<ContractItemEditorView>(R.id.mCvCooperationRatio).editText.toFloatOrNull() ?: 0f)<=0)
				|| !view!!.findViewById<ContractItemEditorView>(R.id.mCvCfEntrustedComm).editText.isEmpty()&&(view!!.findViewById<ContractItemEditorView>(R.id.mCvCfEntrustedComm).editText.toFloatOrNull() ?: 0f)<=0) {
				ToastUtils.showShortMsg(requireContext(),"自方佣金比例和自方委托佣金比例必须大于0%")
				return@setOnClickListener
			}
            if (view!!.findViewById<ContractItemEditorView>(R.id.mCvGroup).editText.isEmpty()) {
                ToastUtils.showShortMsg(activity, "请选择所属小组！")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvCreateDate).editText)) {
                ToastUtils.showShortMsg(activity, "请填写签约日期！")
                return@setOnClickListener
            }
            if (view!!.findViewById<ContractItemEditorView>(R.id.mCvSignManage).editText.isEmpty()) {
                ToastUtils.showShortMsg(activity, "请选择合同签约经理！")
                return@setOnClickListener
            }
            // A linked house is required whatever the house source.
            if (TextUtils.isEmpty(contractEntity.contractModel.PKHouseOrigin)) {
                ToastUtils.showShortMsg(activity, "请选择房源！")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(contractEntity.contractModel.sellerAddress)) {
                ToastUtils.showShortMsg(activity, "请填写业主地址！")
                return@setOnClickListener
            }
            // Copies into the model happen only for filled fields, and before the buyer address
            // check, so a failing address check still leaves them written. A client number that is
            // not an integer is stored as 0.
            if (!view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerNumber).editText.isEmpty()) {
                contractEntity.contractModel.buyerNum = (view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerNumber).editText.toIntOrNull() ?: 0)
            }
            if (!view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerName).editText.isEmpty()) {
                contractEntity.contractModel.buyerName = view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerName).editText
            }
            if (!view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).editText.isEmpty()) {
                contractEntity.contractModel.buyerPhone1 = view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).editText
            }
            if (!view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).editText.isEmpty()) {
                contractEntity.contractModel.buyerPhone2 = view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).editText
            }
            if (!view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).editText.isEmpty()) {
                contractEntity.contractModel.buyerPhone3 = view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).editText
            }
            if (TextUtils.isEmpty(contractEntity.contractModel.buyerAddress)) {
                ToastUtils.showShortMsg(activity, "请填写购买人地址！")
                return@setOnClickListener
            }
            // The form is written into the contract (checked, numbered and saved) before the next
            // step, so the next page reads the updated contract.
            prepareSaveContract()

        }


    }

    /**
     * Registers the view-model observers, each bound to this fragment's lifecycle.
     */
    override fun initObserve() {
        mViewModel.businessTypeLiveData.observe(this@EditContractInfoFragment, Observer {
            val k = it ?: 0
            // Maps the dialog index to a houseType: 0 gives 1, 1 gives 0, and anything else,
            // including null, gives 2; the label uses the raw index, or 0 when null.
            val targetHouseType = when (it) {
                0 -> {
                    1
                }

                1 -> {
                    0
                }

                else -> {
                    2
                }
            }
            // Only a real type change resets required marks, clears owner-source house and client
            // data and fetches a new auto house number; picking the same type again just rewrites
            // the label, unit and visibility.
            val hasDifferent = houseType != targetHouseType
            houseType = targetHouseType
            requireView().findViewById<ContractItemEditorView>(R.id.mCvBusinessType).setEditText(
                mViewModel.houseTypeList.get(k)
            )
            if (hasDifferent) {
                initHouseRequired()
                initOwnerRequired()
            }
            // changeHouseChecked(0) clears nothing when houseSource is already 0, so
            // cleanHouseBaseInfo is called explicitly to drop the house linked under the old type.
            if (houseSource == 0 && hasDifferent) {
                changeHouseChecked(0)
                cleanHouseBaseInfo()
            }

            // Likewise for an owner-source client; cleanCustomerInfo(0) also empties the demand
            // origin.
            if (customerSource == 0 && hasDifferent) {
                changeCustomerChecked(0)
                cleanCustomerInfo(0)
            }

            //房源类型切换之后 金额单位随之改变
            requireView().findViewById<ContractItemEditorView>(R.id.mCvAmount).setSpecialUnit(
                if (houseType == 0) {
                    "元"
                } else {
                    "万"
                }
            )

            // Auto house numbers are fetched only in add mode with UseAuto on; the result reaches
            // initHouseNumber through houseNumberLiveData.
            if (!addModifyInterceptor() && CompanySettings.getInstance().UseAuto && hasDifferent) {
                mViewModel.getHouseNumber(targetHouseType)
            }

            //房屋类型切换 动态显示按揭银行或者租期
            if (houseType == 0) {
                // Here type 0 shows the rent term and hides the bank; every other type shows the
                // bank.
                requireView().findViewById<ContractItemEditorView>(R.id.mCvBank).visibility =
                    View.GONE
                requireView().findViewById<ContractItemEditorView>(R.id.mCvDuration).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<ContractItemEditorView>(R.id.mCvBank).visibility =
                    View.VISIBLE
                requireView().findViewById<ContractItemEditorView>(R.id.mCvDuration).visibility =
                    View.GONE
            }

            // The model's type must be updated before setContractNumber, which picks the auto
            // number by the model's type, not by the local field.
            contractEntity.contractModel.houseType = houseType
            val contractNumber = mViewModel.contractNumber.value
            if (contractNumber != null) {
                setContractNumber(contractNumber)
            }
        })

        // A null value is ignored, so the stored and shown date change only on a real pick.
        mViewModel.timePickerLiveData.observe(this@EditContractInfoFragment, Observer {
            if (it != null) {
                contractEntity.contractModel.contractDate = it
                requireView().findViewById<ContractItemEditorView>(R.id.mCvCreateDate)
                    .setEditText(it)
            }
        })

        // Each fetched number set replaces the number field for the current type, overwriting any
        // typed number.
        mViewModel.contractNumber.observe(this@EditContractInfoFragment) {
            if (it != null) {
                setContractNumber(it)
            }
        }

        // a picked or shown client's detail: its phone is revealed where it may be seen, counted against the day's views
        demandViewModel.demandDetailLiveData.observe(this@EditContractInfoFragment) {
            selectedDemandDetail = it
            // Without view rights the flow ends masked; a phone viewed recently is revealed
            // without counting; otherwise the server checks and deducts, and
            // isCheckingDemandPhoneCount stays true until checkCountLiveData answers.
            if (!demandViewModel.canViewDemandCustomerInfo(getPendingDemandHouseType(), it)) finishDemandPhoneAccess(false)
            else if (it.relatedInfo.isWatchedPhoneInRecent) finishDemandPhoneAccess(true)
            else {
                isCheckingDemandPhoneCount = true
                demandViewModel.checkAndDeductDemandPhoneViewCount(requireActivity(), getPendingDemandPk().orEmpty(), getPendingDemandHouseType())
            }
        }
        // 0 allows the reveal; 2 shows the missing-permission message and any other non-zero value
        // the daily-limit message. Either way the pending flow ends through
        // finishDemandPhoneAccess, revealing only for 0.
        demandViewModel.checkCountLiveData.observe(this@EditContractInfoFragment) {
            if (it != 0) showPhoneViewCountDialog(if (it == 2) "没有查看客源电话数量权限，如有需要请联系管理员" else "您今天查看客源电话次数已达上限，如有需要请联系管理员")
            finishDemandPhoneAccess(it == 0)
        }

        // Keeps the latest fetched house number; saveContract uses it only for a cooperation house
        // with UseAuto on.
        mViewModel.houseNumberLiveData.observe(this@EditContractInfoFragment) {
            initHouseNumber = it
        }
    }

    /**
     * Reloads the company's house required fields for the current houseType and marks room, area
     * and floor; checkContractParams reads the same requiredSetting, so marks and checks agree.
     */
    private fun initHouseRequired() {
        requiredSetting = CompanySettings.getInstance().getHouseRequiredFields(houseType)
        requireView().findViewById<RowMultiInputView>(R.id.clRoomType)
            .fieldRequired(requiredSetting?.Room == 1)
        requireView().findViewById<ContractItemEditorView>(R.id.clArea)
            .mustInput = requiredSetting?.AreaTotal == 1
        requireView().findViewById<RowMultiInputView>(R.id.clFloor)
            .fieldRequired(requiredSetting?.Floor == 1)
    }

    /**
     * Owner name, phone and commission are required except on type 2 when
     * NullNewHouseContractOwnerInfo is non-zero; e.g. type 2 with the flag at 1 frees them, type 0
     * always requires them. The commission mark is only visual: checkContractParams requires a
     * commission above 0 from either side.
     */
    private fun initOwnerRequired() {
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerName).mustInput =
            !(houseType == 2
                    && contractRequiredFields.NullNewHouseContractOwnerInfo != 0)
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).mustInput =
            !(houseType == 2
                    && contractRequiredFields.NullNewHouseContractOwnerInfo != 0)

        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerAmount).mustInput =
            !(houseType == 2
                    && contractRequiredFields.NullNewHouseContractOwnerInfo != 0)

        // The owner ID mark follows SellIDNumber, the flag matchIDCard uses on save.
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerId).mustInput =
            contractRequiredFields.SellIDNumber == 1
    }

    /**
     * Chooses the auto number matching the model's houseType among second-hand, rent and new; an
     * empty auto number, or any other type, leaves the number field and model untouched.
     */
    private fun setContractNumber(contractNumber: ContractAutoNumberModel) {
        val temHouseType = contractEntity.contractModel.houseType
        //改变房源类型 切换自增编号的显示效果
        if (temHouseType == HouseType.Second.value) {
            if (!TextUtils.isEmpty(contractNumber.SecondAutoNumber)) {
                contractEntity.contractModel.contractNumber = contractNumber.SecondAutoNumber
                requireView().findViewById<ContractItemEditorView>(R.id.mCvNumber)
                    .setEditText(contractEntity.contractModel.contractNumber)
            }
        } else if (temHouseType == HouseType.Rent.value) {
            if (!TextUtils.isEmpty(contractNumber.RentAutoNumber)) {
                contractEntity.contractModel.contractNumber = contractNumber.RentAutoNumber
                requireView().findViewById<ContractItemEditorView>(R.id.mCvNumber)
                    .setEditText(contractEntity.contractModel.contractNumber)
            }
        } else if (temHouseType == HouseType.New.value) {
            if (!TextUtils.isEmpty(contractNumber.NewAutoNumber)) {
                contractEntity.contractModel.contractNumber = contractNumber.NewAutoNumber
                requireView().findViewById<ContractItemEditorView>(R.id.mCvNumber)
                    .setEditText(contractEntity.contractModel.contractNumber)
            }
        }
    }


    /**
     * Shows the stored rent term, or for a new entry a default from the first ten characters of
     * the signing date to one year later. The default is only shown, not written into
     * additionalData, so a term is saved only after the user confirms one in showCustomTimePicker.
     * Any parse or substring failure blanks the label.
     */
    private fun setRentDate() {
        try {
            var startRent = additionalData.rentStartDate
            var endRent = additionalData.rentEndDate
            if (TextUtils.isEmpty(startRent) || TextUtils.isEmpty(endRent)) {
                // 进入方式为 1 时 不默认设置租期
                if (enterType == 1) {
                    requireView().findViewById<ContractItemEditorView>(R.id.mCvDuration)
                        .setEditText("")
                    return
                }
                // 开始月使用合同签约日期
                val date = contractEntity.contractModel.contractDate
                val start = DateUtils.dateShortFormat.parse(date)
                val calendar = Calendar.getInstance()
                calendar.time = start
                // 结束月 为 开始月 + 1年
                calendar.add(Calendar.YEAR, 1)
                startRent = date.substring(0, 10)
                endRent = DateUtils.dateShortFormat.format(calendar.time)
            }

            requireView().findViewById<ContractItemEditorView>(R.id.mCvDuration)
                .setEditText("$startRent-$endRent")
        } catch (e: Exception) {
            requireView().findViewById<ContractItemEditorView>(R.id.mCvDuration).setEditText("")
        }

    }

    /**
     * Clears linked house data only when the source changes, then stores the new source before
     * touching the radios, so if the radio group's listener re-enters here it finds the same
     * source and clears nothing.
     */
    private fun changeHouseChecked(checkedSource: Int) {
        if (houseSource != checkedSource) {
            // 来源切换时 将之前拉取的房源信息置空
            cleanHouseBaseInfo()
        }
        houseSource = checkedSource
        requireView().findViewById<RadioButton>(R.id.rbOwner).isChecked = (checkedSource == 0)
        requireView().findViewById<RadioButton>(R.id.rbCooperation).isChecked =
            (checkedSource == 1)

        initHouseViewFocusable()
        //仅业主来源显示房源编号的选择图标
        requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber)
            .setEditTextDrawableVisible(checkedSource == 0)

        // House number focus: locked in modify mode for a cooperation house; for a cooperation
        // house with UseAuto it shows the auto text, stays locked and fetches a number; otherwise
        // only a cooperation house can be typed, since an owner house number comes from the
        // picker.
        if (addModifyInterceptor() && checkedSource == 1) {
            setViewFocusable(
                requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).editTextView,
                false
            )
        } else if (checkedSource == 1 && CompanySettings.getInstance()
                .UseAuto
        ) {
            requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber)
                .setEditText("保存合同时会自动生成")
            setViewFocusable(
                requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).editTextView,
                false
            )
            mViewModel.getHouseNumber(houseType)
        } else {
            setViewFocusable(
                requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).editTextView,
                !(checkedSource == 0)
            )
        }
        // The hint follows the same split: owner houses are chosen, cooperation houses typed.
        requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).editTextView.hint =
            if (checkedSource == 0) {
                "请选择"
            } else {
                "请输入"
            }

    }


    /**
     * Passes the new source to cleanCustomerInfo so that switching to cooperation writes the
     * marker origin isCooperationDemand recognises; the client number row is hidden for
     * cooperation.
     */
    private fun changeCustomerChecked(checkedSource: Int) {
        if (customerSource != checkedSource) {
            // 来源切换时 将所有之前拉取的customer 置空
            cleanCustomerInfo(checkedSource)
        }
        customerSource = checkedSource
        requireView().findViewById<CheckBox>(R.id.mCbSourceOwner).isChecked =
            (checkedSource == 0)
        requireView().findViewById<CheckBox>(R.id.mCbSourceCooperation).isChecked =
            (checkedSource == 1)

        // 合作来源时隐藏客源编号
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerNumber).visibility =
            if (checkedSource == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // Runs after customerSource is stored, because the focus rule reads it.
        initBuyerViewFocusable()
    }


    /**
     * Handles results of screens started from the fragment. resultCode is not consulted: any
     * non-null data is applied, and a null intent returns at once. Name and Value default to empty
     * strings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        val name = data.getStringExtra("Name") ?: ""
        val value = data.getStringExtra("Value") ?: ""
        when (requestCode) {
            CHOOSE_BROKERAGE_TYPE_REQUEST -> {
                // requestCode = CHOOSE_BROKERAGE_TYPE_REQUEST 为 佣金类型
                requireView().findViewById<ContractItemEditorView>(R.id.mCvCommissionType)
                    .setEditText(name)
                // Throws NumberFormatException if the Value extra is empty or not an integer.
                contractEntity.contractModel.brokerageType = value.toInt()
            }
            CHOOSE_DEPARTMENT_REQUEST -> {
                // requestCode = CHOOSE_DEPARTMENT_REQUEST 为门店的选择
                requireView().findViewById<ContractItemEditorView>(R.id.mCvShop)
                    .setEditText(name)
                contractEntity.contractModel.pkDepartment = value
            }
            CHOOSE_HOUSE_OWNER_ADDRESS_REQUEST -> {
                // requestCode = 选择业主地址
                val address = data.getStringExtra("comment") ?: ""
                contractEntity.contractModel.sellerAddress = address
                requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerAddress)
                    .setEditText(address)
            }
            CHOOSE_BUYER_ADDRESS_REQUEST -> {
                // requestCode = 选择买家地址
                val address = data.getStringExtra("comment") ?: ""
                contractEntity.contractModel.buyerAddress = address
                requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerAddress)
                    .setEditText(address)
            }
            // Re-picking the current manager returns early; the 请选择 entry shows as empty text and
            // stores its empty value.
            CHOOSE_MANAGER_REQUEST -> {
                // requestCode = CHOOSE_MANAGER_REQUEST 为签约经理
                if (value == contractEntity.contractModel.pkSignContractManager) return
                requireView().findViewById<ContractItemEditorView>(R.id.mCvSignManage)
                    .setEditText(if (name == "请选择") "" else name)
                contractEntity.contractModel.pkSignContractManager = value
            }
            // Address parts come back as separate extras; the label is rebuilt by combineAddress
            // and then copied into houseAddress, so both match. pkBlock is stored as returned,
            // possibly null, while the other extras default to empty strings.
            CHOOSE_HOUSE_ADDRESS_REQUEST -> {
                // 地区选择
                selectDistrict = data.getStringExtra("district") ?: ""
                val community = data.getStringExtra("community") ?: ""
                val building = data.getStringExtra("buildingNumber") ?: ""
                val unit = data.getStringExtra("unitNumber") ?: ""
                val doorNumber = data.getStringExtra("doorNumber") ?: ""
                selectPKCommunity = data.getStringExtra("pkCommunity") ?: ""
                selectPublicPKCommunity = data.getStringExtra("publicPkCommunity") ?: ""
                requireView().findViewById<ContractItemEditorView>(R.id.clAddress)
                    .setEditText(
                        combineAddress(
                            selectDistrict,
                            community,
                            HouseHelper.combineDoorNumber(building, unit, doorNumber)
                        )
                    );
                contractEntity.contractModel.houseAddress =
                    requireView().findViewById<ContractItemEditorView>(R.id.clAddress).editText
                contractEntity.pkDistrict = data.getStringExtra("pkDistrict") ?: ""
                contractEntity.pkBlock = data.getStringExtra("pkBlock")
                contractEntity.contractModel.communityName = community
                contractEntity.buildingNumber = building
                contractEntity.unitNumber = unit
                contractEntity.doorNumber = doorNumber

            }
            // Re-picking the current group returns early.
            CHOOSE_GROUP -> {
                if (value == contractEntity.contractModel.pkGroup) return
                // 选择业绩组
                requireView().findViewById<ContractItemEditorView>(R.id.mCvGroup)
                    .setEditText(name)
                contractEntity.contractModel.pkGroup = value
            }
            // Only additionalData changes here; the JSON in the model is rewritten in
            // saveContract.
            CHOOSE_BANK -> {
                additionalData.mortgageBank = value
                if (TextUtils.isEmpty(value)) {
                    requireView().findViewById<ContractItemEditorView>(R.id.mCvBank)
                        .setEditText("无")
                } else {
                    requireView().findViewById<ContractItemEditorView>(R.id.mCvBank)
                        .setEditText(value)
                }
            }
        }
    }

    // Handles the results of the contract-editing activity: the remark comment, the chosen house
    // and the chosen demand, plus the prompt that decides whether a customer tracking record is needed.
    override fun onActivityResult(data: Intent, requestCode: Int) {
        // data is non-null by signature, so unlike the other overload no null check is needed.
        when (requestCode) {
            CHOOSE_REMARK_REQUEST -> {
                val comment = data.getStringExtra("comment")
                contractEntity.contractModel.description = comment ?: ""
                requireView().findViewById<ContractItemEditorView>(R.id.mCvRemark).setEditText(comment ?: "")
            }
            CHOOSE_HOUSE_NUMBER_REQUEST -> {
                // 选择房屋

                houseModel = data.getSerializableExtra("houseModel") as HouseListEntity

                // True when the house has a phone and at least needNotAddTrackingHours have passed
                // since it was last viewed; e.g. with 24 set and a view 30 hours ago it is true.
                // Its negation is what customerMustTrack receives.
                val canNotAddTrackingHint =
                    !TextUtils.isEmpty(houseModel.Cellphone) && CommonDateUtils.hoursBetweenTwoDates(houseModel.WatchedPhoneInRecentTime) >= CompanySettings.getInstance().needNotAddTrackingHours

                // Whether the user may see this owner's data; it gates both the view log and the
                // tracking prompt.
                val selfCreateSelfEdit =
                    DalvedorPermissionHelper.canViewCustomerInfo(houseModel.Modifier, HouseType.valueOf(houseType), houseModel.PKUserOwner, false)
                val phone = EncodeUtils.decodeString(houseModel.Cellphone)
                // A decodable phone the user may see is logged as a secret-info view before
                // anything is shown.
                if (!TextUtils.isEmpty(phone) && selfCreateSelfEdit) {
                    houseViewModel.addSecretInfoOperateLog(
                        houseType,
                        houseModel.PKHouse,
                        1
                    )
                }

                // 根据是否满足必须要求，然后跳出添加跟踪记录弹框
                val tipReason = SecretHelper.customerMustTrack(
                    HouseType.valueOf(houseType),
                    3,
                    phone,
                    houseModel.PKUserOwner,
                    !canNotAddTrackingHint
                )
                // When tracking is required, the house is applied only once the tracking dialog
                // calls its callBack; until then the form keeps its previous house. Otherwise the
                // house is applied at once.
                if (tipReason && selfCreateSelfEdit) {
                    val uuid = UUID.randomUUID().toString()
                    houseViewModel.addExceptionTrack(houseType, houseModel.PKHouse, uuid, 1) {
                        val owner = houseModel.CustomerName
                        val pkHouse = houseModel.PKHouse
                        val pkUserOwner = houseModel.PKUserOwner
                        val modifier = houseModel.Modifier
                        val createTime = houseModel.CreateTime
                        val businessState = houseModel.BusinessState
                        TrackCustomerDialogFragment.newInstance(
                            houseType, houseModel.IsSaleAndRental == 1, HouseDealModel().apply {
                                PKHouse = pkHouse; PKUserOwner = pkUserOwner; Modifier = modifier; BusinessState = businessState; CreateTime = createTime
                                setPKHouseDeal(houseType, houseModel.PKHouseDeal)
                            }, uuid, owner, phone
                        ).apply {
                            callBack = { initSelectedHouse() }
                        }.show(requireActivity().supportFragmentManager, "track_dialog")
                    }
                } else {
                    initSelectedHouse()
                }
            }
            CHOOSE_CUSTOMER_NUMBER_REQUEST -> {
                // 选择意向客户

                demandModel = data.getSerializableExtra("DemandModel") as DemandModel
                // Detail is cleared and the selecting flag set before the request, so the detail
                // observer treats the answer as a new pick and ends in initSelectedDemand.
                selectedDemandDetail = null
                isSelectingDemand = true
                demandViewModel.getDemandDetail(requireActivity(), demandModel.HouseType_2.value, demandModel.PKCompanyDemand.toString(), "")
            }
            // the addresses' comment screens are started by the activity: their results come here
            CHOOSE_HOUSE_OWNER_ADDRESS_REQUEST, CHOOSE_BUYER_ADDRESS_REQUEST -> onActivityResult(requestCode, Activity.RESULT_OK, data)
        }
    }


    /** 用所选房源填充合同中的房源信息，并记录原始房源信息 */
    fun initSelectedHouse() {
        // Requires houseModel from the house picker result. Views are filled first, then canSee is
        // worked out, then the owner fields, then the model and entity; houseModifier and
        // housePKUserOwner must be written before initHouseViewFocusable, whose permission getters
        // read them.
        selectDistrict = houseModel.District
        // 小区
        val houseCommunity = houseModel.Community
        val buildingNumber = houseModel.BuildingNumber
        val unitNumber = houseModel.UnitNumber
        val doorNumber = houseModel.DoorNumber

        //已选小区的PKCommunity
        selectPKCommunity = houseModel.PKCommunity ?: ""
        // The public community key is kept only when private communities are enabled; saveContract
        // then stores it as pkCommunity.
        selectPublicPKCommunity = if (Session.getEnabledPriCommunity())
            houseModel.PublicPkCommunity ?: ""
        else ""

        view!!.findViewById<ContractItemEditorView>(R.id.clHouseNumber).editText = houseModel.HouseNumber
        view!!.findViewById<ContractItemEditorView>(R.id.clCertificate).editText = houseModel.CertificateNumber
        // Counts and floors are written as plain text, so a 0 shows as 0 here, unlike initView.
        view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText1.setText("${houseModel.RoomCount}")
        view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText2.setText("${houseModel.HallCount}")
        view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText3.setText("${houseModel.ToiletCount}")
        //面积
        view!!.findViewById<ContractItemEditorView>(R.id.clArea).editText = "${houseModel.AreaTotal}"
        //楼层
        view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText1.setText("${houseModel.Floor}")
        view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText2.setText("${houseModel.FloorTotal}")
        //地址
        view!!.findViewById<ContractItemEditorView>(R.id.clAddress).editText =
            combineAddress(
                selectDistrict,
                houseCommunity,
                HouseHelper.combineDoorNumber(buildingNumber, unitNumber, doorNumber)
            )
        (activity as ContractEditActivity).canSee = 1
        // canSee starts at 1 and only an owner-source house can lower it; a cooperation house
        // always shows its owner in clear.
        if (houseSource == 0) {
            if (TextUtils.isEmpty(houseModel.Cellphone)) {
                // 1.电话为空时保持可见
            } else if (!DalvedorPermissionHelper.canViewCustomerInfo(
                    houseModel.Modifier,
                    HouseType.valueOf(houseType),
                    houseModel.PKUserOwner,
                    false
                )
            ) { // 2.无查看业主权限，脱敏
                (activity as ContractEditActivity).canSee = 0
            } else { // 3.无编辑业主权限且为虚拟号时
                // canSee becomes 2 only when the user cannot edit the owner and the phone counts
                // as virtual; any other combination keeps 1.
                val canEdit = DalvedorPermissionHelper.canEditCustomerInfo(houseModel.Modifier, houseModel.PKUserOwner)
                val virtualPhone = EditPermissionHelper.isVirtualPhone(
                    HouseType.valueOf(houseModel.houseType),
                    houseModel.BusinessState,
                    houseModel.CreateTime,
                    houseModel.PKUserOwner,
                    houseModel.Modifier
                )
                if (!canEdit && virtualPhone) (activity as ContractEditActivity).canSee = 2
            }
        }

        // Reads the canSee just set, so masking matches the picked house.
        initOwnerPhone(houseModel.CustomerName, houseModel.Cellphone)

        // 合同信息
        contractEntity.contractModel.run {
            // The address comes from the label filled above; the seller phone is stored still
            // encoded, as received.
            houseAddress = view!!.findViewById<ContractItemEditorView>(R.id.clAddress).editText
            pkHouseOrigin = houseModel.PKHouse
            houseNumber = houseModel.HouseNumber
            communityName = houseCommunity
            dealHouseType = houseModel.houseType
            pkDealOwner = houseModel.PKUserOwner
            sellerName = houseModel.CustomerName
            sellerCellphone = houseModel.Cellphone
        }
        contractEntity.run {
            houseModifier = houseModel.Modifier
            housePKUserOwner = houseModel.PKUserOwner
            this.buildingNumber = buildingNumber
            this.unitNumber = unitNumber
            this.doorNumber = doorNumber
        }
        // Runs after the entity holds the new owner and modifier, which the permission getters
        // read.
        initHouseViewFocusable()

        //房源信息
        originHousePattern = "${view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText1.text}室" +
                "${view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText2.text}厅" +
                "${view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText3.text}卫"
        originHouseArea = "${houseModel.AreaTotal}"
        // The pattern above and this floor text take the shapes saveContract writes, e.g. counts
        // 3, 2, 1 give 3室2厅1卫 and floors 5 and 18 give 5/18.
        originHouseFloor = "${view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText1.text}/" +
                "${view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText2.text}"
        originHouseCommunity = houseModel.Community
        originHouseDoor = "${houseModel.BuildingNumber}${houseModel.UnitNumber}${houseModel.DoorNumber}"
        originHouseOwnerName = houseModel.CustomerName ?: ""
        originHouseOwnerPhone = EncodeUtils.decodeString(houseModel.Cellphone)
        (activity as ContractEditActivity).housePayType = houseModel.PayType
    }


    /** 签约经理候选：公司在职人员，首项为“请选择” */
    private fun getManagerList(): ArrayList<SourceItem> {
        // The placeholder first entry carries an empty value, which the manager result turns into
        // an empty pk and label.
        val list = arrayListOf(SourceItem("请选择", ""))
        OrganizationUtil.getUserModelAllList().forEach { list.add(SourceItem(it.userName, it.pkUser)) }
        return list
    }

    /**
     * Drops null or empty parts and joins the rest with single spaces; e.g. D, empty, B gives "D
     * B", and three empty parts give an empty string.
     */
    private fun combineAddress(selectDistrict: String?, community: String?, doorNumber: String?): String {
        return listOf(selectDistrict, community, doorNumber)
            .filterNot { it.isNullOrEmpty() }
            .takeIf { it.isNotEmpty() }
            ?.joinToString(" ")
            .orEmpty()
    }

    /**
     * A fresh pick takes precedence over a reveal of the stored client; with neither flag set it
     * returns null, and the phone-count call then receives an empty key.
     */
    private fun getPendingDemandPk(): String? {
        return when {
            isSelectingDemand -> demandModel.PKCompanyDemand?.toString()
            isRevealingExistingDemand -> contractEntity.contractModel.pkCompanyDemandOrigin
            else -> null
        }
    }

    /**
     * Same precedence; without a fresh pick the stored client's type is used.
     */
    private fun getPendingDemandHouseType(): Int {
        return if (isSelectingDemand) {
            demandModel.HouseType_2.value
        } else {
            contractEntity.contractModel.demandHouseType
        }
    }

    /**
     * Flags are copied and reset before acting, so any request started from the follow-up calls
     * begins from a clean state. A fresh pick is always applied, masked or not; a reveal of the
     * stored client happens only when allowed and its detail is present, refreshing canSeeCustom
     * and the buyer fields and posting DEMAND_LOOK_PHONE. A refused reveal changes nothing.
     */
    private fun finishDemandPhoneAccess(canRevealPrivateData: Boolean) {
        val shouldSelectDemand = isSelectingDemand
        val shouldRevealExistingDemand = isRevealingExistingDemand
        isSelectingDemand = false
        isRevealingExistingDemand = false
        isCheckingDemandPhoneCount = false
        if (shouldSelectDemand) {
            initSelectedDemand(canRevealPrivateData)
        } else if (shouldRevealExistingDemand && canRevealPrivateData) {
            val selectedDemand = selectedDemandDetail ?: return
            updateCanSeeCustom(
                canRevealPrivateData = true,
                houseType = contractEntity.contractModel.demandHouseType,
                phone = contractEntity.contractModel.buyerCellphone,
                modifier = selectedDemand.companyDemand.modifier,
                pkUserOwner = selectedDemand.companyDemand.pkUserOwner
            )
            initCustomerPhone(
                contractEntity.contractModel.buyerName,
                contractEntity.contractModel.buyerCellphone
            )
            EventBus.getDefault()
                .post(RefreshEvent(RefreshEvent.DEMAND_LOOK_PHONE))
        }
    }

    /**
     * One-button notice; dismissing it does nothing else.
     */
    private fun showPhoneViewCountDialog(message: String) {
        DalvedorMaterialDialog.Builder(requireContext())
            .title("提示")
            .content(message)
            .positiveText("知道了")
            .onPositive { }
            .show()
    }

    private fun initSelectedDemand(canRevealPrivateData: Boolean) {
        // 可查看隐私数据时，优先用需求详情重建需求
        val selectedDemand = if (canRevealPrivateData) {
            // Falls back to the list model when no detail arrived, and always uses it when reveal
            // is refused.
            selectedDemandDetail?.let { DemandModel(demandModel.HouseType_2.value, 1, it) } ?: demandModel
        } else {
            demandModel
        }
        demandModel = selectedDemand
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerNumber).setEditText(
            selectedDemand.BusinessNumber
        )
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerAddress).setEditText(
            selectedDemand.Address
        )
        val selectedDemandDetail = selectedDemandDetail
        // canSeeCustom is set before initCustomerPhone reads it; the detail's owner and modifier
        // take precedence over the list model's.
        updateCanSeeCustom(
            canRevealPrivateData,
            selectedDemand.HouseType_2.value,
            selectedDemand.CustomerPhone,
            selectedDemandDetail?.companyDemand?.modifier ?: selectedDemand.Modifier,
            selectedDemandDetail?.companyDemand?.pkUserOwner ?: selectedDemand.PKUserOwner?.toString().orEmpty()
        )
        initCustomerPhone(selectedDemand.Customer, selectedDemand.CustomerPhone)

        // Entity owner and modifier must be updated before initBuyerViewFocusable, whose edit
        // right reads them; the originals are taken last so saveContract compares against the
        // picked client.
        contractEntity.demandNumber = selectedDemand.BusinessNumber
        contractEntity.demandModifier = selectedDemand.Modifier
        contractEntity.demandPKUserOwner = selectedDemand.PKUserOwner?.toString() ?: ""
        contractEntity.contractModel.apply {
            pkDemandOwner = selectedDemand.PKUserOwner?.toString() ?: ""
            demandHouseType = selectedDemand.HouseType_2.value
            pkCompanyDemandOrigin = selectedDemand.PKCompanyDemand?.toString().orEmpty()
            // Taken from the label just set, so model and label agree.
            buyerAddress = requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerAddress).getEditText()
            buyerName = selectedDemand.Customer
            buyerCellphone = selectedDemand.CustomerPhone
        }
        initBuyerViewFocusable()

        originBuyerName = selectedDemand.Customer
        originBuyerPhone = EncodeUtils.decodeString(selectedDemand.CustomerPhone)
    }

    private fun updateCanSeeCustom(
        canRevealPrivateData: Boolean,
        houseType: Int,
        phone: String,
        modifier: Int,
        pkUserOwner: String?
    ) {
        // Result: 0 when reveal is refused, 1 when allowed, and 2 when allowed for an owner-source
        // client with a phone that counts as virtual and whose info this user may not modify. For
        // example, allowed, source 0, phone present, virtual, no modify right gives 2.
        val activity = activity as ContractEditActivity
        activity.canSeeCustom = if (canRevealPrivateData) 1 else 0
        if (canRevealPrivateData && customerSource == 0 && !TextUtils.isEmpty(phone)) {
            val type = HouseType.valueOf(houseType)
            val modifyCustomerInfo = ContractPermissionManager.isModifyCustomerInfo(modifier, type, pkUserOwner.orEmpty())
            val isVirtualPhoneAllowed = VirtualPhone(
                requireActivity() as AppCompatActivity,
                houseType,
                phone,
                200,
                modifier
            ).isVirtualPhone && !modifyCustomerInfo
            if (isVirtualPhoneAllowed) {
                activity.canSeeCustom = 2
            }
        }
    }

    private fun initHouseViewFocusable() {

        // 新增成交且为私房时，全部字段都可以修改
        val done = enterType == 0 && houseSource == 1

        // Certificate, area and floors follow the base-info edit right, owner name and phone the
        // owner-info right; the room-type fields are not touched here.
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.clCertificate).editTextView, done || isModifyContractInfo)
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.clArea).editTextView, done || isModifyContractInfo)
        setViewFocusable(requireView().findViewById<RowMultiInputView>(R.id.clFloor).editText1, done || isModifyContractInfo)
        setViewFocusable(requireView().findViewById<RowMultiInputView>(R.id.clFloor).editText2, done || isModifyContractInfo)

        // 业主信息
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerName).editTextView, done || isModifyOwnerInfo)
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).editTextView, done || isModifyOwnerInfo)
    }

    private fun initBuyerViewFocusable() {

        // 新增成交且为私客时，全部字段都可以修改
        val done = enterType == 0 && customerSource == 1

        // All four buyer fields share one rule: editable for a new cooperation client or with the
        // client edit right.
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerName).editTextView, done || isModifyCustomerInfo)
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).editTextView, done || isModifyCustomerInfo)
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).editTextView, done || isModifyCustomerInfo)
        setViewFocusable(requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).editTextView, done || isModifyCustomerInfo)
    }

    private fun initCustomerPhone(name: String, phone: String) {
        // The name is shown for a cooperation client, when canSeeCustom is not 0, or with the
        // watch right; the phones depend on canSeeCustom alone.
        val done = customerSource == 1 || ((activity as ContractEditActivity).canSeeCustom!=0||isWatchCustomerInfo)
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerName).setEditText(
            if (done) name else "******"
        )
        val formatPhone = FormatUtils.formatPhones(EncodeUtils.decodeString(phone))
        // Phones are decoded, formatted and split on commas; e.g. two numbers fill rows one and
        // two, leave row three hidden and keep the add icon, which turns invisible at three
        // numbers.
        val phoneList = formatPhone.split(",")
        requireView().findViewById<ImageView>(R.id.mIvPhone1).visibility = if (phoneList.size >= 3) View.INVISIBLE else View.VISIBLE
        // 0 masks, 1 shows, 2 shows the hidden-call text, and any other value shows the number.
        val text1: String = when((activity as ContractEditActivity).canSeeCustom){
            0->{
                "******"
            }
            1->{
                phoneList[0]
            }
            2->{
                "已开启隐号通话"
            }
            else->{
                phoneList[0]
            }
        }
        var text2 = ""
        if (phoneList.size > 1) {
            text2 = phoneList[1]
            when((activity as ContractEditActivity).canSeeCustom){
                0->{
                    text2 = "******"
                }
                1->{
                    text2 = phoneList[1]
                }
                2->{
                    text2 = "已开启隐号通话"
                }
            }
        }
        var text3 = ""
        if (phoneList.size > 2) {
            text3 = phoneList[2]
            when((activity as ContractEditActivity).canSeeCustom){
                0->{
                    text3 = "******"
                }
                1->{
                    text3 = phoneList[2]
                }
                2->{
                    text3 = "已开启隐号通话"
                }
            }
        }
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).setEditText(text1)
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).setEditText(text2)
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).setEditText(text3)
        // Rows two and three show only when their field ended up non-empty.
        requireView().findViewById<ConstraintLayout>(R.id.mClPhone2).visibility = if (TextUtils.isEmpty(
                requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).getEditText()
            )
        ) View.GONE else View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.mClPhone3).visibility = if (TextUtils.isEmpty(
                requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).getEditText()
            )
        ) View.GONE else View.VISIBLE
    }

    private fun initOwnerPhone(name: String, phone: String) {

        // canSee 0 masks name and phone; 2 shows the name with the hidden-call text; anything else
        // shows the name and decoded phone.
        val ownerName = if ((activity as ContractEditActivity).canSee == 0) {
            "******"
        } else {
            name
        }

        val decodePhone: String = when ((activity as ContractEditActivity).canSee) {
            0 -> {
                "******"
            }
            2 -> {
                "已开启隐号通话"
            }
            else -> EncodeUtils.decodeString(phone)
        }
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerName).setEditText(ownerName)
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone)
            .setEditText(decodePhone)
    }


    /**
     * 房源编号拦截器
     */
    private fun addHouseOwnerInterceptor(): Boolean {
        //是否编辑基本信息
        if (houseSource == 0) {
            // Returns true to block. An owner-source house needs its number first; owner houses,
            // and any house in modify mode, then need the base-info edit right. A cooperation
            // house in add mode is never blocked, e.g. enterType 0 with houseSource 1 returns
            // false at the end.
            if (TextUtils.isEmpty(requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).getEditText())) {
                ToastUtils.showShortMsg(activity, "请选择房源编号！")
                return true
            }
        }
        if (houseSource == 0 || enterType == 1) {
            //有编辑基本信息的权限
            if (isModifyContractInfo) {
                return false//true表示拦截，false表示不拦截
            } else {
                ToastUtils.showShortMsg(activity, "无修改基本信息权限！")
                return true
            }
        }
        return false
    }

    /**
     * 业主信息拦截器
     */
    private fun addOwnerInterceptor(): Boolean {
        //是否编辑业主信息
        if (houseSource == 0) {
            if (TextUtils.isEmpty(requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).getEditText())) {
                ToastUtils.showShortMsg(activity, "请选择房源编号！")
                return true
            }
        }
        // Any linked house, whatever its source, needs the owner edit right before the owner
        // fields can be used.
        if (!TextUtils.isEmpty(contractEntity.contractModel.pkHouseOrigin) && !isModifyOwnerInfo) {
            ToastUtils.showShortMsg(activity, "无修改业主信息权限！")
            return true
        }
        return false
    }


    /**
     * 点击查看客户隐私信息
     */
    private fun handleBuyerPrivateInfoClick(): Boolean {
        // Visible or cooperation clients go straight to the edit-right check. For a masked
        // owner-source client: a cooperation marker still uses that check; offline, the tap is
        // blocked silently; online, one reveal request starts unless one is pending, and the tap
        // is blocked meanwhile. The true result also consumes long-clicks.
        val contractEditActivity = activity as ContractEditActivity
        if (customerSource != 0 || contractEditActivity.canSeeCustom != 0) {
            return addBuyerInterceptor()
        } else {
            val demandPKUserOrigin =
                contractEntity.contractModel.pkCompanyDemandOrigin
            if (isCooperationDemand()) {
                return addBuyerInterceptor()
            } else {
                //没有网络不能进行操作
                if (!PhoneUtils.isNetworkAvailable(requireContext())) {
                    return true
                } else {
                    if (!isRevealingExistingDemand && !isCheckingDemandPhoneCount) {
                        selectedDemandDetail = null
                        isRevealingExistingDemand = true
                        demandViewModel.getDemandDetail(
                            requireActivity(),
                            contractEntity.contractModel.demandHouseType,
                            demandPKUserOrigin,
                            ""
                        )
                    }
                    return true
                }
            }
        }
    }

    private fun isCooperationDemand(): Boolean {
        // Cooperation when the origin equals the marker written by cleanCustomerInfo(1), or when a
        // modified contract has no origin at all.
        val demandPKUserOrigin =
            contractEntity.contractModel.pkCompanyDemandOrigin
        return demandPKUserOrigin == "00000000-0000-0000-0000-000000000000" ||
                (enterType == 1 && TextUtils.isEmpty(demandPKUserOrigin))
    }

    /**
     * 客户信息拦截器
     */
    private fun addBuyerInterceptor(): Boolean {
        //客源编号校验
        if (customerSource == 0 && TextUtils.isEmpty(contractEntity.contractModel.pkCompanyDemandOrigin)) {
            // Only an owner-source client is checked: it must be linked and then needs the client
            // edit right; a cooperation client is never blocked.
            ToastUtils.showShortMsg(activity, "请先选择客源！")
            return true
        }

        //客源是否有修改权限
        if (customerSource == 0
            && !TextUtils.isEmpty(contractEntity.contractModel.pkCompanyDemandOrigin)
            && !isModifyCustomerInfo
        ) {
            ToastUtils.showShortMsg(activity, "没有修改权限！")
            return true
        }

        return false
    }

    /**
     * 编辑信息拦截器
     */
    private fun addModifyInterceptor(): Boolean {
        // Modify mode is exactly enterType 1; pickers, focus rules and the auto-number fetch all
        // key off this one check.
        return enterType == 1
    }

    private fun setViewFocusable(view: View, canFocus: Boolean) {
        // Both flags are set together so the field also takes or refuses focus from touch.
        view.isFocusable = canFocus
        view.isFocusableInTouchMode = canFocus
    }






    private fun cleanHouseBaseInfo() {
        // Clears the house and owner fields, community keys, original house and owner values, and
        // the house link in the entity and model. The model's seller name and phone stay as they
        // were; saveContract overwrites them from the emptied fields only when canSee is 1 or the
        // house is cooperation. canSee itself is not reset.
        requireView().findViewById<ContractItemEditorView>(R.id.clHouseNumber).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.clCertificate).clean()
        requireView().findViewById<RowMultiInputView>(R.id.clRoomType).editText1.setText("")
        requireView().findViewById<RowMultiInputView>(R.id.clRoomType).editText2.setText("")
        requireView().findViewById<RowMultiInputView>(R.id.clRoomType).editText3.setText("")
        requireView().findViewById<ContractItemEditorView>(R.id.clArea).clean()
        requireView().findViewById<RowMultiInputView>(R.id.clFloor).editText1.setText("")
        requireView().findViewById<RowMultiInputView>(R.id.clFloor).editText2.setText("")
        requireView().findViewById<ContractItemEditorView>(R.id.clAddress).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerName).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerAmount).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerId).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvOwnerAddress).setEditText("")
        selectDistrict = ""
        selectPKCommunity = ""
        selectPublicPKCommunity = ""
        originHousePattern = ""
        originHouseArea = ""
        originHouseFloor = ""
        originHouseCommunity = ""
        originHouseDoor = ""
        originHouseOwnerName = ""
        originHouseOwnerPhone = ""
        contractEntity.houseModifier = -1
        contractEntity.housePKUserOwner = ""
        contractEntity.contractModel.pkHouseOrigin = ""
        contractEntity.contractModel.houseNumber = ""
        contractEntity.contractModel.communityName = ""

        contractEntity.buildingNumber = ""
        contractEntity.unitNumber = ""
        contractEntity.doorNumber = ""
        contractEntity.contractModel.sellerAddress = ""
    }

    private fun cleanCustomerInfo(source: Int) {
        // Source 1 writes the marker origin that isCooperationDemand recognises, 0 an empty one;
        // demandModifier -1 keeps isWatchCustomerInfo false until a client is linked. The buyer's
        // name and phone in the model are left unchanged.
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerNumber).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerName).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).clean()
        requireView().findViewById<ImageView>(R.id.mIvPhone1).setVisibility(View.VISIBLE)
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).clean()
        requireView().findViewById<ConstraintLayout>(R.id.mClPhone2).setVisibility(
            View.GONE
        )
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).clean()
        requireView().findViewById<ConstraintLayout>(R.id.mClPhone3).setVisibility(
            View.GONE
        )
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerAmount).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerId).clean()
        requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerAddress).setEditText("")

        originBuyerName = ""
        originBuyerPhone = ""

        contractEntity.demandNumber = ""
        contractEntity.demandModifier = -1
        contractEntity.demandPKUserOwner = ""
        contractEntity.contractModel.buyerAddress = ""
        contractEntity.contractModel.pkCompanyDemandOrigin =
            if (source == 1) "00000000-0000-0000-0000-000000000000" else ""
    }

    private fun refreshPhoneItem(key: Int) {
        // Keeps the visible phone rows contiguous: 1 shows row two if hidden, else row three; 2
        // removes row two, moving row three's number into it when row three is visible; 3 clears
        // row three. The add icon hides once row three shows. E.g. with rows two and three
        // visible, removing two moves the third number up and hides row three.
        when (key) {
            1 -> {
                if (requireView().findViewById<ConstraintLayout>(R.id.mClPhone2).getVisibility() == View.GONE) {
                    requireView().findViewById<ConstraintLayout>(R.id.mClPhone2).setVisibility(
                        View.VISIBLE
                    )
                } else if (requireView().findViewById<ConstraintLayout>(R.id.mClPhone3)
                        .getVisibility() == View.GONE
                ) {
                    requireView().findViewById<ConstraintLayout>(R.id.mClPhone3).setVisibility(
                        View.VISIBLE
                    )
                }
            }
            2 -> {
                if (requireView().findViewById<ConstraintLayout>(R.id.mClPhone3)
                        .getVisibility() == View.VISIBLE
                ) {
                    requireView().findViewById<ConstraintLayout>(R.id.mClPhone3).setVisibility(
                        View.GONE
                    )
                    requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2)
                        .setEditText(
                            requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3)
                                .getEditText()
                        )
                    requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).clean()
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.mClPhone2).setVisibility(
                        View.GONE
                    )
                    requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).clean()
                }
            }
            3 -> {
                requireView().findViewById<ConstraintLayout>(R.id.mClPhone3).setVisibility(
                    View.GONE
                )
                requireView().findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).clean()
            }
        }
        requireView().findViewById<ImageView>(R.id.mIvPhone1)
            .setVisibility(if (requireView().findViewById<ConstraintLayout>(R.id.mClPhone3)
                    .getVisibility() == View.VISIBLE
            ) View.INVISIBLE else View.VISIBLE)
    }

    /**
     * These four getters are recomputed on each read from the entity's current owner and modifier
     * and the current houseType, so they change as soon as a house or client is linked or cleared.
     */
    private val isModifyContractInfo: Boolean
        private get() = DalvedorPermissionHelper.canEditHouseBase(
            contractEntity.houseModifier,
            HouseType.valueOf(houseType),
            contractEntity.housePKUserOwner
        )

    private val isModifyOwnerInfo: Boolean
        private get() = DalvedorPermissionHelper.canEditCustomerInfo(
            contractEntity.houseModifier,
            contractEntity.housePKUserOwner
        )
    private val isModifyCustomerInfo: Boolean
        private get() = ContractPermissionManager.isModifyCustomerInfo(
            contractEntity.demandModifier,
            HouseType.valueOf(houseType),
            contractEntity.demandPKUserOwner
        )
    private val isWatchCustomerInfo: Boolean
        private get() {
            var isWatchCustomerInfo = false
            // False unless a client with a modifier of at least 0 and an owner key is linked; the
            // key is converted to a UUID before the check.
            if (contractEntity.demandModifier >= 0 &&
                !TextUtils.isEmpty(contractEntity.demandPKUserOwner)
            ) {
                isWatchCustomerInfo =
                    ContractPermissionManager.isWatchCustomerInfo(
                        contractEntity.demandModifier,
                        HouseType.valueOf(houseType),
                        UUIDs.convertStringToUUID(contractEntity.demandPKUserOwner)
                    )
            }
            return isWatchCustomerInfo
        }

    /**
     * Validates, then saves. A new contract, or an edit whose number changed, goes through the
     * duplicate-number request first; an edit keeping its original number saves directly without
     * network.
     */
    fun prepareSaveContract() {
        if (!checkContractParams()) return
        val needSave: Boolean = (activity as ContractEditActivity).enterType == 0
        val numberChanged: Boolean = originContractNumber !=
                requireView().findViewById<ContractItemEditorView>(R.id.mCvNumber)
                    .getEditText()
        //新建合同或合同编号有改动时先校验合同编号
        if (!needSave && !numberChanged) {
            //重新编辑合同，合同编号和原来的相同的话，放行
            saveContract()
        } else {
            checkContractNum { saveContract() }
        }
    }

    /**
     * 检查合同编号重复性
     */
    private fun checkContractNum(successCallback: () -> Unit) {
        // Bound to this fragment's lifecycle by the transformer. Saves only when the response is
        // ok with data 0; otherwise a dialog asks for another number and focuses the field. A
        // failed request never reaches doOnNext, so neither happens then.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ContractApi::class.java)
            .checkDuplicateNumber(Session.getPKCompany(), mCvNumber.editText, houseType)
            .compose(RxKtSchedulers.transform(this as LifecycleProvider<Lifecycle.Event>))
            .doOnNext { response ->
                if (response.isOk && response.data == 0) {
                    successCallback()
                } else {
                    val builder = DalvedorMaterialDialog.Builder(requireContext())
                    builder.title("提示")
                        .content("当前合同编号已被使用，请重新输入！")
                        // 重新输入合同编号
                        .onPositive { mCvNumber.requestFocus() }
                        .show()
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 保存合同基本信息
     */
    private fun saveContract() {
        // Writes each form value back into the shared entity and hands over to the activity,
        // assuming checkContractParams has passed. signType is 0 for hand-signed and 1 for
        // electronic.
        contractEntity.contractModel.signType = if (cbHand.isChecked) 0 else 1
        contractEntity.contractModel.contractNumber = mCvNumber.editText
        // houseType 为 0 时金额按原值保存，否则乘以 10000
        val amount = mCvAmount.editText.ifEmpty { "0" }
        // An empty amount field is saved as 0. For example, "1.5" with a non-zero houseType is
        // saved as 15000.0.
        contractEntity.contractModel.contractAmount =
            if (houseType == 0) BigDecimal(amount) else BigDecimal(amount)
                .multiply(BigDecimal("10000.0"))
        contractEntity.contractModel.certificateNumber = clCertificate.editText
        contractEntity.contractModel.houseArea = if (clArea.editText == "") 0.0 else clArea.editText.toDouble()
        contractEntity.contractModel.amountBrokerageSell =
            if (TextUtils.isEmpty(mCvOwnerAmount.editText)) 0.0 else mCvOwnerAmount.editText.toDouble()
        contractEntity.contractModel.sellerIDNumber = mCvOwnerId.editText
        // 有查看权限或房源来源为 1 时才更新卖方姓名和电话
        if ((activity as ContractEditActivity).canSee == 1 || houseSource == 1) {
            contractEntity.contractModel.sellerName = mCvOwnerName.editText
            // Phones are normalised by formatPhones and stored encoded, like the loaded value.
            val sellerPhone = FormatUtils.formatPhones(mCvOwnerPhone.editText)
            contractEntity.contractModel.sellerCellphone = EncodeUtils.encodeString(sellerPhone)
        }
        contractEntity.contractModel.amountBrokerageBuy =
            if (!TextUtils.isEmpty(mCvBuyerAmount.editText)) mCvBuyerAmount.editText.toDouble() else 0.0
        contractEntity.contractModel.buyerIDNumber = mCvBuyerId.editText
        // Creation time is refreshed on every save.
        contractEntity.contractModel.createTime = DateUtils.getTimeByFormat(DateUtils.dateFormat.toPattern())
        contractEntity.contractModel.contractUserName = mCvSignStaff.editText
        contractEntity.contractModel.dealSource = houseSource
        contractEntity.contractModel.houseType = houseType
        // A cooperation house or client takes the contract's type as its own deal or demand type.
        if (houseSource == 1) {
            contractEntity.contractModel.dealHouseType = houseType
        }
        if (customerSource == 1) {
            contractEntity.contractModel.demandHouseType = houseType
        }
        // With UseAuto a cooperation house stores the fetched number, not the field, which shows
        // placeholder text.
        contractEntity.contractModel.houseNumber =
            if (houseSource == 1 && CompanySettings.getInstance().UseAuto) initHouseNumber else clHouseNumber.editText
        // Masked or hidden-call texts are never saved: buyer data is copied only when visible or
        // cooperation. Empty extra phones are skipped, e.g. a, empty, c is stored encoded as a,c.
        if ((activity as ContractEditActivity).canSeeCustom == 1 || customerSource == 1) {
            contractEntity.contractModel.buyerName = mCvBuyerName.editText
            val phone1 = mCvBuyerPhone1.editText
            val phone2 = if (TextUtils.isEmpty(mCvBuyerPhone2.editText)) "" else ("," + mCvBuyerPhone2.editText)
            val phone3 = if (TextUtils.isEmpty(mCvBuyerPhone3.editText)) "" else ("," + mCvBuyerPhone3.editText)
            contractEntity.contractModel.buyerCellphone = EncodeUtils.encodeString(phone1 + phone2 + phone3)
        }
        // Empty counts become 0; e.g. 3, 2 and empty give 3室2厅0卫 with roomCount 3, hallCount 2 and
        // toiletCount 0.
        val bus = if (TextUtils.isEmpty(clRoomType.editText1.text)) 0 else clRoomType.editText1.text.toString().toInt()
        val ting =
            if (TextUtils.isEmpty(clRoomType.editText2.text)) 0 else clRoomType.editText2.text.toString().toInt()
        val wei =
            if (TextUtils.isEmpty(clRoomType.editText3.text)) 0 else clRoomType.editText3.text.toString().toInt()
        contractEntity.contractModel.housePattern = String.format("%s室%s厅%s卫", bus, ting, wei)
        contractEntity.roomCount = bus
        contractEntity.hallCount = ting
        contractEntity.toiletCount = wei
        val ceng = if (TextUtils.isEmpty(clFloor.editText1.text)) 0 else clFloor.editText1.text.toString().toInt()
        val sum = if (TextUtils.isEmpty(clFloor.editText2.text)) 0 else clFloor.editText2.text.toString().toInt()
        // Same for floors, e.g. 5 and empty give 5/0.
        contractEntity.contractModel.houseFloor = String.format("%s/%s", ceng, sum)
        contractEntity.floor = ceng
        contractEntity.floorTotal = sum


        // 1 when the buyer name or decoded phone differs from the originals; semicolons in the
        // original phone are read as commas first, so a;b against a,b counts as unchanged.
        contractEntity.companyDemandEditType = if ((originBuyerName != contractEntity.contractModel.buyerName
                    || originBuyerPhone.replace(";", ",") != EncodeUtils.decodeString(contractEntity.contractModel.buyerCellphone))
        ) 1 else 0
        // houseEditType is 1 for a cooperation house in add mode and 2 otherwise, so the community
        // block below runs on every save.
        contractEntity.houseEditType = if (houseSource == 1 && !addModifyInterceptor()) 1 else 2
        contractEntity.communityType = if (Session.getEnabledPriCommunity()) 1 else 0

        if (contractEntity.houseEditType != 0) {
            // With private communities the company key takes the selected community and
            // pkCommunity the public one; otherwise pkCommunity takes the selected one.
            if (Session.getEnabledPriCommunity()) {
                contractEntity.pkCompanyCommunity = selectPKCommunity
                contractEntity.pkCommunity = selectPublicPKCommunity
            } else {
                contractEntity.pkCommunity = selectPKCommunity
            }
        }
        if (contractEntity.contractModel.houseType != HouseType.Rent.value) {
            // 非租赁合同强制移除租赁合同时间
            additionalData.rentEndDate = null
            additionalData.rentStartDate = null
        }
        // Serialised only after the rent-date cleanup above, so the saved JSON matches the type;
        // nextStep runs once the entity is complete.
        contractEntity.contractModel.additionalData = gson.toJson(additionalData)
        (activity as ContractEditActivity).nextStep()
    }

    /**
     * 校验合同表单的必填项，不通过时提示并返回 false
     */
    private fun checkContractParams(): Boolean {
        // Checks run in a fixed order and stop at the first failure with a toast. Values are read
        // from the views, so masked texts such as ****** count as filled.
        if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvNumber).editText)) {
            ToastUtils.showShortMsg(activity, "请填写合同编号")
            return false
        }

        //校验合同业务类型
        if (houseType == -1) {
            ToastUtils.showShortMsg(activity, "请先选择合同业务类型")
            return false
        }

        if (contractRequiredFields.Amount == 1 &&
            (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvAmount).editText) ||
                    view!!.findViewById<ContractItemEditorView>(R.id.mCvAmount).editText.toDouble() <= 0)
        ) {
            ToastUtils.showShortMsg(activity, "请输入正确的合同金额")
            return false
        }

        // 校验按揭银行
        if (houseType != 0 && contractRequiredFields.Bank == 1 &&
            view!!.findViewById<ContractItemEditorView>(R.id.mCvBank).editText == "无"
        ) {
            // Only non-type-0 contracts need a bank, and only the exact label 无 counts as missing.
            ToastUtils.showShortMsg(activity, "请选择按揭银行")
            return false
        }

        // 校验签约经理
        if (contractRequiredFields.Manager == 1 &&
            TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvSignManage).editText)
        ) {
            ToastUtils.showShortMsg(activity, "请选择签约经理")
            return false
        }

        //校验房源编号
        if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.clHouseNumber).editText)) {
            ToastUtils.showShortMsg(activity, "请填写房源编号")
            return false
        }

        // The door number is required only in add mode for a non-owner house whose type marks
        // HouseNumber required.
        val isCheckHouseNoField =
            CompanySettings.getInstance().getHouseRequiredFields(houseType).HouseNumber == 1

        if (!addModifyInterceptor() && houseSource != 0 && isCheckHouseNoField
            && TextUtils.isEmpty(contractEntity.doorNumber)
        ) {
            ToastUtils.showShortMsg(activity, "请填写门牌号")
            return false
        }
        // Only the room count is checked, not hall or toilet; without requiredSetting these three
        // checks are skipped.
        if (requiredSetting != null && requiredSetting!!.Room == 1
            && TextUtils.isEmpty(view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText1.text)
        ) {
            ToastUtils.showShortMsg(activity, "请填写户型")
            return false
        }

        if (requiredSetting != null && requiredSetting!!.AreaTotal == 1
            && TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.clArea).editText)
        ) {
            ToastUtils.showShortMsg(activity, "请填写面积")
            return false
        }

        if (requiredSetting != null && requiredSetting!!.Floor == 1 && (TextUtils.isEmpty(
                view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText1.text
            ) || TextUtils.isEmpty(
                view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText2.text
            ))
        ) {
            ToastUtils.showShortMsg(activity, "请填写楼层")
            return false
        }

        //校验业主
        if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerName).editText) &&
            view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerName).mustInput
        ) {
            // Relies on mustInput as set by initOwnerRequired for the current type.
            ToastUtils.showShortMsg(activity, "请填写业主姓名")
            return false
        }

        if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).editText) &&
            view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).mustInput
        ) {
            ToastUtils.showShortMsg(activity, "请填写业主电话")
            return false
        }

        //校验客户
        if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerName).editText)
        ) {
            // Buyer name and first phone are always required.
            ToastUtils.showShortMsg(activity, "请输入客户姓名")
            return false
        }

        if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).editText)
        ) {
            ToastUtils.showShortMsg(activity, "请输入正确的客户电话1")
            return false
        }

        // A visible extra phone row must be filled; removing the row with its icon skips the
        // check.
        if (view!!.findViewById<ConstraintLayout>(R.id.mClPhone2).visibility == View.VISIBLE && TextUtils.isEmpty(
                view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).editText
            )
        ) {
            ToastUtils.showShortMsg(activity, "请输入正确的客户电话2")
            return false
        }

        if (view!!.findViewById<ConstraintLayout>(R.id.mClPhone3).visibility == View.VISIBLE && TextUtils.isEmpty(
                view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).editText
            )
        ) {
            ToastUtils.showShortMsg(activity, "请输入正确的客户电话3")
            return false
        }

        // At least one side needs a commission above 0; e.g. owner 0 and buyer empty fails, owner
        // -1 and buyer 500 passes.
        if (((TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerAmount).editText) ||
                    view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerAmount).editText.toDouble() <= 0)
                    && (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerAmount).editText) ||
                    view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerAmount).editText.toDouble() <= 0))
        ) {
            ToastUtils.showShortMsg(activity, "业主和客户至少有一个有佣金")
            return false
        }

        // 校验身份证
        val ownerIdCard = view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerId).editText
        // The toast tells an empty required ID from a malformed one.
        if (!matchIDCard(ownerIdCard, contractRequiredFields.SellIDNumber == 1)) {
            ToastUtils.showShortMsg(
                activity,
                if (TextUtils.isEmpty(ownerIdCard)) "请输入业主身份证号" else "业主身份证号格式错误"
            )
            return false
        }

        val buyerIdCard = view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerId).editText
        if (!matchIDCard(buyerIdCard, contractRequiredFields.BuyIDNumber == 1)) {
            ToastUtils.showShortMsg(
                activity,
                if (TextUtils.isEmpty(buyerIdCard)) "请输入客户身份证号" else "客户身份证号格式错误"
            )
            return false
        }

        return true
    }

    //校验身份证
    private fun matchIDCard(idCard: String?, isRequired: Boolean): Boolean {
        // Empty IDs pass unless required. Otherwise the pattern wants 18 characters: a non-zero
        // digit, five digits, a year starting 19 or 20, month 01 to 12, day 01 to 31, three
        // digits, and a final digit or X in either case. y and z, which the key listener allows,
        // never match.
        if (TextUtils.isEmpty(idCard)) {
            return !isRequired
        }
        val regIdCard =
            "^[1-9]\\d{5}(19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$"
        return Pattern.matches(regIdCard, idCard)
    }

    private fun getCompanyDepartmentFromDB(pkDepartment: String): String {
        // 转义单引号，避免拼接进查询语句时破坏语句
        val entity = SQLiteManager.queryRawOne(
            CompanyDepartmentsEntity::class.java,
            "WHERE PKCompanyDepartment = '${pkDepartment.replace("'", "''")}'"
        )
        // Requires a row for the key; none throws NullPointerException here.
        return entity!!.departmentName
    }

    private fun showCustomTimePicker() {
        // Seeds the dialog with the stored term or, when either end is missing, a default from the
        // signing date to one year later. The selectable range is five years either side of today,
        // with no limit on term length.
        var startTime = additionalData.rentStartDate
        var endTime = additionalData.rentEndDate
        val signDate = contractEntity.contractModel.contractDate
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            // 未设置租期时，默认从签约日起租一年
            val date = DateUtils.getDateShortFormat().parse(signDate)
            var calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.YEAR, 1)
            startTime = signDate.substring(0, 10)
            endTime = DateUtils.getDateShortFormat().format(calendar.time)
        }
        val startDate = DateUtils.getDateShortFormat().parse(startTime)
        val endDate = DateUtils.getDateShortFormat().parse(endTime)

        val startCalendar = DateUtils.getCalendar()
        startCalendar.add(Calendar.YEAR, -5)
        val endCalendar = DateUtils.getCalendar()
        endCalendar.add(Calendar.YEAR, 5)

        val dialog =
            DoubleDateSelectDialog(
                requireActivity(),
                DateUtils.getDateShortFormat()
                    .format(startCalendar.time),
                DateUtils.getDateShortFormat()
                    .format(endCalendar.time),
                DateUtils.getDateShortFormat().format(startDate),
                DateUtils.getDateShortFormat().format(endDate)
            )
        // A confirmed term is stored in additionalData and the label refreshed through
        // setRentDate, which now finds both ends set.
        dialog.setOnDateSelectFinished { start, end ->
            additionalData.rentStartDate = start
            additionalData.rentEndDate = end
            setRentDate()

        }

        dialog.limitTimeDuration = false
        // Shows the dialog unless it is already showing.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }


    /**
     * 选择签约人后更新签约人、门店及签约任务执行人
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderStaffEvent(event: OrderStaff) {
        val pkUser = event.staffBean.pkUser
        val userName = event.staffBean.userName

        // Picking the current signer changes nothing.
        if (pkUser == contractEntity.contractModel.getPKUser()) return

        view!!.findViewById<ContractItemEditorView>(R.id.mCvSignStaff).editText = userName

        // 更新签约人
        val oldUserName =
            OrganizationUtil.getUserNameByPKUserContainDelete(contractEntity.contractModel.getPKUser())
        val newUserName = OrganizationUtil.getUserNameByPKUserContainDelete(pkUser)
        // The change note records old and new names before the pk is replaced.
        contractEntity.signUserChangeDescription = "【签约人】$oldUserName->$newUserName"
        contractEntity.contractModel.setPKUser(pkUser)

        // 更新门店
        val companyDepartment = mViewModel.getCompanyNameFromPKUser(pkUser)
        // The shop follows the new signer's department, both label and pk.
        view!!.findViewById<ContractItemEditorView>(R.id.mCvShop).editText = companyDepartment.departmentName
        contractEntity.contractModel.setPKDepartment(companyDepartment.pkCompanyDepartment)
        // Only the first 签约 task with no executor is assigned; tasks already assigned keep their
        // executor.
        val signTask =
            contractEntity.dealTasks.firstOrNull { it.name == "签约" && TextUtils.isEmpty(it.PKUserExecutor) }
        signTask?.apply {
            PKUserExecutor = pkUser
            executor = userName
        }
    }

    /**
     * Turns on EventBus use for this fragment, which onOrderStaffEvent depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }


    /**
     * Class the base fragment uses for mViewModel.
     */
    override fun getViewModel(): Class<EditContractInfoViewModel> {
        return EditContractInfoViewModel::class.java
    }
}
