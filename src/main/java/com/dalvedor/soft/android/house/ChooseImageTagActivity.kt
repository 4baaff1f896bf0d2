/*
 * Shows a list of tag strings passed in by the caller, lets the user pick one, and returns the
 * pick when the title bar menu is tapped. initData reads the "Source" list and the current
 * "Selector" from the intent. It builds a row adapter that highlights the selection and wraps it
 * in HFAdapterWrapper to add a fixed footer hint. mSelector is shared by row binding, row clicks
 * and the returned result.
 */
package com.dalvedor.soft.android.house

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.dynamic.R as DynamicR
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.HouseImageTagHelper
import com.dalvedor.optimize.R as OptimizeR
import com.dalvedor.soft.android.Application.BaseLazyActivity
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder

class ChooseImageTagActivity : BaseLazyActivity() {

    var mSelector: String? = null
    private var mSourceData: ArrayList<String>? = null

    override fun initView() {
        findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.rv_data_list).layoutManager = LinearLayoutManager(this)
    }

    private fun getAdapter(adapter: CommonRecyclerViewAdapter<String>): HFAdapterWrapper {
        val wrapper = HFAdapterWrapper(adapter)
        // Inflated against the list but not attached (false), so the footer gets the
        // RecyclerView's layout params while the wrapper decides where it appears.
        val footerView = LayoutInflater.from(this).inflate(R.layout.item_footer_image_tag,
                findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.rv_data_list), false)
        val str = SpannableString("没有合适的标签？可以让系统管理员去【公司设置】内添加")
        // Bolds characters 17 to 22, the bracketed settings name 【公司设置】. These offsets must change
        // if the text changes.
        str.setSpan(StyleSpan(Typeface.BOLD), 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        footerView.findViewById<TextView>(R.id.tvFooter).text = str
        wrapper.setFooterView(footerView)
        return wrapper
    }

    override fun initData(savedInstanceState: Bundle?) {
        mSourceData = intent.getStringArrayListExtra("Source")
        // Without a source list the method returns before creating the adapter, so the list stays
        // empty and mAdapter stays uninitialized.
        if (mSourceData == null)
            return
        mSelector = intent.getStringExtra("Selector")
        mAdapter = getAdapter(object : CommonRecyclerViewAdapter<String>(this, mSourceData, R.layout.genericlistitem_with_tag) {
            override fun convert(holder: RecyclerViewHolder, item: String, position: Int) {
                holder.setText(DynamicR.id.tvName, item)
                // The selected row gets the theme color and check mark. Every other row gets the
                // default black and image resource 0 instead, so a recycled row does not keep an
                // old check mark.
                holder.setTextColor(DynamicR.id.tvName, ContextCompat.getColor(holder.context, if (item == mSelector) OptimizeR.color.theme_color else DynamicR.color.color_222_black))
                holder.setVisible(R.id.line_separator, View.VISIBLE)
                holder.setImageResource(DynamicR.id.iv_generic_select, if (item == mSelector) DynamicR.drawable.ic_choose_item_check_mark else 0)
                holder.itemView.setOnClickListener {
                    // The new selection comes from the clicked view's tag, not from item.
                    // Notifying the wrapper rebinds every row, so the old highlight is cleared.
                    mSelector = it.tag.toString()
                    mAdapter.notifyDataSetChanged()
                }
            }
        })
        findViewById<RecyclerView>(com.dalvedor.soft.android.presentation.R.id.rv_data_list).adapter = mAdapter
        // If the list lacks the helper's "none" tag name, the title is changed to the video-scene
        // title.
        if (!mSourceData!!.contains(HouseImageTagHelper.getInstance().houseImageTagNone.name))
            findViewById<TitleBar>(com.dalvedor.soft.android.presentation.R.id.title_bar).setTitleText("视频场景")
    }

    override fun initEvent() {
        findViewById<TitleBar>(com.dalvedor.soft.android.presentation.R.id.title_bar).setOnMenuClickListener {
            val intent = Intent()
            intent.putExtra("Value", mSelector)
            // Returns the chosen tag under "Value" with result code 1, the value of
            // Activity.RESULT_FIRST_USER. mSelector is null if none was passed in and no row was
            // tapped.
            setResult(1, intent)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_image_tag
    }

    lateinit var mAdapter: HFAdapterWrapper

}
