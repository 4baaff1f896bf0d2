/*
 * A dialog for creating a contract: the user types a name and picks a template, and onSureClick
 * receives both. initData requests the templates for houseType from ContractApi on an IO thread
 * and keeps them, on the main thread, only when the response is ok. Tapping the template row lists
 * the template names in a CommonListDialog, and the chosen name is mapped back to its template ID.
 * The sure button checks both inputs; if either is missing it shows a toast and the dialog stays
 * open.
 */
package com.dalvedor.module.biz.mine.contract.dialog

import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.DialogContractCreateBinding
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractTemplateRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContractCreateDialog(activity: ComponentActivity, val houseType: Int) :
    BaseViewBindingDialog<DialogContractCreateBinding>(
        activity
    ) {
    companion object {
        fun create(activity: ComponentActivity, houseType: Int): ContractCreateDialog {
            return ContractCreateDialog(activity, houseType)
        }
    }

    /**
     * Called once per successful confirm, before the dialog is dismissed.
     */
    var onSureClick: ((contractName: String, templateId: Int) -> Unit)? = null
    /**
     * Stays null until a successful response arrives, and while it is null, tapping the template
     * row does nothing.
     */
    private var templates: List<ContractTemplateRes>? = null

    override fun initData() {
        getTypeContractTemplates()
    }

    /**
     * -1 means no template has been chosen yet, and the sure button's check relies on that value.
     */
    private var templateId = -1
    override fun convertView(binding: DialogContractCreateBinding) {
        binding.tvCancel.setOnShakeLessClickListener {
            dismiss()
        }
        binding.tvSure.setOnShakeLessClickListener {
            // The name is trimmed, so a name of only spaces counts as empty.
            val contractName = binding.etContractName.text.toString().trim()
            if (TextUtils.isEmpty(contractName)) {
                "请输入合同名称".toast()
                return@setOnShakeLessClickListener
            }
            if (templateId == -1) {
                "请选择合同模版".toast()
                return@setOnShakeLessClickListener
            }
            // If no callback is set, the dialog still closes without reporting anything.
            onSureClick?.invoke(contractName, templateId)
            dismiss()
        }

        binding.llContractTemplate.setOnShakeLessClickListener {
            templates?.let { list ->
                val list1 = list.map { it.Name }.toMutableList()
                val dialog = CommonListDialog.create(activity, list1)
                // The chosen name is looked up with indexOf. So if two templates share a name, the
                // ID of the first one in the list is taken.
                dialog.onSureClick = { name ->
                    templateId = list[list1.indexOf(name)].DealContractTemplateID
                    binding.tvContractTemplate.text = name
                    binding.tvContractTemplate.setTextColor(ContextCompat.getColor(activity,R.color.color_282b32))
                }
                dialog.show()
            }
        }
    }


    override fun onShow() {
    }

    override fun onDestroyDialog() {
    }

    override fun onDismiss() {
    }

    private fun getTypeContractTemplates() {
        // Results are delivered on the main thread, so templates is only written from the UI
        // thread that also reads it.
        ApiManager.instance.getApiMenu(Session.SyncServer, ContractApi::class.java)
            .getTypeContractTemplates(Session.getPKCompany(), -1, houseType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { bean ->
                if(bean.isOk){
                    // A response that is not ok, or has null data, leaves templates unchanged.
                    bean.data?.let { data -> templates = data }
                }
            }.subscribe(RxKtSchedulers.observable)
    }
}
