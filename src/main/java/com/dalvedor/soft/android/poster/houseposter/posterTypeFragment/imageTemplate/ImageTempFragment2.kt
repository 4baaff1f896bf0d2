/*
 * Image poster template 2 binds the same views from the template 0 layout and reports template id
 * 2. newInstance puts the pager position into the arguments under "position". getModuleColorBottom
 * resolves an index against the shared eight-colour palette. The refresh, data and colour hooks
 * are empty.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.soft.android.Presentation.R

class ImageTempFragment2 : BaseImageTempFragment() {
    /**
     * Uses the template 0 layout, as templates 0 and 1 do.
     */
    override fun getLayoutId(): Int
        = R.layout.fragment_house_image_poster_temp_0
    private val mTemplateId = 2
    override fun getMTemplateId() = mTemplateId
    override fun initView(view: View) {
        // Binds the base class's image and text fields; the top image uses the view with id
        // ivModuleTop.
        ivBgTop = view.findViewById(R.id.ivModuleTop)
        ivBgBottom = view.findViewById(R.id.ivBgBottom)
        tvHouseInfo1Desc = view.findViewById(R.id.tvHouseInfo1Desc)
        tvHouseInfo2Desc = view.findViewById(R.id.tvHouseInfo2Desc)
        tvHouseInfo3Desc = view.findViewById(R.id.tvHouseInfo3Desc)
    }

    override fun getModuleColorBottom(position: Int): Int {
        // Valid indices are 0 to 7; any other value throws ArrayIndexOutOfBoundsException, and
        // requireContext fails if the fragment is detached.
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
        // For example, position 0 gives the resolved white and position 7 the resolved purple.
        return color[position]
    }

    override fun refresh() {

    }

    override fun initData() {

    }

    override fun changeColor(colorIndex: Int) {

    }

    companion object {
        fun newInstance(position: Int): ImageTempFragment2 {
            val bundle = Bundle().apply {
                this.putInt("position", position)
            }
            val fragment = ImageTempFragment2().apply {
                arguments = bundle
            }
            return fragment
        }
    }
}
