/*
 * Lets the user edit a house's list of owner entries and return the checked list to the caller.
 * The starting list comes from the "customers" extra and goes into the adapter. Tagged child
 * clicks pick the default row or delete rows, and the title bar menu appends blank rows. The save
 * button keeps only rows with both a name and a phone, validates them in turn, and returns them
 * under the same "customers" key with RESULT_OK.
 */
package com.dalvedor.module.biz.house.customer.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.dalvedor.module.biz.house.customer.adapter.CustomerAddItemAdapter
import com.dalvedor.module.biz.house.databinding.ActivityCustomerAddBinding
import com.dalvedor.module.sdk.domain.model.HouseCustomerModel
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import java.util.UUID

/**
 * 新增/修改 业主信息
 */
class CustomerAddActivity : BaseVmVbActivity<BaseViewModel, ActivityCustomerAddBinding>() {

    /**
     * houseType and pkHouse are only used to fill each row added from the menu.
     */
    @BundleParams("houseType")
    private var houseType: Int = 0

    @BundleParams("pkHouse")
    private val pkHouse: String = ""

    private val adapter = CustomerAddItemAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        val customers = intent.getParcelableArrayListExtra<HouseCustomerModel>("customers")
        mViewBind.rvList.adapter = adapter
        adapter.setNewData(customers)
    }

    override fun initEvent() {
        adapter.setOnItemChildClickWithTagListener { _, holder, tag ->
            val itemPosition = holder.getListPosition()
            if (tag == "default") {
                // Makes the tapped row the sole default: with three rows, tapping index 1 gives
                // isDefault 0, 1, 0.
                adapter.data.forEachIndexed { index, houseCustomerModel ->
                    houseCustomerModel.isDefault = if (index == itemPosition) 1 else 0
                }
                adapter.notifyDataSetChanged()
            } else if (tag == "delete") {
                // Refusing to delete the last row keeps the list non-empty, so data[0] below
                // exists.
                if (adapter.data.size == 1) {
                    "最少新增1个业主信息".toast()
                    return@setOnItemChildClickWithTagListener
                }
                val itemModel = adapter.data[itemPosition]
                adapter.remove(itemPosition)
                // A deleted default passes its flag to the new first row, so a default is kept.
                if (itemModel.isDefault == 1) {
                    adapter.data[0].isDefault = 1
                }
                adapter.notifyDataSetChanged()
            }
        }

        mViewBind.titleBar.setOnMenuClickListener {
            // Adding stops once 8 rows exist: at 7 rows, one more is still allowed.
            if (adapter.data.size > 7) {
                "最多新增8个业主信息".toast()
                return@setOnMenuClickListener
            }
            adapter.addData(HouseCustomerModel(UUID.randomUUID().toString(), pkHouse, houseType))
        }

        mViewBind.tvSave.setOnShakeLessClickListener {
            val customers =
                adapter.data.filter { !TextUtils.isEmpty(it.customerName) && !TextUtils.isEmpty(it.cellphone) }
            // Phones are decoded and joined with commas, so all of them are checked in one
            // verifyPhone call.
            val checkPhone = customers.joinToString(",") { EncodeUtils.decodeString(it.cellphone) }
            if (!VerifyUtils.verifyPhone(checkPhone)) {
                "请填写正确的电话号码".toast()
                return@setOnShakeLessClickListener
            }

            if (customers.isEmpty()) {
                "请新增至少1个业主信息".toast()
                return@setOnShakeLessClickListener
            }

            // A default row dropped by the filter above counts as no default.
            val defaultCustomers = customers.filter { it.isDefault == 1 }
            if (defaultCustomers.isEmpty()) {
                "请选择默认业主信息".toast()
                return@setOnShakeLessClickListener
            }

            if (hasDuplicatePhone(customers)) {
                "存在相同号码的业主，请修改".toast()
                return@setOnShakeLessClickListener
            }

            val intent = Intent()
            intent.putParcelableArrayListExtra("customers", ArrayList(customers))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Compares cellphone values as stored, not decoded, and stops at the first repeat: phones A,
     * B, A return true on the third.
     */
    private fun hasDuplicatePhone(customers: List<HouseCustomerModel>): Boolean {
        val phones = mutableSetOf<String?>()

        for (customer in customers) {
            if (phones.contains(customer.cellphone)) {
                return true
            }
            phones.add(customer.cellphone)
        }

        return false
    }

    override fun createObserver() {
    }
}
