/*
 * Shows the user's short-video accounts for platform codes 0 (douyin), 1 (kwai) and 2 (wechat
 * video), with each one's bind state and evaluation score, and starts binding, checking and report
 * flows. initView gets the activity-scoped MainViewModel, and initEvent and onEvent use it, so
 * initView must run first. Each onResume calls bindAuth, whose completion runs
 * getAccountEvaluation. That call fills the three cached evaluation models, which the check and
 * report buttons read and which the dialog callbacks and initScore then change. onEvent takes
 * AuthEvent results off the EventBus and exchanges their auth codes for tokens.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.dalvedor.module.biz.house.douyin.DouyinTokenManager
import com.dalvedor.module.biz.house.promotion.ks.manager.KwaiTokenManager
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.AutoEvaluationScoreModel
import com.dalvedor.module.sdk.domain.model.video.ShortVideoAccountEvaluationModel
import com.dalvedor.module.sdk.event.AuthEvent
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.oauth.KwaiEntryHelper
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.progressbar.CircleProgressViewWithScale
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.RoundedImageView
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.IntentUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.Presentation.R as PresentationR
import com.dalvedor.dynamic.R as DynamicR
import com.dalvedor.optimize.R as OptimizeR
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoMainActivity
import com.dalvedor.soft.android.shortvideo.view.dialog.ShortVideoAccountCheckDialog
import com.dalvedor.soft.android.shortvideo.view.dialog.ShortVideoConsultDialog
import com.dalvedor.soft.android.shortvideo.view.dialog.WeChatVideoAuthDialogFragment
import com.dalvedor.soft.android.shortvideo.vm.MainViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both the account LiveData observer and the evaluation response use the same platform codes, 0, 1
 * and 2, to choose which set of views to update.
 */
class ShortVideoAccountFragment : BaseLoadingFragment() {
    /**
     * Comes from the activity's ViewModelProvider, so this fragment shares one instance with every
     * other user of that activity scope.
     */
    private lateinit var mainViewModel: MainViewModel
    /**
     * Starts as an empty model. getAccountEvaluation replaces it with the server's platform-0
     * entry, and the dialog callbacks and initScore then change its status and autoScore in place.
     * checkAccount and the report click read it.
     */
    private var douyinEvaluation: ShortVideoAccountEvaluationModel =
        ShortVideoAccountEvaluationModel()
    /**
     * Same lifecycle as douyinEvaluation, for the platform-1 entry.
     */
    private var kwaiEvaluation: ShortVideoAccountEvaluationModel =
        ShortVideoAccountEvaluationModel()
    /**
     * Same lifecycle as douyinEvaluation, for the platform-2 entry. checkAccount also falls back
     * to it for any unknown platform code.
     */
    private var wechatEvaluation: ShortVideoAccountEvaluationModel =
        ShortVideoAccountEvaluationModel()

    override fun getLayoutId(): Int = PresentationR.layout.fragment_shortvideo_account

    override fun initData() {}

