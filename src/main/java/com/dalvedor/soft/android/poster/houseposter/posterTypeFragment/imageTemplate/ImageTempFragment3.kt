/*
 * Poster template number 3. newInstance packs the caller's position into the fragment arguments.
 * initView binds the top and bottom background images and three description labels into fields
 * inherited from BaseImageTempFragment. getModuleColorBottom maps a colour index to one of eight
 * colours, while the data, refresh and colour-change hooks are left empty.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.soft.android.Presentation.R

class ImageTempFragment3 : BaseImageTempFragment() {

    companion object {
        /**
         * The position goes under the "position" key of the arguments Bundle rather than into a
         * constructor parameter, so it is still there when the system recreates the fragment.
         */
        fun newInstance(position: Int): ImageTempFragment3 {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val fragment = ImageTempFragment3()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mTemplateId = 3

    override fun getMTemplateId(): Int {
        return mTemplateId
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_image_poster_temp_0
    }

    override fun initView(view: View) {
        ivBgTop = view.findViewById(R.id.ivModuleTop)
        ivBgBottom = view.findViewById(R.id.ivBgBottom)
        tvHouseInfo1Desc = view.findViewById(R.id.tvHouseInfo1Desc)
        tvHouseInfo2Desc = view.findViewById(R.id.tvHouseInfo2Desc)
        tvHouseInfo3Desc = view.findViewById(R.id.tvHouseInfo3Desc)
    }

    override fun initData() {
    }

    override fun getModuleColorBottom(position: Int): Int {
        // Resolves all eight colours on every call and returns the one at position. requireContext
        // throws if the fragment is detached, and a position outside 0..7 throws
        // ArrayIndexOutOfBoundsException; for example, 1 gives color_E84444_red and 6 gives
        // color_282B32.
        return intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.color_fff_white),
            ContextCompat.getColor(requireContext(), R.color.color_E84444_red),
            ContextCompat.getColor(requireContext(), R.color.color_FF7E00_orange),
            ContextCompat.getColor(requireContext(), R.color.color_FFC600_golden),
            ContextCompat.getColor(requireContext(), R.color.color_00AE66_green),
            ContextCompat.getColor(requireContext(), R.color.color_3492E9_blue),
            ContextCompat.getColor(requireContext(), R.color.color_282B32),
            ContextCompat.getColor(requireContext(), R.color.color_915FEF_purple)
        )[position]
    }

    override fun refresh() {

    }

    override fun changeColor(colorIndex: Int) {

    }

}
