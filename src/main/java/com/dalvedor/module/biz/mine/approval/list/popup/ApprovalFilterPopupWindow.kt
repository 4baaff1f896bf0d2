/*
 * Shows a drop-down popup with a three-column grid of approval types and start and end date
 * fields, all filled from the ApprovalSearchEntity. Tapping a date opens a date picker; repeat
 * taps within 500 ms are ignored. A picked date is checked against the other field before it is
 * written. Reset clears the grid and both dates. Confirm passes the adapter's selection string and
 * both date texts to the listener, then dismisses. setOnConfirmClickListener has to be called
 * before confirm is tapped, because the listener is lateinit.
 */
package com.dalvedor.module.biz.mine.approval.list.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.list.adapter.ApprovalFilterAdapter
import com.dalvedor.module.biz.mine.approval.list.entity.ApprovalSearchEntity
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import java.util.Calendar

class ApprovalFilterPopupWindow(val context: Context, parent: ViewGroup, private val searchEntity: ApprovalSearchEntity, private val isSingle: Boolean = true, private val isContainsAll: Boolean = false) : PopupWindow(context) {
    /**
     * Time in milliseconds when a picker was last opened, used to drop rapid repeat taps.
     */
    private var lastTime: Long = 0L
    /**
     * Today as a short-format date string, used as the picker's start date when a field is empty.
     */
    private val todayDate = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), DateUtils.getDate())


    private lateinit var mAdapter: ApprovalFilterAdapter

    private lateinit var listener: OnConfirmClickListener

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val view = LayoutInflater.from(context).inflate(R.layout.module_mine_fragment_approval_filter, parent, false)
        contentView = view
        // The background is set together with isOutsideTouchable and isFocusable so that a touch
        // outside the popup dismisses it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
        initView()
        initEvent()
    }

    private fun initView() {
        contentView.run {
            findViewById<RecyclerView>(R.id.mRvApprovalType).run {
                layoutManager = GridLayoutManager(context,3)
                mAdapter = ApprovalFilterAdapter()
                // The selection mode and whether an "all" item is included are passed to the
                // adapter before its data is loaded.
                mAdapter.isSingle = isSingle
                mAdapter.isContainsAll = isContainsAll
                adapter=mAdapter
                mAdapter.initData(searchEntity.approvalTypes)
            }
            findViewById<TextView>(R.id.mTvStartDate).text = searchEntity.startTime
            findViewById<TextView>(R.id.mTvEndDate).text = searchEntity.endTime
        }
    }

    fun initEvent() {
        contentView.run {
            findViewById<TextView>(R.id.mTvStartDate).setOnClickListener {
                val startDate = findViewById<TextView>(R.id.mTvStartDate).text.toString()
                // An empty start field opens the picker on today; flag 0 marks the start field.
                showTimePicker(if (TextUtils.isEmpty(startDate)) todayDate else startDate, 0)
            }
            findViewById<TextView>(R.id.mTvEndDate).setOnClickListener {
                val endDate = findViewById<TextView>(R.id.mTvEndDate).text.toString()
                showTimePicker(if (TextUtils.isEmpty(endDate)) todayDate else endDate, 1)
            }
            // Reset changes only what the popup shows: it clears every item, marks the first item
            // and blanks both dates. Nothing reaches the listener until confirm is tapped.
            findViewById<ShapeTextView>(R.id.mBtReset).setOnClickListener {
                mAdapter.list.forEach {
                    it.isSelect = false
                }
                mAdapter.list[0].select = true
                mAdapter.notifyDataSetChanged()
                findViewById<TextView>(R.id.mTvStartDate).text = ""
                findViewById<TextView>(R.id.mTvEndDate).text = ""
            }
            findViewById<ShapeTextView>(R.id.mBtConfirm).setOnClickListener {
                // A date field that was never set is passed as an empty string.
                listener.onConfirmClick(mAdapter.getSelect(),findViewById<TextView>(R.id.mTvStartDate).text.toString(),findViewById<TextView>(R.id.mTvEndDate).text.toString())
                dismiss()
            }
        }
    }

    override fun showAsDropDown(anchor: View?) {
        // On API 24 only, the popup is placed by hand at the anchor's bottom-left corner on
        // screen. The height becomes the space left below the anchor only when it is MATCH_PARENT
        // or at least the screen height. For example, a 1920 px screen and an anchor at y 200 that
        // is 100 px tall give a height of 1620. WRAP_CONTENT (-2) is left unchanged.
        if (Build.VERSION.SDK_INT == 24) {
            val location = IntArray(2)
            anchor!!.getLocationOnScreen(location)
            val defHeight = height
            if(defHeight==ViewGroup.LayoutParams.MATCH_PARENT||getDisplayMetrics().heightPixels<=defHeight) height = getDisplayMetrics().heightPixels - location[1] - anchor.height
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.height)
            update()
        } else {
            super.showAsDropDown(anchor)
        }
    }


    private fun getDisplayMetrics(): DisplayMetrics {
        return context.resources.displayMetrics
    }



    /**
     * 时间选择器
     * @param flag 0：开始时间  1： 截止时间
     */
    private fun showTimePicker(today: String, flag: Int) {
        val time = System.currentTimeMillis()
        // Taps less than 500 ms after the previous picker opened are ignored.
        if (time - lastTime < 500) return
        lastTime = time
        val selectDate = Calendar.getInstance()
        selectDate.time = DateUtils.formatTimeToDate(DateUtils.dateShortFormat, today)
        val todayDate = Calendar.getInstance()
        todayDate.time = DateUtils.getDate()
        val limitDate = Calendar.getInstance()
        //审批在1个月以内，其他在5年内
        if (searchEntity.enterType == 0) limitDate[todayDate.get(Calendar.YEAR), todayDate.get(Calendar.MONTH) - 1] = todayDate.get(Calendar.DAY_OF_MONTH) else limitDate[todayDate.get(Calendar.YEAR) - 5, todayDate.get(Calendar.MONTH)] = todayDate.get(Calendar.DAY_OF_MONTH)
        // The picker opens on the field's current date or on today, and only dates from limitDate
        // up to today can be chosen. The chosen date is formatted with the short pattern and then
        // validated.
        TimePickerView.Builder(context).isDialog(true).setType(TimePickerView.Type.YEAR_MONTH_DAY).setDate(selectDate).setRangDate(limitDate, todayDate).selectListener { date, _ ->
            val target = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), date)
            checkDateRationality(target, flag)
        }.build().show()
    }

    /**
     * 校验开始时间和结束时间是否合法
     * @param date 选中的开始时间/结束时间
     * @param flag 0：开始时间  1： 结束时间
     */
    private fun checkDateRationality(date: String, flag: Int) {
        // The bound that was not picked is read back from its own TextView.
        val startDate = if (flag == 0) date else contentView.findViewById<TextView>(R.id.mTvStartDate).text.toString()
        val endDate = if (flag == 1) date else contentView.findViewById<TextView>(R.id.mTvEndDate).text.toString()
        // Order is checked only when both dates are present. after() is strict, so a start equal
        // to the end is accepted.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            //校验开始时间和结束时间是否合法
            if (DateUtils.formatTimeToDate(DateUtils.dateShortFormat, startDate).after(DateUtils.formatTimeToDate(DateUtils.dateShortFormat, endDate))) {
                //toast提示日期错误
                ToastUtils.showCustomToast(R.layout.module_mine_toast_approval_date)
                // An invalid range leaves both fields unchanged.
                return
            }
        }
        // Both fields are rewritten; the one that was not picked gets its own text back.
        contentView.findViewById<TextView>(R.id.mTvStartDate).text = startDate
        contentView.findViewById<TextView>(R.id.mTvEndDate).text = endDate
    }

    fun setTimeTitleText(text: String) {
        contentView.findViewById<TextView>(R.id.mTvScreeningTitle).text = text
    }

    /**
     * Wraps the lambda in OnConfirmClickListener; a later call replaces the earlier listener.
     */
    fun setOnConfirmClickListener(listener:(select:String,startTime:String,endTime:String)->Unit){
        this.listener = object : OnConfirmClickListener {
            override fun onConfirmClick(select:String,startTime:String,endTime:String) {
                listener(select,startTime,endTime)
            }
        }
    }


    interface OnConfirmClickListener {
        fun onConfirmClick(select:String,startTime: String, endTime: String)
    }
}
