package com.dalvedor.module.biz.mine.collegehome.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.collegehome.WatchedHistoryModel
import com.dalvedor.module.sdk.ui.GlideRoundCenterCropTransform

/**
 * Fills one watch-history row: the cover image through Glide, the title, and a progress marker
 * chosen by playStatus. A playStatus of 0 shows the unfinished icon and a "watched to" label in
 * mm:ss built from watchSecond. Any other value shows the finished marker and hides both the time
 * label and its background.
 */
class WatchedHistoryAdapter: BaseQuickAdapter<WatchedHistoryModel, BaseViewHolder>(R.layout.module_mine_item_watch_history) {

    override fun convert(helper: BaseViewHolder, item: WatchedHistoryModel) {
        val tvWatched = helper.getView<TextView>(R.id.ivFinished)
        val ivUNWatched = helper.getView<ImageView>(R.id.ivUNFinish)
        val tvWatchedTime = helper.getView<TextView>(R.id.tvWatchTime)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val bgWatchTime = helper.getView<View>(R.id.tv_bg_watch_time)
        // Built again on each bind: the cover gets rounded corners of 3 with a center crop, a
        // placeholder shows while loading and on error, and DiskCacheStrategy.ALL caches both the
        // original and the transformed image.
        val options: RequestOptions = RequestOptions
                .bitmapTransform(GlideRoundCenterCropTransform(3F))
                .error(R.drawable.ic_course_placeholder)
                .placeholder(R.drawable.ic_course_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(helper.getView<ImageView>(R.id.iv_course_history_pic).context)
                .load(item.coverPath)
                .apply(options)
                .into(helper.getView<ImageView>(R.id.iv_course_history_pic));

        // Every branch sets all four visibilities because rows are recycled.
        if (item.playStatus == 0) {
            //未观看完
            ivUNWatched.visibility = View.VISIBLE
            tvWatched.visibility = View.GONE
            bgWatchTime.visibility = View.VISIBLE
            tvWatchedTime.visibility = View.VISIBLE
            // These defaults are always overwritten by the branches below.
            var minute = "00"
            var second = "00"
            //观看时间，分钟算法
            if ((item.watchSecond / 60) >= 10) {
                minute = "${item.watchSecond / 60}"
            } else {
                minute = "0${item.watchSecond / 60}"
            }

            //观看时间，秒算法
            if ((item.watchSecond % 60) >= 10) {
                second = "${item.watchSecond % 60}"
            } else {
                second = "0${item.watchSecond % 60}"
            }

            tvWatchedTime.text = "观看至$minute:$second"

        } else {
            //已观看完
            ivUNWatched.visibility = View.GONE
            tvWatched.visibility = View.VISIBLE
            tvWatchedTime.visibility = View.GONE
            bgWatchTime.visibility = View.GONE
        }
        // Set whatever the playStatus, after the status-specific views.
        tvTitle.text = item.title

    }
}
