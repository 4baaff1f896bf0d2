/*
 * A drop-down popup that lists email tags as wrapping, left-aligned rows in a flexbox-laid-out
 * RecyclerView. Tapping a tag reports its selection state, title and integer value to the owner's
 * OnItemClickListener and then closes the popup. If the tap deselects a tag, every item is
 * cleared, because only one tag can be selected. Tapping the empty area also closes the popup.
 * Each showing refreshes the adapter so the visible selection matches its data.
 */
package com.dalvedor.module.biz.message.emaillist.itemselected

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.emaillist.adapter.OAEmailFilterSelectedAdapter
import com.dalvedor.module.biz.message.emaillist.interfaces.OnSelectedChangeListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class EmailTagFilterPopupWindow(val context: Context) :
    OAFilterPopupWindow(context, R.layout.module_message_pop_email_tag_filter) {

    lateinit var emailTagAdapter: OAEmailFilterSelectedAdapter
    /**
     * Must be assigned before the first tag tap, or reading this lateinit throws.
     */
    lateinit var listener: OnItemClickListener

    init {
        // mView is already inflated here, because the superclass init runs before this block.
        initView()
    }


    private fun initView() {
        val flexboxLayoutManager = FlexboxLayoutManager(context)
// 方向 主轴为水平方向，起点在左端。
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
// 左对齐
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START

        mView.findViewById<RecyclerView>(R.id.mRvFilterEmailTag).layoutManager = flexboxLayoutManager
        emailTagAdapter = OAEmailFilterSelectedAdapter()
        with(mView.findViewById<RecyclerView>(R.id.mRvFilterEmailTag)) {
            adapter = emailTagAdapter
        }

        mView.findViewById<View>(R.id.mViewOAEmpty).setOnClickListener { dismiss() }

        emailTagAdapter.setOnSelectedChangeListener(object : OnSelectedChangeListener {
            override fun onChange(oaListItem: OAListItem) {
                // Each item's value must be an Int, or this cast throws before the popup can
                // close.
                listener.onClickListener(oaListItem.isSelect, oaListItem.title, oaListItem.value as Int)
                //因为没有使用多选，所以取消选中时所有项目直接设置为 false
                if (!oaListItem.isSelect) {
                    emailTagAdapter.data.forEach {
                        it.isSelect = false
                    }
                    emailTagAdapter.notifyDataSetChanged()
                }
                dismiss()
            }
        })
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        // Rebinds the rows after showing, so selection changes made to the data while the popup
        // was hidden are displayed.
        restoreData()
    }


    private fun restoreData() {
        emailTagAdapter.notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onClickListener(isSelect: Boolean, title: String, tag: Int)
    }
}
