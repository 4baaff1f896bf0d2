/*
 * Builds a house poster whose table shows at most five houses, copied from the host
 * PosterPreviewActivity's list, inside a list view sized to three to five fixed-height rows.
 * initView trims the list, attaches a PosterTableAdapter and resizes the list view with
 * transformationCardView. It then fills in the agent's avatar, name, phone and company (with the
 * department from Session) and calls refresh. refresh(isForce) forwards to the base initEditInfo.
 * newInstance attaches the optional template entity as arguments.
 */
package com.dalvedor.module.biz.house.houseposter.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.houseposter.PosterPreviewActivity
import com.dalvedor.module.biz.house.houseposter.adapter.PosterTableAdapter
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterImgRecyclerView
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.entity.HouseListTemplateEntity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.utils.ImageUtil

class PosterFragment3 : BasePosterFragment() {

    override var templateId: Int = 13
    /**
     * The cap on how many houses are copied from the host list into the poster table.
     */
    private val maxListSize = 5

    override fun getLayoutId(): Int {
        return R.layout.module_house_fragment_house_poster_3
    }

    override fun initView(contentHeight: Int) {

        val headList = (activity as PosterPreviewActivity).houseList
        val iterator = ArrayList<HouseListEntity>()
        // Copies only the first maxListSize entries. For example, 8 houses give the first 5, 2
        // houses give both, and an empty list gives an empty copy.
        for (i in 0 until if (headList.size > maxListSize) maxListSize else headList.size) {
            iterator.add(headList[i])
        }

        val housePosterImgRecyclerViewa = requireView().findViewById<HousePosterImgRecyclerView>(R.id.img_recycler_view)
        // If the view is not found, this block is skipped entirely, so mAdapter is not assigned
        // here and no resizing happens.
        housePosterImgRecyclerViewa?.apply {
            layoutManager = LinearLayoutManager(activity)
           // The adapter is built from the trimmed copy, not the host's full list, so it never
           // gets more than five rows.
           mAdapter =  PosterTableAdapter(iterator, R.color.color_223_black,(activity as PosterPreviewActivity).headTableList,
            (activity as PosterPreviewActivity).isScan, 3)
            mAdapter.contentHeight = contentHeight
            adapter = mAdapter
            // mCardView must already be set by the base class, because the !! throws
            // NullPointerException if it is null. The recycler view itself is looked up again as
            // the view to resize.
            transformationCardView(iterator.size,mCardView!!,requireView().findViewById<HousePosterImgRecyclerView>(R.id.img_recycler_view))
        }

        val mIvHeadPortrait = requireView().findViewById<ImageView>(R.id.mIvHeadPortrait)
        ImageUtil.loadHeadImageWithPkUser(mIvHeadPortrait,(activity as PosterPreviewActivity).imagePkUser)

        val mTvName = requireView().findViewById<TextView>(R.id.mTvName)
        mTvName.text = (activity as PosterPreviewActivity).userName

        val mTvPhone = requireView().findViewById<TextView>(R.id.mTvPhone)
        mTvPhone.text = (activity as PosterPreviewActivity).cellPhone

        var mTvCompany = requireView().findViewById<TextView>(R.id.mTvCompany)
        val companyName = (activity as PosterPreviewActivity).companyName
        val departName: String = Session.getDepartmentName()
        mTvCompany.text = companyName + if(TextUtils.isEmpty(departName)) "" else "($departName)"

        refresh()
    }

    // Sizes the list to 3..5 rows of 88dp each
    private fun transformationCardView(listSize: Int, cardView: View, recView: View) {
        // Clamps the row count. 0 to 3 items give 3, and 4 or 5 give their own count. Three rows
        // means 3 × 88 = 264dp, which DisplayUtil.dip2px turns into pixels.
        val resultListSize = if (listSize <= 3) {
            3
        } else if (listSize > 5) {
            5
        } else {
            listSize
        }

        val layoutParams = recView.layoutParams
        layoutParams.height = DisplayUtil.dip2px(
            context, resultListSize * 88f
        )
        // Assigning the params back, not just changing their height, is what makes the view use
        // the new height on its next layout.
        recView.layoutParams = layoutParams
    }

    companion object {

        /**
         * A null entity leaves arguments unset. Otherwise the entity goes into arguments,
         * serialized under the key "entity".
         */
        fun newInstance(entity: HouseListTemplateEntity? = null): PosterFragment3 {
            val posterFragment = PosterFragment3()
            entity?.apply {
                posterFragment.arguments = Bundle().apply {
                    putSerializable("entity", entity)
                }
            }
            return posterFragment
        }
    }

    /**
     * Forwards the force flag to initEditInfo unchanged.
     */
    override fun refresh(isForce: Boolean) {
        initEditInfo(isForce)
    }

}
