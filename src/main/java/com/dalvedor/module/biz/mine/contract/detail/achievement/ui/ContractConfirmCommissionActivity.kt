/*
 * Shows the house-side and customer-side commission split users for a contract and, on
 * confirmation, saves the full split list and starts automatic achievement sharing. Each non-null
 * contract detail emission stores the contract and its existing share records, then
 * getSplitSetting fetches the related users, sorts them and fills the two lists that drive the two
 * recycler views. The confirm button checks those lists and the existing records, then chains
 * saveBusinessRelatedUserModel, batchAchievementShare and addAchievementSuccess. Each step runs
 * only if the previous response reports success. The last step returns result code 1004 with a
 * serialized SMS dialog model and closes the screen.
 */
package com.dalvedor.module.biz.mine.contract.detail.achievement.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.activity.BaseContractActivity
import com.dalvedor.module.biz.mine.contract.detail.adapter.ContractConfirmCommissionAdapter
import com.dalvedor.module.sdk.app.erpSms.CreateErpDialogModel
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.contract.AchievementShareRatioRecordModel
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel
import com.dalvedor.module.sdk.net.apis.contracts.AutoAchievementShareRequest
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module_common.utils.toast

class ContractConfirmCommissionActivity : BaseContractActivity() {

    /**
     * Replaced by each non-null contract detail emission; its HouseType and ids feed the adapters,
     * the request parameters and the result model.
     */
    private var uContract = ContractModel()
    /**
     * Existing share records; a non-empty list makes the confirm button ask before the split is
     * saved again.
     */
    private var achievements = listOf<AchievementShareRatioRecordModel>()

    /**
     * Every user from the last successful fetch, sorted by sortValue, including entries the
     * display lists skip; this whole list is what gets saved.
     */
    private var allSplitSettings = listOf<BusinessRelatedUserModel>()

    /**
     * Displayed house-side users (businessType 0); they also come first in the SMS receiver list.
     */
    private var splitSettings: MutableList<BusinessRelatedUserModel> = arrayListOf()
    /**
     * Displayed users of any businessType other than 0.
     */
    private var splitCustomSettings: MutableList<BusinessRelatedUserModel> = arrayListOf()

