/*
 * Shows a single-choice list of strings followed by one footer row where the user can type a
 * custom entry. The field index holds the selection: a list position for a normal row, -2 for the
 * footer, and -1 for no selection. A click updates index, redraws every row and then notifies the
 * listener. getSelectText turns index into the chosen string. The footer text lives in selectText;
 * a TextWatcher keeps it up to date and every bind puts it back into the field.
 */
package com.dalvedor.module.biz.house.housedetail.views.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R

class HouseMoreItemAdapter : RecyclerView.Adapter<HouseMoreItemAdapter.VH>() {
    /**
     * Holds only the root view; each bind looks up the child views by id.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * lateinit, so setRecyclerItemClickListener must run before any row is tapped, or the click
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var monItemClickListener: OnRecyclerItemClickListener

    val list = mutableListOf<String>()
    /**
     * -1 means nothing is chosen, -2 means the custom footer is chosen, and 0 or more is a
     * position in list.
     */
    var index = -1

    // 自定义标签
    var isCustom = false

    /**
     * The footer text. afterTextChanged updates it on every edit, and setSelectText can fill it in
     * ahead of time.
     */
    private var selectText = ""


    companion object {
        /**
         * The footer type applies only at position list.size; every other position is a normal
         * row.
         */
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_FOOTER = 1
    }


    fun setRecyclerItemClickListener(listener: OnRecyclerItemClickListener) {
        monItemClickListener = listener
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach this adapter until setData is called again.
     */
    fun setData(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return if (viewType == VIEW_TYPE_FOOTER) {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.module_house_item_more_custom, parent, false)
            VH(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.module_house_item_more_normal, parent, false)
            VH(view)
        }

    }

    /**
     * The extra slot is the footer. An empty list still gives a count of 1, a lone footer.
     */
    override fun getItemCount(): Int {
        return list.size + 1
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_NORMAL -> {
                // The row whose position equals index gets the theme color and the check mark;
                // every other row is reset to the plain look.
                if (index == position) {
                    vh.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(
                        ContextCompat.getColor(
                            vh.itemView.context, R.color.theme_color
                        )
                    )
                    vh.itemView.findViewById<ImageView>(R.id.mIvChoose)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                vh.itemView.context,
                                R.drawable.ic_choose_item_check_mark
                            )
                        )
                } else {
                    vh.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(
                        ContextCompat.getColor(
                            vh.itemView.context, R.color.color_223_black
                        )
                    )
                    vh.itemView.findViewById<ImageView>(R.id.mIvChoose).setImageDrawable(null)
                }
                vh.itemView.findViewById<TextView>(R.id.mTvTitle).text = list[position]

                // index changes first, so the redraw clears the old check mark before the listener
                // is told.
                vh.itemView.setOnClickListener {
                    index = vh.layoutPosition
                    notifyDataSetChanged()
                    monItemClickListener.onItemClick(position, list)
                }
            }
            VIEW_TYPE_FOOTER -> {
                // With isCustom false the footer still takes a slot in getItemCount but is hidden
                // with GONE.
                if (isCustom) {
                    if (index == -2) {
                        vh.itemView.findViewById<TextView>(R.id.mTvFooterCustom)
                            .setTextColor(
                                ContextCompat.getColor(
                                    vh.itemView.context, R.color.theme_color
                                )
                            )
                        vh.itemView.findViewById<ImageView>(R.id.mIvFooterChoose)
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    vh.itemView.context,
                                    R.drawable.ic_choose_item_check_mark
                                )
                            )
                        vh.itemView.findViewById<EditText>(R.id.mEtFooter).visibility =
                            View.VISIBLE
                    } else {
                        vh.itemView.findViewById<TextView>(R.id.mTvFooterCustom)
                            .setTextColor(
                                ContextCompat.getColor(
                                    vh.itemView.context, R.color.color_223_black
                                )
                            )
                        vh.itemView.findViewById<ImageView>(R.id.mIvFooterChoose)
                            .setImageDrawable(null)
                        vh.itemView.findViewById<EditText>(R.id.mEtFooter).visibility = View.GONE
                    }
                    vh.itemView.visibility = View.VISIBLE

                    // The divider view is hidden when the list has no items.
                    vh.itemView.findViewById<View>(R.id.view).visibility =
                        if (list.size == 0) View.GONE else View.VISIBLE

                    vh.itemView.setOnClickListener {
                        index = -2
                        notifyDataSetChanged()
                        monItemClickListener.onItemClick(position, list)
                    }
                    // Puts the saved text back into the field and places the cursor at its end:
                    // for "abc" the cursor goes to 3.
                    vh.itemView.findViewById<EditText>(R.id.mEtFooter).setText(selectText)
                    vh.itemView.findViewById<EditText>(R.id.mEtFooter)
                        .setSelection(selectText.length)
                } else {
                    vh.itemView.visibility = View.GONE
                }

                // The watcher is added once per holder; a rebind finds it in place.
                if (vh.itemView.findViewById<EditText>(R.id.mEtFooter).tag != null) return
                // The tag marks the field as already having a watcher.
                vh.itemView.findViewById<EditText>(R.id.mEtFooter).tag = true
                vh.itemView.findViewById<EditText>(R.id.mEtFooter)
                    .addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?, start: Int, count: Int, after: Int
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?, start: Int, before: Int, count: Int
                        ) {
                        }

                        // Keeps the whole current text, so getSelectText and later binds read what
                        // the user typed.
                        override fun afterTextChanged(s: Editable?) {
                            selectText = s.toString()
                        }
                    })
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == list.size) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    interface OnRecyclerItemClickListener {
        fun onItemClick(position: Int, dataBeanList: List<String>?)
    }

    /**
     * With list ["a","b"], index 1 returns "b", index -2 returns the typed text, and index -1
     * returns "".
     */
    fun getSelectText(): String {
        return if (index >= 0) {
            list[index]
        } else if (index == -2) {
            selectText
        } else {
            ""
        }
    }

    /**
     * Does not change index, so getSelectText returns this text only once index is -2. The text
     * appears in the field on the footer's next bind.
     */
    fun setSelectText(text: String) {
        this.selectText = text
    }
}
