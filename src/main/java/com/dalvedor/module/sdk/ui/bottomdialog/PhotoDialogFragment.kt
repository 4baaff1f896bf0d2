/*
 * Shows a bottom-anchored dialog with a three-column grid of icon-and-title options and hands the
 * tapped option's title to a caller-supplied callback. newInstance packs the entry code and survey
 * flag into the arguments, onCreateView reads them back, and onViewCreated builds the option list
 * from them plus login preferences and session state. onStart stretches the dialog window to full
 * width at the bottom of the screen. Any tap invokes onItemClickListener with the title and then
 * dismisses, so the listener must be set before the user can tap.
 */
package com.dalvedor.module.sdk.ui.bottomdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharePrefManager

/**
 * 拍照底部弹窗
 */
class PhotoDialogFragment : DialogFragment() {

    private var hasSurvey : Boolean= false
    /**
     * Only the title string is passed out, so the title texts are the sole way a caller can tell
     * which option was picked; when null, a tap just dismisses.
     */
    var onItemClickListener: ((String) -> Unit)? = null
    private var requestFromCode: Int = -1
    var adapter: Adapter

    /**
     * The adapter is created with the fragment instance, so it exists before any view and is
     * reused if the view is recreated.
     */
    init {
        adapter = Adapter()
    }

    companion object {
        /**
         * @param requestFromCode 入口requestFromCode值
         * @param hasSurvey 是否有待关联看房
         * */
        fun newInstance(
            requestFromCode: Int = -1,
            hasSurvey : Boolean = false
        ): PhotoDialogFragment {
            val dialogFragment = PhotoDialogFragment()
            val bundle = Bundle()
            bundle.putInt("requestFromCode", requestFromCode)
            bundle.putBoolean("hasSurvey", hasSurvey)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The Elvis defaults only cover a null Bundle; if arguments exist but lack the key, getInt
        // returns 0 and getBoolean returns false.
        requestFromCode = arguments?.getInt("requestFromCode") ?: -1
        hasSurvey = arguments?.getBoolean("hasSurvey") ?: false
        return inflater.inflate(R.layout.item_photo_bottom_list, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.attributes = window.attributes.also {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.gravity = Gravity.BOTTOM
                }
                // Replaces the default dialog background so only the inflated layout's own drawing
                // is visible.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ic_close).setOnClickListener { dismiss() }
        val data: ArrayList<PhotoItem> = ArrayList()
        // Code 14 gets a fixed three-item list; any other code gets the full list, e.g. with
        // kujialeLayout and Session.isDalvedor both true there are seven items, filling rows of 3,
        // 3 and 1.
        if (requestFromCode == 14) {
            data.add(PhotoItem(R.drawable.icon_photo_add_photo, "添加图片"))
            data.add(PhotoItem(R.drawable.icon_photo_video, "添加视频"))
            data.add(PhotoItem(R.drawable.icon_photo_vr, "全景照片"))
        } else {
            data.add(PhotoItem(R.drawable.icon_photo_add_photo, "添加图片"))
            data.add(PhotoItem(R.drawable.icon_photo_video, "添加视频"))
            data.add(
                PhotoItem(
                    R.drawable.icon_photo_survey,
                    if(hasSurvey) "实勘翻录" else "实勘拍照"
                )
            )
            data.add(PhotoItem(R.drawable.icon_photo_vr, "全景照片"))
            if (SharePrefManager.getLoginSp().kujialeLayout) {
                data.add(PhotoItem(R.drawable.icon_photo_floor_plan, "搜户型图"))
            }
            data.add(PhotoItem(R.drawable.ic_add_null_survey, "添加空看"))
            if (Session.isDalvedor
            ) {
                // Reuses the panorama icon, so this entry differs from it only by its title.
                data.add(PhotoItem(R.drawable.icon_photo_vr, "预约VR"))
            }
        }
        adapter.setNewData(data)
        // The lambda's adapter parameter shadows the field; its data holds PhotoItem objects, so
        // the cast follows from setNewData above.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (onItemClickListener != null) onItemClickListener!!.invoke((adapter.data[position] as PhotoItem).title)
            dismiss()
        }
        val layoutManager =
            GridLayoutManager(requireView().findViewById<RecyclerView>(R.id.rv_photo_item).context, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_photo_item).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_photo_item).adapter = adapter
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Committing an empty transaction and executing pending ones flushes an earlier show
            // still queued, so isAdded is current and a second call does not add the fragment
            // twice.
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.commitAllowingStateLoss()
            manager.executePendingTransactions()
            if (isAdded) return
            super.show(manager, tag)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    class Adapter : BaseQuickAdapter<PhotoItem, BaseViewHolder>(R.layout.item_photo_item) {
        override fun convert(helper: BaseViewHolder, item: PhotoItem) {
            // The root view of item_photo_item must be a TextView or this cast fails; the icon is
            // drawn above the text as its top compound drawable.
            val textView = helper.itemView as TextView
            textView.text = item.title
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                item.icon,
                0,
                0
            )
        }
    }

    data class PhotoItem(val icon: Int, val title: String)
}
