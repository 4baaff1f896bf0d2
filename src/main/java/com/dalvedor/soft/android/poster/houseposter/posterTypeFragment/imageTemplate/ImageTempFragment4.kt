/*
 * Poster template number 4, created through newInstance with the position stored under the
 * "position" argument key. initView binds the container layout and three description labels into
 * inherited fields. Unlike template 3, it supplies no bottom colour table, and its data, refresh
 * and colour hooks do nothing.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate

import android.os.Bundle
import android.view.View

import com.dalvedor.soft.android.Presentation.R

class ImageTempFragment4 : BaseImageTempFragment() {

    companion object {
        fun newInstance(position: Int): ImageTempFragment4 {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val fragment = ImageTempFragment4()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mTemplateId = 4

    override fun getMTemplateId(): Int {
        return mTemplateId
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_image_poster_temp_4
    }

    override fun initView(view: View) {
        // clLayout is the only container bound here, and no background image is looked up.
        clLayout = view.findViewById(R.id.clLayout)
        tvHouseInfo1Desc = view.findViewById(R.id.tvHouseInfo1Desc)
        tvHouseInfo2Desc = view.findViewById(R.id.tvHouseInfo2Desc)
        tvHouseInfo3Desc = view.findViewById(R.id.tvHouseInfo3Desc)
    }

    override fun initData() {
    }

    override fun refresh() {

    }

    override fun changeColor(colorIndex: Int) {

    }

}
