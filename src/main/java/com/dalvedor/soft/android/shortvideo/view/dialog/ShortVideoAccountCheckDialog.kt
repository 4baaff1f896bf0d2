/*
 * Runs a timed account-check animation in a dialog, then requests an automatic evaluation score
 * and submits a manual evaluation application for the given openId and platform. convertView wires
 * up the option list and the buttons, and initData starts the chain in startCheck. startCheck
 * steps through the check options, starts both requests, and then switches the view from the
 * checking panel to the report panel. Both requests send one shared, lazily built request object,
 * and their results reach the caller through the two optional callbacks. The dialog cannot be
 * closed until the chain finishes.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.view.View
import androidx.activity.ComponentActivity
import com.bumptech.glide.Glide
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.AutoEvaluationScoreModel
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoAutoEvaluationScoreReq
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.presentation.databinding.DialogShortvideoAccountCheckBinding
import com.dalvedor.soft.android.shortvideo.model.CheckOption
import com.dalvedor.soft.android.shortvideo.view.adapter.CheckOptionAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShortVideoAccountCheckDialog(activity: ComponentActivity, val openId: String, val platform: Int) : BaseViewBindingDialog<DialogShortvideoAccountCheckBinding>(activity) {

    /**
     * Invoked with platform, and only when the manual evaluation application response reports
     * isOk.
     */
    var addSuccessCallBack: ((Int) -> Unit)? = null
    /**
     * Invoked on the main thread with the score result, and only when the score response carries
     * data.
     */
    var autoScoreCallBack: ((AutoEvaluationScoreModel) -> Unit)? = null

    /**
     * Every entry starts at status 0, and startCheck sets each one to 1 and then to 2, in list
     * order.
     */
    private val checkOptions: MutableList<CheckOption> = mutableListOf(
        CheckOption("检测关注账号", 0),
        CheckOption("检测粉丝质量", 0),
        CheckOption("检测昵称头像", 0),
        CheckOption("检测个人简介", 0),
        CheckOption("检测关注内容", 0),
        CheckOption("检测视频内容", 0)
    )

    private val adapter: CheckOptionAdapter = CheckOptionAdapter()

    /**
     * Built on first use, so Session.getPKCompany() is read when the first request is made, and
     * both requests send this same instance.
     */
    private val req: ShortVideoAutoEvaluationScoreReq by lazy {
        ShortVideoAutoEvaluationScoreReq(openId, Session.getPKCompany(), platform)
    }

    override fun convertView(binding: DialogShortvideoAccountCheckBinding) {
        Glide.with(activity)
            .asGif()
            .load(R.drawable.short_video_account_check)
            .into(binding.ivCheck)
        // Close stays disabled and outside touches do not cancel the dialog until startCheck's
        // final step turns both back on.
        binding.ivClose.isEnabled = false
        setCanceledOnTouchOutside(false)

        binding.rvCheck.setHasFixedSize(true)
        binding.rvCheck.adapter = adapter
        adapter.setNewData(checkOptions)

        binding.ivClose.setOnShakeLessClickListener {
            dismiss()
        }
        binding.tvReport.setOnShakeLessClickListener {
            // Opens the consult dialog with AppLike.consultPhone, then dismisses this dialog.
            ShortVideoConsultDialog.create(activity, AppLike.consultPhone).show()
            dismiss()
        }
    }

    override fun initData() {
        startCheck()
    }

    private fun startCheck() {
        Observable.just(true)
            .observeOn(RxKtSchedulers.io())
            .map {
                // Mark each option as checking, then as done, one per second
                for (i in 0 until checkOptions.size) {
                    (adapter.data[i] as CheckOption).checkStatus = 1
                    adapter.notifyItemChanged(i)
                    // With six options, the loop takes about six seconds before either request is
                    // started.
                    Thread.sleep(1000)
                    (adapter.data[i] as CheckOption).checkStatus = 2
                    adapter.notifyItemChanged(i)
                }
            }
            .map {
                // This step only starts the score request; its response is handled later by its
                // own subscription and is not awaited here.
                autoEvaluationScore()
            }
            .map {
                // Also only starts the request, so both calls are sent one after the other without
                // waiting for each other's responses.
                addManEvaluationApply()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Runs once both requests have been started, which can be before either has
                // responded.
                binding.ivClose.isEnabled = true
                setCanceledOnTouchOutside(true)
                binding.clCheck.visibility = View.GONE
                binding.clReport.visibility = View.VISIBLE
            }
            .subscribe(RxKtSchedulers.getObservable())

    }

    private fun autoEvaluationScore() {
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getAutoEvaluationScore(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val model = it.data
                if (model != null) {
                    // binding.cpb takes the score as a Float for its progress, and the label shows
                    // the score's string form.
                    binding.cpb.progress = model.result.auto_score.toFloat()
                    binding.tvScore.text = model.result.auto_score.toString()
                    autoScoreCallBack?.invoke(model.result)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun addManEvaluationApply() {
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .addManEvaluationApply(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A response that is not ok is dropped, so the caller gets no signal for it.
                if (it.isOk) {
                    addSuccessCallBack?.invoke(platform)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    override fun onShow() {

    }

    override fun onDismiss() {

    }

    override fun onDestroyDialog() {
    }

    companion object {
        /**
         * Does nothing beyond the constructor; the caller sets the callbacks before showing the
         * dialog.
         */
        fun create(activity: ComponentActivity, openId: String, platform: Int): ShortVideoAccountCheckDialog {
            return ShortVideoAccountCheckDialog(activity, openId, platform)
        }
    }
}
