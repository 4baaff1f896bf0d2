/*
 * Draws a horizontal bar chart: a name column on the left, one filled bar per entry, and up to six
 * vertical grid lines with numeric labels along the bottom. setBarWidth must run before the first
 * draw, because it sets the bar height and creates the text and bar paints that onDraw
 * dereferences with !!. setRespectList loads the values and names, records the largest value in
 * temp and picks the grid-line count. onMeasure derives the height from the bar count, and
 * onLayout derives bar length and spacing from the measured size. onDraw then scales each bar
 * against temp.
 */
package com.dalvedor.module.sdk.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View

class MyPercentageBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var mTextPaint: Paint? = null
    private var mBarPaint: Paint? = null

    private var mLinePaint: Paint? = null
    private var mTextWidthPaint: Paint? = null

    /**
     * Every bar length and the last grid label are scaled against this maximum; only
     * setRespectList resets it to 0.
     */
    private var temp = 0f//用于计算最大长度的容器

    ////指示变量，用于坐标变换
    private var totalBarNum = 0 //总共要画的条数
    /**
     * Indexed up to totalBarNum, which comes from the name list, so it must hold at least as many
     * values as there are names.
     */
    private var respTarget: ArrayList<Float>? = null
    /**
     * Pixel length reached by a bar whose value equals temp.
     */
    private var barWidth = 0 //条形最大宽度(在没有设置target时的默认值，]
    private var barHeight = 0 //条形高度
    private var respName: ArrayList<String>? = null
    /**
     * Gap above each bar, shared out of the leftover height in onLayout.
     */
    private var deltaY = 0 //两个条形之间的距离
    private var measuredWidths = 0
    private var measuredHeights = 0
    private var currentBarProgress: Array<Float>? = null
    private var startX = 0
    private var startY = 0
    private var verticalLineNum = 0 //分隔符数量
    /**
     * Bottom reference for grid lines and labels; it starts at 0 and is raised to the full height
     * on the first draw pass.
     */
    private var currentVerticalLineProgress = 0
    private var deltaX = 0 //分隔符之间的距隔
    private fun init() {
        startX = 0
        // The fixed 50 px is reused as the top offset, the right margin and part of the bar
        // origin.
        startY = 50
        mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mLinePaint!!.style = Paint.Style.FILL
        mLinePaint!!.color = -3289651

        mLinePaint!!.strokeWidth = 2f
        mTextWidthPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    //测量出View的宽高
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height grows with the bar count: with barHeight 40 and three bars, 50 + 10 + 3 * 60 =
        // 240 px; the width is whatever the parent offers.
        val bottom = startY + 10 + totalBarNum * (barHeight + 20)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), bottom)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // For a width of 1000 and barHeight 40, measuredWidths is 950 and barWidth is 950 - 50 -
        // (50 + 56) = 794.
        measuredWidths = measuredWidth - startY
        measuredHeights = measuredHeight
        barWidth = measuredWidths - startY * 1 - (startX + startY + barHeight * 7 / 5)
        // With six lines, line i marks i * (temp.toInt() / 5) in value units rather than an even
        // fifth of the bar: for temp 20 and barWidth 794, 794 * 4 / 20 gives 158 px per step,
        // marking 0, 4, 8, 12 and 16.
        deltaX = if (verticalLineNum == 6) {
            (barWidth * (temp.toInt() / 5) / temp).toInt()
        } else if (verticalLineNum > 1) {
            barWidth / (verticalLineNum - 1)
        } else {
            0
        }
        if (totalBarNum == 0) {
            deltaY = 0
        } else {
            // Continuing the example, (240 - 50 - 120) / 3 = 23 px per gap.
            deltaY = (measuredHeights - startY - barHeight * totalBarNum) / totalBarNum
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawColor(Color.WHITE)
        // Raises temp to the current maximum; this pass never lowers it.
        respTarget?.let {
            for (i in it.indices) {
                if (temp < it[i]) {
                    temp = it[i]
                }
            }
        }
        var deltaV = 0f
        /////////////计算出等分的值-deltaV///////////////////
        if (verticalLineNum > 1) {
            // deltaV is the value step between labels: temp 20 with six lines gives 4.
            deltaV = temp / (verticalLineNum - 1).toFloat()
        }
        if (verticalLineNum == 6) {
            deltaX = (barWidth * (temp.toInt() / 5) / temp).toInt()
        } else if (verticalLineNum > 1) {
            deltaX = barWidth / (verticalLineNum - 1)
        } else {
            deltaX = 0
        }
        /////////////画分隔线//////////////////
        for (i in 0 until verticalLineNum) {
            //画分隔线
            if (currentVerticalLineProgress < measuredHeights) {
                currentVerticalLineProgress = measuredHeights
                postInvalidateDelayed(1)
            }
            if (verticalLineNum == 6) {
                if (i < 5) {
                    // Each line runs from y = startY / 4 down to 45 px above the bottom; x starts
                    // at the bar origin, startX + startY + barHeight * 11 / 5.
                    canvas.drawLine((startX + startY + barHeight * 11 / 5 + i * deltaX).toFloat(), (startY / 4).toFloat(), (startX + startY + barHeight * 11 / 5 + deltaX * i).toFloat(), (currentVerticalLineProgress - startY / 10 * 9).toFloat(), mLinePaint!!)
                } else {
                    // The sixth line sits at the origin plus barWidth, where a bar equal to temp
                    // ends.
                    canvas.drawLine((startX + startY + barHeight * 11 / 5 + barWidth).toFloat(), (startY / 4).toFloat(), (startX + startY + barWidth + barHeight * 11 / 5).toFloat(), (currentVerticalLineProgress - startY / 10 * 9).toFloat(), mLinePaint!!)
                }
            } else {
                canvas.drawLine((startX + startY + barHeight * 11 / 5 + i * deltaX).toFloat(), (startY / 4).toFloat(),
                        (startX + startY + barHeight * 11 / 5 + deltaX * i).toFloat(), (currentVerticalLineProgress - startY / 10 * 9).toFloat(), mLinePaint!!)
            }
            //画投影分割符的文字
            val l = mTextWidthPaint!!.measureText((deltaV * i).toString())
            if (verticalLineNum == 6) {
                if (i < 5) {
                    // deltaV is truncated before multiplying, so temp 20 labels 0, 4, 8, 12 and
                    // 16, and the sixth label prints temp itself, with "20.0" shown as "20".
                    val textTemp = (deltaV.toInt() * i).toString().replace(".0", "")
                    canvas.drawText(textTemp,
                            (startX + startY + barHeight * 11 / 5 + i * deltaX - l),
                            (currentVerticalLineProgress - startY / 10).toFloat(), mTextPaint!!)
                } else {
                    val textTemp = temp.toString().replace(".0", "")
                    canvas.drawText(textTemp,
                            (startX + startY + barHeight * 11 / 5 + barWidth - l),
                            (currentVerticalLineProgress - startY / 10).toFloat(), mTextPaint!!)
                }
            } else {
                // Below six lines, the count is temp.toInt() + 1: temp 3.5 gives four lines,
                // deltaV of about 1.17 truncated to 1, and labels 0, 1, 2 and 3 placed barWidth /
                // 3 apart.
                if (i == 0) {
                    canvas.drawText("0", (startX + startY + barHeight * 11 / 5 + i * deltaX - l),
                            (currentVerticalLineProgress - startY / 10).toFloat(), mTextPaint!!)
                } else {
                    val textTemp = (deltaV.toInt() * i).toString().replace(".0", "")
                    canvas.drawText(textTemp,
                            (startX + startY + barHeight * 11 / 5 + i * deltaX - l),
                            (currentVerticalLineProgress - startY / 10).toFloat(), mTextPaint!!)
                }
            }
        }
        for (i in 0 until totalBarNum) {
            //画条子之前，先画文字(左边部分)
            val name = if (respName!![i].length > 6) respName!![i].substring(0, 6) else respName!![i]
            canvas.drawText(name, startX.toFloat(), (i * (deltaY + barHeight) + barHeight * 3 / 4).toFloat(), mTextPaint!!)
            //画条子(右边部分)
            //startX + startY + barHeight*11/5  相当于起点
            //(startX + startY + barHeight*11/5) + respTarget.get(i) / temp * barWidth 为当前的终点
            canvas.drawRect((startX + startY + barHeight * 11 / 5).toFloat(), (deltaY + i * (deltaY + barHeight)).toFloat(),
                    (startX + startY + barHeight * 11 / 5) + respTarget!![i] / temp * barWidth, (deltaY + i * (deltaY + barHeight) + barHeight).toFloat(), mBarPaint!!)
        }
    }

    /**
     * @param width 条形高度
     * @param color  条子的颜色
     */
    fun setBarWidth(width: Int, color: Int) {
        // barHeight also sets the label text size (half of it), the bar origin and the measured
        // height.
        barHeight = width
        //设置好柱形的长度值
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint!!.textSize = (barHeight / 2).toFloat()
        mTextPaint!!.strokeWidth = 1f
        mTextPaint!!.color = -5526613
        mBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mBarPaint!!.color = color
        mBarPaint!!.style = Paint.Style.FILL
    }

    /**
     * @param data 待显示的数据集
     */
    fun setRespectList(data: Datas) {
        // Clears the previous lists and resets the maximum, line count and line progress. The new
        // lists are copies, so later changes to the lists in data do not reach the chart.
        respTarget?.clear()
        respName?.clear()
        temp = 0f
        verticalLineNum = 0
        currentVerticalLineProgress = 0
        respTarget = ArrayList(data.respTarget)
        respName = ArrayList(data.respName)
        respTarget?.let {
            for (i in it) {
                if (temp < i) {
                    temp = i
                }
            }
            // One line when every value is 0, temp.toInt() + 1 lines below 6 (temp 3.5 gives 4),
            // otherwise 6.
            verticalLineNum = if (temp < 6) {
                if (temp == 0f) {1} else {temp.toInt() + 1}
            } else {
                6
            }

        }
        totalBarNum = data.respName.size
        currentBarProgress = Array(totalBarNum) { 0f }
        for (i in 0 until totalBarNum) {
            currentBarProgress!![i] = 0f
        }
        // Uses the width stored by the last onLayout; onLayout recomputes barWidth from the real
        // measured width.
        barWidth = measuredWidths - startY * 1 - (startX + startY + barHeight * 7 / 5) //默认宽度设置
    }

    init {
        // Runs after the property initializers, setting the fixed margins and creating the line
        // and text-width paints.
        init()
    }
}
