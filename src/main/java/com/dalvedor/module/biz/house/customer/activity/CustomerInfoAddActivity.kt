/*
 * Collects an owner's name, phone, description and optional change reason for a house, checks
 * them, and submits a HouseCustomerReq through HouseCustomerViewModel. initView loads the existing
 * customers and the approval setting. The save handler in initEvent validates input, stores the
 * request in req, and then either submits it directly or first asks the view model for a
 * duplicate-house check, depending on dupHouseRejection. createObserver handles the duplicate
 * result by asking for confirmation, refusing, or submitting req. On the add result it returns the
 * new customers and an approval flag to the caller and finishes. Because the observers reuse req,
 * it must be assigned before either request is sent.
 */
package com.dalvedor.module.biz.house.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalvedor.module.biz.house.customer.viewmodel.HouseCustomerViewModel
import com.dalvedor.module.biz.house.databinding.ActivityCustomerInfoAddBinding
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.house.req.HouseCustomerReq
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import java.util.UUID

/**
 * 业主添加
 */
class CustomerInfoAddActivity :
    BaseVmVbActivity<HouseCustomerViewModel, ActivityCustomerInfoAddBinding>() {

    @BundleParams("pkHouse")
    var pkHouse: String = ""

    @BundleParams("pkCommunity")
    var pkCommunity: String = ""

    @BundleParams("buildingNumber")
    var buildingNumber: String = ""

    @BundleParams("unitNumber")
    var unitNumber: String = ""

    @BundleParams("doorNumber")
    var doorNumber: String = ""

    @BundleParams("pkUserOwner")
    var pkUserOwner: String = ""

    @BundleParams("houseType")
    var houseType: Int = 0

    @BundleParams("businessState")
    var businessState: Int = 0

    @BundleParams("modifier")
    var modifier: Int = 0

    /**
     * 重复规则
     */
    val dupType by lazy { CompanySettings.getInstance().DupHouseCriteria }

    /**
     * 重复规则
     * 0：否
     * 1：是
     * 2：不提示，允许重复
     */
    val dupHouseRejection by lazy { CompanySettings.getInstance().DupHouseRejection }

    /**
     * Replaced on every save click that passes validation. The duplicate observer and its confirm
     * dialog submit whatever req holds at that moment.
     */
    internal var req = HouseCustomerReq()
    /**
     * Set in initView from queryApproval(1), and false when that returns null. Together with
     * modifier, it decides whether a change reason is shown and required.
     */
    internal var isApproval = false

    /**
     * When true, the default checkbox is forced on and disabled, so the new owner is always saved
     * as the default.
     */
    @BundleParams("isEmpty")
    private var isEmpty = false

    /**
     * Filled in initView, or an empty list if the extra is missing. With an empty list,
     * isPhoneDuplicated always returns false.
     */
    private lateinit var customers: java.util.ArrayList<HouseCustomer>

    override fun initView(savedInstanceState: Bundle?) {
        customers = intent.getParcelableArrayListExtra("customers") ?: arrayListOf()
        with(mViewBind) {
            cbDefault.isChecked = isEmpty
            cbDefault.isEnabled = !isEmpty
            // 是否需要审批
            isApproval = SendSystemMessageToUser.queryApproval(1)?.enabled ?: false
            // The reason row is hidden under the same condition that skips the reason check in the
            // save handler, so a hidden field is never demanded.
            llReason.visibility = if (!isApproval || modifier == 3) View.GONE else View.VISIBLE
        }
    }

    override fun createObserver() {
        mViewModel.duplicatedHouseLiveData.observe(this) {
            if (it.existsMatchedHouse) {
                // 允许重复，需确认
                if (dupHouseRejection == 0) {
                    CommonDoubleDialog.create(
                        this,
                        "",
                        "已存在与该房源重复的有效房源，您确认要继续操作吗？",
                        "取消",
                        "确认"
                    ).apply {
                        // Confirming submits the req built by the last save click.
                        onRightClick = {
                            mViewModel.addHouseCustomer(req)
                        }
                        show()
                    }
                } else {
                    // 是 不允许重复
                    CommonDoubleDialog.create(
                        this,
                        "",
                        "对不起，公司设置房源不允许重复，已存在与该房源重复的有效房源，无法完成该操作！",
                        "",
                        "确定"
                    ).show()
                }
            } else {
                mViewModel.addHouseCustomer(req)
            }
        }
        mViewModel.addHouseCustomerLiveData.observe(this) {
            // Code 2 means the change awaits approval and code 1 means it was added directly. Both
            // return to the caller. Any other code shows the server's reason and keeps the screen
            // open.
            when (it.resultCode) {
                2 -> {
                    "申请已提交，审批后生效".toast()
                    callBack(it.houseCustomers, true)
                }
                1 -> {
                    "新增业主成功".toast()
                    callBack(it.houseCustomers, false)
                }
                else -> {
                    it.reason.toast()
                }
            }
        }
    }

    /**
     * Returns RESULT_OK with the new customer list under "customers" and the approval flag under
     * "needApproval", then closes the screen.
     */
    private fun callBack(newHouses: java.util.ArrayList<HouseCustomer>, needApproval: Boolean) {
        Intent().let {
            it.putParcelableArrayListExtra("customers", newHouses)
            it.putExtra("needApproval", needApproval)
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    override fun initEvent() {
        with(mViewBind) {
            tvSave.setOnShakeLessClickListener {
                val name = etName.text.toString()
                // The phone is normalized first, so the empty check, format check, duplicate
                // check, request and encoded query all use the same string.
                val phone = FormatUtils.formatPhones(etPhone.text.toString())
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                    "请填写姓名和电话".toast()
                    return@setOnShakeLessClickListener
                }
                if (!VerifyUtils.verifyPhone(phone)) {
                    "请输入正确的电话号码".toast()
                    return@setOnShakeLessClickListener
                }
                // Checks only the customers passed in with the intent, not the server.
                if (isPhoneDuplicated(phone)) {
                    "该业主电话与其他业主电话重复，请修改".toast()
                    return@setOnShakeLessClickListener
                }
                val inputReason = etReason.text.toString()
                if (isApproval && modifier != 3 && TextUtils.isEmpty(inputReason)) {
                    "请填写更改理由".toast()
                    return@setOnShakeLessClickListener
                }
                val desc = etDescription.text.toString()
                // Each save generates a fresh random key for the customer.
                val pkCustomer = UUID.randomUUID().toString()
                val pkHouseCustomer = pkHouse
                val premisesType = houseType
                val pkUser = Session.getPKUser()
                // The checkbox is stored as 1 when checked and 0 otherwise.
                val isDefault = if (cbDefault.isChecked) 1 else 0
                req =
                    HouseCustomerReq(pkCustomer, pkHouseCustomer, premisesType, name, phone, isDefault, desc, inputReason, pkUser)
                if (dupHouseRejection == 2) {
                    // 不提示，允许重复的直接发起请求即可
                    mViewModel.addHouseCustomer(req)
                } else {
                    // The phone is sent through EncodeUtils.encodeString, the counterpart of the
                    // decodeString used on stored cellphones in isPhoneDuplicated.
                    mViewModel.getDuplicatedHouse(
                        pkHouse,
                        houseType,
                        dupType,
                        pkCommunity,
                        buildingNumber,
                        unitNumber,
                        doorNumber,
                        EncodeUtils.encodeString(phone),
                        businessState,
                        pkUserOwner
                    )
                }
            }
        }
    }

    /**
     * Decodes each stored cellphone and compares it with the normalized input, stopping at the
     * first match. For example, if one stored number decodes to the entered phone, this returns
     * true.
     */
    fun isPhoneDuplicated(newPhone: String): Boolean {
        var isDuplicated = false
        for (customer in customers) {
            if (EncodeUtils.decodeString(customer.cellphone) == newPhone) {
                isDuplicated = true
                break
            }
        }
        return isDuplicated
    }
}
