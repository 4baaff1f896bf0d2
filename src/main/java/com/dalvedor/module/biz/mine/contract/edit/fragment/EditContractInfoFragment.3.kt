package com.dalvedor.module.biz.mine.contract.edit.fragment

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.house.addedit.RowMultiInputView
import com.dalvedor.module.biz.mine.contract.ContractItemEditorView
import com.dalvedor.module.biz.mine.contract.edit.AddHouseAddressActivity
import com.dalvedor.module.biz.mine.contract.edit.ContractEditActivity
import com.dalvedor.module.biz.mine.contract.edit.SelectBankActivity
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.EditContractInfoViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.CompanyGroupsEntity
import com.dalvedor.module.sdk.domain.model.AdditionalData
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.CompanyScope
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

/**
 * Must be hosted by ContractEditActivity: several listeners cast lifecycleActivity or activity to
 * it and would throw ClassCastException under any other host.
 */
class EditContractInfoFragment : BaseVMFragment<EditContractInfoViewModel>(),
    ContractEditActivity.OnActivityResultListener {
    companion object {
        /**
         * Takes no arguments; all form state comes through the shared contract entity and
         * additionalData.
         */
        fun newInstance(): EditContractInfoFragment {
            return EditContractInfoFragment()
        }
    }

    /**
     * houseSource decides which checks guard the house-number and address pickers; 1 blocks the
     * house-number picker on every path.
     */
    private var houseSource = 0
    /**
     * The value -1 is treated as "no business type chosen yet": the house-number, certificate,
     * address and buyer-number pickers refuse to open and show a toast.
     */
    private var houseType = 0
    private var selectPKCommunity: String? = null
    private var selectPublicPKCommunity: String? = null


    /**
     * Read by the owner radio group and the bank picker, so it must be assigned before either can
     * fire, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var additionalData: AdditionalData


    // Attaches the click, check, touch and navigation listeners of the contract info form.
    override fun initEvent() {
        // Every lookup goes through view!!, so initEvent must run only after the fragment view
        // exists; otherwise it throws a NullPointerException.
        view!!.findViewById<LinearLayout>(R.id.llHand).setOnShakeLessClickListener {
            // The two rows act as a radio pair. Returning when the row is already checked keeps
            // exactly one box checked and leaves isElectronic unchanged.
            if (view!!.findViewById<CheckBox>(R.id.cbHand).isChecked)
                return@setOnShakeLessClickListener
            (lifecycleActivity as ContractEditActivity).isElectronic = false
            view!!.findViewById<CheckBox>(R.id.cbHand).isChecked = true
            view!!.findViewById<CheckBox>(R.id.cbElectronic).isChecked = false
        }
        view!!.findViewById<LinearLayout>(R.id.llElectronic).setOnShakeLessClickListener {
            if (view!!.findViewById<CheckBox>(R.id.cbElectronic).isChecked)
                return@setOnShakeLessClickListener
            (lifecycleActivity as ContractEditActivity).isElectronic = true
            view!!.findViewById<CheckBox>(R.id.cbElectronic).isChecked = true
            view!!.findViewById<CheckBox>(R.id.cbHand).isChecked = false
        }
        view!!.findViewById<ContractItemEditorView>(R.id.mCvBusinessType)
            .setOnEditTextClickListener {
                // On the modify path the business type is locked, so the dialog does not open.
                if (addModifyInterceptor())
                    return@setOnEditTextClickListener
                mViewModel.showBusinessTypeDialog()
            }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvCommissionType)
            .setOnEditTextClickListener {
                ChooseListItemActivity.startToChoose(this,
                    ChooseListItemActivity.Builder()
                        .setTitle(getString(R.string.module_mine_contract_edit_item_commission_type))
                        .setShowSure(true).setInitSelect(true)
                        .setSource(DataCache.getBrokerageTypeList())
                        .setSelectedValue(contractEntity.contractModel.brokerageType.toString()),
                    1
                )
            }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvShop)
            .setOnEditTextClickListener {
                ChooseListItemActivity.startToChoose(this,
                    ChooseListItemActivity.Builder()
                        .setTitle(getString(R.string.module_mine_contract_edit_item_shop))
                        .setShowSure(true).setInitSelect(true)
                        .setSource(DataCache.getInstance().departmentList)
                        .setSelectedValue(contractEntity.contractModel.PKDepartment),
                    2
                )
            }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvCreateDate)
            .setOnEditTextClickListener {
                mViewModel.showTimePicker(
                    contractEntity.contractModel.contractDate,
                    view!!.findViewById<ContractItemEditorView>(R.id.mCvCreateDate),
                    requireActivity()
                )
            }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvSignStaff)
            .setOnEditTextClickListener {
                Launcher.enterSelectStaffActivity(
                    view!!.findViewById<ContractItemEditorView>(R.id.mCvSignStaff).editText,
                    contractEntity.contractModel.PKUser,
                    8
                )
            }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvGroup)
            .setOnEditTextClickListener {
                // An empty company group list gives the picker an empty source rather than
                // failing.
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

                ChooseListItemActivity.startToChoose(this, builder, 12)

            }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvBank)
            .setOnEditTextClickListener {
                // The "无" entry has value "", which matches the "" used below when mortgageBank is
                // null. A bank-less contract therefore preselects this entry.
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
                        .setSelectedValue(additionalData.mortgageBank ?: "").setSource(source), 13)
            }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvDuration)
            .setOnEditTextClickListener {
                showCustomTimePicker()
            }


        view!!.findViewById<ContractItemEditorView>(R.id.mCvSignManage)
            .setOnEditTextClickListener {
                ChooseListItemActivity.startToChoose(this,
                    ChooseListItemActivity.Builder()
                        .setTitle(getString(R.string.module_mine_contract_edit_item_sign_manager))
                        .setShowSure(true).setInitSelect(true).setSource(getManagerList())
                        .setSelectedValue(contractEntity.contractModel.PKSignContractManager),
                    11
                )

            }
        view!!.findViewById<ContractItemEditorView>(R.id.mCvRemark)
            .setOnEditTextClickListener {
                LauncherNew.enterCommentDetail(
                    requireActivity(),
                    "备注信息",
                    contractEntity.contractModel.description,
                    "请输入合同备注",
                    true,
                    4
                )
            }

        view!!.findViewById<RadioGroup>(R.id.rgManager)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    // Owner mode fills the name and phone from additionalData and makes them
                    // read-only. It also ticks the address box and sets managerType to 1, which
                    // other listeners read.
                    R.id.rbOwner -> {
                        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerName).editText =
                            additionalData.mOwnerNameText
                        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).editText =
                            additionalData.mOwnerPhoneText
                        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerName).isEditable =
                            false
                        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).isEditable =
                            false

                        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerAddress).editText =
                            additionalData.mOwnerAddressText
                        view!!.findViewById<ContractItemEditorView>(R.id.mCblOwnerAddress).isChecked =
                            true
                        contractEntity.contractModel.sellerAddress = additionalData.mOwnerAddressText
                        contractEntity.contractModel.managerType = 1

                        // If no owner person was selected, the previous PKManager and managerName
                        // stay unchanged.
                        additionalData.mSelectedOwnerPerson?.apply {
                            contractEntity.contractModel.PKManager = pkUser
                            contractEntity.contractModel.managerName = name

                        }

                    }

                    // House-owner mode restores the editable house-owner values and sets
                    // managerType to 0. PKManager and managerName are left as the owner branch set
                    // them.
                    R.id.rbHouseOwner -> {

                        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerName).editText =
                            contractEntity.contractModel.houseOwnerNameStr
                        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).editText =
                            contractEntity.contractModel.houseOwnerPhoneStr
                        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerName).isEditable =
                            true
                        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).isEditable =
                            true
                        contractEntity.contractModel.sellerAddress =
                            contractEntity.contractModel.houseOwnerAddressStr
                        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerAddress).editText =
                            contractEntity.contractModel.sellerAddress
                        view!!.findViewById<ContractItemEditorView>(R.id.mCblOwnerAddress).isChecked =
                            false
                        contractEntity.contractModel.managerType = 0

                    }

                }
            }


        view!!.findViewById<ContractItemEditorView>(R.id.clHouseNumber)
            .setOnEditTextClickListener {
                // Check order matters. Under the modify interceptor, houseSource 0 with a non-zero
                // status returns silently, while houseSource 1 shows a toast. The business-type
                // check runs only after these.
                if (addModifyInterceptor() && houseSource == 0 && contractEntity.contractModel.status != 0) {
                    return@setOnEditTextClickListener
                }
                if (addModifyInterceptor() && houseSource == 1) {
                    ToastUtils.showShortMsg(lifecycleActivity, "房源编号不可更改！")
                    return@setOnEditTextClickListener
                }

                if (houseType == -1) {
                    ToastUtils.showShortMsg(lifecycleActivity, "请先选择合同业务类型！")
                    return@setOnEditTextClickListener
                }
                // houseSource 1 never reaches the picker, even when the modify interceptor is off.
                if (houseSource == 1) {
                    return@setOnEditTextClickListener
                }
                Launcher.enterHousePickActivity(
                    lifecycleActivity as Activity,
                    9,
                    5,
                    contractEntity.contractModel.houseType
                )
            }

        view!!.findViewById<ContractItemEditorView>(R.id.clCertificate).editTextView.apply {
            setOnClickListener {
                if (houseType == -1) {
                    ToastUtils.showShortMsg(lifecycleActivity, "请先选择合同业务类型！")
                    return@setOnClickListener
                }
                // The first branch opens the sell-side certificate picker with the current text
                // parsed as a JSON string array; every other business type uses the generic
                // picker.
                if (houseType == HouseConfig.HOUSE_TYPE_SELL || houseType == HOUSE_TYPE_REFER || (houseType == HOUSE_TYPE_LEASE && AuthConfig.isZHrfyNew()) || (houseType == HOUSE_TYPE_REFER && LocationConfig.getCityPKCompanyCode() == "510100")) {
                    bundleOf(
                        BundleConstantsKey.PARAM_EXTENSION_COGNATE to JSON.toArray(
                            view!!.findViewById<ContractItemEditorView>(R.id.clCertificate).editText,
                            String::class.java
                        )
                    ).putToActivity(
                        "/app/CertifyPickSellActivity",
                        requireActivity()
                    ).forResult(5)
                } else {
                    // The flag is 1 only when houseType is 0, and 0 for every other type.
                    KUtil.enterCertifyPickActivity(
                        this@EditContractInfoFragment,
                        5,
                        if (houseType == 0) 1 else 0,
                        view!!.findViewById<ContractItemEditorView>(R.id.clCertificate).editText
                    )
                }

            }
        }


        view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText1.apply {
            // Action 1 is MotionEvent.ACTION_UP. Focus is granted only when the finger lifts, and
            // returning false leaves the touch unconsumed, so normal cursor handling still runs.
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

        // The last field hands the touch to ViewUtils.rightTouchText, whose return value decides
        // whether the event is consumed.
        view!!.findViewById<RowMultiInputView>(R.id.clRoomType).editText3.apply {
            setOnTouchListener { v, event ->
                if (event.action == 1) {
                    v.isFocusable = true
                    v.requestFocus()
                }
                ViewUtils.rightTouchText(v, event)
            }
        }

        view!!.findViewById<ContractItemEditorView>(R.id.clArea).editTextView.apply {
            setOnClickListener {
                ViewUtils.onClick(this, false)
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
        // Same focus-on-lift handling as the first floor field, with the touch result delegated to
        // ViewUtils.rightTouchText.
        view!!.findViewById<RowMultiInputView>(R.id.clFloor).editText2.apply {
            setOnTouchListener { v, event ->
                if (event.action == 1) {
                    v.isFocusable = true
                    v.requestFocus()
                }
                ViewUtils.rightTouchText(v, event)
            }
        }



        view!!.findViewById<ContractItemEditorView>(R.id.clAddress)
            .setOnEditTextClickListener {
                if (houseType == -1) {
                    ToastUtils.showShortMsg(lifecycleActivity, "请选择业务类型！")
                    return@setOnEditTextClickListener
                }
                if (addModifyInterceptor()) {
                    ToastUtils.showShortMsg(lifecycleActivity, "房源地址不可更改！")
                    return@setOnEditTextClickListener
                }
                // With houseSource 0, a linked house origin locks the address. Past this point,
                // houseSource 0 implies PKHouseOrigin is empty.
                if (houseSource == 0 && !TextUtils.isEmpty(contractEntity.contractModel.PKHouseOrigin)) {
                    ToastUtils.showShortMsg(lifecycleActivity, "房源地址不可更改！")
                    return@setOnEditTextClickListener
                }

                // If there is no house origin and addHouseOwnerInterceptor() returns true, the tap
                // does nothing and shows no toast.
                if (!TextUtils.isEmpty(contractEntity.contractModel.PKHouseOrigin) || !addHouseOwnerInterceptor()) {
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
                        6
                    )
                }
            }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerName).editTextView.apply {
            setOnClickListener {
                ViewUtils.onClick(this, false)
            }
            setOnLongClickListener {
                ViewUtils.rightLongClickText(this)
            }
        }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerPhone).editTextView.apply {
            setOnClickListener {
                ViewUtils.onClick(this, false)
            }
            setOnLongClickListener {
                ViewUtils.rightLongClickText(this)
            }
        }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvOwnerAddress)
            .setOnEditTextClickListener {
                LauncherNew.enterCommentDetail(
                    requireActivity(),
                    "联系地址",
                    contractEntity.contractModel.sellerAddress,
                    "请填写业主的联系地址",
                    true,
                    7
                )
            }
        // When the demand source setting is 1, the cooperation row is hidden and the owner row
        // opens the multi-demand picker directly. It then skips the managerType and
        // demandPKUserOwner checks used below.
        if (SharePrefManager.getContractDemandSource() == 1) {
            view!!.findViewById<ConstraintLayout>(R.id.mClSourceCooperation).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.mClSourceOwner)
                .setOnClickListener {
                    if (addModifyInterceptor() && houseType == 0) {
                        ToastUtils.showShortMsg(lifecycleActivity, "客源编号不可更改！")
                        return@setOnClickListener
                    }
                    Launcher.enterMultiDemandActivity(
                        requireActivity(),
                        2,
                        houseType,
                        8
                    )
                }
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.mClSourceOwner)
                .setOnClickListener {
                    if (addModifyInterceptor() && houseType == 0) {
                        ToastUtils.showShortMsg(lifecycleActivity, "客源编号不可更改！")
                        return@setOnClickListener
                    }
                    // managerType 1 is set by the owner radio button. In that mode the row
                    // forwards to the buyer address field instead of the demand picker.
                    if (contractEntity.contractModel.managerType != 1) {

                        // An empty demandPKUserOwner means no house has been linked yet, so the
                        // demand picker cannot be scoped and is refused.
                        if (TextUtils.isEmpty(contractEntity.demandPKUserOwner)) {
                            ToastUtils.showShortMsg(lifecycleActivity, "请先关联房源！")
                            return@setOnClickListener
                        }
                        Launcher.enterMultiDemandActivity(
                            requireActivity(),
                            2,
                            houseType,
                            contractEntity.demandPKUserOwner
                        )
                    } else {
                        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerAddress)
                            .clickView(100, 1)

                    }
                }
            view!!.findViewById<ConstraintLayout>(R.id.mClSourceCooperation)
                .setOnClickListener {
                    if (addModifyInterceptor() && houseType == 0) {
                        ToastUtils.showShortMsg(lifecycleActivity, "客源编号不可更改！")
                        return@setOnClickListener
                    }
                    Launcher.enterMultiDemandActivity(
                        requireActivity(),
                        2,
                        houseType,
                        9
                    )
                }
        }


        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerNumber)
            .setOnEditTextClickListener {
                if (houseType == -1) {
                    ToastUtils.showShortMsg(lifecycleActivity, "请先选择合同业务类型！")
                    return@setOnEditTextClickListener
                }
                Launcher.enterMultiDemandActivity(requireActivity(), 2, houseType, 8)
            }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerName).editTextView.apply {
            setOnClickListener {
                ViewUtils.onClick(this, false)
            }
            setOnLongClickListener {
                ViewUtils.rightLongClickText(this)
            }
        }
        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).editTextView.apply {
            setOnClickListener {
                ViewUtils.onClick(this, false)
            }
            setOnLongClickListener {
                ViewUtils.rightLongClickText(this)
            }
        }
        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).editTextView.apply {
            setOnClickListener {
                ViewUtils.onClick(this, false)
            }
            setOnLongClickListener {
                ViewUtils.rightLongClickText(this)
            }
        }
        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).editTextView.apply {
            setOnClickListener {
                ViewUtils.onClick(this, false)
            }
            setOnLongClickListener {
                ViewUtils.rightLongClickText(this)
            }
        }

        view!!.findViewById<ImageView>(R.id.mIvPhone1).setOnClickListener {
            // Under these account or area settings the icon shows a copy dialog instead of
            // dialing; otherwise the number is called directly.
            if (AuthConfig.isZHrfyNew() || LocationConfig.getArea().equals("330400")) {
                showCopyLongDialog(
                    contractEntity.contractModel.buyerPhone1,
                    contractEntity.contractModel.buyerPhone1
                )
            } else {
                callPhone(contractEntity.contractModel.buyerPhone1)
            }
        }
        view!!.findViewById<ImageView>(R.id.mIvPhone2).setOnClickListener {
            if (AuthConfig.isZHrfyNew() || LocationConfig.getArea().equals("330400")) {
                showCopyLongDialog(
                    contractEntity.contractModel.buyerPhone2,
                    contractEntity.contractModel.buyerPhone2
                )
            } else {
                callPhone(contractEntity.contractModel.buyerPhone2)
            }
        }
        view!!.findViewById<ImageView>(R.id.mIvPhone3).setOnClickListener {
            if (AuthConfig.isZHrfyNew() || LocationConfig.getArea().equals("330400")) {
                showCopyLongDialog(
                    contractEntity.contractModel.buyerPhone3,
                    contractEntity.contractModel.buyerPhone3
                )
            } else {
                callPhone(contractEntity.contractModel.buyerPhone3)
            }
        }

        view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerAddress).setOnEditTextClickListener {
            LauncherNew.enterCommentDetail(
                requireActivity(),
                "联系地址",
                contractEntity.contractModel.buyerAddress,
                "请填写客户的联系地址",
                true,
                9
            )
        }

        // Checks run in a fixed order. The first failure shows its toast and stops, so only one
        // message appears per tap.
        view!!.findViewById<Button>(R.id.mBtNext).setOnClickListener {
            if (view!!.findViewById<ContractItemEditorView>(R.id.mCvBusinessType).isEmpty) {
                ToastUtils.showShortMsg(lifecycleActivity, "请填写业务类型！")
                return@setOnClickListener
            }
            if (view!!.findViewById<ContractItemEditorView>(R.id.mCvCommissionType).isEmpty) {
                ToastUtils.showShortMsg(lifecycleActivity, "请选择可选择佣金类型！")
                return@setOnClickListener
            }
            if (view!!.findViewById<ContractItemEditorView>(R.id.mCvShop).isEmpty) {
                ToastUtils.showShortMsg(lifecycleActivity, "请填写所属门店！")
                return@setOnClickListener
            }
            if (view!!.findViewById<ContractItemEditorView>(R.id.mCvSignStaff).isEmpty) {
                ToastUtils.showShortMsg(lifecycleActivity, "请填写合同经纪人！")
                return@setOnClickListener
            }
			// At least one of the two commission ratios is required. For example, an empty ratio
			// with entrusted "2" passes, while both empty fails.
			if (view!!.findViewById<ContractItemEditorView>(R.id.mCvCooperationRatio).isEmpty&&view!!.findViewById<ContractItemEditorView>(R.id.mCvCfEntrustedComm).isEmpty) {
				ToastUtils.showShortMsg(lifecycleActivity, "自方佣金比例、自方委托佣金比例，至少填写其中一个！！")
				return@setOnClickListener
			}
			// Each ratio that is filled in must be above 0; "0" or anything that dataS2f maps to 0
			// or less fails. An empty field is skipped here.
			if ((!view!!.findViewById<ContractItemEditorView>(R.id.mCvCooperationRatio).isEmpty&&view!!.findViewById<ContractItemEditorView>(R.id.mCvCooperationRatio).dataS2f("0")<=0)
				|| !view!!.findViewById<ContractItemEditorView>(R.id.mCvCfEntrustedComm).isEmpty&&view!!.findViewById<ContractItemEditorView>(R.id.mCvCfEntrustedComm).dataS2f("0")<=0) {
				ToastUtils.showShortMsg(requireContext(),"自方佣金比例和自方委托佣金比例必须大于0%")
				return@setOnClickListener
			}
            if (view!!.findViewById<ContractItemEditorView>(R.id.mCvGroup).isEmpty) {
                ToastUtils.showShortMsg(lifecycleActivity, "请选择所属小组！")
                return@setOnClickListener
            }
            // The create date is checked through its data string rather than isEmpty.
            if (TextUtils.isEmpty(view!!.findViewById<ContractItemEditorView>(R.id.mCvCreateDate).data)) {
                ToastUtils.showShortMsg(lifecycleActivity, "请填写签约日期！")
                return@setOnClickListener
            }
            if (view!!.findViewById<ContractItemEditorView>(R.id.mCvSignManage).isEmpty) {
                ToastUtils.showShortMsg(lifecycleActivity, "请选择合同签约经理！")
                return@setOnClickListener
            }
            // The house origin and seller address are validated against the model, not the views,
            // because pickers and the owner radio group write them there.
            if (TextUtils.isEmpty(contractEntity.contractModel.PKHouseOrigin)) {
                ToastUtils.showShortMsg(lifecycleActivity, "请选择房源！")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(contractEntity.contractModel.sellerAddress)) {
                ToastUtils.showShortMsg(lifecycleActivity, "请填写业主地址！")
                return@setOnClickListener
            }
            // Buyer fields are copied only when non-empty. Clearing a field on screen leaves the
            // earlier model value in place.
            if (!view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerNumber).isEmpty) {
                contractEntity.contractModel.buyerNum = view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerNumber).dataS2i("0")
            }
            if (!view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerName).isEmpty) {
                contractEntity.contractModel.buyerName = view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerName).data
            }
            if (!view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone1).isEmpty) {
                contractEntity.contractModel.buyerPhone1 = handler1
            }
            if (!view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone2).isEmpty) {
                contractEntity.contractModel.buyerPhone2 = handler2
            }
            if (!view!!.findViewById<ContractItemEditorView>(R.id.mCvBuyerPhone3).isEmpty) {
                contractEntity.contractModel.buyerPhone3 = handler3
            }
            // The buyer address is checked last, after the buyer fields have been copied. A
            // failure here still leaves those copies in the model.
            if (TextUtils.isEmpty(contractEntity.contractModel.buyerAddress)) {
                ToastUtils.showShortMsg(lifecycleActivity, "请填写购买人地址！")
                return@setOnClickListener
            }
            // The model is pushed to the view model before switching steps, so the next page reads
            // the updated contract.
            mViewModel.updateData(contractEntity, additionalData)
            (activity as ContractEditActivity).switchToNext()

        }


    }
}
