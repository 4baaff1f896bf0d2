/*
 * Binds each card-background choice in a list. Glide decodes the item's drawableRes as a bitmap
 * and sets it as the background of the row's container, and a check icon marks the selected item.
 */
package com.dalvedor.soft.android.poster.houseposter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.soft.android.Presentation.R

class CardBgSelectorAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_activity_card_bg_selector) {

    override fun convert(helper: BaseViewHolder, item: Item) {
        val ivSelected = helper.getView<ImageView>(R.id.ivSelected)

        val options: RequestOptions = RequestOptions()
                .placeholder(R.drawable.icon_bg_my_card1)
                .error(R.drawable.icon_bg_my_card1)

        // A custom ViewTarget is needed because the image goes into the container's background
        // rather than into an ImageView. The placeholder also serves as the error image.
        Glide.with(mContext)
                .asBitmap().load(item.drawableRes).apply(options).
                into(object : ViewTarget<ConstraintLayout, Bitmap>(helper.getView<ConstraintLayout>(R.id.clContainer)) {
                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)

                        // The placeholder drawable stays as the background until the bitmap is
                        // ready.
                        helper.getView<ConstraintLayout>(R.id.clContainer).background = placeholder
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        helper.getView<ConstraintLayout>(R.id.clContainer).background = BitmapDrawable(resource)
                    }
                })
        // Item index 0 gets the white check icon and other selected items get the regular one. An
        // unselected item hides the icon, so a recycled row that was selected before does not keep
        // its mark.
        if (item.index != 0 && item.isSelected) {
            ivSelected.visibility = View.VISIBLE
            ivSelected.setImageResource(R.drawable.icon_card_bg_select);
        } else if(item.index == 0 && item.isSelected) {
            ivSelected.visibility = View.VISIBLE
            ivSelected.setImageResource(R.drawable.icon_card_bg_select_white);
        } else {
            ivSelected.visibility = View.GONE
        }
    }

}
