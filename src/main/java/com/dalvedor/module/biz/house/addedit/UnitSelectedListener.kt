/*
 * Handles a choice in the rent unit dialog using the i-th entry of the activity's units list. A
 * new unit replaces the rent unit label directly when adding, and goes to the price-adjust flow
 * when editing.
 */
package com.dalvedor.module.biz.house.addedit

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter

internal class UnitSelectedListener(
    private val activity: HouseAddEditActivity
) : Function4<MaterialDialog, BaseQuickAdapter<*, *>, View, Int, Unit> {

    override fun invoke(materialDialog: MaterialDialog, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Picking the unit already shown changes nothing, and the dialog is dismissed on every
        // path. In edit mode this listener leaves the label untouched and only passes the index to
        // jumpToAdjustPrice.
        if (activity.rowRentView.tvRentUnit.text.toString() != activity.units[i]) {
            if (activity.isEdit()) {
                activity.jumpToAdjustPrice(i)
            } else {
                activity.rowRentView.tvRentUnit.text = activity.units[i]
            }
        }
        materialDialog.dismiss()
    }
}
