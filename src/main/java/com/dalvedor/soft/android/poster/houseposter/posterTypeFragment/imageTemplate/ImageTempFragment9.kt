/*
 * Image template 9: adds one combined house-info line to the base layout and keeps the base's
 * colouring as its only colouring.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.HousePosterManager

/**
 * 加载海报模板 9：四图拼图，房源信息合成一行
 */
class ImageTempFragment9 : BaseImageTempFragment() {

    companion object {
        /**
         * The "position" argument is compared with the pager's current item to decide when this
         * page lazily loads.
         */
        fun newInstance(position: Int): ImageTempFragment9 {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val fragment = ImageTempFragment9()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mTemplateId = 9

    private var mTvHouseInfo: TextView? = null

    override fun getMTemplateId(): Int {
        return mTemplateId
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_image_poster_temp_9
    }

    override fun initView(view: View) {
        clLayout = view.findViewById(R.id.clLayout)
        // mTvHouseInfo is the template's only own view; it may be null, and refresh then sets
        // nothing.
        mTvHouseInfo = view.findViewById(R.id.mTvHouseInfo)
    }

    override fun initData() {
        // The line is built at creation and again by each PosterRefreshEvent through refresh.
        refresh()
    }

    override fun refresh() {
        // Non-empty values of the first three rows, e.g. "3室2厅 | 89m² | 南北".
        val showModel = HousePosterManager.getPosterShowModel(0) ?: return
        mTvHouseInfo?.text = listOf(showModel.info1, showModel.info2, showModel.info3)
            .filter { it.isNotEmpty() }.joinToString(" | ")
    }

    /**
     * No template-specific colouring; only the base's top, bottom and name colours apply.
     */
    override fun changeColor(colorIndex: Int) {

    }
}
