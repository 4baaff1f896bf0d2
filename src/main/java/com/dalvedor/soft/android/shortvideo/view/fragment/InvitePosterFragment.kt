/*
 * Shows an invitation poster with a QR code drawn over it, and renders the whole layout to a
 * bitmap on request. newInstance stores the poster URL in the arguments. onViewCreated loads the
 * poster and starts the QR request, and on success that request draws the code and sets isCreate.
 * getBitmap reads that flag, so it returns null with a toast until a QR code has been handed to
 * the image view.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import com.bumptech.glide.Glide
import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.GlideRoundCenterCropTransform
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.soft.android.Presentation.R
import com.uuzuche.lib_zxing.activity.CodeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_invite_poster.view.*

class InvitePosterFragment : BaseFragment() {
    companion object {
        fun newInstance(url: String): InvitePosterFragment {
            val fragment = InvitePosterFragment()
            fragment.arguments = Bundle().apply {
                putString("url", url)
            }
            return fragment
        }
    }

    // Set only on the main thread after a successful response that carries data; it stays false on
    // an error response or a null payload.
    private var isCreate = false

    private val url by lazy {
        // Falls back to an empty string when the fragment was built without the url argument.
        arguments?.getString("url") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_invite_poster, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().ivPoster.loadUrl(url)
        getShareQRCodeUrl()

    }

    private fun getShareQRCodeUrl() {
        // The request runs on the io scheduler and its result is handled on the main thread,
        // because the handler touches views.
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, ShortVideoApi::class.java)
            .getShareQRCodeUrl(Session.getPKCompany())
            .subscribeOn(RxKtSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    it.data?.let { it1 ->

                        val bitmap = CodeUtils.createImage(
                            it1.shareQRCodeUrl,
                            DisplayUtil.dip2px(activity, 52f),
                            DisplayUtil.dip2px(activity, 52f),
                            null
                        )
                        Glide.with(requireActivity())
                            .load(bitmap)
                            .transform(GlideRoundCenterCropTransform(4f))
                            .into(requireView().ivQRCode)
                        isCreate = true
                    }
                } else {
                    // Responses that are not OK show the server message with its code and leave
                    // isCreate unchanged.
                    it.msg.showMsg(it.code)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    // Calls requireView, so it must only be called while the fragment has a view.
    fun getBitmap(): Bitmap? {
        return if (!isCreate) {
            ToastUtils.showShortMsg(activity, "二维码生成中")
            null
        } else {
            (requireView().clContainer as ConstraintLayout).drawToBitmap()
        }
    }


}
