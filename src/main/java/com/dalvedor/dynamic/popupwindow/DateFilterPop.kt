/*
 * Shows a date-range filter popup with two ways to choose: a list of preset ranges and a pair of
 * custom start and end date pickers. Tapping a preset computes both dates in the adapter and calls
 * onSelectListener with the preset label. On the custom path, the pickers fill the text fields and
 * selectStartDate/selectEndDate; the confirm button then re-parses the text, checks the order and
 * reports the range with a fixed custom label. Presets set adapterSelectIndex and confirm clears
 * it, so at most one row is highlighted.
 */
package com.dalvedor.dynamic.popupwindow

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import java.util.Calendar
import java.util.Date

/**
 * 时间段筛选弹窗
 */
class DateFilterPop(context: Context) : AbstractFilterPopupWindow(context, R.layout.layout_date_filter) {

    /**
     * Preset labels; the click handler's when matches these exact strings, so renaming one also
     * needs its branch changed, or a tap leaves the dates unchanged.
     */
    private val array = arrayListOf("不限","当天","昨天","本月","最近7天","最近30天")
    /**
     * Index into array of the highlighted preset, or -1 when none is highlighted; the adapter
     * reads it on every bind.
     */
    var adapterSelectIndex = -1
    /**
     * Captured once at construction, so the pickers' initial date and lower bound stay tied to the
     * moment the popup was created.
     */
    private val todayCalendar = Calendar.getInstance()
    /**
     * Latest chosen range, written by the pickers, by confirm and by preset taps, and passed to
     * onSelectListener.
     */
    private var selectStartDate = Date()
    private var selectEndDate = Date()
    private var adapter: Adapter? = null

    private lateinit var mPvSelectStartTime: TimePickerView
    private lateinit var mPvSelectEndTime: TimePickerView

    /**
     * Receives the start, the end and a label: either the tapped preset text or the fixed custom
     * label.
     */
    var onSelectListener: ((startTime: Date, endTime: Date, dateText: String) -> Unit)? = null

