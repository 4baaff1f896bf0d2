/*
 * Poster template number 7. newInstance stores the position under the "position" argument key, and
 * initView binds a fourth house line, its description, the info layout and the divider into
 * inherited fields. It overrides no colour table, and its data, refresh and colour hooks are
 * empty.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate

import android.os.Bundle
import android.view.View

import com.dalvedor.soft.android.Presentation.R

class ImageTempFragment7 : BaseImageTempFragment() {

    companion object {
        fun newInstance(position: Int): ImageTempFragment7 {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val fragment = ImageTempFragment7()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mTemplateId = 7

    override fun getMTemplateId(): Int {
        return mTemplateId
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_image_poster_temp_7
    }

    override fun initView(view: View) {
        tvHouseInfo4 = view.findViewById(R.id.tvHouseInfo4)
        tvHouseInfo4Desc = view.findViewById(R.id.tvHouseInfo4Desc)
        infoLayout = view.findViewById(R.id.infoLayout)
        divider = view.findViewById(R.id.divider)
    }

    override fun initData() {
    }

    override fun refresh() {

    }

    override fun changeColor(colorIndex: Int) {

    }

}
