/*
 * Draws visitor counts as a vertical bar chart covering the last seven days. The constructor
 * inflates a layout that holds a BarChart and configures it once. Touch is turned off. The x axis
 * takes its labels from a fixed array built at that moment. Only the left y axis is shown,
 * starting at zero with dashed grid lines. setData maps each model to a bar whose x is its list
 * index and whose height is visitCount, then redraws with an animation. Bars and day labels are
 * matched only by index, so the order of the list decides which day each bar is shown under.
 */
package com.dalvedor.module.sdk.ui.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.net.apis.wzVisitors.HouseVisitItemModel
import com.dalvedor.module.sdk.utils.DateUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

import java.util.Calendar
import java.util.Date

class VisitorBarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_chart_bar_visitor, this, true)
        initView()
    }

    private fun initView() {

        findViewById<BarChart>(R.id.barChart).apply {

            setTouchEnabled(false)

            // 设置最大显示条数
            setMaxVisibleValueCount(60)
            // 禁止缩放
            setPinchZoom(false)
            // 无背景投影
            setDrawBarShadow(false)
            setDrawGridBackground(false)
            // Labels for the last seven days, one calendar stepped back day by day
            val calendar = Calendar.getInstance()
            // The seven labels are built once, when the view is created, and setData does not
            // refresh them. Index 0 is today and index 1 is yesterday. The later entries share one
            // calendar whose shifts add up in order: minus 2 days, then minus 1 four more times.
            // So if today is the 10th, indices 2 to 6 format the 8th, 7th, 6th, 5th and 4th.
            val values = arrayOf(
                "今天", "昨天",
                calendar.let {
                    it.add(Calendar.DATE, -2)
                    DateUtils.dateMonthShortFormat.format(Date(it.timeInMillis))
                },
                calendar.let {
                    it.add(Calendar.DATE, -1)
                    DateUtils.dateMonthShortFormat.format(Date(it.timeInMillis))
                },
                calendar.let {
                    it.add(Calendar.DATE, -1)
                    DateUtils.dateMonthShortFormat.format(Date(it.timeInMillis))
                },
                calendar.let {
                    it.add(Calendar.DATE, -1)
                    DateUtils.dateMonthShortFormat.format(Date(it.timeInMillis))
                },
                calendar.let {
                    it.add(Calendar.DATE, -1)
                    DateUtils.dateMonthShortFormat.format(Date(it.timeInMillis))
                },
            )
            // A whole-number step keeps the axis labels on bar indices rather than on fractional
            // positions between bars.
            xAxis.granularity = 1f
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    // The axis value is truncated to an Int and used as an index into values, so
                    // labels exist only for x positions 0 through 6.
                    return values[value.toInt()]
                }
            }
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.textSize = 10f
            xAxis.textColor = ContextCompat.getColor(context, R.color.color_7D8082)

            axisRight.isEnabled = false
            // The same 2dp length is used for both the dash and the gap of the grid lines, with no
            // phase offset.
            val dashLength = DimenUtils.dp2px(context, 2f).toFloat()
            axisLeft.enableGridDashedLine(dashLength, dashLength, 0f)
            axisLeft.setDrawGridLines(true)
            // Counts are whole numbers, so the left axis steps by 1 and starts at zero, which
            // makes every bar rise from a zero baseline.
            axisLeft.granularity = 1f
            axisLeft.axisMinimum = 0f
            axisLeft.textSize = 10f
            axisLeft.textColor = ContextCompat.getColor(context, R.color.color_7D8082)

            description.isEnabled = false
            legend.isEnabled = false
        }
    }

    fun setData(list: List<HouseVisitItemModel>) {

        // Each bar's x is its list index and its height is visitCount, with itemName attached as
        // entry data. For example, counts [5, 3] give a bar of height 5 over "今天" and one of
        // height 3 over "昨天".
        val barEntry = list.mapIndexed { index, it ->
            BarEntry(index.toFloat(), it.visitCount.toFloat(), it.itemName)
        }

        // The label is empty because the legend is disabled.
        val barDataSet = BarDataSet(barEntry, "")
        barDataSet.color = ContextCompat.getColor(context, R.color.color_0F8CFF_blue)
        // The data is bound to the left axis because the right axis is disabled.
        barDataSet.axisDependency = YAxis.AxisDependency.LEFT
        barDataSet.setDrawValues(false)

        // Bar width is measured in x-axis units. With bars placed one unit apart, 0.24 leaves 0.76
        // of empty space between neighbours.
        val barData = BarData(listOf(barDataSet))

        // 设置宽度
        barData.barWidth = 0.24f

        // This is set before the data is assigned, so the x range computed at that point is padded
        // by half a bar on each side and the end bars are not clipped.
        findViewById<BarChart>(R.id.barChart).setFitBars(true)
        findViewById<BarChart>(R.id.barChart).data = barData
        // The bars grow from the baseline over 1400 ms, and invalidate requests the redraw.
        findViewById<BarChart>(R.id.barChart).animateY(1400)
        findViewById<BarChart>(R.id.barChart).invalidate()
    }

}
