/*
 * Binds each joke row: text, an optional image or video cover, author and time or a currency
 * label, a top badge, a delete action for the user's own jokes, and share and like counts. Image,
 * video and like taps go to the three lambda properties set by the host. Delete and share go
 * through the adapter's item-child click callback. A like tap updates the JokeModel in place, so
 * later rebinding shows the liked state without reloading.
 */
package com.dalvedor.soft.android.joke.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.net.apis.joke.JokeModel
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.soft.android.Presentation.R

class JokeListAdapter : BaseQuickAdapter<JokeModel, BaseViewHolder>(R.layout.module_mine_item_joke_list) {

    /**
     * Each of these callbacks receives the row's imageUrl, the whole item or its videoUrl. When a
     * callback is null, the tap does nothing beyond the built-in handling.
     */
    var onImageClickListener: ((String) -> Unit)? = null

    var onLikeClickListener: ((item: JokeModel) -> Unit)? = null

    var onVideoClickListener: ((String) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: JokeModel) {
        helper.addOnClickListener(R.id.tvSelfDelete)
        helper.addOnClickListener(com.dalvedor.module.biz.mine.R.id.mTvShare)
        helper.getView<TextView>(R.id.tvJokeContent).text = item.transformContent()
        val ivJokeImage = helper.getView<ImageView>(R.id.ivJokeImage)
        val tvCreateTime = helper.getView<TextView>(com.dalvedor.dynamic.R.id.tvCreateTime)
        val tvName = helper.getView<TextView>(com.dalvedor.dynamic.R.id.tvName)
        val tvHaveCurrency = helper.getView<TextView>(R.id.tvHaveCurrency)

        val tvTop = helper.getView<TextView>(com.dalvedor.dynamic.R.id.tvTop)
        val tvSelfDelete = helper.getView<TextView>(R.id.tvSelfDelete)
        // An image appears only for fileType 0 with a non-empty URL. Video rows (fileType 1) use
        // mClVideo instead.
        if (item.imageUrl.isNotEmpty() && item.fileType == 0) {
            ivJokeImage.visibility = View.VISIBLE
            // Disk caching is off, but the memory cache stays enabled.
            val options = RequestOptions()
                .placeholder(R.drawable.share_default)
                .error(R.drawable.share_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
            Glide.with(helper.itemView.context)
                .load(item.imageUrl)
                .apply(options)
                .into(ivJokeImage)
        } else {
            ivJokeImage.visibility = View.GONE
        }

        if (item.currency == 0) {  // 无金币
            tvName.visibility = View.VISIBLE
            tvCreateTime.visibility = View.VISIBLE
            tvHaveCurrency.visibility = View.GONE
            // When userName is null, the name and time views stay visible but keep whatever text
            // the recycled view held before.
            if (item.userName != null) {
                tvName.text = item.userName
                // ":00" is appended to createTime before it is passed to
                // DateUtils.formatMessageTodayTime.
                tvCreateTime.text = DateUtils.formatMessageTodayTime(item.createTime + ":00")
            }
        } else {                        // 有金额的金币
            tvName.visibility = View.GONE
            tvCreateTime.visibility = View.GONE
            tvHaveCurrency.visibility = View.VISIBLE
        }
        // Outside Dalvedor sessions the currency label is always hidden, which overrides the branch
        // above.
        if (!Session.isDalvedor) {
            tvHaveCurrency.visibility = View.GONE
        }

        if (item.isTop == 1) {
            tvTop.visibility = View.VISIBLE
        } else {
            tvTop.visibility = View.GONE
        }

        // The delete action is shown only when the joke's pkUser equals the current session user.
        if (item.pkUser == Session.getPKUser()) {         // 本人作品，可删除
            tvSelfDelete.visibility = View.VISIBLE
        } else {
            tvSelfDelete.visibility = View.GONE
        }

        ivJokeImage.setOnClickListener {
            onImageClickListener?.invoke(item.imageUrl)
        }

        val clVideo = helper.getView<ConstraintLayout>(R.id.mClVideo)
        val ivVideo = helper.getView<ImageView>(R.id.mIvVideo)
        clVideo.visibility = if (item.fileType == 1) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
        if (item.fileType == 1) {
            Glide.with(helper.itemView.context)
                .load(item.coverPath)
                .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false))
                .into(ivVideo)
        }
        clVideo.setOnClickListener { onVideoClickListener?.invoke(item.videoUrl) }

        /**
         *  分享相关逻辑
         */
        helper.getView<TextView>(com.dalvedor.module.biz.mine.R.id.mTvShare).text = item.shareCount.toString()

        /**
         *  点赞相关业务
         */
        val llGiveLike = helper.getView<TextView>(R.id.mTvGiveLike)
        refreshLikeCount(helper, item)

        llGiveLike.setOnClickListener {
            // The event is tracked on every tap, including taps on a joke that is already liked.
            track(item.jokeID)
            if (item.isThumbedUp) {
                return@setOnClickListener
            }
            // The host callback runs before the local update. The count is then raised by one, for
            // example from 4 to 5, and the icon switches to the "on" drawable without waiting for
            // a server response.
            onLikeClickListener?.invoke(item)
            item.isThumbedUp = true
            item.thumbUpCount +=1
            refreshLikeCount(helper, item)
        }
    }

    private fun track(id: Int) {
        TrackUtil.add(189, params = mapOf(Pair("joke_id", id)))
    }

    private fun refreshLikeCount(vh: BaseViewHolder, item: JokeModel) {
        vh.getView<TextView>(R.id.mTvGiveLike).text = item.thumbUpCount.toString()
        formatLike(vh, item.isThumbedUp)
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
     * size first; without bounds the icon would not be drawn.
     */
    private fun formatLike(vh: BaseViewHolder, isLike: Boolean) {
        val resId = if (isLike) R.drawable.ic_give_like_on else R.drawable.ic_give_like_off
        val drawable = ContextCompat.getDrawable(vh.itemView.context, resId)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        vh.itemView.findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvGiveLike)
            .setCompoundDrawables(drawable, null, null, null)
    }
}