    init {
        val lv = mView.findViewById<RecyclerView>(R.id.lv_dropdown_time)
        adapter = Adapter()
        adapter!!.addData(array)
        lv.adapter = adapter
        lv.layoutManager = LinearLayoutManager(context)

        // Tapping the dimmed area closes the popup without reporting any choice.
        mView.findViewById<View>(R.id.dim_view).setOnClickListener { dismiss() }


        //################## 自定义时间选择 #################///
        val et_min = mView.findViewById<TextView>(R.id.et_min_date)
        val et_max = mView.findViewById<TextView>(R.id.et_max_date)

        val tv_confirm = mView.findViewById<TextView>(R.id.tv_confirm)

        // Picker range runs from five years before todayCalendar to five years after construction
        // time.
        val startDate = DateUtils.getCalendar()
        startDate.time = todayCalendar.time
        startDate.add(Calendar.YEAR, -5)

        val endDate = DateUtils.getCalendar()
        endDate.add(Calendar.YEAR, 5)

        // Picking a start date only fills the text field and selectStartDate; nothing is reported
        // until confirm is pressed.
        mPvSelectStartTime = TimePickerView.Builder(context)
            .selectListener(TimePickerView.OnSelectListener { aDate, _ ->
                val aCalendar = Calendar.getInstance()
                aCalendar.time = aDate
                et_min.text = DateUtils.getTimeByFormat("yyyy.MM.dd", aDate)
                selectStartDate = aDate
            })
            .setType(TimePickerView.Type.YEAR_MONTH_DAY).setLabel(
                "年",
                "月",
                "日",
                "",
                "",
                ""
            ).setDividerColor(Color.DKGRAY).setContentSize(20).setDate(todayCalendar)
            .setRangDate(startDate, endDate).build()

        // Same setup as the start picker, but it writes the end field and selectEndDate.
        mPvSelectEndTime = TimePickerView.Builder(context)
            .selectListener(TimePickerView.OnSelectListener { aDate, _ ->
                val aCalendar = Calendar.getInstance()
                aCalendar.time = aDate
                et_max.text = DateUtils.getTimeByFormat("yyyy.MM.dd", aDate)
                selectEndDate = aDate
            })
            .setType(TimePickerView.Type.YEAR_MONTH_DAY).setLabel(
                "年",
                "月",
                "日",
                "",
                "",
                ""
            ).setDividerColor(Color.DKGRAY).setContentSize(20).setDate(todayCalendar)
            .setRangDate(startDate, endDate).build()

        et_min.setOnClickListener {
            mPvSelectStartTime.showInView(mView as ViewGroup?)
        }
        et_max.setOnClickListener {
            mPvSelectEndTime.showInView(mView as ViewGroup?)
        }

        tv_confirm.setOnClickListener {
            // The highlight is cleared before validation, so a custom confirm removes any preset
            // highlight even if the checks below fail.
            adapterSelectIndex = -1
            adapter!!.notifyDataSetChanged()
            val startStr = et_min.text.toString()
            val endStr = et_max.text.toString()
            // Both fields must be filled; if either is empty, a warning is shown and the popup
            // stays open.
            if(TextUtils.isEmpty(startStr)|| TextUtils.isEmpty(endStr)){
                ToastUtils.showWarnMsg(context, "请选择自定义日期")
                return@setOnClickListener
            }
            // Dates are rebuilt from the displayed text; if parsing throws, both ends fall back to
            // the same DateUtils.getDate() value.
            try {
                selectStartDate = DateUtils.formatTimeToDate(DateUtils.getDateShortPointFormat(), startStr)
                selectEndDate = DateUtils.formatTimeToDate(DateUtils.getDateShortPointFormat(), endStr)
            }catch (e:Exception){
                selectStartDate = DateUtils.getDate()
                selectEndDate = DateUtils.getDate()
            }

            // Compares epoch milliseconds, so equal dates pass; a start later than the end shows a
            // toast and keeps the popup open.
            if (selectStartDate.time > selectEndDate.time) {
                Toast.makeText(context, "开始时间大于结束时间！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener

            }
            // The popup closes before the listener runs.
            dismiss()
            onSelectListener?.invoke(
                selectStartDate,
                selectEndDate,
                "自定义"
            )
        }
    }
    private inner class Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_date_filter) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val tv = helper.getView<TextView>(R.id.simple_text)
            tv.text = item
            // With -1, every row gets the default colour; otherwise only the row whose text equals
            // the selected label turns blue.
            if (adapterSelectIndex == -1) {
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_282B32))
            } else {
                if (array[adapterSelectIndex] == item) {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue))
                } else {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_282B32))
                }
            }
            tv.setOnClickListener {
                // indexOf returns the first match, so labels must stay unique for the highlight to
                // follow the tapped row.
                adapterSelectIndex = array.indexOf(item)
                adapter!!.notifyDataSetChanged()
                // Both calendars start at the current moment, so computed dates keep the current
                // time of day.
                val calendar = Calendar.getInstance()
                val calendar1 = Calendar.getInstance()
                when(item){
                    "当天"->{
                        selectStartDate=DateUtils.getDate()
                        selectEndDate=DateUtils.getDate()
                    }
                    "昨天"->{
                        // Start and end are the same instant one day back; for example, tapping at
                        // 14:00 on the 10th gives 14:00 on the 9th for both.
                        calendar.add(Calendar.DATE, -1)
                        selectStartDate = calendar.time
                        selectEndDate = calendar.time
                    }
                    "本月"->{
                        calendar.set(Calendar.DAY_OF_MONTH,1)
                        selectStartDate = calendar.time
                        // Moving one month ahead and then setting day 0 rolls back to the last day
                        // of this month: on 15 March this goes to 15 April, then to 31 March.
                        calendar1.add(Calendar.MONTH, 1)
                        calendar1.set(Calendar.DAY_OF_MONTH, 0)
                        selectEndDate = calendar1.time
                    }
                    "最近7天"->{
                        // Start is now minus 7 days and end is now; for example, 14:00 on the 10th
                        // gives the 3rd at 14:00 to the 10th at 14:00. The 30-day branch works the
                        // same way.
                        calendar.add(Calendar.DATE, -7)
                        selectStartDate = calendar.time
                        selectEndDate = calendar1.time
                    }
                    "最近30天"->{
                        calendar.add(Calendar.DATE, -30)
                        selectStartDate = calendar.time
                        selectEndDate = calendar1.time
                    }
                    "不限"->{
                        // The unlimited choice is expressed as fixed wide bounds that
                        // DateUtils.dateFormat parses from literal timestamps.
                        selectStartDate = DateUtils.dateFormat.parse("2000-01-01 00:00:00");
                        selectEndDate = DateUtils.dateFormat.parse("2100-01-01 00:00:00");
                    }
                }

                // Unlike confirm, a preset tap reports the range without dismissing the popup.
                onSelectListener?.invoke(
                    selectStartDate,
                    selectEndDate,
                    item
                )
            }
        }
    }

}
