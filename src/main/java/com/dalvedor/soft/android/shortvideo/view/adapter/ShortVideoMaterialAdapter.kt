/*
 * Binds script material rows with a title, a hot marker and a nested tag list. On each bind the
 * tags are rebuilt as Pairs whose first value is a type code: 1 for the category name, 3 for a
 * topic whose id is 0, and 2 for any other topic. The list then goes to a new TagAdapter.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import android.text.TextUtils
import android.view.View
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMaterialRes
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.LayoutShortvideoMaterialListItemBinding

class ShortVideoMaterialAdapter : ViewBindingQuickAdapter<LayoutShortvideoMaterialListItemBinding, ShortVideoMaterialRes.ItemModel>() {
    /**
     * This starts at 0, so no category tag appears until setCategoryId stores a negative value.
     */
    private var playscriptCategoryId: Int = 0

    override fun convert(
        holder: ViewBindingViewHolder<LayoutShortvideoMaterialListItemBinding>,
        item: ShortVideoMaterialRes.ItemModel
    ) {
        // A new list and adapter are made on each bind, so a recycled row never keeps the previous
        // item's tags.
        val data = mutableListOf<Pair<Int, String>>()
        val tagAdapter = TagAdapter()

        holder.viewBinding.run {
            rvTag.adapter = tagAdapter
            tvTitle.text = item.title

            // The category tag comes first only when the category id is negative and the name is
            // non-empty; with -1 and category "X", the list begins with (1, "X").
            if (playscriptCategoryId < 0 && !TextUtils.isEmpty(item.category_name)) {
                data.add(Pair(1, item.category_name))
            }

            ivHotstop.visibility = if (item.is_hot) View.VISIBLE else View.GONE


            // Topics keep their order after the optional category tag; for example, topics with
            // ids 0 and 7 append (3, t0) and then (2, t7).
            item.playscript_topic_list.forEach {
                when (it.playscript_topic_id) {
                    0 -> {
                        data.add(Pair(3, it.title))
                    }

                    else -> {
                        data.add(Pair(2, it.title))
                    }
                }
            }

            tagAdapter.setNewData(data)
        }
    }

    /**
     * This does not refresh the list, so only rows bound after the call use the new id.
     */
    fun setCategoryId(playscriptCategoryId: Int) {
        this.playscriptCategoryId = playscriptCategoryId
    }
}
