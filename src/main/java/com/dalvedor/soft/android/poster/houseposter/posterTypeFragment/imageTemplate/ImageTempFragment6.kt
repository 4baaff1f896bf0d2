/*
 * Poster template number 6, which adds a fourth house line, an info layout and a contact line.
 * initView binds the extra views and writes the user name and phone from the first
 * HousePosterManager show model into tvName, joined by a full-width colon. initData fills the
 * inherited moduleColorTop with eight transparent_30_ tints, and getContactColor returns white for
 * every index. refresh and changeColor are left empty.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.HousePosterManager

class ImageTempFragment6 : BaseImageTempFragment() {

    companion object {
        fun newInstance(position: Int): ImageTempFragment6 {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val fragment = ImageTempFragment6()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mTemplateId = 6

    override fun getMTemplateId(): Int {
        return mTemplateId
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_image_poster_temp_6
    }

    override fun initView(view: View) {
        tvHouseInfo4 = view.findViewById(R.id.tvHouseInfo4)
        tvHouseInfo4Desc = view.findViewById(R.id.tvHouseInfo4Desc)
        infoLayout = view.findViewById(R.id.infoLayout)

        // The !! makes initView throw NullPointerException when HousePosterManager has no show
        // model at index 0. For example, userName "A" and cellPhone "1" give "A：1".
        val showModel = HousePosterManager.getPosterShowModel(0)!!
        tvName?.text = showModel.userName + "："+ showModel.cellPhone
    }

    override fun initData() {
        // Replaces the whole moduleColorTop array in the order black, red, orange, yellow, green,
        // blue, gray, purple. This needs the fragment attached, since requireContext throws
        // otherwise.
        moduleColorTop = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.transparent_30_black),
            ContextCompat.getColor(requireContext(), R.color.transparent_30_red),
            ContextCompat.getColor(requireContext(), R.color.transparent_30_orange),
            ContextCompat.getColor(requireContext(), R.color.transparent_30_yellow),
            ContextCompat.getColor(requireContext(), R.color.transparent_30_green),
            ContextCompat.getColor(requireContext(), R.color.transparent_30_blue),
            ContextCompat.getColor(requireContext(), R.color.transparent_30_gray),
            ContextCompat.getColor(requireContext(), R.color.transparent_30_purple)
        )
    }

    override fun refresh() {

    }

    override fun getContactColor(position: Int): Int {
        // All eight entries are the same white, so the index changes nothing. The only effect of
        // the index is that a value outside 0..7 throws ArrayIndexOutOfBoundsException.
        return intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.color_fff_white),
            ContextCompat.getColor(requireContext(), R.color.color_fff_white),
            ContextCompat.getColor(requireContext(), R.color.color_fff_white),
            ContextCompat.getColor(requireContext(), R.color.color_fff_white),
            ContextCompat.getColor(requireContext(), R.color.color_fff_white),
            ContextCompat.getColor(requireContext(), R.color.color_fff_white),
            ContextCompat.getColor(requireContext(), R.color.color_fff_white),
            ContextCompat.getColor(requireContext(), R.color.color_fff_white)
            )[position]
    }

    override fun changeColor(colorIndex: Int) {

    }

}
