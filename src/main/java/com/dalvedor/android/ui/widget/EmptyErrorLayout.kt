/*
 * Overlay that switches between three states: a centred tip column with an image above a text, a
 * full-size loading image, and an outside data view. The constructor builds both children in code
 * and reads the drawables and an optional data-container id from attributes. The fluent setters
 * change the content. showLoading, showTip and showData set the visibility of this layout, its two
 * children and the data view together, so only one of the three is shown at a time.
 */
package com.dalvedor.android.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalvedor.android.ui.R
import com.dalvedor.android.ui.dimens.DimenUtils

/**
 * desc   : 用于全局的一个布局占位使用
 *          1：空数据占位图
 *          2：失败数据占位
 *          3：Loading占位
 */
class EmptyErrorLayout : RelativeLayout {

    private val llTip: LinearLayout by lazy {
        LinearLayout(context)
    }
    private val ivTip: ImageView by lazy {
        ImageView(context)
    }

    private val tvTip: TextView by lazy {
        TextView(context)
    }

    private val ivEmpty: ImageView by lazy {
        ImageView(context)
    }

    // loading 加载失败数据的展示
    private var loadingDrawable = R.drawable.ic_load_error

    //空数据展示的图
    private var tipDrawable = R.drawable.ic_load_error

    /**
     * Outside view that is hidden while loading or showing a tip and revealed by showData. If it
     * stays null, the show methods change only this layout.
     */
    private var dataContainer: View? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 注：empty 的中心图片配置
        var params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Centres the tip column inside this layout. The column then stacks the image and, 10 dp
        // below it, the text.
        params.addRule(CENTER_IN_PARENT)
        llTip.gravity = Gravity.CENTER
        llTip.layoutParams = params
        llTip.orientation = LinearLayout.VERTICAL

        var tipParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        ivTip.layoutParams = tipParams
        ivTip.scaleType = ImageView.ScaleType.CENTER_CROP

        var tipTextParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        if (context != null) {
            tipTextParams.setMargins(0, DimenUtils.dp2px(context, 10f), 0, 0)
        }
        tvTip.layoutParams = tipTextParams
        tvTip.gravity = Gravity.CENTER
        llTip.addView(ivTip)
        llTip.addView(tvTip)

        addView(llTip)

        // 注：加载动画配置
        var loadingParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Loading image fills the whole layout and is added after the tip column, so it is drawn
        // above the column when both are visible.
        ivEmpty.layoutParams = loadingParams
        ivEmpty.scaleType = ImageView.ScaleType.CENTER_CROP  // 按比例填充控件
        addView(ivEmpty)

        var a = context?.obtainStyledAttributes(attrs, R.styleable.EmptyErrorLayout)
        if (a != null) {
            loadingDrawable = a.getResourceId(R.styleable.EmptyErrorLayout_loading_drawable, R.drawable.ic_load_error)
            tipDrawable = a.getResourceId(R.styleable.EmptyErrorLayout_tip_drawable, R.drawable.ic_load_error)

            // -1 marks an absent attribute. A found id is looked up through the context cast to
            // Activity, so the context must be an Activity when data_container is set.
            val data = a.getResourceId(R.styleable.EmptyErrorLayout_data_container, -1)
            if (data != -1) {
                dataContainer = (context as Activity).findViewById(data)
            }
            a.recycle()
        }
        // Images are applied only after the attributes are read, so values from XML replace the
        // default error drawable.
        ivEmpty.setImageResource(loadingDrawable)
        ivTip.setImageResource(tipDrawable)
    }

    /**
     * 更换empty引导的图片，比如没有网络的图
     * 没有数据的空图片
     */
    fun setEmptyDrawable(resId: Int): EmptyErrorLayout {
        this.loadingDrawable = resId
        // Sets the full-size image that showLoading displays, not the tip image.
        ivEmpty.setImageResource(loadingDrawable)
        invalidate()
        return this
    }

    fun setTipDrawable(resId: Int): EmptyErrorLayout {
        this.tipDrawable = resId
        ivTip.setImageResource(tipDrawable)
        invalidate()
        return this
    }

    fun setTip(tip: String) : EmptyErrorLayout {
        tvTip.text = tip
        invalidate()
        return this
    }

    fun setDataContainer(container: View): EmptyErrorLayout {
        this.dataContainer = container
        return this
    }

    /**
     * Loading state shows this layout with only the full-size image, and hides the data view.
     */
    fun showLoading() {
        this.visibility = View.VISIBLE
        llTip.visibility = View.GONE
        ivEmpty.visibility = View.VISIBLE
        dataContainer?.visibility = View.GONE
    }

    fun showTip() {
        this.visibility = View.VISIBLE
        llTip.visibility = View.VISIBLE
        ivEmpty.visibility = View.GONE
        dataContainer?.visibility = View.GONE
    }

    /**
     * Data state hides this whole layout and reveals the data view.
     */
    fun showData() {
        this.visibility = View.GONE
        llTip.visibility = View.GONE
        ivEmpty.visibility = View.GONE
        dataContainer?.visibility = View.VISIBLE
    }
}
