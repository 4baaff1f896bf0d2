/*
 * Renders a shareable poster inside a ShareMiniProgramFragment. It loads the parent's QR code
 * image with Glide, shows the session user's name, and replaces the layout's description only when
 * the parent supplies a non-empty one. Subclasses supply the layout, a template number and a
 * default description. After the first layout pass, the poster card is shrunk to fit short
 * screens.
 */
package com.dalvedor.soft.android.MiniProgram.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dalvedor.android.ui.widget.CornerImageView
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.module.biz.demand.R as DemandR

abstract class BaseMiniPosterFragment : BaseLoadingFragment() {

    abstract fun getTemplateId(): Int
    abstract fun getDefaultDescription(): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vto = view.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first means the height check runs once, on the first
                // layout, instead of on every later relayout.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // On short screens, cap the poster card height so it fits
                if (DisplayUtil.px2dip(activity, view.height) < 540) {
                    val lp =
                        view.findViewById<CardView>(DemandR.id.cardView).layoutParams as ConstraintLayout.LayoutParams
                    // For example, a view 520dp tall is under the 540dp limit, so the card is set
                    // to 490dp converted to pixels.
                    lp.height = DisplayUtil.dip2px(activity, 490f)
                    view.findViewById<CardView>(DemandR.id.cardView).layoutParams = lp
                }
            }

        })



    }

    override fun initView() {
        // Every lookup here uses view!!, so this must run only after the fragment's view exists.
        initQrcode()
        view!!.findViewById<TextView>(R.id.miniName).text =
            Session.getUserName()
        val description = getParent().description
        // A null or empty description leaves the text set in the layout XML in place.
        if (!TextUtils.isEmpty(description)) {
            view!!.findViewById<TextView>(R.id.miniDescription).text = description
        }

    }

    override fun initData() {

    }

    override fun initEvent() {

    }

    private fun initQrcode() {
        Glide.with(this)
            .asBitmap()
            .load(getParent().qrcodePath)
            .into(view!!.findViewById<CornerImageView>(R.id.mQrCode))
    }


    /**
     * The unchecked cast throws if this fragment is hosted by any other parent or by none.
     */
    private fun getParent(): ShareMiniProgramFragment {
        return parentFragment as ShareMiniProgramFragment
    }

}
