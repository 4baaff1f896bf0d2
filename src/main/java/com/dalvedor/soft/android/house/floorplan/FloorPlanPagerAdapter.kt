/*
 * Shows one ImageView per URL in imgUrlList inside a ViewPager and loads each image over a loading
 * placeholder. instantiateItem returns the view itself as the page key, which isViewFromObject
 * compares against and destroyItem casts back to remove.
 */
package com.dalvedor.soft.android.house.floorplan

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.dalvedor.module.sdk.extensions.loadImg
import com.dalvedor.soft.android.Presentation.R

/**
 * 户型图Pager适配器
 */
class FloorPlanPagerAdapter(val context: Context,
                            private var imgUrlList: List<String>) : PagerAdapter() {

    override fun getCount(): Int {
        return imgUrlList.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.loadImg(imgUrlList[position], R.drawable.ph_image_loading)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getItemPosition(any: Any): Int {
        // Recreate pages on data change so they show the current images.
        return POSITION_NONE
    }

    /**
     * 更新图片地址列表
     */
    fun updateImgUrlList(newList: List<String>) {
        // Replacing the list and notifying makes the pager rebuild every page, because
        // getItemPosition reports each old page as gone.
        imgUrlList = newList
        notifyDataSetChanged()
    }

}
