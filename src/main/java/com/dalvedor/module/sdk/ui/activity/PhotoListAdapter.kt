/*
 * Binds a photo grid whose items are strings: the ADD sentinel shows an add cell, PLACEHOLDER
 * shows a fixed no-photo image, and any other non-null string is loaded into the image view with
 * Glide. The delete button is wired to the adapter's child-click listener, and it is hidden when
 * isFromDetail is set.
 */
package com.dalvedor.module.sdk.ui.activity

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.R

/**
 * 照片列表适配器
 *
 */
class PhotoListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo!!) {
    /**
     * Upper limit on photos before the add cell is hidden; 3 unless setMaxCount is called.
     */
    private var maxCount = 3
    /**
     * 当使用时候的时候，是从详情跳转过去的，只能查看
     *
     * @param isFromDetail
     */
    var isFromDetail = false
    override fun convert(helper: BaseViewHolder, item: String?) {
        val imageView = helper.getView<View>(R.id.iv_image) as ImageView
        val button = helper.getView<View>(R.id.bt_del) as Button
        val relativeLayout = helper.getView<View>(R.id.llContainer) as RelativeLayout
        val iv_placeholder = helper.getView<View>(R.id.iv_placeholder) as ImageView
        // The delete click is registered on every item, but the button is visible only on photo
        // items.
        helper.addOnClickListener(R.id.bt_del)
        if (ADD == item) {
            button.visibility = View.GONE
            imageView.visibility = View.GONE
            // Subtracts one for the add item itself. Example: maxCount 3 and data [a,b,c,ADD] give
            // 4-1=3, so the add cell is hidden.
            if (data!!.size - 1 >= maxCount) {
                relativeLayout.visibility = View.GONE
            } else {
                relativeLayout.visibility = View.VISIBLE
            }
            iv_placeholder.visibility = View.GONE
        } else if (PLACEHOLDER == item) {
            button.visibility = View.GONE
            imageView.visibility = View.GONE
            relativeLayout.visibility = View.GONE
            iv_placeholder.visibility = View.VISIBLE
            iv_placeholder.setImageResource(R.drawable.no_photo_now)
        } else if (item != null) {
            relativeLayout.visibility = View.GONE
            iv_placeholder.visibility = View.GONE
            // View-only mode shows photos without the delete button.
            if (isFromDetail) {
                helper.setVisible(R.id.bt_del, false)
            } else {
                helper.setVisible(R.id.bt_del, true)
            }
            helper.setVisible(R.id.iv_image, true)
            Glide.with(imageView.context).load(item).into(imageView)
        }
    }

    /**
     * Does not rebind the rows; the new limit applies on the next bind.
     */
    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    companion object {
        const val ADD = "add"
        const val PLACEHOLDER = "placeholder"
    }
}
