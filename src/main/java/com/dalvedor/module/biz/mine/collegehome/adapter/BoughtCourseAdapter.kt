/*
 * Lists purchased course orders in a RecyclerView, followed by one footer row. setData copies the
 * orders into list and redraws everything. getItemViewType marks the last position as the footer,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder fills each order row with
 * status, payment, time and divider and sets its click action, or shows or hides the footer
 * content. list is public and mutable, so direct changes to it need a notify call before they
 * appear.
 */
package com.dalvedor.module.biz.mine.collegehome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.collegehome.CourseOrdersModel
import com.dalvedor.module.sdk.router.Launcher

class BoughtCourseAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_FOOTER = 1
    }

    val list: MutableList<CourseOrdersModel> = mutableListOf()

    /**
     * Adds one position for the footer, so an empty list still gives one row.
     */
    override fun getItemCount() = list.size + 1

    override fun getItemViewType(position: Int): Int {
        // With three orders, itemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // orders.
        if (position + 1 == itemCount) return VIEW_TYPE_FOOTER
        return VIEW_TYPE_NORMAL
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * are not shown. notifyDataSetChanged then rebinds every row.
     */
    fun setData(list: List<CourseOrdersModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            val model = list.get(position)
            vh.itemView.findViewById<TextView>(R.id.tvTitle).text = model.title
            // orderStatus 0 and 1 each get their own label and colour. Any other value is labelled
            // invalid and uses the unselected tag colour.
            if (model.orderStatus == 0) {
                vh.itemView.findViewById<TextView>(R.id.tvOrderStatus).text = "待付款"
                vh.itemView.findViewById<TextView>(R.id.tvOrderStatus)
                    .setTextColor(ContextCompat.getColor(context, R.color.approval_reject))
            } else if (model.orderStatus == 1) {
                vh.itemView.findViewById<TextView>(R.id.tvOrderStatus).text = "已支付"
                vh.itemView.findViewById<TextView>(R.id.tvOrderStatus)
                    .setTextColor(ContextCompat.getColor(context, R.color.college_bought))
            } else {
                vh.itemView.findViewById<TextView>(R.id.tvOrderStatus).text = "无效"
                vh.itemView.findViewById<TextView>(R.id.tvOrderStatus)
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.time_blue_tag_unselected
                        )
                    )
            }

            // accessType 3 shows the trial-voucher text whatever payMethod holds. A payMethod
            // other than 0, 1 or 2 sets no text here.
            if (model.accessType == 3) {
                vh.itemView.findViewById<TextView>(R.id.tvPayMethod).text = "课程体验劵: 1课"
            } else {
                when (model.payMethod) {
                    0 -> {
                        vh.itemView.findViewById<TextView>(R.id.tvPayMethod).text =
                            "付费购买: ¥" + model.amount
                    }
                    1 -> {
                        vh.itemView.findViewById<TextView>(R.id.tvPayMethod).text =
                            "房屋币兑换: " + model.currencyCast
                    }
                    2 -> {
                        vh.itemView.findViewById<TextView>(R.id.tvPayMethod).text =
                            "赠送: ¥" + model.currencyCast
                    }
                }
            }

            vh.itemView.findViewById<TextView>(R.id.tvOrderTime).text = model.orderTime

            // Hides the divider under the last order only, for example position 2 of three orders.
            if (position + 1 == list.size) {
                vh.itemView.findViewById<View>(R.id.view_line).setVisibility(View.GONE)
            } else {
                vh.itemView.findViewById<View>(R.id.view_line).setVisibility(View.VISIBLE)
            }
            // The listener is replaced on every bind, so it captures the current model. Unpaid
            // orders open the order screen with orderType and objectID, and paid ones open the
            // video screen. Clicks on other statuses do nothing.
            vh.itemView.setOnClickListener {
                if (model.orderStatus == 0) {
                    Launcher.enterCourseOrderActivity(model.orderType, model.objectID, 0, null)
                } else if (model.orderStatus == 1) {
                    Launcher.enterVideoActivity(model.objectID.toString(), "", false)
                }
            }
        } else if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            // The footer content is hidden when there are no orders, which leaves only an empty
            // footer row.
            if (list.size == 0) {
                vh.itemView.findViewById<ConstraintLayout>(R.id.clContainer)
                    .visibility = View.GONE
            } else {
                vh.itemView.findViewById<ConstraintLayout>(R.id.clContainer).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Returning VH is allowed because it is a subtype of the declared ViewHolder type.
     */
    override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): VH {

        var vh: VH
        if (viewType == VIEW_TYPE_FOOTER) {
            vh = VH(
                LayoutInflater.from(p0.context)
                    .inflate(R.layout.module_mine_bought_course_footer, p0, false)
            )
        } else {
            vh = VH(
                LayoutInflater.from(p0.context)
                    .inflate(
                        R.layout.module_mine_item_bought_course,
                        p0,
                        false
                    )
            )
        }
        return vh
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
