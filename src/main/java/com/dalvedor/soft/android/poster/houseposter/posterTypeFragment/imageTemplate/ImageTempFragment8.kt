/*
 * Poster template number 8, with four labelled house lines whose captions come from the first
 * HousePosterManager show model. initView binds the four description labels, the fourth value
 * label and the divider. initData and refresh both write infoDesc1 to infoDesc4, each followed by
 * a full-width colon, into those labels, so the text only lands once initView has run.
 */
package com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.imageTemplate

import android.os.Bundle
import android.view.View

import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.HousePosterManager

class ImageTempFragment8 : BaseImageTempFragment() {

    companion object {
        fun newInstance(position: Int): ImageTempFragment8 {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val fragment = ImageTempFragment8()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mTemplateId = 8

    override fun getMTemplateId(): Int {
        return mTemplateId
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_image_poster_temp_8
    }

    override fun initView(view: View) {
        tvHouseInfo4 = view.findViewById(R.id.tvHouseInfo4)
        tvHouseInfo1Desc = view.findViewById(R.id.tvHouseInfo1Desc)
        tvHouseInfo2Desc = view.findViewById(R.id.tvHouseInfo2Desc)
        tvHouseInfo3Desc = view.findViewById(R.id.tvHouseInfo3Desc)
        tvHouseInfo4Desc = view.findViewById(R.id.tvHouseInfo4Desc)
        divider = view.findViewById(R.id.divider)
    }

    override fun initData() {
        // If there is no model at index 0, the first fill leaves the captions as the layout
        // defines them.
        val dataModel = HousePosterManager.getPosterShowModel(0)
        if (dataModel != null) {
            tvHouseInfo1Desc?.text = dataModel.infoDesc1 + "："
            tvHouseInfo2Desc?.text = dataModel.infoDesc2 + "："
            tvHouseInfo3Desc?.text = dataModel.infoDesc3 + "："
            tvHouseInfo4Desc?.text = dataModel.infoDesc4 + "："
        }
    }

    override fun refresh() {
        // Unlike initData, this uses !!, so a missing model at index 0 throws NullPointerException
        // here. For example, infoDesc1 "Area" becomes "Area：".
        val dataModel = HousePosterManager.getPosterShowModel(0)!!
        tvHouseInfo1Desc?.text = dataModel.infoDesc1 + "："
        tvHouseInfo2Desc?.text = dataModel.infoDesc2 + "："
        tvHouseInfo3Desc?.text = dataModel.infoDesc3 + "："
        tvHouseInfo4Desc?.text = dataModel.infoDesc4 + "："
    }

    override fun changeColor(colorIndex: Int) {

    }

}