    /**
     * Runs before initEvent, which reads mainViewModel.
     */
    override fun initView() {
        // The provider is keyed on the activity, not the fragment, so the view model survives this
        // fragment and is shared with the host.
        mainViewModel = requireActivity().run {
            ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        }
        // The wechat-video card is only shown when AppLike.isOpenWechatVideo is set; otherwise it
        // is GONE and takes no space.
        requireView().findViewById<ConstraintLayout>(R.id.clWechatVideo).visibility = if(
            AppLike.isOpenWechatVideo){
            View.VISIBLE
        } else{
            View.GONE
        }

        // The user-info block (cellphone number, and the expiry text filled in by initEvent) is
        // shown only for marketing VIP users.
        if (SharePrefManager.getMarketingVip()) {
            requireView().findViewById<ConstraintLayout>(R.id.clUserInfo).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvName).text = Session.getCellphone()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clUserInfo).visibility = View.GONE
        }

    }

    override fun initEvent() {
        mainViewModel.marketingVipInfoRes.observe(this, {
            // Keeps only the first ten characters of endTime and appends the expiry suffix. An
            // endTime shorter than ten characters makes substring throw.
            requireView().findViewById<TextView>(R.id.tvTime).text = "${it.endTime.substring(0,10)}到期"
        })

        // Handles each account in the list by its platform code. A platform missing from the list
        // leaves its card as it was, and an unknown code shows a toast once per such item.
        mainViewModel.dyAccountLiveData.observe(this, {
            it.forEach { accountModel ->
                when (accountModel.platform) {
                    0 -> {
                        // Any status above 0 counts as bound. Status 1 gets the success icon and a
                        // token refresh. Any other positive status, such as 2, gets the overdue
                        // icon and the stored token is cleared.
                        if (accountModel.status > 0) {
                            requireView().findViewById<Group>(R.id.groupDouyin).visibility = View.VISIBLE
                            requireView().findViewById<ShapeTextView>(R.id.tvDouyinBind).visibility = View.GONE
                            requireView().findViewById<RoundedImageView>(R.id.ivDouyinHead)
                                .loadUrl(accountModel.avatar, DynamicR.drawable.icon_head_default)
                            requireView().findViewById<TextView>(R.id.tvDouyinAccount).text = accountModel.nickName
                            requireView().findViewById<TextView>(R.id.tvDouyinFans).text = "粉丝数:${accountModel.totalFansCount}"
                            if (accountModel.status == 1) {
                                requireView().findViewById<ImageView>(R.id.ivDouyinStatus).setImageResource(PresentationR.drawable.icon_auth_success)
                                // Refreshes the stored token for the current user while the
                                // binding is active.
                                DouyinTokenManager.refreshDouyinToken(Session.getPKUser())
                            } else {
                                requireView().findViewById<ImageView>(R.id.ivDouyinStatus).setImageResource(PresentationR.drawable.icon_auth_overdue)
                                DouyinTokenManager.clearToken()
                            }
                        } else {
                            // INVISIBLE rather than GONE, so the group keeps its layout space
                            // while the bind button takes its place.
                            requireView().findViewById<Group>(R.id.groupDouyin).visibility = View.INVISIBLE
                            requireView().findViewById<ShapeTextView>(R.id.tvDouyinBind).visibility = View.VISIBLE
                        }
                    }
                    1 -> {
                        // Same status rules as platform 0, but tokens go through KwaiTokenManager.
                        if (accountModel.status > 0) {
                            requireView().findViewById<Group>(R.id.groupKwai).visibility = View.VISIBLE
                            requireView().findViewById<ShapeTextView>(R.id.tvKwaiBind).visibility = View.GONE
                            requireView().findViewById<RoundedImageView>(R.id.ivKwaiHead)
                                .loadUrl(accountModel.avatar, DynamicR.drawable.icon_head_default)
                            requireView().findViewById<TextView>(R.id.tvKwaiAccount).text = accountModel.nickName
                            requireView().findViewById<TextView>(R.id.tvKwaiFans).text = "粉丝数:${accountModel.totalFansCount}"
                            if (accountModel.status == 1) {
                                requireView().findViewById<ImageView>(R.id.ivKwaiStatus).setImageResource(PresentationR.drawable.icon_auth_success)
                                KwaiTokenManager.refreshKwaiToken(Session.getPKUser())
                            } else {
                                requireView().findViewById<ImageView>(R.id.ivKwaiStatus).setImageResource(PresentationR.drawable.icon_auth_overdue)
                                KwaiTokenManager.clearToken()
                            }
                        } else {
                            requireView().findViewById<Group>(R.id.groupKwai).visibility = View.INVISIBLE
                            requireView().findViewById<ShapeTextView>(R.id.tvKwaiBind).visibility = View.VISIBLE
                        }
                    }
                    2->{
                        // Same status rules. Instead of a token manager, the account's openId is
                        // kept in AppLike.wechatVideoOpenId and reset to an empty string when the
                        // binding has lapsed.
                        if (accountModel.status > 0) {
                            requireView().findViewById<Group>(R.id.groupWeChatVideo).visibility = View.VISIBLE
                            requireView().findViewById<ShapeTextView>(R.id.tvWeChatVideoBind).visibility = View.GONE
                            requireView().findViewById<RoundedImageView>(R.id.ivWeChatVideoHead)
                                .loadUrl(accountModel.avatar, DynamicR.drawable.icon_head_default)
                            requireView().findViewById<TextView>(R.id.tvWeChatVideoAccount).text = accountModel.nickName
                            requireView().findViewById<TextView>(R.id.tvWeChatVideoFans).text = "粉丝数:${accountModel.totalFansCount}"
                            if (accountModel.status == 1) {
                                requireView().findViewById<ImageView>(R.id.ivWeChatVideoStatus).setImageResource(PresentationR.drawable.icon_auth_success)
                                AppLike.wechatVideoOpenId = accountModel.openId
                            } else {
                                requireView().findViewById<ImageView>(R.id.ivWeChatVideoStatus).setImageResource(PresentationR.drawable.icon_auth_overdue)
                                AppLike.wechatVideoOpenId = ""
                            }
                        } else {
                            requireView().findViewById<Group>(R.id.groupWeChatVideo).visibility = View.INVISIBLE
                            requireView().findViewById<ShapeTextView>(R.id.tvWeChatVideoBind).visibility = View.VISIBLE
                        }
                    }
                    else->{
                        ToastUtils.showShortMsg(mActivity,"平台有误！")
                    }

                }
            }
        })

        // Opens the renewal page in the X5 web activity. The URL goes under the "msg" key and
        // isHideMenu is true.
        requireView().findViewById<TextView>(R.id.tvRenewal).setOnShakeLessClickListener {
            val url =  "${Constants.ACTIVITY_SERVER}activity/dalvedor2201/index"
            val bundle = Bundle()
            bundle.putString("msg", url)
            bundle.putBoolean("isHideMenu", true)
            Launcher.enterX5WebActivityWithBundle(bundle)
        } //跳到续费页面
        // Casts the host to ShortVideoMainActivity and lets it start binding. The cast throws if
        // the fragment is hosted by any other activity.
        requireView().findViewById<ShapeTextView>(R.id.tvDouyinBind).setOnShakeLessClickListener {
            (activity as ShortVideoMainActivity).bind()
        } //授权绑定
        // Both dialog outcomes call bindAuth so the bind state and evaluations reload. Saving also
        // opens the WeChat app.
        requireView().findViewById<ShapeTextView>(R.id.tvWeChatVideoBind).setOnShakeLessClickListener {
            WeChatVideoAuthDialogFragment()
                    .apply {
                        onDismissListener = {
                            bindAuth();
                        }
                        onSaveListener = {
                            bindAuth();
                            IntentUtils.jumpToWechatMain(mActivity)
                        }
                    }
                    .show(requireActivity().supportFragmentManager, "weChatVideoAuthDialogFragment")

        }

        // Starts authorization through KwaiEntryHelper with 2. onEvent below exchanges the code of
        // an AuthEvent with authType 2 through KwaiTokenManager.
        requireView().findViewById<ShapeTextView>(R.id.tvKwaiBind).setOnShakeLessClickListener {
            KwaiEntryHelper.auth(requireActivity(),2)
        }

        // Rebinding uses the same entry points as first binding for each platform.
        requireView().findViewById<TextView>(R.id.tvDouyinRebind).setOnShakeLessClickListener {
            (activity as ShortVideoMainActivity).bind()
        } //重新授权
        requireView().findViewById<TextView>(R.id.tvWeChatVideoRebind).setOnShakeLessClickListener {
            WeChatVideoAuthDialogFragment()
                    .apply {
                        onDismissListener = {
                            bindAuth();
                        }
                        onSaveListener = {
                            bindAuth();
                            IntentUtils.jumpToWechatMain(mActivity)
                        }
                    }
                    .show(requireActivity().supportFragmentManager, "weChatVideoAuthDialogFragment")
        }
        requireView().findViewById<TextView>(R.id.tvKwaiRebind).setOnShakeLessClickListener {
            KwaiEntryHelper.auth(requireActivity(),2)
        }


        // Each check area passes its platform code: douyin 0, wechat video 2, kwai 1. checkAccount
        // then decides from that platform's cached status which dialog or page to open.
        requireView().findViewById<ConstraintLayout>(R.id.clDouyinCheck).setOnShakeLessClickListener{
            checkAccount(0)
        } //检测按钮
        requireView().findViewById<ConstraintLayout>(R.id.clWeChatVideoCheck).setOnShakeLessClickListener{
            checkAccount(2)
        } //检测按钮
        requireView().findViewById<ConstraintLayout>(R.id.clKwaiCheck).setOnShakeLessClickListener{
            checkAccount(1)
        } //检测按钮


        // Opens the cached manEvaluationResult. getAccountEvaluation only makes this icon visible
        // when that result is non-empty and the status is 2 or 3.
        requireView().findViewById<ImageView>(R.id.ivDouyinReport).setOnShakeLessClickListener {
            Launcher.enterX5WebActivity(douyinEvaluation.manEvaluationResult)
        } //查看报告
        requireView().findViewById<ImageView>(R.id.ivWeChatVideoReport).setOnShakeLessClickListener {
            Launcher.enterX5WebActivity(wechatEvaluation.manEvaluationResult)
        } //查看报告
        requireView().findViewById<ImageView>(R.id.ivKwaiReport).setOnShakeLessClickListener {
            Launcher.enterX5WebActivity(kwaiEvaluation.manEvaluationResult)
        } //查看报告

        requireView().findViewById<ImageView>(R.id.ivInvite).setOnShakeLessClickListener {
            Launcher.enterInviteCenterActivity()
        } //跳转到邀请码页面
    }

    override fun useEventBus(): Boolean = true

    /**
     * Asks the host activity to fetch VIP info each time the fragment becomes visible. This uses
     * the same ShortVideoMainActivity cast as the bind buttons.
     */
    override fun doOnVisible() {
        super.doOnVisible()
        (activity as ShortVideoMainActivity).getMarketingVipInfo()
    }

    override fun isLazyLoad(): Boolean = false

    /**
     * Runs on every resume, so returning from an auth flow or a web page re-sends the bind request
     * and reloads scores. When Session.isDalvedor is false, the scrolling content is hidden and
     * tvDesc is shown instead. The head image loads in both cases.
     */
    override fun onResume() {
        super.onResume()
        if (Session.isDalvedor) {
            bindAuth()
        }else{
            requireView().findViewById<ScrollView>(R.id.scrollView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvDesc).visibility = View.VISIBLE
        }
        requireView().findViewById<RoundedImageView>(R.id.ivHead)
                .let {
                    ImageUtil.loadHeadImageWithPkUser(it, Session.getPKUser())
                }

    }

    /**
     * 确认授权
     */
    fun bindAuth() {
        // Calls the bind endpoint, then reloads the evaluations. getAccountEvaluation runs in
        // doOnComplete, so an error in the bind call skips the reload and only shows a toast.
        // A response that is not ok shows the toast too, and still reloads the evaluations.
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .bindAuth()
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (!it.isOk) {
                    ToastUtils.showWarnMsg(activity,"确认授权失败")
                }
            }
            .doOnError {
                ToastUtils.showWarnMsg(activity,"确认授权失败")
            }
            .doOnComplete {
                getAccountEvaluation()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取账号检测信息
     */
    private fun getAccountEvaluation() {
        // RxKtSchedulers.transform(this) ties the request to this fragment. A response that is not
        // ok, or that has null data or a null list, changes nothing and shows no message. Only an
        // error shows a toast.
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getAccountEvaluation()
            .compose(RxKtSchedulers.transform(this))
            .doOnNext{
                if (it?.isOk != true) return@doOnNext
                it.data?.let { it ->
                    it.list?.forEach { model->
                        when (model.platform) {
                            0 -> {
                                // Replaces the whole cached model, so any status set locally by a
                                // dialog callback is overwritten with the server's value.
                                douyinEvaluation = model
                                requireView().findViewById<CircleProgressViewWithScale>(R.id.cpbDouyin).progress = model.score.toFloat()
                                requireView().findViewById<TextView>(R.id.tvDouyinScore).text = model.score.toString()
                                // The threshold is strictly above 60. A score of 60 gets
                                // color_ff4634 and a score of 61 gets color_0f8cff.
                                if (model.score > 60){
                                    requireView().findViewById<TextView>(R.id.tvDouyinScore).setTextColor(DynamicR.color.color_0f8cff.toColorInt())
                                } else{
                                    requireView().findViewById<TextView>(R.id.tvDouyinScore).setTextColor(DynamicR.color.color_ff4634.toColorInt())
                                }

                                // Hidden first, so a report icon from an earlier load disappears
                                // when the new result no longer qualifies.
                                requireView().findViewById<ImageView>(R.id.ivDouyinReport).visibility = View.GONE
                                if (!model.manEvaluationResult.isNullOrEmpty() && (model.status == 2 || model.status == 3)){
                                    requireView().findViewById<ImageView>(R.id.ivDouyinReport).visibility = View.VISIBLE
                                }
                            }
                            // Same score, color and report rules as platform 0, applied to the
                            // kwai views and cache.
                            1 -> {
                                kwaiEvaluation = model
                                requireView().findViewById<CircleProgressViewWithScale>(R.id.cpbKwai).progress = model.score.toFloat()
                                requireView().findViewById<TextView>(R.id.tvKwaiScore).text = model.score.toString()
                                if (model.score > 60){
                                    requireView().findViewById<TextView>(R.id.tvKwaiScore).setTextColor(DynamicR.color.color_0f8cff.toColorInt())
                                } else{
                                    requireView().findViewById<TextView>(R.id.tvKwaiScore).setTextColor(DynamicR.color.color_ff4634.toColorInt())
                                }

                                requireView().findViewById<ImageView>(R.id.ivKwaiReport).visibility = View.GONE
                                if (!model.manEvaluationResult.isNullOrEmpty() && (model.status == 2 || model.status == 3)){
                                    requireView().findViewById<ImageView>(R.id.ivKwaiReport).visibility = View.VISIBLE
                                }
                            }
                            // Same score, color and report rules as platform 0, applied to the
                            // wechat-video views and cache.
                            2-> {
                                wechatEvaluation = model
                                requireView().findViewById<CircleProgressViewWithScale>(R.id.cpbWeChatVideo).progress = model.score.toFloat()
                                requireView().findViewById<TextView>(R.id.tvWeChatVideoScore).text = model.score.toString()
                                if (model.score > 60){
                                    requireView().findViewById<TextView>(R.id.tvWeChatVideoScore).setTextColor(DynamicR.color.color_0f8cff.toColorInt())
                                } else{
                                    requireView().findViewById<TextView>(R.id.tvWeChatVideoScore).setTextColor(DynamicR.color.color_ff4634.toColorInt())
                                }

                                requireView().findViewById<ImageView>(R.id.ivWeChatVideoReport).visibility = View.GONE
                                if (!model.manEvaluationResult.isNullOrEmpty() && (model.status == 2 || model.status == 3)){
                                    requireView().findViewById<ImageView>(R.id.ivWeChatVideoReport).visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
            .doOnError {
                ToastUtils.showWarnMsg(activity,"数据获取失败")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 发起检测或咨询
     */
    private fun checkAccount(platForm : Int){
        // Any platform code other than 0 or 1 reads wechatEvaluation.
        val data = when(platForm){
            0-> douyinEvaluation
            1-> kwaiEvaluation
            2->wechatEvaluation
            else-> wechatEvaluation
        }
        // The action depends on the cached status. 0 or -1 opens the check dialog, 1 opens the
        // consult dialog, and 2 or 3 opens the report only when its URL is non-empty. Any other
        // status does nothing.
        when (data.status) {
            0,-1 -> {
                ShortVideoAccountCheckDialog.create(
                    requireActivity(),
                    openId = data.openId, platform = data.platform)
                    .apply {
                        // An automatic score from the dialog goes through initScore, which also
                        // resets that platform's status to 0.
                        autoScoreCallBack = {
                            initScore(it)
                        }
                        // Sets status 1 on the cached model for the platform code the dialog
                        // reports. For example, after a successful add for platform 1, the next
                        // tap on the kwai check area opens the consult dialog instead of the check
                        // dialog, until getAccountEvaluation or initScore replaces that status.
                        addSuccessCallBack = {
                            when(it){
                                0->{
                                    douyinEvaluation.status = 1
                                }
                                1->{
                                    kwaiEvaluation.status = 1
                                }
                                2->{
                                    wechatEvaluation.status = 1
                                }
                            }
                        }
                    }
                    .show()
            }
            // Opens the consult dialog with the phone number held in AppLike.consultPhone.
            1 -> {
                ShortVideoConsultDialog.create(
                    requireActivity(), AppLike.consultPhone
                ).show()
            }
            2, 3 -> {
                if (!data.manEvaluationResult.isNullOrEmpty()){
                    Launcher.enterX5WebActivity(data.manEvaluationResult)
                }
            }
            else -> {

            }
        }
    }
    /**
     * Writes auto_score into the cached model for result.platform and sets its status to 0, so the
     * next checkAccount for that platform opens the check dialog again. The color uses the same
     * above-60 threshold, but with theme_color and red resolved through ContextCompat. Any
     * platform code other than 0, 1 or 2 is ignored.
     */
    private fun initScore(result: AutoEvaluationScoreModel){
        when(result.platform){
            0->{
                douyinEvaluation.autoScore = result.auto_score
                douyinEvaluation.status = 0
                requireView().findViewById<CircleProgressViewWithScale>(R.id.cpbDouyin).progress = result.auto_score.toFloat()
                requireView().findViewById<TextView>(R.id.tvDouyinScore).text = result.auto_score.toString()
                if (result.auto_score > 60){
                    requireView().findViewById<TextView>(R.id.tvDouyinScore).setTextColor(ContextCompat.getColor(requireActivity(), OptimizeR.color.theme_color))
                } else{
                    requireView().findViewById<TextView>(R.id.tvDouyinScore).setTextColor(ContextCompat.getColor(requireActivity(),DynamicR.color.red))
                }
            }
            1->{
                kwaiEvaluation.autoScore = result.auto_score
                kwaiEvaluation.status = 0
                requireView().findViewById<CircleProgressViewWithScale>(R.id.cpbKwai).progress = result.auto_score.toFloat()
                requireView().findViewById<TextView>(R.id.tvKwaiScore).text = result.auto_score.toString()
                if (result.auto_score > 60){
                    requireView().findViewById<TextView>(R.id.tvKwaiScore).setTextColor(ContextCompat.getColor(requireActivity(),OptimizeR.color.theme_color))
                } else{
                    requireView().findViewById<TextView>(R.id.tvKwaiScore).setTextColor(ContextCompat.getColor(requireActivity(),DynamicR.color.red))
                }
            }
            2->{
                wechatEvaluation.autoScore = result.auto_score
                wechatEvaluation.status = 0
                requireView().findViewById<CircleProgressViewWithScale>(R.id.cpbWeChatVideo).progress = result.auto_score.toFloat()
                requireView().findViewById<TextView>(R.id.tvWeChatVideoScore).text = result.auto_score.toString()
                if (result.auto_score > 60){
                    requireView().findViewById<TextView>(R.id.tvWeChatVideoScore).setTextColor(ContextCompat.getColor(requireActivity(),OptimizeR.color.theme_color))
                } else{
                    requireView().findViewById<TextView>(R.id.tvWeChatVideoScore).setTextColor(ContextCompat.getColor(requireActivity(),DynamicR.color.red))
                }
            }
        }
    }

    /**
     * Delivered on the main thread because the callbacks touch views and show toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AuthEvent) {
        // Only authType 0 (DouyinTokenManager) and 2 (KwaiTokenManager) are handled, and an empty
        // authCode is ignored. When the exchange succeeds, a toast is shown and
        // mainViewModel.getAccessToken() is called. A failed exchange returns silently.
        when (event.authType) {
            0 -> {
                if (!TextUtils.isEmpty(event.authCode)) {
                    DouyinTokenManager.getDouyinAccessToken(Session.getPKUser(), event.authCode) {isSuccess->
                        if (!isSuccess) return@getDouyinAccessToken
                        ToastUtils.showShortMsg(mActivity, "绑定成功")
                        mainViewModel.getAccessToken()
                    }
                }
            }
            2-> {
                if (!TextUtils.isEmpty(event.authCode)) {
                    KwaiTokenManager.getKwaiAccessToken(Session.getPKUser(), event.authCode) {isSuccess->
                        if(!isSuccess) return@getKwaiAccessToken
                        ToastUtils.showShortMsg(mActivity, "绑定成功")
                        mainViewModel.getAccessToken()
                    }
                }
            }
        }
    }

}
