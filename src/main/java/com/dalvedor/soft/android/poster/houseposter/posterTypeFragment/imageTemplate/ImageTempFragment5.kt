/*
 * Poster template number 5, whose house text and two separator lines follow the chosen theme
 * colour. getModuleColorBottom and getTitleColor are parallel eight-entry tables indexed by the
 * same colour index, and changeColor reads getTitleColor to repaint the labels, their descriptions
 * and line1 and line2. Those views are filled in initView, so changeColor only has an effect after
 * initView has run; before that, the ?. calls skip every null view.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.soft.android.Presentation.R

class ImageTempFragment5 : BaseImageTempFragment() {

    companion object {
        fun newInstance(position: Int): ImageTempFragment5 {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val fragment = ImageTempFragment5()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mTemplateId = 5

    override fun getMTemplateId(): Int {
        return mTemplateId
    }

    /**
     * These separator views belong to this template alone and stay null until initView finds them.
     * changeColor paints them as backgrounds, not as text.
     */
    private var line1: View ?= null
    private var line2: View ?= null
    override fun getLayoutId(): Int {
        return R.layout.fragment_house_image_poster_temp_5
    }

    override fun initView(view: View) {
        tvHouseInfo1Desc = view.findViewById(R.id.tvHouseInfo1Desc)
        tvHouseInfo2Desc = view.findViewById(R.id.tvHouseInfo2Desc)
        tvHouseInfo3Desc = view.findViewById(R.id.tvHouseInfo3Desc)
        line1 = view.findViewById(R.id.line1)
        line2 = view.findViewById(R.id.line2)
        divider = view.findViewById(R.id.divider)
        ivBgBottom = view.findViewById(R.id.ivBgBottom)
    }

    /**
     * The panel behind the house lines takes the theme colour, so the lines in getTitleColor show on it.
     */
    override fun getModuleColorBottom(position: Int): Int {
        // Its eight entries line up index for index with getTitleColor, and a position outside
        // 0..7 throws ArrayIndexOutOfBoundsException.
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

    override fun initData() {
    }

    override fun getTitleColor(position: Int): Int {
        // Text is white on the saturated panels, dark color_282B32 on the white panel at index 0,
        // and brown color_5C3909_orange on the golden panel at index 3; for example,
        // changeColor(3) gives brown text and brown lines.
        return intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.color_282B32),
            ContextCompat.getColor(requireContext(), R.color.white),
            ContextCompat.getColor(requireContext(), R.color.white),
            ContextCompat.getColor(requireContext(), R.color.color_5C3909_orange),
            ContextCompat.getColor(requireContext(), R.color.white),
            ContextCompat.getColor(requireContext(), R.color.white),
            ContextCompat.getColor(requireContext(), R.color.white),
            ContextCompat.getColor(requireContext(), R.color.white)
        )[position]
    }

    override fun refresh() {

    }

    override fun changeColor(colorIndex: Int) {
        // getTitleColor is evaluated again for each view, so one call resolves the eight-colour
        // array eight times.
        tvHouseInfo1?.setTextColor(getTitleColor(colorIndex))
        tvHouseInfo2?.setTextColor(getTitleColor(colorIndex))
        tvHouseInfo3?.setTextColor(getTitleColor(colorIndex))
        tvHouseInfo1Desc?.setTextColor(getTitleColor(colorIndex))
        tvHouseInfo2Desc?.setTextColor(getTitleColor(colorIndex))
        tvHouseInfo3Desc?.setTextColor(getTitleColor(colorIndex))

        // The lines take the same colour as the text, so the separators match the labels on every
        // panel.
        line1?.setBackgroundColor(getTitleColor(colorIndex))
        line2?.setBackgroundColor(getTitleColor(colorIndex))
    }

}
