/*
 * Binds each course search result row by loading its cover image with Glide and showing its title.
 * The same placeholder drawable is used while loading and on error. setKeyword stores the current
 * query on the adapter.
 */
package com.dalvedor.module.biz.mine.collegehome.search.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.collegehome.CourseByKeywordModel

class CollegeResultAdapter : BaseQuickAdapter<CourseByKeywordModel, BaseViewHolder>(R.layout.module_mine_item_search_result) {

    private var searchKeyword: String? = null

    /**
     * Called per row by BaseQuickAdapter; rows are found by id on the item view.
     */
    override fun convert(helper: BaseViewHolder, item: CourseByKeywordModel) {
        //封面
        helper.itemView.findViewById<ImageView>(R.id.ivSearchResultTitle).run {
            Glide.with(context)
                    .load(item.coverPath)
                    .apply(RequestOptions().placeholder(R.drawable.ic_course_placeholder).error(R.drawable.ic_course_placeholder))
                    .into(this)
        }

        //标题
        helper.itemView.findViewById<TextView>(R.id.tvFirstDescription).text = item.title
    }

    fun setKeyword(keyword: String) {
        // Only stores the keyword; it does not refresh rows already bound.
        searchKeyword = keyword
    }
}
