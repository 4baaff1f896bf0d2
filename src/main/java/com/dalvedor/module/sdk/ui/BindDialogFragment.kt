/*
 * Shows a dialog that sets a visitor's avatar and nickname beside a demand's avatar and customer
 * name; mode 2 turns it into a request to remove their link. newInstance sets mode, demand and
 * visitor directly on the instance but not listener, and onCreate closes the dialog while listener
 * is still null. onStart makes the window wrap its content, centered and cancelable by an outside
 * touch. onViewCreated fills the views, relabels them by mode and wires both buttons, each of
 * which reports a fixed choice to the listener and then dismisses.
 */
package com.dalvedor.module.sdk.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.net.apis.wzVisitors.BindVisitorModel
import com.dalvedor.module.sdk.utils.AvatarUtils
import java.io.File
import java.util.Locale

class BindDialogFragment : DialogFragment() {

    /**
     * Must be assigned before onCreate runs; a null listener there makes the dialog dismiss
     * itself.
     */
    var listener: OnClickListener? = null

    /**
     * Each dialog's own, set by newInstance.
     */
    var mode = 0
    /**
     * lateinit: onViewCreated reads both, so they must be set through newInstance before the view
     * is built.
     */
    lateinit var demand: DemandModel
    lateinit var visitor: BindVisitorModel

    companion object {
        const val BindDialogTAG = "bindDialogFragment"
        fun newInstance(
                mode: Int,
                demand: DemandModel,
                visitor: BindVisitorModel
        ): BindDialogFragment {
            return BindDialogFragment().apply {
                this.mode = mode
                this.demand = demand
                this.visitor = visitor
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process) without newInstance, the dialog
        // has neither its demand and visitor nor its listener, so it closes.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.module_sdk_bind_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let {
            val window = dialog.window
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER
                window.attributes = layoutParams
                // Always cancelable by back and by an outside touch, unlike AlertDialogFragment,
                // where the outside touch is configurable.
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showHead(this, visitor.weChatHeadImage, requireView().findViewById(R.id.iv_visitor))
        requireView().findViewById<TextView>(R.id.tv_visitor).text = visitor.nickName

        // The visitor's image is loaded as given, while the demand's avatar is resolved through
        // getAvatarPath first.
        val headPath = getAvatarPath(demand.PhotoPath, demand.Customer)
        showHead(this, headPath, requireView().findViewById(R.id.iv_demand))
        requireView().findViewById<TextView>(R.id.tv_demand).text = demand.Customer
        // Mode 1 only renames the left button; mode 2 replaces the title, both button labels and
        // the icon; any other mode keeps the layout's own texts.
        if (mode == 1) {
            requireView().findViewById<TextView>(R.id.tv_view_visitor).text = "查看客源"
        }
        if (mode == 2) {
            requireView().findViewById<TextView>(R.id.bind_visitor_title).text = "确定解除访客与客源的关联吗？"
            requireView().findViewById<TextView>(R.id.tv_view_visitor).text = "取消"
            requireView().findViewById<TextView>(R.id.tv_make_connect).text = "确定"
            requireView().findViewById<ImageView>(R.id.iv_bind_icon)
                    .setImageResource(R.drawable.unbind_visitor)
        }
        // The left button reports 0 and the right reports 1 in every mode, so the listener has to
        // read the choice against the mode it opened the dialog with.
        requireView().findViewById<TextView>(R.id.tv_view_visitor).setOnClickListener {
            listener?.onClickListener(0)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_make_connect).setOnClickListener {
            listener?.onClickListener(1)
            dismiss()
        }
    }

    private fun formatName(name: String): String {
        return if (name.isNotEmpty() && name.length > 7) name.subSequence(0, 7)
                .toString() + "..." else name
    }


    /**
     * Loads the path or URL into imageView as a circle, with the default head shown while loading
     * and on error; no disk caching is used, and binding to the fragment lets Glide tie the load
     * to its lifecycle.
     */
    fun showHead(mContext: Fragment, headUUrl: String?, imageView: ImageView) {
        val options: RequestOptions = RequestOptions()
                .circleCrop()
                .error(R.drawable.icon_head_default)
                .placeholder(R.drawable.icon_head_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(mContext)
                .load(headUUrl)
                .apply(options)
                .into(imageView)
    }

    /**
     * @param customerName 客源名称
     * @return 获取头像路径
     */
    private fun getAvatarPath(photoPath: String, customerName: String): String {
        // Stays "" when both photoPath and customerName are empty.
        var path = ""
        if (!TextUtils.isEmpty(photoPath)) {
            // A photoPath naming an existing local file is used directly; any other non-empty
            // value goes through AvatarUtils.getSmall.
            path = if (!File(photoPath).exists()) {
                AvatarUtils.getSmall(photoPath, true)
            } else {
                photoPath
            }
        } else {
            if (!TextUtils.isEmpty(customerName)) {
                try {
                    path = AvatarUtils.converterToFirstSpell(customerName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var c = "#"
                if (!TextUtils.isEmpty(path)) {
                    // Keeps only the first character, upper-cased in the default locale; for
                    // example a result of "abc" gives "A", which getDemandAvatarPath receives.
                    c = path.substring(0, 1).uppercase(Locale.getDefault())
                }
                path = DemandModel.getDemandAvatarPath(c)
            }
        }
        return path
    }

    interface OnClickListener {
        fun onClickListener(choose: Int)
    }

}
