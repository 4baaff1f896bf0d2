/*
 * Shows a list of houses that can be linked to a sale or rent record, keeps at most one of them
 * selected, and reports the choice to the caller. The caller builds the dialog with create and
 * assigns onHouseListener and onIgnoreListener. The base dialog's convertView then wires up the
 * buttons and the list. The selection state lives in each entity's isSelectOn flag inside the
 * adapter's data, and the bind button reads those flags when it is tapped.
 */
package com.dalvedor.module.biz.house.dialog

import androidx.activity.ComponentActivity
import com.dalvedor.module.biz.house.adapter.SaleAndRentItemAdapter
import com.dalvedor.module.biz.house.databinding.DialogRentAndSaleBinding
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast

//出售和出租信息关联提示弹框
class SaleAndRentDialog(activity: ComponentActivity, private val leftDesc: String, private val houses: List<HouseListEntity>) :
    BaseViewBindingDialog<DialogRentAndSaleBinding>(activity) {

    companion object {
        fun create(
            activity: ComponentActivity,
            leftDesc: String,
            houses: List<HouseListEntity>
        ): SaleAndRentDialog {
            return SaleAndRentDialog(activity, leftDesc, houses)
        }
    }

    private val adapter: SaleAndRentItemAdapter = SaleAndRentItemAdapter()

    var onHouseListener: ((HouseListEntity) -> Unit)? = null
    var onIgnoreListener: (() -> Unit)? = null

    override fun onShow() {

    }

    override fun initData() {
    }

    override fun convertView(binding: DialogRentAndSaleBinding) {
        binding.tvCancel.text = leftDesc
        binding.tvCancel.setOnShakeLessClickListener {
            // The left button works as either cancel or ignore: when its label is "取消" it only
            // closes the dialog, and with any other label it also fires onIgnoreListener.
            if ("取消" != leftDesc) {
                onIgnoreListener?.invoke()
            }
            dismiss()
        }

        binding.tvBind.setOnShakeLessClickListener {
            val selectItems = adapter.data.filter { it.isSelectOn }
            if (selectItems.isEmpty()) {
                "请选择要关联的房源".toast()
                return@setOnShakeLessClickListener
            }
            // Only the first selected house is reported; after any checkbox tap, the handler below
            // leaves at most one flag set.
            onHouseListener?.invoke(selectItems[0])
            dismiss()
        }

        //房源列表处理
        binding.rvList.adapter = adapter
        // Preselects the first house by changing the caller's own entity; houses must be
        // non-empty, or this index throws.
        houses[0].isSelectOn = true
        adapter.setNewData(houses)
        adapter.setOnItemChildClickWithTagListener { _, holder, tag ->
            if ("checkBox" == tag) {
                val position = holder.getListPosition()
                // Radio-style toggle: with A selected, tapping B clears A and selects B; tapping B
                // again clears it, so none is selected and the bind button shows the toast.
                adapter.data.forEachIndexed { index, itemData ->
                    if (index == position) {
                        itemData.isSelectOn = !itemData.isSelectOn
                    } else {
                        itemData.isSelectOn = false
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }

        adapter.setOnItemShakeLessClickListener { _, position ->
            val data = adapter.data[position]
            // valueOf throws if the entity's HouseType string matches no enum constant name.
            Launcher.enterHouseDetail(HouseType.valueOf(data.HouseType), data.PKHouse, data.PKHouseDeal, 1);
        }
    }

    override fun onDestroyDialog() {

    }

    override fun onDismiss() {

    }
}
