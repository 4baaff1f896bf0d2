/*
 * Shows promotion statistics for one of two short-video platforms, picked by an int argument that
 * newInstance stores in the fragment's arguments. onViewCreated shows the first two layout blocks
 * for type 0 and only the third block for type 1. The host then calls setDouYinData or setKwaiData
 * to fill in the counts. Both setters go through requireView, so they only work between view
 * creation and view destruction.
 */
package com.dalvedor.module.biz.house.promotion.ks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.douyin.PopularizeDataResponse

/**
 * description : 快手/抖音短视频
 */

class PromotionHouseDetailFragment : BaseFragment() {


    companion object {
        //抖音
        const val ENTER_TYPE_DOUYIN = 0
        //快手
        const val ENTER_TYPE_KWAI = 1

        /**
         * Stores the type under the "enterType" key, which is the same key the enterType property
         * reads back.
         */
        fun newInstance(type: Int): PromotionHouseDetailFragment {
            val fragment = PromotionHouseDetailFragment()
            val args = Bundle()
            args.putInt("enterType", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Evaluated once, on first access; if there are no arguments the value falls back to 0, which
     * is the first platform type.
     */
    val enterType by lazy {
        arguments?.getInt("enterType") ?: 0
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.module_house_fragment_video_promotion_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For any value other than 0 or 1, all three blocks end up hidden.
        requireView().findViewById<LinearLayout>(R.id.mLyOne).visibility = if (enterType == ENTER_TYPE_DOUYIN) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.mLyTwo).visibility = if (enterType == ENTER_TYPE_DOUYIN) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.mLyThree).visibility = if (enterType == ENTER_TYPE_KWAI) View.VISIBLE else View.GONE
    }

    /**
     * Writes each response count into its text view as a string through a template; this throws
     * IllegalStateException if the view has not been created yet.
     */
    fun setDouYinData(entity: PopularizeDataResponse) {
        requireView().findViewById<TextView>(R.id.tv_douyin_watched).text = "${entity.watched}"
        requireView().findViewById<TextView>(R.id.tv_douyin_comment).text = "${entity.comment}"
        requireView().findViewById<TextView>(R.id.tv_douyin_share).text = "${entity.share}"
        requireView().findViewById<TextView>(R.id.tv_douyin_download).text = "${entity.download}"
        requireView().findViewById<TextView>(R.id.tv_douyin_dig).text = "${entity.dig}"
        requireView().findViewById<TextView>(R.id.tv_douyin_forward).text = "${entity.forward}"
    }

    /**
     * Fills only three views, and the "dig" count goes into the like view.
     */
    fun setKwaiData(entity: PopularizeDataResponse) {
        requireView().findViewById<TextView>(R.id.mTvKwaiWatched).text = "${entity.watched}"
        requireView().findViewById<TextView>(R.id.mTVKwaiLike).text= "${entity.dig}"
        requireView().findViewById<TextView>(R.id.mTvKwaiComment).text = "${entity.comment}"



    }
}
