/*
 * Lets the user edit a house owner's name, phone and description, then submits the change through
 * HouseCustomerViewModel. initView loads the sibling owner list and the approval setting and
 * pre-fills the form from customer. The save click validates input, builds req, and either updates
 * directly or first runs a duplicate-house query. createObserver answers that query with a confirm
 * or blocking dialog or an update, then returns the update result to the caller. req is shared
 * state: the click handler must assign it before the duplicate query result arrives, because the
 * observer sends whatever req holds then.
 */
package com.dalvedor.module.biz.house.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalvedor.module.biz.house.customer.viewmodel.HouseCustomerViewModel
import com.dalvedor.module.biz.house.databinding.ActivityCustomerInfoEditBinding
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
import android.text.TextUtils

class CustomerInfoEditActivity : BaseVmVbActivity<HouseCustomerViewModel, ActivityCustomerInfoEditBinding>() {

    /**
     * Source of the form's initial values and of the keys in req; when null, pressing save after
     * validation sends nothing.
     */
    @BundleParams("customer")
    @JvmField
    var customer: HouseCustomer? = null

    /**
     * When this is 3, the reason field stays hidden and no reason is demanded, even with approval
     * enabled.
     */
    @BundleParams("modifier")
    @JvmField
    var modifier: Int = 0

    @BundleParams("pkCommunity")
    @JvmField
    var pkCommunity: String = ""

    @BundleParams("buildingNumber")
    @JvmField
    var buildingNumber: String = ""

    @BundleParams("unitNumber")
    @JvmField
    var unitNumber: String = ""

    @BundleParams("doorNumber")
    @JvmField
    var doorNumber: String = ""

    @BundleParams("pkUserOwner")
    @JvmField
    var pkUserOwner: String = ""

    //业务状态
    @BundleParams("businessState")
    @JvmField
    var businessState: Int = 0

    /**
     * Filled in initView from the "customers" extra, or empty when it is absent; only
     * isPhoneDuplicated reads it.
     */
    private lateinit var customers: ArrayList<HouseCustomer>

    @BundleParams("houseType")
    @JvmField
    var houseType: Int = 0

    //是否需要审批
    var isApproval = false


    private val dupType: Int by lazy {
        CompanySettings.getInstance().DupHouseCriteria
    }

    /**
     * 2 skips the duplicate query, 0 lets the user continue after confirming, and any other value
     * blocks the update when a duplicate exists.
     */
    private val dupHouseRejection: Int by lazy {
        CompanySettings.getInstance().DupHouseRejection
    }

    /**
     * Rebuilt on each valid save; the duplicate-check observer reuses this same instance for the
     * update.
     */
    var req: HouseCustomerReq = HouseCustomerReq()

    override fun initView(savedInstanceState: Bundle?) {
        customers =
            intent.getParcelableArrayListExtra<HouseCustomer>("customers") ?: arrayListOf()
        val entityApproval = SendSystemMessageToUser.queryApproval(1)
        // A null approval entry counts as approval disabled.
        isApproval = entityApproval?.enabled ?: false

        // Same condition as the reason check in the save handler, so the field is required exactly
        // when it is shown.
        mViewBind.llReason.visibility = if (isApproval && modifier != 3) View.VISIBLE else View.GONE


        customer?.apply {
            mViewBind.etName.setText(customerName)
            // Phones are held encoded: decoded here for display, and re-encoded when passed to the
            // duplicate query.
            mViewBind.etPhone.setText(EncodeUtils.decodeString(cellphone))
            mViewBind.etDescription.setText(description)
        }


    }

