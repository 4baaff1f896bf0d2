/*
 * Lists company credit entries by name and colours the first match of a search keyword in each
 * name. setData replaces both the list and the keyword together and redraws every row. A row click
 * hands the entry at that row to onItemClickListener.
 */
package com.dalvedor.module.biz.mine.certification.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.model.mine.CompanyCreditInfoModel

class LicenseCompanyAdapter : RecyclerView.Adapter<LicenseCompanyAdapter.VH>() {
    /**
     * The adapter owns this list. setData copies entries into it rather than keeping the caller's
     * list.
     */
    private val list = mutableListOf<CompanyCreditInfoModel>()
    /**
     * Starts empty until setData supplies the search term.
     */
    private var keyword = ""

    /**
     * Optional. When unset, row clicks do nothing.
     */
    var onItemClickListener: ((CompanyCreditInfoModel) -> Unit)? = null

    class VH(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        return VH(inflater.inflate(R.layout.module_mine_item_license_company_name, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val companyName = list[position].company

        val string = SpannableString(companyName)
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(
            holder.itemView.context,
            R.color.theme_color
        ))
        // Only the first occurrence is coloured. For "ABC Tech" and keyword "Tech", indexOf gives
        // 4, so the span covers 4 to 8. An empty keyword matches at 0 with a zero-length span, so
        // nothing visibly changes.
        val indexOf = companyName.indexOf(keyword)
        if (indexOf != -1) {
            string.setSpan(
                foregroundColorSpan,
                indexOf,
                indexOf + keyword.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        holder.itemView.findViewById<TextView>(R.id.mTvCompanyName).text = string
        // The entry is looked up from the list when the click happens, using the position bound
        // here.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(list[position])
        }
    }

    override fun getItemCount(
    ) = list.size

    /**
     * Clears the list, copies the new entries and stores the keyword, then refreshes all rows at
     * once.
     */
    fun setData(list: List<CompanyCreditInfoModel>, keyword: String) {
        this.list.clear()
        this.list.addAll(list)
        this.keyword = keyword
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own mutable list, not a copy.
     */
    fun getData() = list

}
