/*
 * Draws visitor counts per named item as a bar chart whose x axis carries item names. The
 * constructor inflates a layout holding a BarChart and styles it once: touch off, dashed grid and
 * x-axis lines, and both y axes starting at zero with a whole-number step. The left axis is
 * hidden, leaving the right one as the visible scale. setData replaces the x-axis label formatter
 * with names taken from the new list and then builds one bar per item at its list index. This
 * keeps labels and bars matched index by index for each new list.
 */
package com.dalvedor.module.sdk.ui.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.extensions.takeReplaceWith
import com.dalvedor.module.sdk.net.apis.wzVisitors.HouseVisitItemModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class VisitorHorizontalBarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_chart_bar_horizontal_visitor, this, true)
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

            // The same 2dp length is used for both the dash and the gap on the grid and x-axis
            // lines.
            val dashLength = DimenUtils.dp2px(context, 2f).toFloat()
            axisRight.enableGridDashedLine(dashLength, dashLength, 0f)
            axisRight.setDrawGridLines(true)
            // Both y axes get the same zero minimum and step of 1. The left axis is disabled, but
            // the data set is still bound to it.
            axisRight.granularity = 1f
            axisRight.axisMinimum = 0f
            axisRight.textSize = 10f
            axisRight.gridLineWidth = 0f
            axisRight.textColor = ContextCompat.getColor(context, R.color.color_7D8082)

            axisLeft.enableGridDashedLine(dashLength, dashLength, 0f)

            axisLeft.setDrawGridLines(true)
            axisLeft.granularity = 1f
            axisLeft.axisMinimum = 0f
            axisLeft.textSize = 10f
            axisLeft.gridLineWidth = 0f
            axisLeft.textColor = ContextCompat.getColor(context, R.color.color_7D8082)
            axisLeft.isEnabled = false

            xAxis.isGranularityEnabled = true
            xAxis.granularity = 1f
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.textSize = 10f
            xAxis.enableAxisLineDashedLine(dashLength, dashLength, 0f)
            xAxis.textColor = ContextCompat.getColor(context, R.color.color_7D8082)

            description.isEnabled = false
            legend.isEnabled = false

            // 设置Bar填充满
            setFitBars(true)
        }
    }

    fun setData(list: List<HouseVisitItemModel>) {
        // Each label is the item name passed through takeReplaceWith(6, "..."). The list is
        // rebuilt on every call, so the labels always follow the current list.
        val values = list.map {
            it.itemName.takeReplaceWith(6, "...")
        }

        // The formatter indexes values with the truncated axis value, so labels exist only for x
        // positions 0 to list.size - 1.
        findViewById<BarChart>(R.id.barChart).xAxis.valueFormatter =
            object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return values[value.toInt()]
                }
            }

        findViewById<BarChart>(R.id.barChart).setFitBars(true)

        // Each bar's x is its list index and its height is visitCount, so bar i sits over label i.
        val barEntry = list.mapIndexed { index, it ->
            BarEntry(index.toFloat(), it.visitCount.toFloat(), it.itemName)
        }

        val barDataSet = BarDataSet(barEntry, "")
        barDataSet.color = ContextCompat.getColor(context, R.color.color_0F8CFF_blue)
        // The data is bound to the hidden left axis, which has the same range settings as the
        // visible right axis.
        barDataSet.axisDependency = YAxis.AxisDependency.LEFT
        barDataSet.setDrawValues(false)

        // Bar width is in x-axis units. With bars one unit apart, 0.37 leaves 0.63 of empty space
        // between neighbours.
        val barData = BarData(listOf(barDataSet))

        // 设置宽度
        barData.barWidth = 0.37f

        // Assigning the data recomputes the axis ranges, the animation grows the bars over 1400
        // ms, and invalidate requests the redraw.
        findViewById<BarChart>(R.id.barChart).data = barData
        findViewById<BarChart>(R.id.barChart).animateY(1400)
        findViewById<BarChart>(R.id.barChart).invalidate()
    }

}
