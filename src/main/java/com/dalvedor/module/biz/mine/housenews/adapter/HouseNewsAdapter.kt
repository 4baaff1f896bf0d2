/*
 * Binds each HouseNewsRes to a list row showing the title, the formatted publish time and the
 * cover image, with a placeholder picked from pkHouseArticle. When shareUserCount is positive, it
 * shows the count and rebuilds llHot with one to three fire icons. Otherwise it hides groupShare.
 * Because rows are reused, llHot is emptied before icons are added, so a row never keeps icons
 * from an earlier item.
 */
package com.dalvedor.module.biz.mine.housenews.adapter

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.LayoutItemHouseNewsBinding
import com.dalvedor.module.biz.mine.housenews.model.res.HouseNewsRes
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.ImgDefaultDrawableUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class HouseNewsAdapter : ViewBindingQuickAdapter<LayoutItemHouseNewsBinding, HouseNewsRes>() {

    override fun convert(holder: ViewBindingViewHolder<LayoutItemHouseNewsBinding>, item: HouseNewsRes) {
        holder.viewBinding.let {
            it.tvTitle.text = item.title
            it.tvTime.text = DateUtils.showTime(item.publishTime)
            // The fallback drawable depends on pkHouseArticle, so different articles can get
            // different placeholders.
            it.ivNews.loadUrl(item.coverPath, ImgDefaultDrawableUtils.getHouseNewsDefault(item.pkHouseArticle))
            if (item.shareUserCount > 0) {
                // Without this, a reused holder would add new icons after the old ones and show
                // too many.
                it.llHot.removeAllViews()
                it.groupShare.visibility = View.VISIBLE
                it.tvShareCount.text = item.shareUserCount.toString()
                // one fire icon per order of magnitude of the share count, at most three
                var hotCount = when (item.shareUserCount) {
                    in 1..9 -> {
                        1
                    }
                    in 10..99 -> {
                        2
                    }
                    else -> {
                        3
                    }
                }
                for (i in 1..hotCount) {
                    val imageView = ImageView(mContext)
                    imageView.setImageResource(R.drawable.ic_fire)

                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Converts 5dp to pixels with rounding, using the system display density; at
                    // density 3 this is 15.5, truncated to 15px.
                    layoutParams.setMargins(
                        (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                        0,
                        0,
                        0
                    )
                    imageView.layoutParams = layoutParams

                    it.llHot.addView(imageView)
                }
            } else {
                // Counts of zero or below hide the whole share group; llHot is not cleared here,
                // but it is hidden with the group.
                it.groupShare.visibility = View.GONE
            }
        }
    }
}
