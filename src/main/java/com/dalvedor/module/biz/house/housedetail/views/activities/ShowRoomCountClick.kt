/*
 * Click handler for a LinearLayout that shows a DoubleClickDialog with the room-count text
 * captured at construction, using the activity's support fragment manager and the
 * "DoubleClickDialog" tag.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.widget.LinearLayout
import com.dalvedor.module.biz.house.list.DoubleClickDialog
import kotlin.jvm.internal.Lambda

internal class ShowRoomCountClick(private val roomCount: String, private val activity: HouseDetailActivity) : Lambda<Unit>(1), Function1<LinearLayout, Unit> {
    override operator fun invoke(it: LinearLayout) {
        DoubleClickDialog.newInstance(roomCount).show(activity.supportFragmentManager, "DoubleClickDialog")
    }
}
