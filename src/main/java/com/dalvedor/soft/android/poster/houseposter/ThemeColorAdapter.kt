/*
 * Shows a list of color resource ids as swatches, one row per id, with a check mark on the
 * selected row only. Each row's swatch is a 54x54 bitmap filled with that color, created once and
 * cached by row position.
 */
package com.dalvedor.soft.android.poster.houseposter

import android.graphics.Bitmap
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.extensions.loadRoundImg
import com.dalvedor.soft.android.Presentation.R

class ThemeColorAdapter(colorList: List<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_theme_color, colorList) {

    private val mBitmapMap = HashMap<Int, Bitmap>()
    /**
     * Starts at 0, so the first row is checked until setCheckPosition is called.
     */
    private var mCheckPosition = 0

    fun setCheckPosition(checkPosition: Int) {
        mCheckPosition = checkPosition
        // Rebinds every row so the old check mark hides and the new one shows.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: Int) {
        val themeIv = helper.getView<ImageView>(R.id.ivThemeColor)
        // Looked up by row position, so rebinding a row reuses its bitmap instead of creating a
        // new one.
        var bitmap = mBitmapMap[helper.layoutPosition]
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(54, 54, Bitmap.Config.ARGB_8888).apply {
                eraseColor(ContextCompat.getColor(themeIv.context, item))
            }
            mBitmapMap[helper.layoutPosition] = bitmap
        }
        helper.getView<ImageView>(R.id.ivThemeColor).loadRoundImg(bitmap!!, item)
        helper.setVisible(com.dalvedor.module.biz.demand.R.id.ivCheck, mCheckPosition == helper.layoutPosition)
    }
}
