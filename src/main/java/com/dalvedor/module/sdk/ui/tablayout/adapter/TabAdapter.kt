/*
 * Renders each TabBean as a tab cell and highlights the one at selectIndex with a blue bold label
 * and a visible indicator bar; each tab can also show a red point. A tap or setTabSelect clears
 * that tab's red point. If the index differs, changeIndex records the previous index and rebinds
 * both cells, and binding the new cell plays a scale animation whose direction depends on whether
 * the selection moved right or left. A cell is either an even share of the screen width or wraps
 * its content with half of itemMargin on each side.
 */
package com.dalvedor.module.sdk.ui.tablayout.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.tablayout.bean.TabBean

class TabAdapter(
    private val isAverage: Boolean,
    private var itemMargin: Int,
    private val itemMinWidth: Int,
    private val textSize: Int,
    private val isIndicatorMatch: Boolean,
    private val textDefaultColor: Int,
    private val noPlaceHolder: Boolean,
    private val itemHeight: Int,
    private val orientation: Int,
    private val spanCount: Int) : RecyclerView.Adapter<TabAdapter.VH>() {

    private val list: MutableList<TabBean> = mutableListOf()
    /**
     * Previous selection, kept so showAnimation can tell which way the selection moved.
     */
    private var lastSelectIndex = 0
    var selectIndex = 0
        private set
    /**
     * Pivot distance for the right-to-left animation; formatIndicatorWidth overwrites it on every
     * bind.
     */
    private var indicatorWidth = DisplayUtil.dp2px(18F)

    var onItemClick: ((Int) -> Unit)? = null

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.simple_tab_layout_item, parent, false)
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        /**
         * The same width and margin rules are reapplied in onBindViewHolder, because setItemMargin
         * can change itemMargin after holders are created.
         */
        if (isAverage) {
            params.width = calculateAverageWidth(parent.context)
        } else {
            params.marginStart = itemMargin / 2
            params.marginEnd = itemMargin / 2
        }
        params.height = itemHeight
        itemView.layoutParams = params
        (itemView as ConstraintLayout).minWidth = itemMinWidth
        return VH(itemView)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.run {
            val itemParams = layoutParams as RecyclerView.LayoutParams
            if (isAverage) {
                itemParams.width = calculateAverageWidth(context)
            } else {
                itemParams.marginStart = itemMargin / 2
                itemParams.marginEnd = itemMargin / 2
            }
            layoutParams = itemParams
            findViewById<TextView>(R.id.mTvTab).text = list[position].name
            findViewById<TextView>(R.id.mTvTab).setTextColor(if (selectIndex == position) ContextCompat.getColor(this.context, R.color.color_08f_blue) else textDefaultColor)
            findViewById<TextView>(R.id.mTvTab).setTypeface(if (selectIndex == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            findViewById<TextView>(R.id.mTvTab).textSize = textSize.toFloat()

            findViewById<View>(R.id.mIndicator).visibility = if (selectIndex == position) View.VISIBLE else View.GONE
            formatIndicatorWidth(this)
            findViewById<ImageView>(R.id.mIvRedPoint).visibility = if (list[position].isShowRedPoint) View.VISIBLE else View.INVISIBLE
            // Without a placeholder a hidden red point takes no space
            findViewById<ImageView>(R.id.mIvRedPoint).visibility = if ((findViewById<ImageView>(R.id.mIvRedPoint).visibility == View.INVISIBLE) && noPlaceHolder) View.GONE else findViewById<ImageView>(R.id.mIvRedPoint).visibility

            if (position == selectIndex) {
                showAnimation(findViewById<View>(R.id.mIndicator))
            }
            setOnClickListener {
                readRedPoint(position)
                // The red point is cleared before this check, so tapping the selected tab still
                // clears it but fires no callback.
                if (selectIndex == position) return@setOnClickListener
                changeIndex(position)
                onItemClick?.invoke(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(list: List<TabBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun setItemMargin(margin: Int) {
        this.itemMargin = margin
        notifyDataSetChanged()
    }

    fun setTabSelect(select: Int) {
        readRedPoint(select)
        if (selectIndex == select) return
        changeIndex(select)
    }

    private fun changeIndex(position: Int) {
        lastSelectIndex = selectIndex
        selectIndex = position
        // Both cells are rebound: the old one loses its highlight and indicator, and the new one
        // gains them and runs showAnimation.
        notifyItemChanged(lastSelectIndex)
        notifyItemChanged(selectIndex)
    }

    private fun readRedPoint(position: Int) {
        // When the red point is already hidden, there is nothing to refresh, so no rebind is
        // triggered.
        if (!list[position].isShowRedPoint) return
        list[position].isShowRedPoint = false
        notifyItemChanged(position)
    }

    private fun calculateAverageWidth(context: Context): Int {
        val screenWidth = DisplayUtil.getScreenWidth(context)
        // Grid tabs split the screen by column count and other layouts by tab count. For example,
        // a 1080 px screen gives 360 px per tab with spanCount 3, or 270 px with four tabs.
        return if (orientation == RecyclerView.VERTICAL) (screenWidth / spanCount) else (screenWidth / list.size)
    }

    private fun showAnimation(view: View) {
        if (selectIndex == lastSelectIndex) return
        // Moving to a higher index scales from the left edge, so the bar grows rightward; moving
        // to a lower index pivots at the indicator's right end.
        view.pivotX = if (selectIndex > lastSelectIndex.toInt()) 0F else indicatorWidth.toFloat()
        // The scale runs from 0 to 1 over 300 ms.
        val valueAnimator = ValueAnimator.ofFloat(0F, 1F)
        valueAnimator.duration = 300L
        valueAnimator.addUpdateListener { animation -> run {
            view.scaleX = animation.animatedValue as Float
        } }
        valueAnimator.start()
    }

    private fun formatIndicatorWidth(view: View) {
        val params = view.findViewById<View>(R.id.mIndicator).layoutParams as ConstraintLayout.LayoutParams
        // In match mode the bar copies the label's current measured width; otherwise it stays at
        // 18 dp.
        params.width = if (isIndicatorMatch) {
            view.findViewById<TextView>(R.id.mTvTab).width
        } else {
            DisplayUtil.dp2px(18F)
        }
        indicatorWidth = params.width
        view.findViewById<View>(R.id.mIndicator).layoutParams = params
    }
}
