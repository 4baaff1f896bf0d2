/*
 * Wraps a BottomSheetDialog that shows a vertical list of DataBean rows. createDialog must run
 * first, because it inflates the content and builds the DialogAdapter. Until then setData and
 * setOnItemSelectListener do nothing, since dialogAdapter is null. Calling createDialog again
 * replaces the content and the adapter, which drops any item listener set earlier. Tapping a row
 * passes its DataBean to the listener but does not dismiss the dialog.
 */
package com.dalvedor.module.sdk.ui.bottomdialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.R
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class ListBottomDialog(val activity: Activity) {
    /**
     * lazy builds the BottomSheetDialog on first use, with the given activity as its context.
     */
    private val dialog by lazy {
        BottomSheetDialog(activity)
    }
    private var dialogAdapter: DialogAdapter? = null
    /**
     * A null list becomes an empty mutable list; isCancel decides through setCancelable whether
     * back or an outside tap can close the sheet. Returns this for chaining.
     */
    fun createDialog(dataArray: MutableList<DataBean>?, isCancel: Boolean = true): ListBottomDialog {
        dialog.setCancelable(isCancel)
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.layout_house_housedetail_dialog_bottom_list, null)
        dialog.setContentView(view)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        view.findViewById<RecyclerView>(R.id.rvData).layoutManager = linearLayoutManager
        // The adapter keeps the caller's list itself, and setData later clears and refills it, so
        // the caller's list changes too.
        dialogAdapter = DialogAdapter(dataArray ?: mutableListOf())
        view.findViewById<RecyclerView>(R.id.rvData).adapter = dialogAdapter
        return this
    }

    fun setData(dataArray: List<DataBean>) {
        dialogAdapter?.setData(dataArray)
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun onDismiss(listener: DialogInterface.OnDismissListener?) {
        dialog.setOnDismissListener(listener)
    }

    /**
     * Only works after createDialog; otherwise the listener is silently dropped.
     */
    fun setOnItemSelectListener(onItemSelectListener: (DataBean) -> Unit) : ListBottomDialog {
        dialogAdapter?.setOnItemSelectListener(onItemSelectListener)
        return this
    }

    class DialogAdapter(private val dataArray: MutableList<DataBean>) :
        RecyclerView.Adapter<DialogAdapter.DialogHolder>() {

        private var onItemSelectListener: ((DataBean) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogHolder {
            return DialogHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bottom_dialog_list, parent, false)
            )
        }

        fun setOnItemSelectListener(onItemSelectListener: (DataBean) -> Unit) {
            this.onItemSelectListener = onItemSelectListener
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(dataArray: List<DataBean>) {
            // The input is copied first because it may be the same list object as this.dataArray;
            // clearing first would then empty the source and leave no rows.
            val newData = dataArray.toList()
            this.dataArray.clear()
            this.dataArray.addAll(newData)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return dataArray.size
        }

        override fun onBindViewHolder(
            holder: DialogHolder,
            index: Int,
        ) {
            holder.bind(dataArray[index])
            // The click handler is set again on each bind and looks up the row by the bound index
            // when it is tapped; a full rebind after setData keeps that index current.
            holder.itemView.setOnShakeLessClickListener {
                onItemSelectListener?.invoke(dataArray[index])
            }
        }

        class DialogHolder(view: View) : RecyclerView.ViewHolder(view) {
            fun bind(dataBean: DataBean) {
                itemView.run {
                    findViewById<TextView>(R.id.tv_bottom_dialog_item).text = dataBean.data
                    // textColor is a colour int passed straight to setTextColor, not a resource
                    // id.
                    if (dataBean.textColor != -1) findViewById<TextView>(R.id.tv_bottom_dialog_item).setTextColor(
                        dataBean.textColor
                    )
                    // TextView.setTextSize(float) reads the value in sp.
                    if (dataBean.textSize != -1F) findViewById<TextView>(R.id.tv_bottom_dialog_item).textSize =
                        dataBean.textSize
                    // Only a positive image resource id shows the icon; otherwise the icon is set
                    // to GONE, so a recycled holder does not keep an earlier row's icon.
                    if (dataBean.image > 0) {
                        findViewById<ImageView>(R.id.iv_bottom_dialog_item).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_bottom_dialog_item).setImageResource(
                            dataBean.image
                        )
                    } else {
                        findViewById<ImageView>(R.id.iv_bottom_dialog_item).visibility =
                            View.GONE
                    }
                }
            }
        }
    }
}