    override fun createObserver() {
        mViewModel.duplicatedHouseLiveData.observe(this) {
            if (it.existsMatchedHouse) {
                when (dupHouseRejection) {
                    0 -> {
                        //可重复
                        val dialog = CommonDoubleDialog.create(
                            this,
                            "",
                            "已存在与该房源重复的有效房源，您确认要继续操作吗？",
                            "取消",
                            "确认"
                        )
                        // Only the confirm button triggers the update; cancel just closes with no
                        // request.
                        dialog.onRightClick = {
                            mViewModel.updateHouseCustomer(req)
                        }
                        dialog.show()

                    }
                    else -> {
                        //不可重复
                        val dialog = CommonDoubleDialog.create(
                            this,
                            "",
                            "对不起，公司设置房源不允许重复，已存在与该房源重复的有效房源，无法完成该操作！",
                            "",
                            "确定"
                        )
                        // No click action is attached, so the update is never sent in this branch.
                        dialog.show()

                    }
                }

            } else {
                //不存在与该房源重复的有效房源，完成该操作
               mViewModel.updateHouseCustomer(req)
            }

        }
        mViewModel.updateHouseCustomerLiveData.observe(this) {
            // Only codes 1 and 2 close the screen; any other code shows the server's reason and
            // keeps the form open for another try.
            when (it.resultCode) {

                // 1:修改成功
                1 -> {
                    "修改业主信息成功".toast()
                    callBack(it.houseCustomers, false)
                }

                // 2:申请已提交，审批后生效
                2 -> {
                    "申请已提交，审批后生效".toast()
                    callBack(it.houseCustomers, true)
                }
                else -> {
                    it.reason.toast()
                }
            }


        }
    }


    /**
     * Returns the server's owner list and whether the change awaits approval via RESULT_OK, then
     * closes this screen.
     */
    private fun callBack(customers: ArrayList<HouseCustomer>, needApproval: Boolean) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("customers", customers)
        intent.putExtra("needApproval", needApproval)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun initEvent() {
        mViewBind.apply {

            tvSave.setOnShakeLessClickListener {

                val name = etName.text.toString()
                // The phone is normalised first, so the empty check, verification, duplicate check
                // and request all use the formatted value.
                val phone = FormatUtils.formatPhones(etPhone.text.toString())

                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                    "请填写姓名和电话".toast()
                    return@setOnShakeLessClickListener
                }
                //校验电话
                if (!VerifyUtils.verifyPhone(phone)) {
                    "请输入正确的电话号码".toast()
                    return@setOnShakeLessClickListener
                }
                val reason = etReason.text.toString()
                if (isApproval && modifier != 3) {
                    if (TextUtils.isEmpty(reason)) {
                        "请填写更改理由".toast()
                        return@setOnShakeLessClickListener
                    }
                }

                //备注
                val descriptionStr = etDescription.text.toString()


                // All checks below need the loaded customer; without it the click ends silently.
                customer?.apply {
                    //判断信息冲突
                    if (isPhoneDuplicated(
                            phone,
                            pkHouseCustomer
                        )
                    ) {
                        "该业主电话与其他业主电话重复，请修改".toast()
                        return@setOnShakeLessClickListener
                    }

                    // The current user is sent as the operator of the change.
                    req = HouseCustomerReq(
                        pkHouseCustomer,
                        pkHouse,
                        houseType,
                        name,
                        phone,
                        0,
                        descriptionStr,
                        reason,
                        Session.getPKUser()
                    )
                    //可重复且需审批
                    if (dupHouseRejection == 2) {
                        mViewModel.updateHouseCustomer(req)
                    } else {
                        // The answer arrives in duplicatedHouseLiveData, whose observer decides
                        // whether updateHouseCustomer runs.
                        mViewModel.getDuplicatedHouse(
                            pkHouse,
                            houseType = houseType,
                            dupType = dupType,
                            pkCommunity = pkCommunity,
                            buildingNumber = buildingNumber,
                            unitNumber = unitNumber,
                            doorNumber = doorNumber,
                            cellphone = EncodeUtils.encodeString(phone),
                            businessState, pkUserOwner
                        )
                    }

                }


            }

        }
    }


    /**
     * 是否电话重复
     */
    private fun isPhoneDuplicated(phone: String, pkHouseCustomer: String): Boolean {
        // The edited owner's own entry is skipped by key. E.g. if the list holds A (key 1) and B
        // (key 2) sharing the phone and A is edited, B matches and this returns true; an empty
        // list returns false.
        customers.forEach {
            if (EncodeUtils.decodeString(it.cellphone) == phone && it.pkHouseCustomer != pkHouseCustomer) {
                return true
            }
        }
        return false
    }
}
