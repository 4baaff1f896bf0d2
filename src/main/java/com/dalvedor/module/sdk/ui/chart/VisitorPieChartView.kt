/*
 * Shows a ranking of visitor counts as a donut chart plus a vertical list that acts as its legend.
 * Construction inflates a layout holding both views and configures them once. setData then turns
 * each HouseVisitItemModel into one PieEntry that feeds both the legend adapter and the chart's
 * data set. A slice's color and its legend icon are picked by the same index in colorList and
 * drawableList.
 */
package com.dalvedor.module.sdk.ui.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.net.apis.wzVisitors.HouseVisitItemModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 *@why 访客排行统计 饼图view
 */
class VisitorPieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val adapter by lazy {
        object : BaseQuickAdapter<PieEntry, BaseViewHolder>(R.layout.item_visitor_pie_legend) {
            override fun convert(helper: BaseViewHolder, item: PieEntry) {
                val view = helper.getView<TextView>(R.id.tvLegend)
                view.text = item.label
                item.icon.run {
                    // setCompoundDrawables does not size the drawable itself, so bounds are set
                    // from its minimum size first; with empty bounds the icon would not be drawn.
                    setBounds(0, 0, minimumWidth, minimumHeight)
                    view.setCompoundDrawables(this, null, null, null)
                    view.compoundDrawablePadding = DimenUtils.dp2px(view.context, 8.5f)
                }
            }
        }
    }

    // 饼图颜色
    private val colorList = listOf(
        ContextCompat.getColor(context, R.color.color_797DF7_purple),
        ContextCompat.getColor(context, R.color.color_0F8CFF_blue),
        ContextCompat.getColor(context, R.color.color_19D4FF_blue),
        ContextCompat.getColor(context, R.color.color_00CC8D_green),
        ContextCompat.getColor(context, R.color.color_6BD457_green),
        ContextCompat.getColor(context, R.color.color_FFD800_golden),
        ContextCompat.getColor(context, R.color.color_FFB100_orange),
        ContextCompat.getColor(context, R.color.color_FA831D_orange),
        ContextCompat.getColor(context, R.color.color_F04F4A_red),
    )
    /**
     * setData looks up one icon here per item by index, so a list passed there can hold at most as
     * many items as this list, nine.
     */
    private val drawableList = listOf(
        ContextCompat.getDrawable(context, R.drawable.ic_pie_chart_purple),
        ContextCompat.getDrawable(context, R.drawable.ic_pie_chart_blue),
        ContextCompat.getDrawable(context, R.drawable.ic_pie_chart_indigo),
        ContextCompat.getDrawable(context, R.drawable.ic_pie_chart_viridity),
        ContextCompat.getDrawable(context, R.drawable.ic_pie_chart_green),
        ContextCompat.getDrawable(context, R.drawable.ic_pie_chart_golden),
        ContextCompat.getDrawable(context, R.drawable.ic_pie_chart_yellow),
        ContextCompat.getDrawable(context, R.drawable.ic_pie_chart_orange),
        ContextCompat.getDrawable(context, R.drawable.ic_pie_chart_red),
    )

    init {
        // Inflating must come before initView, which looks up pieChart and rvChart inside this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.item_chart_pie_visitor, this, true)
        initView()
    }

    private fun initView() {
        findViewById<PieChart>(R.id.pieChart).apply {
            holeRadius = 60f
            setCenterTextColor(ContextCompat.getColor(context, R.color.color_7D8082))
            setCenterTextSize(17.5f)
            // Touch, slice labels and the built-in legend are off because the chart only displays,
            // and the RecyclerView lists the labels instead.
            setTouchEnabled(false)
            setDrawEntryLabels(false)
            description.isEnabled = false
            rotationAngle = 0f
            isRotationEnabled = true
            animateY(1000, Easing.EaseInOutQuad)
            legend.isEnabled = false
        }

        findViewById<RecyclerView>(R.id.rvChart).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@VisitorPieChartView.adapter
        }
    }

    /**
     * 更新数据
     */
    @Suppress("DuplicatedCode")
    fun setData(centerText: String, list: List<HouseVisitItemModel>) {
        val maxTotal = list.fold(0) { acc, item -> acc + item.visitCount }
        var lastTotal = 0
        // Percents use integer division, which rounds each one down, so the last item takes what
        // is left of 100 and the labels add up. Example: counts 1, 1, 1 give a total of 3; the
        // first two get 1*100/3 = 33 each, lastTotal becomes 66, and the last gets 100 - 66 = 34.
        // When all counts are 0, every percent is 0, which avoids dividing by zero.
        val pieEntry = list.mapIndexed { index, item ->
            val percent = if (index == list.size - 1) {
                //最后一个
                if (maxTotal == 0) 0 else 100 - lastTotal
            } else {
                val t = if (maxTotal == 0) 0 else item.visitCount * 100 / maxTotal
                lastTotal += t
                t
            }
            // The slice size is the raw count, not the rounded percent, so slices stay exact while
            // labels show rounded values.
            PieEntry(item.visitCount.toFloat(), "${item.itemName} ($percent%)", drawableList[index])
        }
        adapter.setNewData(pieEntry)

        val pieDataSet = PieDataSet(pieEntry, "")
        pieDataSet.colors = colorList
        pieDataSet.setDrawValues(false)
        pieDataSet.sliceSpace = 1f

        findViewById<PieChart>(R.id.pieChart).also {
            it.setCenterText(centerText)
            it.data = PieData(pieDataSet)
            // Re-running the animation and invalidating redraws the chart with the new data.
            it.animateY(1400)
            it.invalidate()
        }
    }

}
