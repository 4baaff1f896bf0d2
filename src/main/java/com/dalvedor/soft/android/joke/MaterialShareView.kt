/*
 * Builds a shareable card view from the signed-in user's profile, a QR or mini-program code and a
 * downloaded image, and hands back a bitmap of the finished card. The init block inflates the
 * layout and fills the profile and code views once. After that, the caller invokes setImageUrl. It
 * downloads and scales the image off the main thread, puts it into the card, and waits for the
 * next layout pass before rendering the parent container to a bitmap. The only state shared
 * between the two steps is the inflated view tree.
 */
package com.dalvedor.soft.android.joke

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.soft.android.Presentation.R
import com.uuzuche.lib_zxing.activity.CodeUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 素材分享自定义View
 */
class MaterialShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is attached to this view, so every findViewById below resolves inside it;
        // inflation must come before initData.
        LayoutInflater.from(context).inflate(R.layout.view_material_share, this, true)
        initData(context)
    }

    private fun initData(context: Context) {
        // Name, phone, company and head picture are read from Session once, at construction, and
        // are not refreshed later.
        ImageUtil.loadHeadImageWithPkUser(
            findViewById(com.dalvedor.soft.android.presentation.R.id.mIvHeadPic),
            Session.getPKUser()
        )
        findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvName).text = Session.getUserName()
        findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvPhone).text = Session.getCellphone()
        findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.mTvCompany).text = Session.getCompanyName()

        // 小程序码路径，或生成的二维码图片
        val miniQrCode: Any
        val miniProCodePath = SharePrefManager.getSelfMiniProgramQRCodePath()
        val weizhanQRCodePath = SharePrefManager.getSelfWeizhanQRCodePath()
        val url = WeizhanInfo.agentCardUrl()
        // Priority order: a stored mini-program code path wins when isXcxOpen() returns 2 and the
        // path is non-empty. Otherwise, if isWzOpen() is true and a weizhan path is stored, that
        // string is encoded into a 120x120 QR bitmap. In every other case the agent card URL is
        // encoded instead.
        miniQrCode = if (VipAccountHelper.isXcxOpen() == 2 && !TextUtils.isEmpty(miniProCodePath)) {
            miniProCodePath
        } else if (VipAccountHelper.isWzOpen() && !TextUtils.isEmpty(weizhanQRCodePath)) {
            CodeUtils.createImage(
                SharePrefManager.getSelfWeizhanQRCodePath(),
                120,
                120,
                null
            )
        } else {
            CodeUtils.createImage(
                url,
                120,
                120,
                null
            )
        }
        // Glide accepts either result: a String path from the first branch or a Bitmap from the
        // other two.
        Glide.with(context).load(miniQrCode)
            .into(findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.mIvCode))
    }

    fun setImageUrl(context: Context, imageUrl: String, onDrawCompleteListener: ((Bitmap) -> Unit)? = null) {
        // The download and scaling run on an IO thread; binding the view and the layout callback
        // run on the main thread. A failure is printed and the listener is never called.
        Observable.just(imageUrl)
            .map {
                ImageUtil.webToBitmap(
                    context,
                    it
                )
            }
            .map {
                val width = it.width
                val height = it.height
                // Both axes are scaled by the same factor so the width fits the target. For
                // example, with a target of 915 px and a source of 1830x1000,
                // proportion is 0.5 and the result is 915x500.
                val proportion = DisplayUtil.dp2px(305f) / width.toFloat()
                val matrix = Matrix()
                matrix.postScale(proportion, proportion)
                // The full source region is redrawn through the scale matrix. Passing false skips
                // bilinear filtering.
                Bitmap.createBitmap(
                    it,
                    0,
                    0,
                    width,
                    height,
                    matrix,
                    false
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { bitmap ->
                findViewById<ConstraintLayout>(com.dalvedor.soft.android.presentation.R.id.mClParent)
                    .viewTreeObserver
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        // The listener removes itself first, so it fires once per setImageUrl call
                        // even though later layouts occur.
                        override fun onGlobalLayout() {
                            findViewById<ConstraintLayout>(com.dalvedor.soft.android.presentation.R.id.mClParent)
                                .viewTreeObserver
                                .removeOnGlobalLayoutListener(this)
                            // The card is captured only after the layout pass that follows
                            // setImageBitmap, so the snapshot includes the new image at its
                            // measured size.
                            val viewBitmap = ImageUtil.viewToBitmap(
                                findViewById<ConstraintLayout>(com.dalvedor.soft.android.presentation.R.id.mClParent)
                            )
                            onDrawCompleteListener?.invoke(viewBitmap)
                        }
                    })

                // The layout listener is registered before the bitmap is set, so the layout
                // triggered by this call is the one that gets captured.
                findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.mIvImage).setImageBitmap(bitmap)
            }
            .doOnError(Throwable::printStackTrace)
            .subscribe(RxKtSchedulers.getObservable())
    }

}
