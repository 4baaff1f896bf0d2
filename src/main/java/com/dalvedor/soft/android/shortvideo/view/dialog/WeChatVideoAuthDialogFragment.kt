/*
 * Fetches a QR code from the short-video API, shows it in a centered dialog that cannot be
 * cancelled, and lets the user save it to the gallery. onViewCreated starts the request, and a
 * good response with a non-empty URL draws the code as a bitmap and starts a countdown. When the
 * countdown ends, the same request runs again, so fetching and counting down alternate while the
 * fragment lives. bitmap keeps the latest code for the save button, and job keeps the running
 * countdown so that a new one replaces it and onDestroy can stop it.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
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
import androidx.lifecycle.lifecycleScope
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.uuzuche.lib_zxing.activity.CodeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WeChatVideoAuthDialogFragment : DialogFragment() {

    /**
     * Invoked from onDismiss, so it fires after the close button, the save button, and any other
     * dismissal.
     */
    var onDismissListener: (() -> Unit)? = null
    var onSaveListener: (() -> Unit)? = null

    private var bitmap: Bitmap? = null
    private var job: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_wechat_video_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getAuthQrcode()

        requireView().findViewById<ImageView>(R.id.ivClose).setOnShakeLessClickListener {
            dismiss()
        }

        // Saving still calls onSaveListener and dismisses when no code has loaded yet; only the
        // gallery write depends on bitmap.
        requireView().findViewById<ShapeTextView>(R.id.tvSave).setOnShakeLessClickListener {
            bitmap?.let {
                ImageUtil.saveImageToGallery(requireContext(), it, "Pictures", "Qrcode${System.currentTimeMillis()}.jpg", true)
            }
            onSaveListener?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            // The width is 80% of the screen width (a 1080 px screen gives 864 px), and the height
            // follows the content.
            params.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            attributes = params
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    private fun getAuthQrcode() {
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getAuthQrcode()
            .compose(RxKtSchedulers.transform("getAuthQrcode"))
            .doOnNext {
                // A failed result, missing data or empty URL leaves the image blank and starts no
                // countdown, so no later retry happens.
                if (it.isOk) {
                    it.data?.let { bean ->
                        if (!TextUtils.isEmpty(bean.login_code_url)) {
                            bitmap = CodeUtils.createImage(bean.login_code_url, 720, 720, null)
                            requireView().findViewById<ImageView>(R.id.ivQcode).setImageBitmap(bitmap)
                            countDownTime()
                        }
                    }
                }
            }
            .doOnError {
                // An error only shows a toast; no countdown starts, so no retry follows.
                ToastUtils.showShortMsg(requireContext(), "数据授权二维码失败！")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    // Counts down 180 seconds, then requests a fresh QR code.
    private fun countDownTime() {
        // Cancelling first keeps only one countdown running when a fresh code arrives.
        job?.cancel()
        job = lifecycleScope.launch {
            // The range is inclusive, so the label counts from 180s down to 0s over 181 ticks one
            // second apart. On the last tick the job cancels itself and starts a new request, and
            // the loop stops at the delay that follows.
            for (int in 0..180) {
                requireView().findViewById<TextView>(R.id.tvTime).text = "${180 - int}s后重新获取"
                if (int == 180) {
                    job?.cancel()
                    requireView().findViewById<TextView>(R.id.tvTime).text = "正在获取二维码..."
                    getAuthQrcode()
                }
                delay(1000L)
            }
        }

    }

}
