/*
 * Lays out four FilterNavigation items in a frame and labels them with one of two label sets.
 * initView inflates the layout, binds the items and calls reset. reset picks the labels by
 * isTracking and clears selection on all four items. Changing isTracking has no effect until reset
 * is called again.
 */
package com.dalvedor.soft.android.tracking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalvedor.module.sdk.ui.filter.FilterNavigation
import com.dalvedor.soft.android.Presentation.R

class TrackingFilterLayout @JvmOverloads constructor(
    context: Context, attrs:
    AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var filterType: FilterNavigation
    lateinit var filterTime: FilterNavigation
    lateinit var filterStaff: FilterNavigation
    lateinit var filterReset: FilterNavigation
    /**
     * Declared above the init block, so it is already true when init calls reset; placed below, it
     * would still be false at that first call.
     */
    var isTracking = true

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_tracking_filter, this)
        filterType = findViewById(R.id.nav_item_tracking_type)
        filterTime = findViewById(R.id.nav_item_tracking_time)
        filterStaff = findViewById(R.id.nav_item_tracking_staff)
        filterReset = findViewById(R.id.nav_item_reset)
        // Only the reset item has its image hidden.
        filterReset.setImageVisible(false)
        reset()
    }

    fun reset() {
        if (isTracking) {
            filterType.init("类型")
            filterTime.init("时间")
            filterStaff.init("员工")
            filterReset.init("重置")
        }else{
            filterType.init("状态")
            filterTime.init("进度")
            filterStaff.init("带看人")
            filterReset.init("重置")
        }
        // Selection is cleared in both modes, so reset also drops any highlighted filter.
        filterType.setSelected(false)
        filterTime.setSelected(false)
        filterStaff.setSelected(false)
        filterReset.setSelected(false)

    }


}
