/*
 * Wraps a Material BottomSheetDialog that shows share targets in a grid, a cancel button and an
 * optional poster button. The constructor creates the dialog, and createDialog must run next to
 * inflate the content and build the adapter. setData and setOnItemSelectListener both act through
 * that adapter, so they do nothing before createDialog. Item taps are forwarded to the listener
 * with the tapped ShareDataBean.
 */
package com.dalvedor.module.sdk.ui.bottomdialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareBottomDialog (val activity: Activity){

    private var dialogAdapter: DialogAdapter? = null
    private lateinit var dialog: BottomSheetDialog

    init {
        if (!(::dialog.isInitialized && activity == dialog.ownerActivity)){
            dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        }
    }

    /**
     * itemCount is the grid's column count, not the number of entries; each call inflates a new
     * view and a new adapter, discarding a listener set earlier.
     */
    fun createDialog(
        dataArray: MutableList<ShareDataBean>?,
        itemCount: Int,
        showPoster: Boolean
    ): ShareBottomDialog {
        dialog.setCancelable(true)
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.layout_house_housedetail_dialog_bottom_share, null)
        dialog.setContentView(dialogView)
        val gridLayoutManager = GridLayoutManager(activity, itemCount)
        dialogView.findViewById<RecyclerView>(R.id.rvData).layoutManager = gridLayoutManager
        // The caller's list is kept by reference, so later setData calls append into that same
        // list; a null list becomes a fresh empty one.
        dialogAdapter = DialogAdapter(activity, dataArray ?: ArrayList())
        dialogView.findViewById<RecyclerView>(R.id.rvData).adapter = dialogAdapter
        dialogView.findViewById<TextView>(R.id.tvCancel).setOnShakeLessClickListener {
            dialog.dismiss()
        }
        dialogView.findViewById<ImageView>(R.id.ivPoster).visibility = if (showPoster) View.VISIBLE else View.GONE
        // Tapping the poster records tracking event 899 with type 2, then opens one of two
        // short-video screens chosen by Session.isDalvedor; the dialog itself stays open.
        dialogView.findViewById<ImageView>(R.id.ivPoster).setOnShakeLessClickListener {
            val map = HashMap<String,Any>()
            map["type"] = 2
            TrackUtil.add(899, "", map)
            if (Session.isDalvedor) {
                Launcher.enterShortvideoMainActivity(1);
            } else {
                Launcher.enterShortVideoMain2Activity();
            }
        }
        return this
    }

    /**
     * Appends to the existing entries instead of replacing them.
     */
    fun setData(dataArray: List<ShareDataBean>){
        dialogAdapter?.setData(dataArray)
    }

    fun show() {
        // Skips showing while the activity is finishing, since a dialog cannot be attached to a
        // window that is going away.
        if (!activity.isFinishing)
            dialog.show()
    }

    fun dismiss(){
        dialog.dismiss()
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener?): ShareBottomDialog {
        dialogAdapter?.onItemSelectListener = onItemSelectListener
        return this
    }

    class DialogAdapter(private val context: Context, private val dataArray: MutableList<ShareDataBean>)
        : RecyclerView.Adapter<DialogAdapter.DialogHolder>() {

        var onItemSelectListener: OnItemSelectListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogHolder {
            val dataView = LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_dialog_share, parent, false)
            return DialogHolder(dataView)
        }

        fun setData(dataArray: List<ShareDataBean>){
            this.dataArray.addAll(dataArray)
            notifyDataSetChanged()
        }

        override fun getItemCount() = dataArray.size

        override fun onBindViewHolder(holder: DialogHolder, position: Int) {
            holder.bind(dataArray[position])
            holder.itemView.setOnShakeLessClickListener {
                // The listener is read when the click happens, so one set after binding still
                // receives it.
                onItemSelectListener?.onItemSelectListener(dataArray[position])
            }
        }

        class DialogHolder(dataView: View) : RecyclerView.ViewHolder(dataView) {

            fun bind(dataBean: ShareDataBean) {
                itemView.apply {
                    findViewById<TextView>(R.id.tvData).text = dataBean.data
                    findViewById<ImageView>(R.id.ivPic).setImageResource(dataBean.picRes)
                }
            }

        }
    }

    interface OnItemSelectListener {
        fun onItemSelectListener(data: ShareDataBean)
    }

}
