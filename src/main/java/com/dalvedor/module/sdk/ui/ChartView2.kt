/*
 * Draws several line series over a value grid, with x labels, a marker on the tapped point and a
 * popup listing that point's values (the popup handles up to four series). Callers add Data series
 * with addData and then call fresh, which rebuilds the paints, clears the selection and schedules
 * a redraw. Each onDraw draws the grid and lines first, then the circles for the tapped index,
 * then the dashed vertical line, so later layers sit on top. Every series is scaled against the
 * largest value across all series. getDataRoords turns one series into pixel coordinates and
 * stores them in mDataCoords, which onTouchEvent and showDetails read back, so that array holds
 * whichever series was mapped last.
 */
package com.dalvedor.module.sdk.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.module.sdk.R
import kotlin.math.abs

/**
 * The only constructor takes a non-null AttributeSet, like the one layout inflation supplies.
 */
class ChartView2(context: Context, attrs: AttributeSet) : View(context, attrs) {
        /**
         * Content width and height inside the padding; onMeasure sets them, and mHeight is the
         * vertical span that values are scaled into.
         */
        var mWidth = 0
        var mHeight = 0
        /**
         * Each Data is one series; the first series' xLabel count sets the horizontal spacing and
         * the indices a tap can select.
         */
        val datas: MutableList<Data> = ArrayList()

        //数据点
        private var mDataLinePaint: Paint? = null

        //附加的文字
        private lateinit var mXYDataPaint: Paint


        //横线
        private lateinit var mXLinePaint: Paint

        //点击的时候显示的线
        private var startX = 0

        // Set the color of each line
        private var mDataLineColors = Color.WHITE
        /**
         * Set on the first hit and never cleared in this class, so clickIndex alone decides
         * whether the marker shows.
         */
        private var isClick = false
        /**
         * -1 means nothing is selected; drawDash and drawDataPoints both draw only when it is
         * above -1.
         */
        private var clickIndex = 0
        /**
         * Rows are [x, y] pixel pairs, one per point; each getDataRoords call replaces the whole
         * array.
         */
        lateinit var mDataCoords: Array<IntArray>

        private var mPopWin: DataPopWindow? = null

        /**
         * 设置背景 1 为 footprint_title 颜色，其他为白色
         */
        var drawBg = 0
        /**
         * When true and the first-series labels are non-empty, a vertical axis is drawn at the
         * left edge of the grid.
         */
        var isY: Boolean = false

        /**
         * Largest y value across all series, recomputed on every draw; it stays 0 when there is no
         * data, which turns off the value labels and the connecting lines.
         */
        var temp: Float = 0.0f

        /**
         * measure the text width
         */
        var strWidth: Float = 0.0f
        /**
         * Pixel height of one grid step, derived from stepy and temp in drawDataLines.
         */
        private var yHeight = 0f
        /**
         * Value step between grid lines, a third of temp truncated to an integer.
         */
        private var stepy = 0
        /**
         * Stays 0 until the first coordinate pass, then 100; it sets the marker radii (10 and 5)
         * and the 50 px tap tolerance.
         */
        private var xScale = 0f

        init {
            // initialize
            init()
        }

        // initialize
        private fun init() {
            // draw line
            mDataLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // x、y info text
            mXYDataPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // x、y axis line
            mXLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)


