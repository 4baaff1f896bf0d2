/*
 * Builds a tab strip from a RecyclerView inflated into this FrameLayout, reading the styled XML
 * attributes once at construction and passing them to a TabAdapter, which renders the tabs and
 * tracks the selection. The tab_orientation attribute picks the layout manager: a horizontal list,
 * a grid with tab_span_count columns, or a wrapping flexbox row. Callers supply tabs with
 * setTabList, move the selection with setTabSelect, and learn about user taps through onTabClick;
 * a selection made in code does not fire that callback. Each public method forwards to the adapter
 * or to a view found by id in the inflated layout.
 */
package com.dalvedor.module.sdk.ui.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.tablayout.adapter.TabAdapter
import com.dalvedor.module.sdk.ui.tablayout.bean.TabBean
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class SimpleTabLayout@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the adapter position of the tab the user tapped. It is read at tap time, so it can
     * be set any time after construction, and it is not called when the tapped tab is already
     * selected.
     */
    var onTabClick: ((Int) -> Unit)? = null

    private val mAdapter: TabAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.module_sdk_simple_tab_layout, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleTabLayout)
        val isAverage = typedArray.getBoolean(R.styleable.SimpleTabLayout_tab_isAverage, true)
        val itemMargin = typedArray.getDimensionPixelOffset(R.styleable.SimpleTabLayout_tab_item_margin, 0)
        val itemMinWidth = typedArray.getDimensionPixelOffset(R.styleable.SimpleTabLayout_tab_min_width, 0)
        // This is read as a plain integer, not a dimension, and the adapter later applies it as
        // the TextView size in sp.
        val textSize = typedArray.getInt(R.styleable.SimpleTabLayout_tab_text_size, 16)
        val indicatorIsMatch = typedArray.getBoolean(R.styleable.SimpleTabLayout_tab_indicator_match, false)
        val textDefaultColor = typedArray.getColor(R.styleable.SimpleTabLayout_tab_text_default_color, ContextCompat.getColor(context, R.color.color_99a_gray))
        val noPlaceHolder = typedArray.getBoolean(R.styleable.SimpleTabLayout_tab_no_placeholder, false)
        val itemHeight = typedArray.getDimensionPixelOffset(R.styleable.SimpleTabLayout_tab_item_height, DisplayUtil.dp2px(40F))
        // 0 matches LinearLayout.HORIZONTAL (the default) and 1 matches LinearLayout.VERTICAL; any
        // other value falls through to the flexbox branch in initView.
        val orientation = typedArray.getInteger(R.styleable.SimpleTabLayout_tab_orientation, 0)
        val spanCount = typedArray.getInteger(R.styleable.SimpleTabLayout_tab_span_count, 3)
        val isWrapContent = typedArray.getBoolean(R.styleable.SimpleTabLayout_tab_wrap_content, false)
        // The adapter must exist before initView runs, because initView hooks up its click
        // callback and attaches it to the RecyclerView.
        mAdapter = TabAdapter(isAverage, itemMargin, itemMinWidth, textSize, indicatorIsMatch, textDefaultColor, noPlaceHolder,
            itemHeight, orientation, spanCount)
        initView(orientation, spanCount)
        typedArray.recycle()

        // This runs after inflation, so it overrides the widths set in the layout file for the
        // container, the list and the line.
        if (isWrapContent) {
            findViewById<ConstraintLayout>(R.id.container).layoutParams.width = LayoutParams.WRAP_CONTENT
            findViewById<RecyclerView>(R.id.mRecyclerView).layoutParams.width = LayoutParams.WRAP_CONTENT
            findViewById<View>(R.id.mViewLine).layoutParams.width = LayoutParams.WRAP_CONTENT
        }
    }

    private fun initView(orientation: Int, spanCount: Int) {
        findViewById<RecyclerView>(R.id.mRecyclerView).run {
            layoutManager = when(orientation) {
                LinearLayout.HORIZONTAL -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                LinearLayout.VERTICAL -> GridLayoutManager(context, spanCount)
                else -> {
                    FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                }
            }
            mAdapter.onItemClick = { position ->
                onTabClick?.invoke(position)
            }
            adapter = mAdapter
        }
    }

    fun setTabList(tabList: List<TabBean>) {
        mAdapter.setData(tabList)
    }

    fun refreshTab() {
        mAdapter.notifyDataSetChanged()
    }

    fun setTabItemMargin(margin: Int) {
        mAdapter.setItemMargin(margin)
    }

    /**
     * The adapter is updated first, then the list scrolls so the newly selected tab is on screen;
     * onTabClick is not invoked on this path.
     */
    fun setTabSelect(select: Int) {
        mAdapter.setTabSelect(select)
        findViewById<RecyclerView>(R.id.mRecyclerView).scrollToPosition(select)
    }

    fun getTabSelect(): Int {
        return mAdapter.selectIndex
    }

    fun setLayoutBackground(layoutId: Int) {
        findViewById<RecyclerView>(R.id.mRecyclerView).setBackgroundResource(layoutId)
    }

    fun setLineVisibility(isVisibility: Boolean) {
        findViewById<View>(R.id.mViewLine).visibility = if(isVisibility) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
