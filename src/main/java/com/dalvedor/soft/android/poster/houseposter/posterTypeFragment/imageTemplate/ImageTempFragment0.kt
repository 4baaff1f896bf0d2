/*
 * Image poster template 0: it fills the shared views of the base class from
 * fragment_house_image_poster_temp_0 and reports template id 0. newInstance stores the pager
 * position in the arguments under "position". getModuleColorBottom turns a colour index into a
 * resolved colour from a fixed palette. The refresh, data and colour-change hooks are empty here.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.soft.android.Presentation.R

/**
 * 加载海报模板 0
 */
class ImageTempFragment0 : BaseImageTempFragment() {
    private val mTemplateId = 0

    override fun getMTemplateId() = mTemplateId

    override fun getLayoutId(): Int
        = R.layout.fragment_house_image_poster_temp_0


    override fun initData() {

    }

    override fun initView(view: View) {
        // The top image comes from the view with id ivModuleTop, not from an id named after
        // ivBgTop.
        ivBgTop = view.findViewById(R.id.ivModuleTop)
        ivBgBottom = view.findViewById(R.id.ivBgBottom)
        tvHouseInfo1Desc = view.findViewById(R.id.tvHouseInfo1Desc)
        tvHouseInfo2Desc = view.findViewById(R.id.tvHouseInfo2Desc)
        tvHouseInfo3Desc = view.findViewById(R.id.tvHouseInfo3Desc)
    }

    override fun refresh() {

    }

    override fun changeColor(colorIndex: Int) {

    }

    override fun getModuleColorBottom(position: Int): Int {
        // The palette has eight entries, so valid indices are 0 to 7; any other index throws
        // ArrayIndexOutOfBoundsException. requireContext also throws if the fragment is not
        // attached.
        val color = intArrayOf(
            ContextCompat.getColor(requireContext(), com.dalvedor.dynamic.R.color.color_fff_white),
            ContextCompat.getColor(requireContext(), com.dalvedor.dynamic.R.color.color_E84444_red),
            ContextCompat.getColor(requireContext(), com.dalvedor.dynamic.R.color.color_FF7E00_orange),
            ContextCompat.getColor(requireContext(), com.dalvedor.dynamic.R.color.color_FFC600_golden),
            ContextCompat.getColor(requireContext(), com.dalvedor.dynamic.R.color.color_00AE66_green),
            ContextCompat.getColor(requireContext(), com.dalvedor.dynamic.R.color.color_3492E9_blue),
            ContextCompat.getColor(requireContext(), com.dalvedor.module.biz.find.R.color.color_282B32),
            ContextCompat.getColor(requireContext(), com.dalvedor.dynamic.R.color.color_915FEF_purple)
        )
        // For example, index 1 resolves color_E84444_red and index 6 resolves color_282B32 from
        // the find module's resources.
        return color[position]
    }


    companion object {
        fun newInstance(position: Int): ImageTempFragment0 {
            val bundle = Bundle().apply {
                this.putInt("position", position)
            }
            val fragment = ImageTempFragment0().apply {
                arguments = bundle
            }
            return fragment
        }
    }
}