            // Runs from the constructor, before measurement, so the sizes it reads are still zero;
            // onMeasure fills them in later.
            initParams()
        }

        /**
         * when set width height will call
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Recomputed on every measure pass, so later scaling uses the laid-out size rather
            // than the zero size seen in init.
            mWidth = measuredWidth - paddingLeft - paddingRight
            mHeight = measuredHeight - paddingTop - paddingBottom
        }

        private fun initParams() {
            // Clearing the selection here means every fresh() also hides the marker and the dashed
            // line.
            clickIndex = -1

            // Closes any open detail popup so it does not outlive a data refresh.
            if (mPopWin != null) {
                mPopWin!!.dismiss()
            }

            // chart view width
            mWidth = measuredWidth - paddingLeft - paddingRight
            // chart view height
            mHeight = measuredHeight - paddingTop - paddingBottom


            // draw line
            mDataLinePaint!!.setStrokeCap(Paint.Cap.ROUND) // round line caps
            // Fill style is kept, so the same paint draws 5 px line segments and filled marker
            // circles.
            mDataLinePaint!!.strokeWidth = 5f


            // x、y text info
            mXYDataPaint.color = Color.parseColor("#7D8082")
            // Label size is given in dp and converted to pixels for the current screen density.
            mXYDataPaint.textSize = DimenUtils.dp2px(getContext(), 10f).toFloat()


            // x、y axis line
            mXLinePaint.color = Color.parseColor("#E3E4E5")

            mXLinePaint.strokeWidth = 2f
        }

        /**
         * draw info
         */
        override fun onDraw(canvas: Canvas) {
            // Draw order matters: drawDataLines paints an opaque background first, so anything
            // drawn before it would be covered.
            super.onDraw(canvas)

            // draw line
            drawDataLines(canvas)
            // draw circle
            drawDataPoints(canvas)

            drawDash(canvas)
        }

        /**
         * 画虚线
         */
        private fun drawDash(canvas: Canvas) {
            // A new dashed paint is built on every draw, colored from the resource.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = resources.getColor(R.color.color_E3E4E5)

            paint.strokeWidth = 3f

            paint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f) //第一个参数为实线的长度，第二个参数为空白的长度
            // startX is left on the last tested point even after a miss, so clickIndex is what
            // actually hides the line.
            if ((startX != 0) && clickIndex > -1) {
                canvas.drawLine(
                    startX.toFloat(),
                    measuredHeight.toFloat() - paddingBottom,
                    startX.toFloat(),
                    paddingTop.toFloat(),
                    paint
                )
            }
        }

        /**
         * 画线
         */
        private fun drawDataLines(canvas: Canvas) {
            // Clears to transparent and then fills with an opaque color, so the whole canvas is
            // repainted each frame.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            // drawBg == 1 selects the footprint_title color; any other value gives white.
            if (drawBg == 1) {
                canvas.drawColor(ContextCompat.getColor(context, R.color.footprint_title))
            } else {
                canvas.drawColor(Color.WHITE)
            }

            // Reset before the scan so a shrinking data set cannot keep an old, larger maximum.
            temp = 0f
            for (data in datas) {
                for (i in data.yData.indices) {
                    temp = if (temp < data.yData[i]!!) {
                        data.yData[i]!!.toFloat()
                    } else {
                        temp
                    }
                }
            }

            // Measured with a default Paint, not the label paint; twice this width is the left
            // edge of the grid, and 1.5 times it offsets the points.
            strWidth = Paint().measureText(temp.toString())

            // Example: a maximum of 90 gives stepy 30; a maximum of 10 gives stepy 3, because the
            // result is truncated.
            stepy = (temp / 3).toInt()

            if (temp != 0f) {
                // Int divided by Float is float division, so 30 / 90 puts one step at a third of
                // mHeight, and 3 / 10 at 0.3 of it.
                yHeight = (stepy / temp) * mHeight
            } else {
                yHeight = 0f
            }

            // This line and the next are the two inner grid lines, one and two steps above the
            // bottom edge.
            canvas.drawLine(
                strWidth * 2,
                measuredHeight.toFloat() - paddingBottom - yHeight,
                measuredWidth.toFloat() - paddingRight,
                measuredHeight.toFloat() - paddingBottom - yHeight,
                mXLinePaint
            )

            canvas.drawLine(
                strWidth * 2,
                measuredHeight.toFloat() - paddingBottom - yHeight * 2,
                measuredWidth.toFloat() - paddingRight,
                measuredHeight.toFloat() - paddingBottom - yHeight * 2,
                mXLinePaint
            )

            // The labels and top line appear only when the maximum truncates to at least 1, so
            // values all below 1 draw no scale.
            if (temp.toInt().toString() != "0") {
                canvas.drawText(
                    temp.toInt().toString(),
                    0f,
                    paddingTop.toFloat(),
                    mXYDataPaint
                )
                // Labels start at x 0 with their baseline on the matching grid line, inside the
                // gutter reserved by strWidth.
                canvas.drawText(
                    stepy.toString(),
                    0f,
                    measuredHeight.toFloat() - paddingBottom - yHeight,
                    mXYDataPaint
                )
                canvas.drawText(
                    (stepy * 2).toString(),
                    0f,
                    measuredHeight.toFloat() - paddingBottom - yHeight * 2,
                    mXYDataPaint
                )
                canvas.drawText(
                    "0",
                    0f,
                    measuredHeight.toFloat() - paddingBottom,
                    mXYDataPaint
                )
                // The top grid line sits at paddingTop and lines up with the maximum label drawn
                // there.
                canvas.drawLine(
                    strWidth * 2,
                    paddingTop.toFloat(),
                    measuredWidth.toFloat() - paddingRight,
                    paddingTop.toFloat(),
                    mXLinePaint
                )
            }


            for (data in datas) {
                // The x axis is redrawn once for every series that has labels; the overlapping
                // strokes land in the same place.
                if (data.xLabel.isNotEmpty()) {
                    /**
                     * 画 X 轴
                     */
                    canvas.drawLine(
                        strWidth * 2,
                        measuredHeight.toFloat() - paddingBottom,
                        measuredWidth.toFloat() - paddingRight,
                        measuredHeight.toFloat() - paddingBottom,
                        mXLinePaint
                    )
                    /**
                     * 画 Y 轴
                     */
                    if (isY) {
                        // The y axis runs from the bottom edge up to half the top padding, a
                        // little past the top grid line.
                        canvas.drawLine(
                            strWidth * 2,
                            measuredHeight.toFloat() - paddingBottom,
                            strWidth * 2,
                            paddingTop / 2.0f,
                            mXLinePaint
                        )
                    }
                }

                // 0     1    2      3
                // blue  red  green  yellow
                if (data.color == 0) {
                    // Codes 0 to 3 choose a color; any other code keeps the color left over from
                    // the previous series or the previous draw, starting from white.
                    mDataLineColors = Color.parseColor("#439BFD"); //Blue
                } else if (data.color == 1) {
                    mDataLineColors = Color.parseColor("#FF6060"); //red
                } else if (data.color == 2) {
                    mDataLineColors = Color.parseColor("#18C981"); // green
                } else if (data.color == 3) {
                    mDataLineColors = Color.parseColor("#FBD437"); //yellow
                }


                // This also replaces mDataCoords, so after the loop it holds the last series'
                // coordinates.
                val dataRoords: Array<IntArray> =
                    getDataRoords(data.yData)

                mDataLinePaint!!.setColor(mDataLineColors)


                // draw data line
                if (temp != 0f && data.yData.size >= 2) {
                    // Joins each point to the next; n points give n - 1 segments, and a single
                    // point draws no line.
                    for (i in 0..data.yData.size - 2) {
                        canvas.drawLine(
                            dataRoords[i][0].toFloat(),
                            dataRoords[i][1].toFloat(),
                            dataRoords[i + 1][0].toFloat(),
                            dataRoords[i + 1][1].toFloat(),
                            mDataLinePaint!!
                        )
                    }
                }


                // Up to 7 labels are all drawn, one under each point, indexed by the yData
                // positions, so xLabel needs at least as many entries as yData.
                if (data.xLabel.size <= 7) {
                    for (j in data.yData.indices) {
                        canvas.drawText(
                            data.xLabel[j]!!,
                            dataRoords[j][0]
                                .toFloat() - 3 * paddingStart,
                            measuredHeight.toFloat() -
                                    paddingBottom / 10.0f, mXYDataPaint
                        )
                    }
                } else {
                    // Example: 20 points give step 2, so indices 0, 3, 6 and so on up to 18 are
                    // labelled; 8 points give step 1, which labels only 0, 2, 4 and 6.
                    val step: Int = data.yData.size / 7
                    // draw at most 7 labels
                    var count = 0
                    // The loop stops before the last index and the count caps output at 7 labels.
                    for (j in 0 until data.yData.size - 1 step step + 1) {
                        if (count < 7) {
                            canvas.drawText(
                                data.xLabel[j]!!,
                                dataRoords[j][0]
                                    .toFloat() - 3 * paddingStart,
                                measuredHeight.toFloat() -
                                        paddingBottom / 10.0f, mXYDataPaint
                            )
                            count++
                        }
                    }
                }
            }
        }

        /**
         * 每个点的坐标
         */
        private fun getDataRoords(data: Array<Int?>): Array<IntArray> {
            // A new array is allocated on every call; if the first series has no labels, every
            // coordinate stays 0.
            mDataCoords = Array(data.size) { IntArray(2) }
            if (datas[0].xLabel.isNotEmpty()) {
                // Set X to achieve the width of the average distance
                val xLength = (measuredWidth.toFloat() - paddingRight) / datas[0].xLabel.size

                // Fixed here so the tap tolerance and marker size exist once coordinates do.
                xScale = 100f

                for (i in data.indices) {
                    // Example: width 1000 with no right padding and 10 labels gives xLength 100;
                    // with strWidth 20 and paddingStart 10, point i sits at 100 * i + 45.
                    mDataCoords[i][0] =
                        ((xLength * i).toInt() + (strWidth * 1.5) + (1.5 * paddingStart))
                            .toInt()

                    // Example: mHeight 600, value 45, temp 90 and paddingBottom 20 give 600 - 300
                    // + 34 = 334; higher values map to smaller y.
                    mDataCoords[i][1] =
                        (mHeight - (mHeight) * (data[i]!! / temp) + (1.7 * paddingBottom)).toInt()
                }
            }
            // Returns the same array it stored, so callers and later touch handling share it.
            return mDataCoords
        }

        /**
         * 添加数据
         */
        fun addData(data: Data) {
            // Nothing is redrawn here; callers follow with fresh().
            datas.add(data)
        }

        /**
         * 刷新
         */
        fun fresh() {
            // Rebuilds all three paints and resets the selection and popup through initParams.
            this.init()

            // postInvalidate can be called off the UI thread; the redraw happens on the next
            // frame.
            postInvalidate()
        }

        /**
         * 画实心圆
         */
        private fun drawDataPoints(canvas: Canvas) {
            // The marker draws only after a hit; when the popup closes, clickIndex returns to -1
            // and the marker disappears.
            if (isClick && clickIndex > -1) {
                for (data in datas) {
                    if (data.color == 0) {
                        mDataLineColors = Color.parseColor("#439BFD"); //Blue
                    } else if (data.color == 1) {
                        mDataLineColors = Color.parseColor("#FF6060"); //red
                    } else if (data.color == 2) {
                        mDataLineColors = Color.parseColor("#18C981"); // green
                    } else if (data.color == 3) {
                        mDataLineColors = Color.parseColor("#FBD437"); //yellow
                    }

                    // Series with two or fewer points get no marker, although two points are
                    // enough to draw a line.
                    if (data.yData.size > 2) {
                        mDataLinePaint?.setColor(mDataLineColors)
                        val dataRoords: Array<IntArray> =
                            getDataRoords(data.yData)
                        // on the shift point of the click until measuredHeight - paddingBottom
                        if (dataRoords[clickIndex][1] == 0) {
                            // A y of 0 is the value getDataRoords leaves when no labels were
                            // present, so the marker is moved down to the bottom edge.
                            dataRoords[clickIndex][1] = measuredHeight - paddingBottom
                        }

                        //draw circle
                        canvas.drawCircle(
                            dataRoords[clickIndex][0].toFloat(),
                            dataRoords[clickIndex][1].toFloat(),
                            (xScale / 10),
                            mDataLinePaint!!
                        )

                        //draw ring
                        mDataLinePaint?.setColor(Color.WHITE)

                        // A white disc half the radius over the colored one leaves a colored ring
                        // around the point.
                        canvas.drawCircle(
                            dataRoords[clickIndex][0].toFloat(),
                            dataRoords[clickIndex][1].toFloat(),
                            (xScale / 20),
                            mDataLinePaint!!
                        )

                        //set color back
                        mDataLinePaint?.setColor(mDataLineColors)
                    }
                }
            }
        }

        /**
         * 点击图表显示changes
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Only the press is handled; moves and releases go to the default View handling.
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (datas.size < 1) return super.onTouchEvent(event)

                val eventX = event.x
                // Only x is tested: the nearest index within xScale / 2 of the tap wins. clickIndex
                // is reset to -1 after each miss. startX keeps the last x tested, and drawDash
                // uses it.
                for (i in datas[0].xLabel.indices) {
                    // mDataCoords exists only after a draw has mapped at least one series, so taps
                    // before the first draw are ignored.
                    if (!this::mDataCoords.isInitialized) return super.onTouchEvent(event)

                    startX = mDataCoords[i][0]

                    if (abs(eventX - startX) < xScale / 2 &&
                        (i + 1 >= mDataCoords.size || abs(eventX - startX) <= abs(eventX - mDataCoords[i + 1][0]))
                    ) {
                        isClick = true

                        clickIndex = i

                        invalidate()

                        //pop details
                        showDetails(clickIndex)

                        // Returning true consumes the press so the view keeps receiving the rest
                        // of the gesture.
                        return true
                    }
                    // Each failed index clears the selection and schedules a redraw, so a miss
                    // removes the marker and the dashed line.
                    clickIndex = -1
                    invalidate()
                }
            }
            return super.onTouchEvent(event)
        }


        /**
         * 点击时候的详情
         */
        private fun showDetails(clickIndex: Int) {
            // Only one popup is kept; the previous one is closed before a new one is built.
            if (mPopWin != null) {
                mPopWin!!.dismiss()
            }
            mPopWin = DataPopWindow(context)


            // Closing the popup clears the selection, which removes the marker and dashed line on
            // the next draw.
            mPopWin!!.setOnDismissListener { // when popo window close, disappear dottle circle
                this@ChartView2.clickIndex = -1
                invalidate()
            }

            // Read before the loop below remaps every series and replaces mDataCoords.
            val startX2: Int = mDataCoords[clickIndex][0]

            var maxY = 0

            var tvDataData = ""

            var data: Data
            // Each pass overwrites tvDataData, so the heading shows the label of the last series
            // at this index.
            for (dataindex in datas.indices) {
                data = datas[dataindex]

                val dataRoords: Array<IntArray> =
                    getDataRoords(data.yData)

                tvDataData = data.xLabel[clickIndex]!!

                maxY = if (maxY < dataRoords[clickIndex][1]) {
                    dataRoords[clickIndex][1]
                } else {
                    maxY
                }
            }

            // A negative offset of the content height is passed as the vertical offset when the
            // popup is shown beside this view.
            val btOffsetY = -mHeight // popo window  height

            mPopWin?.showTopRightOf(this, startX2, btOffsetY)

            //有几条线
            if (datas.size > 0) {
                // Series 0 always fills row 1 first; later series insert their values so the rows
                // end up sorted from highest to lowest.
                val name = datas[0].name
                val lineyData = datas[0].yData[clickIndex].toString()
                if (name.length > 0) {
                    //显示第一条
                    mPopWin?.ll1?.visibility = View.VISIBLE
                    mPopWin?.ll2?.visibility = View.GONE
                    mPopWin?.ll3?.visibility = View.GONE
                    mPopWin?.ll4?.visibility = View.GONE

                    mPopWin?.name1?.text = name
                    mPopWin?.data1?.text = lineyData
                } else {
                    //隐藏所有
                    mPopWin?.ll1?.visibility = View.GONE
                    mPopWin?.ll2?.visibility = View.GONE
                    mPopWin?.ll3?.visibility = View.GONE
                    mPopWin?.ll4?.visibility = View.GONE
                }
            }
            // Row visibility follows series order and names, while the text in each row is set by
            // value rank.
            if (datas.size > 1) {
                val name = datas[1].name
                val lineyData = datas[1].yData[clickIndex].toString()
                if (name.length > 0) {
                    //显示第二条
                    mPopWin?.ll2?.visibility = View.VISIBLE
                    mPopWin?.ll3?.visibility = View.GONE
                    mPopWin?.ll4?.visibility = View.GONE
                } else {
                    //隐藏所有
                    mPopWin?.ll2?.visibility = View.GONE
                    mPopWin?.ll3?.visibility = View.GONE
                    mPopWin?.ll4?.visibility = View.GONE
                }

                // Example: values 5 then 8 put 8 in row 1 and 5 in row 2; on a tie the second
                // series takes row 1.
                if (datas[0].yData[clickIndex]!!
                    > datas[1].yData[clickIndex]!!
                ) {
                    mPopWin?.name2?.text = name
                    mPopWin?.data2?.text = lineyData
                } else {
                    mPopWin?.name1?.text = name
                    mPopWin?.data1?.text = lineyData
                    mPopWin?.name2?.text = datas[0].name
                    mPopWin?.data2?.text = datas[0].yData[clickIndex].toString()
                }
            }
            if (datas.size > 2) {
                val name = datas[2].name
                val lineyData = datas[2].yData[clickIndex].toString()
                if (name.length > 0) {
                    //显示第三条
                    mPopWin?.ll3?.visibility = View.VISIBLE
                    mPopWin?.ll4?.visibility = View.GONE
                } else {
                    //隐藏所有
                    mPopWin?.ll3?.visibility = View.GONE
                    mPopWin?.ll4?.visibility = View.GONE
                }


                // Example: rows 8 and 5 with a third value of 6: it is neither above 8 nor below
                // 5, so it goes in the middle, giving 8, 6, 5.
                val yData = lineyData.toInt()
                if (yData > mPopWin?.data1?.text.toString().toInt()) {
                    //3 > 1
                    mPopWin?.name3?.text = mPopWin?.name2?.text
                    mPopWin?.data3?.text = mPopWin?.data2?.text
                    mPopWin?.name2?.text = mPopWin?.name1?.text
                    mPopWin?.data2?.text = mPopWin?.data1?.text
                    mPopWin?.name1?.text = name
                    mPopWin?.data1?.text = lineyData
                } else if (yData < mPopWin?.data2?.text.toString().toInt()) {
                    //3 < 2
                    mPopWin?.name3?.text = name
                    mPopWin?.data3?.text = lineyData
                } else {
                    mPopWin?.name3?.text = mPopWin?.name2?.text
                    mPopWin?.data3?.text = mPopWin?.data2?.text
                    mPopWin?.name2?.text = name
                    mPopWin?.data2?.text = lineyData
                }
            }
            if (datas.size > 3) {
                val name = datas[3].name
                val lineyData = datas[3].yData[clickIndex].toString()
                if (name.length > 0) {
                    //显示第四条
                    mPopWin?.ll4?.visibility = View.VISIBLE
                } else {
                    //隐藏所有
                    mPopWin?.ll4?.visibility = View.GONE
                }


                // Same insertion for the fourth value, compared with rows 1 to 3 in turn and
                // shifting lower rows down by one.
                val yData = lineyData.toInt()
                if (yData > mPopWin?.data1?.text.toString().toInt()) {
                    //4 > 1
                    mPopWin?.name4?.text = mPopWin?.name3?.text
                    mPopWin?.data4?.text = mPopWin?.data3?.text

                    mPopWin?.name3?.text = mPopWin?.name2?.text
                    mPopWin?.data3?.text = mPopWin?.data2?.text

                    mPopWin?.name2?.text = mPopWin?.name1?.text
                    mPopWin?.data2?.text = mPopWin?.data1?.text

                    mPopWin?.name1?.text = name
                    mPopWin?.data1?.text = lineyData
                } else if (yData > mPopWin?.data2?.text.toString().toInt()) {
                    //4 > 2
                    mPopWin?.name4?.text = mPopWin?.name3?.text
                    mPopWin?.data4?.text = mPopWin?.data3?.text

                    mPopWin?.name3?.text = mPopWin?.name2?.text
                    mPopWin?.data3?.text = mPopWin?.data2?.text

                    mPopWin?.name2?.text = name
                    mPopWin?.data2?.text = lineyData
                } else if (yData > mPopWin?.data3?.text.toString().toInt()) {
                    //4 > 3
                    mPopWin?.name4?.text = mPopWin?.name3?.text
                    mPopWin?.data4?.text = mPopWin?.data3?.text

                    mPopWin?.name3?.text = name
                    mPopWin?.data3?.text = lineyData
                } else {
                    mPopWin?.name4?.text = name
                    mPopWin?.data4?.text = lineyData
                }
            }

            // The heading shows the x label chosen in the loop above.
            mPopWin?.tvData?.text = tvDataData

            // Requests a new layout so the arrow background is measured again to fit the updated
            // text.
            mPopWin?.arrowRectangleView?.requestLayout()
        }
    }
