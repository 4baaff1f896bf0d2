/*
 * Lays out visible children in a vertical stack inside a rounded, white, shadowed card. When
 * isLeft is false, it also draws an upward-pointing triangle on the top edge, placed mArrowOffset
 * from the right edge. onMeasure reserves room for the arrow, padding and shadow, and onLayout
 * shifts the children below the arrow. dispatchDraw paints the background and shadow behind the
 * children, then draws the children. setSelectedId recolours the TextView children so the chosen
 * one stands out.
 */
package com.dalvedor.module.sdk.ui.popupwindow

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.DisplayUtil

/**
 * Children must use MarginLayoutParams because onMeasure casts to that type, and
 * generateLayoutParams supplies it for children inflated from XML.
 */
class ArrowRectangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    var mArrowWidth = DisplayUtil.dp2px(16F).toFloat() //箭头的宽度
    var mArrowHeight = DisplayUtil.dp2px(8F).toFloat() //箭头的高度
    var mRadius = DisplayUtil.dp2px(5F).toFloat() // 四角的圆角半径
    var mBackgroundColor = Color.WHITE // 背景颜色
    /**
     * Distance from the view's right edge to the left corner of the arrow base, not from the left
     * edge.
     */
    var mArrowOffset = DisplayUtil.dp2px(60F).toFloat() //箭头偏移位置
    var isLeft = false//为 true 时不绘制三角形 默认绘制
    var mShadowColor = Color.parseColor("#3d000000") //阴影颜色
    var mShadowThickness = DisplayUtil.dp2px(3F).toFloat() //阴影宽度

    /**
     * Width is the widest visible child plus its horizontal margins, plus the horizontal padding
     * and one shadow thickness. Height is the sum of the visible children's heights plus extra
     * space. With the arrow shown, that extra is arrowHeight + radius + vertical padding + shadow.
     * With isLeft true, it is a fixed 54 px. For example, two 40 px children with an 8 px arrow, 5
     * px radius, no padding and a 3 px shadow give 96 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0f
        var height = if (!isLeft) {
            mArrowHeight + mRadius
        }else
            0f

        val count = childCount
        for (i in 0 until count) {
            // 获取view
            val child = getChildAt(i)
            // 获取每个view的layout参数
            val layoutParams = child.layoutParams as MarginLayoutParams
            if (child.visibility == View.VISIBLE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                // 求最大的宽度
                width = width.coerceAtLeast((child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin).toFloat())
                // 求当前 view 的高度
                height += child.measuredHeight.toFloat()
            }
        }
        // 设置当前的宽度和高度，wrap_content就是由此决定的，其他情况与普通的measure结果一样
        setMeasuredDimension(
            (width + (paddingLeft + paddingRight + mShadowThickness)).toInt(),
            (height + if (!isLeft) {
                paddingTop + paddingBottom + mShadowThickness
            } else
                54f).toInt()
        )
    }

    /**
     * Returns MarginLayoutParams so that the cast in onMeasure succeeds for children declared in
     * XML.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Each child spans from x 0 to the width minus half the radius and the shadow. Its top is its
     * index times its own measured height, plus an offset of arrowHeight + radius/2. Visibility is
     * not checked here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 获取总childView数量
        val cCount = childCount
        // 记录当前的高度位置
        var top = mArrowHeight + mRadius / 2

        // 遍历所有的 childView 根据其高度纵向依次布局
        for (i in 0 until cCount) {
            // 指定的子视图
            val child = getChildAt(i)

            val cTop = (i * child.measuredHeight + top).toInt()
            val cBottom = cTop + child.measuredHeight
            child.layout(
                0,
                cTop,
                (r - l - mRadius / 2 - mShadowThickness).toInt(),
                cBottom
            )
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // A software layer is set because BlurMaskFilter, used for the shadow, only renders
        // without hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        //绘制主背景
        val paint = Paint()
        paint.setAntiAlias(true)
        paint.setColor(mBackgroundColor)
        paint.setStyle(Paint.Style.FILL)
        // DST_OVER paints under whatever is already on the canvas, so the later shadow goes behind
        // the background rather than over it.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OVER))
        paint.setColor(mBackgroundColor)
        canvas.drawRoundRect(
            RectF(
                mShadowThickness.toFloat(),
                mArrowHeight,
                measuredWidth - mShadowThickness,
                measuredHeight - mShadowThickness
            ), mRadius, mRadius, paint
        )
        //绘制小三角背景
        val path = Path()
        // Left x of the arrow base. For example, a 300 px wide view with a 60 px offset puts the
        // base from 240 to 240 + arrowWidth, with the tip at the middle at y 0.
        val mMArginRight = measuredWidth - mArrowOffset

        if (!isLeft) {
            path.moveTo(mMArginRight, mArrowHeight)
            path.lineTo(mMArginRight + mArrowWidth, mArrowHeight)
            path.lineTo(mMArginRight + mArrowWidth / 2, 0f)
            path.close()
            canvas.drawPath(path, paint)
        }
        if (mShadowThickness > 0) {
            //绘制阴影
            paint.setMaskFilter(BlurMaskFilter(mShadowThickness.toFloat(), BlurMaskFilter.Blur.OUTER))
            paint.setColor(mShadowColor)
            canvas.drawRoundRect(
                RectF(
                    mShadowThickness.toFloat(),
                    mArrowHeight,
                    measuredWidth - mShadowThickness,
                    measuredHeight - mShadowThickness
                ),
                mRadius, mRadius, paint
            )
            //绘制小三角阴影
            if (!isLeft) {
                path.moveTo(mMArginRight, mArrowHeight.toFloat())
                path.lineTo(mMArginRight + mArrowWidth, mArrowHeight.toFloat())
                path.lineTo(mMArginRight + mArrowWidth / 2, 0f)
                path.close()
                canvas.drawPath(path, paint)
            }
        }
        // Children are drawn last, on top of the background and shadow.
        super.dispatchDraw(canvas)
    }

    /**
     * Colours the child at position with the theme colour and every other child with the
     * unselected colour. The last child is skipped. Every other child must be a TextView, or the
     * cast throws.
     */
    fun setSelectedId(position:Int){
        val childCount = childCount - 1
        var index = 0
        while (index < childCount) {
            val v = getChildAt(index)
            val tvItem = v as TextView
            if (index==position){
                tvItem.setTextColor(resources.getColor(R.color.theme_color))
            }else
                tvItem.setTextColor(resources.getColor(R.color.time_blue_tag_unselected))
            index ++
        }
    }
}
