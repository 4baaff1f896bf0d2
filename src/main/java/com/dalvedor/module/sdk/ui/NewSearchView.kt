/*
 * A search bar that inflates its own layout with a left label and a search text field, and exposes
 * setters and getters for the field's text and for the label's text, colour and visibility. A
 * click on the label is passed to onLeftViewListener. On every measure pass the label's width is
 * bounded by the measured width of the search row.
 */
package com.dalvedor.module.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvedor.module.sdk.R

import kotlinx.android.synthetic.main.widget_new_search_view.view.*

class NewSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {
    // Late-initialised, so a click on the label before this is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var onLeftViewListener: OnLeftViewClickListener

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_new_search_view, this)
        initView()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The bounds are read after super.onMeasure, so they come from this pass's row width.
        // Example: a 600px row gives the label a maximum of 300px and a minimum of 120px.
        mTvLeft.maxWidth = mRlSearch.measuredWidth / 2
        mTvLeft.minWidth = mRlSearch.measuredWidth / 5
    }

    private fun initView() {
        mTvLeft.setOnClickListener { l -> onLeftViewListener.onLeftViewListener(l) }
    }

    fun getSearch(): TextView {
        return mEtSearch
    }

    fun setSearchText(text: String) {
        mEtSearch.text = text
    }

    fun getSearchText(): String = mEtSearch.text.toString()

    fun setLeftText(text: String) {
        mTvLeft.text = text
    }

    // True colours the label with theme_color. False restores color_223_black.
    fun setLeftTextSelected(isSelected: Boolean) {
        if (isSelected) {
            mTvLeft.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            mTvLeft.setTextColor(ContextCompat.getColor(context, R.color.color_223_black))
        }
    }

    // Expects a View visibility constant such as View.GONE, and applies it to both the label and
    // the `view` child so they show or hide together.
    fun setLeftVisible(visible: Int) {
        mTvLeft.visibility = visible
        view.visibility = visible
    }

    interface OnLeftViewClickListener {
        fun onLeftViewListener(v: View)
    }
}
