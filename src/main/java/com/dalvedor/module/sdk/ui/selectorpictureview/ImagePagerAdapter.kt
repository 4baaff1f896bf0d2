/*
 * Each page inflates a new binding, has Glide load that position's image into it, and adds the
 * root to the pager. The root view is returned as the page key, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package com.dalvedor.module.sdk.ui.selectorpictureview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.dalvedor.module.sdk.databinding.ItemImagePagerBinding

/**
 * 大图浏览，每页一张可缩放的图片
 */
class ImagePagerAdapter(private val context: Context, private val images: List<String>) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Not attached on inflate, because the view is added to the container explicitly below.
        val binding = ItemImagePagerBinding.inflate(LayoutInflater.from(context), container, false)
        // Each list entry is handed to Glide as is, and the request follows the context's
        // lifecycle.
        Glide.with(context).load(images[position]).into(binding.ivImage)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
