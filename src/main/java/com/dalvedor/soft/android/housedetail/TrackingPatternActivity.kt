/*
 * Edits a list of preset tracking phrases, one EditText per child of tracking_pattern_container,
 * stored as a JSON string array in shared preferences. The businessType extra chooses the store: 0
 * uses the house key, any other value uses the demand key. Saving from the title bar menu writes
 * the texts in child order, posts RefreshTrackPattern so other screens can reload, and finishes.
 */
package com.dalvedor.soft.android.housedetail

import android.text.InputFilter
import android.widget.EditText
import android.widget.LinearLayout
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.event.RefreshTrackPattern
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.soft.android.Presentation.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus

class TrackingPatternActivity: BaseLoadingActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_tracking_pattern
    }

    override fun initView() {
        val businessType = intent.getIntExtra("businessType",0)
        val container = window.decorView.findViewById<LinearLayout>(R.id.tracking_pattern_container)
        findViewById<TitleBar>(com.dalvedor.optimize.R.id.title_bar).setOnMenuClickListener {
            val listTracking = arrayListOf<String>()
            // Every child of the container must be an EditText, or the cast throws. Empty fields
            // are saved as empty strings, so the stored list always has one entry per field.
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                val edit = child as EditText
                listTracking.add(edit.text.toString())
            }

            SharedPrefUtils.putString(this, if (businessType==0) "house_tracking_pattern" else "demand_tracking_pattern", Gson().toJson(listTracking))
            EventBus.getDefault().post(RefreshTrackPattern())
            finish()
        }
        // When nothing is stored, the default is a one-item array, so only the first field is
        // pre-filled.
        val tracking = SharedPrefUtils.getString(this,  if (businessType==0) "house_tracking_pattern" else "demand_tracking_pattern", if (businessType==0) "[\"业主电话无效\"]" else "[\"客户电话无效\"]")
        val listTracking =
            Gson().fromJson<ArrayList<String>>(
                tracking,
                object : TypeToken<ArrayList<String>>() {}.type
            )
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            val edit = child as EditText
            // Fills fields in order. For example, a stored ["a","b"] with four fields fills two
            // and leaves two blank. Extra stored entries beyond the field count are ignored.
            if (listTracking.size > i) {
                edit.setText(listTracking[i])
            }
            // Limits each phrase to 200 characters.
            edit.filters = arrayOf(InputFilter.LengthFilter(200))
        }
    }
}
