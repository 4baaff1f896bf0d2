/*
 * Handles a choice in the elevator picker dialog. It writes the chosen entry from the activity's
 * elevators list into the elevator row's text.
 */
package com.dalvedor.module.biz.house.addedit

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter

internal class ElevatorSelectedListener(
    private val activity: HouseAddEditActivity
) : Function4<MaterialDialog, BaseQuickAdapter<*, *>, View, Int, Unit> {


    override fun invoke(
        materialDialog: MaterialDialog,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // The cancel label "取消" must match exactly, and choosing it only closes the dialog and
        // keeps the current elevator value. i indexes elevators directly, so that list has to line
        // up with the adapter's items.
        if (activity.elevators[i] == "取消") {
            materialDialog.dismiss()
        } else {
            activity.rowElevatorView.tvElevator.text = activity.elevators[i]
            materialDialog.dismiss()
        }
    }
}
