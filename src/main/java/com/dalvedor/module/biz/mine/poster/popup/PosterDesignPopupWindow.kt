/*
 * Shows a full-width popup listing saved poster designs grouped into per-category lists. The
 * constructor sizes and configures the window, then inflates the layout against the parent without
 * attaching it. initView then gives a RecyclerView a vertical layout and a PosterDesignAdapter
 * filled with the grouped list, and tapping the background view closes the popup.
 */
package com.dalvedor.module.biz.mine.poster.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.poster.adapter.PosterDesignAdapter
import com.dalvedor.module.sdk.domain.entity.PosterEditSaveEntity

class PosterDesignPopupWindow(context: Context, parent: ViewGroup, val list: List<List<PosterEditSaveEntity>>) : PopupWindow(context) {

    /**
     * Assigned in initView during construction, so it is already set by the time any outside code
     * can read it.
     */
    internal lateinit var mAdapter: PosterDesignAdapter

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = LayoutInflater.from(context).inflate(R.layout.module_mine_popup_poster_design, parent, false)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//需要设置一个颜色，可以为透明
        isFocusable = true
        isOutsideTouchable = true
        initView()
    }

    private fun initView() {
        contentView.run {
            val mRvDesign = findViewById<RecyclerView>(R.id.mRvDesign)
            mRvDesign.layoutManager = LinearLayoutManager(mRvDesign.context)
            mAdapter = PosterDesignAdapter()
            mRvDesign.adapter = mAdapter
            mAdapter.refreshData(list)
            // The background view dismisses the popup on click, in addition to the outside-touch
            // dismissal enabled above.
            findViewById<View>(R.id.mBackground).setOnClickListener {
                dismiss()
            }
        }
    }
}
