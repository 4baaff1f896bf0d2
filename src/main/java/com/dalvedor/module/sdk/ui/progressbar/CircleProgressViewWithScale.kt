/*
 * Draws a ring of 100 radial tick marks: ticks below the integer part of progress take a progress
 * color and the rest take a background color. The attribute constructor reads widths, colors, the
 * color threshold and the starting progress in initAttrs before initPaint builds the paints.
 * onMeasure sizes the view from a 150 dp default set by that constructor, onSizeChanged derives
 * the tick radii from size, padding and arc widths, and onDraw picks the progress color and draws
 * every tick. Setting progress invalidates the view so the ticks redraw.
 */
package com.dalvedor.module.sdk.ui.progressbar

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dalvedor.module.sdk.R
import kotlin.math.cos
import kotlin.math.sin
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class CircleProgressViewWithScale : View {
    /**
     * One tick per progress unit, each 3.6 degrees apart, so progress is read on a 0 to 100 scale.
     */
    private val mDottedLineCount = 100
    private var mStartAngle = 270f
    private var mArcWidth = 15f
    private var mDottedLineWidth = 40f
    private var mBgArcWidth = 15f
    private var mLineDistance = 20
    var mSweepAngle = 0f
    /**
     * Only the integer part is used when drawing, so 45.9 colors the same ticks as 45.
     */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    var circleDefaultColor = 14935269

    var circleProgressBadColor = 16729652

    var circleProgressGoodColor = 1019135
    var circleRadiusWidth = 100f
    var circleRingWidth = 10f
    var circleRingHeight = 20f
    /**
     * OR-ing in the top byte makes the color fully opaque; the public color fields above carry no
     * alpha byte.
     */
    private var mBgArcColor = 0xFF000000.toInt() or 14935269
    private var mArcColor = 0xFF000000.toInt() or 16729652
    private var mArcSecondColor = 0xFF000000.toInt() or 1019135
    /**
     * Threshold for the progress color: below it the first arc color is used, at or above it the
     * second.
     */
    var colerDividValue = 60
    private var mRadius = 0f
    private var mExternalDottedLineRadius = 0f
    private var mInsideDottedLineRadius = 0f
    private var mArcCenterX = 0
    private val mRectF: RectF = RectF()
    private lateinit var mBgArcPaint: Paint
    private lateinit var mArcPaint: Paint
    private val mCenterPoint: Point = Point()
    private var antiAlias = true
    private var mDefaultSize = 0
    lateinit var animator: ValueAnimator

    /**
     * mDefaultSize keeps 0 on this path, so measureView returns 0 for UNSPECIFIED and caps AT_MOST
     * at 0.
     */
    constructor(context: Context) : super(context) {
        initPaint()
    }
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressViewWithScale)
        mDefaultSize = dipToPx(context, 150f)
        // initAttrs runs before initPaint so the XML widths, colors and antiAlias reach the
        // paints.
        initAttrs(array)
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    private fun dipToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 150 dp at density 2 gives
        // 300.5, so 300.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Both paints are lateinit, so this must run before the first onDraw. Every constructor
     * calls it.
     */
    fun initPaint() {
        mBgArcPaint = Paint()
        mBgArcPaint.setAntiAlias(antiAlias)
        mBgArcPaint.setColor(mBgArcColor)
        mBgArcPaint.setStyle(Paint.Style.STROKE)
        mBgArcPaint.setStrokeWidth(mBgArcWidth)
        mBgArcPaint.setStrokeCap(Paint.Cap.ROUND) //设置笔刷样式为圆角

        mArcPaint = Paint()
        mArcPaint.setAntiAlias(antiAlias)
        mArcPaint.setStrokeWidth(circleRingWidth)
        mArcPaint.setColor(circleDefaultColor)
        mArcPaint.setStyle(Paint.Style.STROKE)
        mArcPaint.setStrokeWidth(circleRingWidth)
        mArcPaint.setStrokeCap(Paint.Cap.ROUND) //设置笔刷样式为圆角
    }

    private fun initAttrs(ta: TypedArray) {
        // Each read falls back to the field's current value when the attribute is absent.
        mArcWidth = ta.getDimension(R.styleable.CircleProgressViewWithScale_arcWidth, mArcWidth)
        mDottedLineWidth =
            ta.getDimension(R.styleable.CircleProgressViewWithScale_dottedLineWidth, mDottedLineWidth)
        mBgArcWidth = ta.getDimension(R.styleable.CircleProgressViewWithScale_bgArcWidth, mBgArcWidth)
        mLineDistance = ta.getInt(R.styleable.CircleProgressViewWithScale_lineDistance, mLineDistance)
        mBgArcColor = ta.getColor(R.styleable.CircleProgressViewWithScale_bgArcColor, mBgArcColor)
        mArcColor = ta.getColor(R.styleable.CircleProgressViewWithScale_arcColor, mArcColor)
        mArcSecondColor = ta.getColor(R.styleable.CircleProgressViewWithScale_arcSecondColor, mArcSecondColor)
        colerDividValue = ta.getInt(R.styleable.CircleProgressViewWithScale_colerDividValue, colerDividValue)
        progress = ta.getFloat(R.styleable.CircleProgressViewWithScale_progress, progress)
        antiAlias = ta.getBoolean(R.styleable.CircleProgressViewWithScale_antiAlias, true)
        // The TypedArray is recycled here, so the caller must not touch it afterwards.
        ta.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mArcCenterX = (w / 2.0f).toInt()
        val mArcMaxWidth = mArcWidth.coerceAtLeast(mBgArcWidth)
        mRadius =
            (w - paddingLeft - paddingRight - 2 * mArcMaxWidth).coerceAtMost(h - paddingTop - paddingBottom - 2 * mArcMaxWidth) / 2
        mCenterPoint.x = w / 2
        mCenterPoint.y = h / 2
        mRectF.left = mCenterPoint.x - mRadius - mArcMaxWidth / 2
        mRectF.top = mCenterPoint.y - mRadius - mArcMaxWidth / 2
        mRectF.right = mCenterPoint.x + mRadius + mArcMaxWidth / 2
        mRectF.bottom = mCenterPoint.y + mRadius + mArcMaxWidth / 2
        // Continuing the example, the rect is 385 wide, so the outer tick end sits at 192.5 + 20 =
        // 212.5 and the inner end at 212.5 - 40 = 172.5.
        mExternalDottedLineRadius = mRectF.width() / 2 + mLineDistance
        mInsideDottedLineRadius = mExternalDottedLineRadius - mDottedLineWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Chosen once per frame; e.g. with threshold 60, progress 45 paints ticks 0 to 44 in the
        // first arc color and progress 75 paints ticks 0 to 74 in the second.
        mBgArcPaint.setColor(if (progress < colerDividValue) mArcColor else mArcSecondColor) //设置圆弧的画笔颜色

        // 画内部的虚线
        drawArc(canvas)
    }

    private fun drawArc(canvas: Canvas) {
        // save and restore bracket the rotate below so it does not carry over to later drawing on
        // this canvas.
        canvas.save()
        val angle = 2.0 * Math.PI / mDottedLineCount
        for (i in 0 until mDottedLineCount) {
            // 恢复默认颜色
            if (i == progress.toInt()) mBgArcPaint.setColor(mBgArcColor)
            // Using sin for x and minus cos for y puts tick 0 at the top and advances clockwise;
            // each line spans from the inner to the outer radius, so mDottedLineWidth is the tick
            // length and the paint's stroke width its thickness.
            val x1 = (mArcCenterX + mInsideDottedLineRadius * sin((i * angle).toFloat())).toFloat()
            val y1 = (mCenterPoint.y - mInsideDottedLineRadius * cos((i * angle).toFloat())).toFloat()
            val x2 = (mArcCenterX + mExternalDottedLineRadius * sin((i * angle).toFloat())).toFloat()
            val y2 = (mCenterPoint.y - mExternalDottedLineRadius * cos((i * angle).toFloat())).toFloat()
            canvas.drawLine(
                x1,
                y1,
                x2,
                y2,
                mBgArcPaint
            )
        }
        canvas.rotate(
            mStartAngle,
            mCenterPoint.x.toFloat(),
            mCenterPoint.y.toFloat()
        )
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measureView(widthMeasureSpec, mDefaultSize)
        val height = measureView(heightMeasureSpec, mDefaultSize)
        setMeasuredDimension(width, height)
    }

    /**
     * 测量宽高的辅助方法
     */
    private fun measureView(measureSpec: Int, defaultSize: Int): Int {
        var result = defaultSize
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        when (specMode) {
            MeasureSpec.UNSPECIFIED -> result = defaultSize
            // AT_MOST takes the smaller of the default and the limit, e.g. a 300 px default under
            // a 200 px limit gives 200.
            MeasureSpec.AT_MOST -> result = defaultSize.coerceAtMost(specSize)
            MeasureSpec.EXACTLY -> result = specSize
        }
        return result
    }
}
