/*
 * Lets the user pick one filter option and sends the choice over EventBus instead of returning an
 * activity result. enterActivity passes the current label, value and a mode number as extras.
 * initView reads them, sets the title, builds the fixed option list for that mode and marks the
 * row whose text matches. Tapping a row updates selectedText and progresss, and the title bar menu
 * posts a VisitProgressEvent with both plus the mode, then closes. In modes 4 and 5 the fifth row
 * opens a date-range dialog, and confirming a range there posts the event and closes directly.
 */
package com.dalvedor.soft.android.presentation

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.list.VisitProgressEvent
import com.dalvedor.module.biz.mine.monthlystatics.view.WholeTendencyView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.pickerview.doubeltimepicker.DoubleDateSelectDialog
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class VisitProgressActivity : BaseLoadingActivity() {
    private var mDoubleTimeSelectDialog: DoubleDateSelectDialog? = null
    private lateinit var progressAdapter: VisitProgressAdapter
    /**
     * Mode number from the intent, or -1 when the extra is absent; only values 0 to 5 get rows in
     * the when below.
     */
    private var progressItem = -1
    private val list: MutableList<ProgressItem> = ArrayList()
    private var selectedText = ""
    /**
     * Value sent with the event. It starts as the incoming selectedProgress and is replaced only
     * by a tap or a confirmed custom range, so confirming without changes sends back the value
     * that came in.
     */
    private var progresss = ""
    /**
     * Captured once when the activity is created, so "today" for the presets and the dialog bounds
     * is fixed at that moment.
     */
    private val todayCalendar = Calendar.getInstance()

    override fun initView() {
        selectedText = intent.getStringExtra("selectedText") ?: ""
        progressItem = intent.getIntExtra("progressItem", -1)
        progresss = intent.getStringExtra("selectedProgress") ?: ""
        when (progressItem) {
            //一看、二看、复看、带看进度
            0, 1, 3 -> findViewById<TitleBar>(R.id.title_bar_progress).setTitleText("带看进度")
            //带看状态
            2 -> findViewById<TitleBar>(R.id.title_bar_progress).setTitleText("带看状态")
            //跟进时间
            4 -> findViewById<TitleBar>(R.id.title_bar_progress).setTitleText("跟进时间")
            //日志时间
            5 -> findViewById<TitleBar>(R.id.title_bar_progress).setTitleText("日志时间")
        }
        progressAdapter = VisitProgressAdapter()
        findViewById<RecyclerView>(R.id.rvProgressList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvProgressList).adapter = progressAdapter
        var selectWithin7Days = ""
        var selectWithin30Days = ""
        var selectWithinAYear = ""
        // The date presets are computed only for the time modes, where they become the row values.
        if (progressItem >= 4) {
            selectWithin7Days = getSelectData(1)
            selectWithin30Days = getSelectData(2)
            selectWithinAYear = getSelectData(3)
        }
        when (progressItem) {
            0 -> {
                list.add(ProgressItem("请选择", false, "0"))
                list.add(ProgressItem("一看", false, "1"))
                list.add(ProgressItem("二看", false, "2"))
                list.add(ProgressItem("复看", false, "3"))
            }
            1 -> {
                list.add(ProgressItem("不限", false, "0"))
                list.add(ProgressItem("一看", false, "1"))
                list.add(ProgressItem("二看", false, "2"))
                list.add(ProgressItem("复看", false, "3"))
            }
            2 -> {
                list.add(ProgressItem("不限", false, "-2"))
                list.add(ProgressItem("有效", false, "1"))
                list.add(ProgressItem("待审", false, "0"))
                list.add(ProgressItem("无效", false, "-1"))
            }
            3 -> {
                list.add(ProgressItem("不限", false, "0"))
                list.add(ProgressItem("首看", false, "1"))
                list.add(ProgressItem("复看", false, "3"))
            }
            // These rows are ordered so that index 4 is the custom entry; the click listener and
            // the dialog callback both reach it by that position.
            4, 5 -> {
                list.add(ProgressItem("不限", false, ""))
                list.add(ProgressItem("近一周", false, selectWithin7Days))
                list.add(ProgressItem("近一月", false, selectWithin30Days))
                list.add(ProgressItem("近一年", false, selectWithinAYear))
                list.add(ProgressItem("自定义", false, "0"))
            }
        }
        // With no incoming label, the first row is chosen and its text kept, which needs a
        // non-empty list. Otherwise every row whose text equals the label is marked, and if none
        // match, no row shows as selected.
        if (selectedText.isEmpty()) {
            list[0].isSelected = true
            selectedText = list[0].text
        } else {
            for (data in list) {
                if (data.text == selectedText) {
                    data.isSelected = true
                }
            }
        }

        progressAdapter.setNewData(list)
        progressAdapter.setOnItemClickListener { adapter, view, position ->
            val item = (adapter as VisitProgressAdapter).getItem(position)
            // In time modes, position 4 opens the picker instead of selecting; that row becomes
            // selected only once a range is confirmed.
            if (progressItem >= 4 && position == 4) {
                showCustomTimePicker()
            } else if (!item!!.isSelected) {
                for (data in adapter.data) {
                    data.isSelected = false
                }
                item.isSelected = true
                selectedText = item.text
                progresss = item.value
                progressAdapter.notifyDataSetChanged()
            }
        }
        // Confirming posts the current label, value and mode, then closes; receivers tell the
        // filters apart by the mode number.
        findViewById<TitleBar>(R.id.title_bar_progress).setOnMenuClickListener {
            EventBus.getDefault()
                .post(
                    VisitProgressEvent(
                        selectedText,
                        progresss,
                        progressItem
                    )
                )
            finish()
        }
    }

    /**
     * Shows a two-date picker whose range runs from five years before todayCalendar up to
     * todayCalendar.
     */
    private fun showCustomTimePicker() {
        val calendar = DateUtils.calendar
        calendar.time = todayCalendar.time
        // 选择前五年
        calendar.add(Calendar.YEAR, -5)

        // The dialog is built once and reused, so its bounds and callback stay those from the
        // first opening.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = DoubleDateSelectDialog(
                this,
                DateUtils.dateShortFormat.format(calendar.time),
                DateUtils.dateShortFormat.format(todayCalendar.time),
                DateUtils.dateShortFormat.format(todayCalendar.time)
            ).apply {
                this.setOnDateSelectFinished { startDate, endData ->
                    for (data in progressAdapter.data) {
                        data.isSelected = false
                    }
                    progressAdapter.data[4].isSelected = true
                    selectedText = progressAdapter.data[4].text
                    // Joins the two dates with a literal dollar sign: start A and end B give
                    // "A$B", the same shape getSelectData returns.
                    progresss = "$startDate$$endData"
                    progressAdapter.notifyDataSetChanged()
                    EventBus.getDefault()
                        .post(
                            VisitProgressEvent(
                                selectedText,
                                progresss,
                                progressItem
                            )
                        )
                    finish()
                }
            }
        }
        // Skips show() while the dialog is already on screen, so repeated taps don't reopen it.
        if (!mDoubleTimeSelectDialog!!.isShowing)
            mDoubleTimeSelectDialog?.show()
    }

    // Builds the "start$end" date range for the preset at the given position
    private fun getSelectData(position: Int): String {
        // Each preset gets its start by passing a Calendar field and offset to
        // WholeTendencyView.getSelectedCalendar, and uses todayCalendar as its end; both are
        // formatted with the dateShortFormat pattern.
        var startTime = ""
        var endTime = ""
        when (position) {
            1 -> {
                val selectedCalendar = WholeTendencyView.getSelectedCalendar(
                    Calendar.DAY_OF_YEAR,
                    -6
                )
                startTime = DateUtils.getTimeByFormat(
                    DateUtils.dateShortFormat.toPattern(),
                    selectedCalendar.time
                )
                endTime = DateUtils.getTimeByFormat(
                    DateUtils.dateShortFormat.toPattern(),
                    todayCalendar.time
                )
            }
            2 -> {
                val selectedCalendar = WholeTendencyView.getSelectedCalendar(
                    Calendar.DAY_OF_WEEK,
                    -30
                )
                startTime = DateUtils.getTimeByFormat(
                    DateUtils.dateShortFormat.toPattern(),
                    selectedCalendar.time
                )
                endTime = DateUtils.getTimeByFormat(
                    DateUtils.dateShortFormat.toPattern(),
                    todayCalendar.time
                )
            }
            3 -> {
                val selectedCalendar = WholeTendencyView.getSelectedCalendar(
                    Calendar.YEAR,
                    -1
                )
                startTime = DateUtils.getTimeByFormat(
                    DateUtils.dateShortFormat.toPattern(),
                    selectedCalendar.time
                )
                endTime = DateUtils.getTimeByFormat(
                    DateUtils.dateShortFormat.toPattern(),
                    todayCalendar.time
                )
            }
        }
        // Any position other than 1 to 3 leaves both parts empty and returns just "$".
        return "$startTime$$endTime"
    }

    override fun getLayoutId() = R.layout.activity_visit_progress

    companion object {
        /**
         * Starts the activity with the three extras that initView reads back under the same keys.
         */
        fun enterActivity(
            activity: Activity,
            selectedText: String,
            selectedProgress: String,
            progressItem: Int
        ) {
            val intent = Intent(activity, VisitProgressActivity::class.java)
            intent.putExtra("selectedText", selectedText)
            intent.putExtra("selectedProgress", selectedProgress)
            intent.putExtra("progressItem", progressItem)
            activity.startActivity(intent)
        }
    }
}