    /**
     * Built lazily on first use, which happens in getSplitSetting after uContract is set, so each
     * adapter keeps the HouseType of the contract held at that moment.
     */
    private val houseSettingAdapter by lazy {
        ContractConfirmCommissionAdapter(uContract.HouseType)
    }
    private val customSettingAdapter by lazy {
        ContractConfirmCommissionAdapter(uContract.HouseType)
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_contract_confim_commission_layout
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.house_content_recy).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.customer_content_recy).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<TextView>(R.id.contract_opera_one).text = "取消"
        findViewById<TextView>(R.id.contract_opera_two).text = "确定分佣"

        // A null emission is ignored; each non-null one refetches the split settings for the new
        // contract.
        manager.contractDetail.observe(this) { repsonse ->
            if (repsonse == null) {
                return@observe
            }
            uContract = repsonse.ContractModel
            achievements = repsonse.AchievementShareRatioRecords
            getSplitSetting()
        }
        findViewById<TextView>(R.id.contract_opera_one).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.contract_opera_two).setOnClickListener {
            // With nothing to show on either side, a non-cancellable dialog sets result 1001 and
            // closes the screen instead of saving.
            if (splitSettings.size <= 0 && splitCustomSettings.size <= 0) {
                dialogShow(1, resources.getString(R.string.module_mine_cdetail_split_remind))
                return@setOnClickListener
            }
            if (achievements.isNotEmpty()) {
                //已经有业绩了
                DalvedorMaterialDialog.Builder(this)
                    .content("检测到该合同已有分佣内容，若进行一键分佣操作将会删除当前的分佣数据，是否确认分佣？")
                    .negativeText("取消")
                    .onNegative { dialog ->
                        dialog.dismiss()
                    }
                    .positiveText("确定")
                    .onPositive { dialog ->
                        dialog.dismiss()
                        // Saving only proceeds from the positive button; cancelling leaves the
                        // existing records untouched.
                        saveBusinessRelatedUserModel()
                    }.build().show()
                return@setOnClickListener
            }
            saveBusinessRelatedUserModel()
        }
    }

    /**
     * Sends allSplitSettings rather than the filtered lists, so entries hidden from display are
     * saved too; an ok response starts automatic sharing, otherwise the server message is toasted,
     * and a stream error shows a generic network toast.
     */
    fun saveBusinessRelatedUserModel() {
        ApiManager.getInstance().getContractService().saveBusinessRelatedUserModelNew(allSplitSettings)
            .compose(RxKtSchedulers.transform("saveBusinessRelatedUserModelNew"))
            .doOnNext {
                if (it.isOk) {
                    batchAchievementShare()
                } else
                    it.msg?.toast()
            }
            .doOnError {
                "网络异常，请稍后重试".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())

    }

    private fun getSplitSetting() {
        val params = hashMapOf<String, String>()
        // The parameters identify the contract and its house and demand sides; the type values are
        // sent in their string form.
        params["DealHouseType"] = uContract.DealHouseType.toString()
        params["DemandHouseType"] = uContract.DemandHouseType.toString()
        params["PKHouse"] = uContract.PKHouseOrigin
        params["PKCompanyDemand"] = uContract.PKCompanyDemandOrigin
        params["PKDealContract"] = uContract.PKDealContract

        // hideLoading runs in doFinally, so the indicator closes on success, on a failed response
        // and on error.
        showLoading()
        ApiManager.getInstance()
            .getContractsDetail()
            .getDealAndDemandBusinessRelatedUser(params)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { response ->
                if (!response.isok) {
                    // On a failed response both sections show their empty placeholders, while the
                    // three lists keep whatever they held before.
                    findViewById<TextView>(R.id.house_no_setting).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.house_content_recy).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.customer_content_recy).visibility = View.GONE
                    findViewById<TextView>(R.id.customer_no_setting).visibility = View.VISIBLE
                    return@doOnNext
                }
                allSplitSettings = response.data.sortedBy { it.sortValue }

                // Clearing first stops repeated fetches from piling up users.
                splitSettings.clear()
                splitCustomSettings.clear()
                for (i in 0 until allSplitSettings.size) {
                    // Filtering keeps the sortValue order, e.g. sorted [H1, C1, H2] gives house
                    // [H1, H2] and customer [C1]; entries whose pkUser is the all-zero id are left
                    // out of both sides.
                    if (allSplitSettings[i].businessType == 0) {//房源
                        if (allSplitSettings[i].pkUser != "00000000-0000-0000-0000-000000000000") {
                            splitSettings.add(allSplitSettings[i])
                        }
                    } else {//客源
                        if (allSplitSettings[i].pkUser != "00000000-0000-0000-0000-000000000000") {
                            splitCustomSettings.add(allSplitSettings[i])
                        }
                    }
                }
                if (splitSettings.size > 0) {
                    findViewById<TextView>(R.id.house_no_setting).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.house_content_recy).visibility = View.VISIBLE
                    // The adapter is attached only once there is data to show.
                    findViewById<RecyclerView>(R.id.house_content_recy).adapter = houseSettingAdapter
                    houseSettingAdapter.setNewData(splitSettings)
                } else {
                    findViewById<TextView>(R.id.house_no_setting).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.house_content_recy).visibility = View.GONE
                }
                if (splitCustomSettings.size > 0) {
                    findViewById<RecyclerView>(R.id.customer_content_recy).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.customer_no_setting).visibility = View.GONE


                    findViewById<RecyclerView>(R.id.customer_content_recy).adapter =
                        customSettingAdapter
                    customSettingAdapter.setNewData(splitCustomSettings)
                } else {
                    findViewById<RecyclerView>(R.id.customer_content_recy).visibility = View.GONE
                    findViewById<TextView>(R.id.customer_no_setting).visibility = View.VISIBLE
                }
            }
            .doFinally { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Type 1 sets result 1001 before finishing, type 2 only finishes, and any other type just
     * dismisses; the dialog is not cancellable, so it closes only through its button.
     */
    private fun dialogShow(type: Int, msg: String) {
        AlertDialog.Builder(this@ContractConfirmCommissionActivity)
            .setMessage(msg)
            .setPositiveButton("确定") { dialog, which ->
                when (type) {
                    1 -> {//没有分佣设置
                        setResult(1001)
                        finish()
                    }
                    2 -> {//一键分佣返回
                        finish()
                    }
                }
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * 自动分佣
     */
    private fun batchAchievementShare() {
        // Sends the contract id with an empty list; an ok response leads to addAchievementSuccess,
        // otherwise the server message is toasted.
        val param = AutoAchievementShareRequest(uContract.PKDealContract, listOf())
        ApiManager.getInstance().getContractsDetail().batchAchievementShare(param)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    if (it.isok) {
                        addAchievementSuccess()
                    } else {
                        it.msg.toast()
                    }
                }
                .doOnError {
                   "网络异常，请稍后重试".toast()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }


    private fun addAchievementSuccess() {
        val intent = Intent()
        val bundle = Bundle()

        // Receivers are the house-side users followed by the customer-side users, de-duplicated
        // before the phone lookup, e.g. [A, B] and [B, C] give [A, B, C].
        val receivers = splitSettings.map {
            it.pkUser
        }.toMutableList()
        receivers.addAll(splitCustomSettings.map {
            it.pkUser
        })

        // The SMS arguments are the current session user's name and the contract number.
        val model = CreateErpDialogModel(
                erpType = 7,
                houseType = uContract.HouseType,
                pkObject = uContract.PKDealContract,
                cellphones = ErpDialogManager.getSmsReceiversPhones(receivers.distinct()),
                smsArguments = listOf(ErpDialogManager.getSmsReceiverName(Session.getPKUser()),uContract.ContractNumber)
        )

        bundle.putSerializable("erpModel", model)
        intent.putExtras(bundle)
        // The model travels under the "erpModel" extra with result code 1004, and the screen
        // closes right after.
        setResult(1004, intent)
        finish()
    }
}
