/*
 * Handles a group picked in a bottom list dialog by recording a tracking event, then regrouping
 * the current image or saving the passed photo.
 */
package com.dalvedor.soft.android.house

import android.content.Intent
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module_common.utils.toast

internal class GroupingMenuSelection(
    private val bottomDialog: ListBottomDialog,
    private val data: Intent?,
    private val owner: HouseStaticImageFragment
) : Function1<DataBean, Unit> {
    override fun invoke(dataBean: DataBean) {
        val (value) = dataBean
        // A value of "-1" leaves the dialog open; any other value must parse as an Int.
        if (value == "-1") return
        bottomDialog.dismiss()
        // The tracked type is one above the group index, so "0" sends 1.
        TrackUtil.add(476, "", hashMapOf<String, Any>(Pair("type", (value.toInt() + 1))))
        val fromCreateData = data
        if (null == fromCreateData) {
            with(owner) {
                mCurrentImage?.let {
                    // Create-flow images go straight into the local database with a toast and grid
                    // refresh, bypassing the view model.
                    if (isFromCreate) {
                        it.groupType = value.toInt()
                        SQLiteManager.daoSession.houseImagesEntityDao.insertOrReplace(it)
                        "分组成功".toast()
                        refreshGridImages()
                        return
                    }
                    if (it.groupType == value.toInt()) {
                        return
                    }
                    houseImageViewModel.updateImageGroup(it, value.toInt())
                }
            }
        } else {
            owner.saveLocalPhoto(fromCreateData, value.toInt())
        }
    }
}
