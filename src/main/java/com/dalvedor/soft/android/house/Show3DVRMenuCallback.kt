/*
 * Handles a choice from the 3D VR bottom menu. It closes the dialog first, then id "0" changes the
 * website display model and "1" changes the stage ID; any other id only closes the dialog.
 */
package com.dalvedor.soft.android.house

import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog

class Show3DVRMenuCallback(
    private val bottomDialog: ListBottomDialog,
    private val fragment: HouseImageVRFragment,
) : (DataBean) -> Unit {
    override fun invoke(bean: DataBean) {
        val (id, _, _) = bean
        bottomDialog.dismiss()
        when (id) {
            "0" -> fragment.changeDisplayModelInWebsite()
            "1" -> fragment.changeVRHouseStageID()
        }
    }
}
