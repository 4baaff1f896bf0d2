/*
 * Handles clicks from the title editing dialog: confirm copies the typed text into the model title
 * and closes the dialog, while the other button opens title selection with request code 2.
 */
package com.dalvedor.module.biz.house.douyin

import android.view.View
import com.dalvedor.module.biz.house.R

class InitVideoEventClickHandler(private val activity: DouyinVideoPreviewActivity) : (View) -> Unit {

    override fun invoke(view: View) {

        if (view.id == R.id.bt_confirm) {
            activity.model.title = activity.editDialog?.editContent?.text.toString()
            activity.editDialog?.dismissAllowingStateLoss()
        } else if (view.id == R.id.tv_select_other) {
            SelectOtherTitleActivity.startActivityForResult(
                activity,
                activity.model.title,
                2
            )
        }

    }
}
