/*
 * Runs the share flow: it logs agent share records, fetches share URLs and mini-program data from
 * the server, and decides whether to copy share text. The network calls run on the io scheduler
 * and deliver on the main thread. The two fetches show a loading dialog until the stream
 * terminates. Results reach callers through lambdas, and stored preferences control whether the
 * copy dialog and the one-time poster guide appear.
 */
package com.dalvedor.module.sdk.utils.shareUtil

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.share.MiniShareModel
import com.dalvedor.module.sdk.net.apis.share.ShareApis
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.GuideDialog
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ShareManager {
    /**
     * The pkWeizhan comes from the stored login bean of the current user, and a reply that is not
     * ok shows its msg as a toast; a successful reply triggers nothing further.
     */
    fun addAgentShareRecord(type: Int) {
        val wzInfo = SharePrefManager.loginSp.getPKBean(Session.getPKUser()).wzInfo
        ApiManager.getInstance().getApiMenu(Constants.WEIZHAN_SERVER, ShareApis::class.java)
                .agentShareRecord(Session.getPKCity(), Session.getPKCompany(), wzInfo.pkWeizhan, Session.getPKUser(), 3, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (!it.isOk) {
                        ToastUtils.showShortMsg(BaseSdkApplication.getApp(), it.msg)
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The listener runs only when the reply is ok and carries non-null data; the loading dialog is
     * dismissed by doOnTerminate on both completion and error.
     */
    fun getShareHouseUrl(activity: AppCompatActivity,
                         houseDetail: HouseDetailResponse?,
                         houseType: HouseType,
                         platformType: Int,
                         featureId: Int,
                         listener: (String) -> Unit
    ) {
        val loadingDialog = DalvedorLoadingDialog.create(activity)
        loadingDialog.show()
        // featureId 5 or 8 sends isPoster 1; any other value, such as 3, sends 0.
        val isPoster = if (featureId == 5 || featureId == 8) 1 else 0
        // A null houseDetail or house sends a null pkHouse to the request.
        ApiManager.getInstance().shareService.snsGetShareUrl(houseDetail?.house?.pkHouse, houseType.value, 1, platformType, featureId, isPoster)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    it.data?.let { it1 -> listener(it1) }
                }else{
                    showMsg(it.msg,it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate { loadingDialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * When the user has not opted out, the dialog asks and its answer drives listener; otherwise
     * the stored copy choice decides at once, running the guide path if true and giving false if
     * not.
     */
    fun isShowShareCopyDialog(activity: Activity, listener: (Boolean) -> Unit) {
        // Ask the user unless they opted out; otherwise reuse the stored choice
        if (!SharePrefManager.getIsNoShowShare()) {
            val shareDialogFragment = ShareDialogFragment.newInstance()
            shareDialogFragment.show((activity as FragmentActivity).supportFragmentManager, ShareDialogFragment.ShareDialogTAG)
            // The listener is assigned right after show, before the user can click, because the
            // click is handled later on the main thread.
            shareDialogFragment.listener = object : ShareDialogFragment.OnPositiveClickListener {
                override fun onPositiveClick(result: Int) {
                    // Saved on every answer, so a later opted-out call reuses it at getIsCopyText.
                    SharePrefManager.setIsCopyText(result == R.id.mTvUse)
                    // Ticking the box means the dialog is skipped on later calls.
                    if (shareDialogFragment.selected) {
                        SharePrefManager.setIsNoShowShare()
                    }
                    when (result) {
                        R.id.mTvNoUse -> listener(false)
                        R.id.mTvUse -> showShareWithGuide(activity, listener)
                    }
                }
            }
        } else {
            if (SharePrefManager.getIsCopyText()) {
                showShareWithGuide(activity, listener)
            } else {
                listener(false)
            }
        }
    }

    /**
     * Delivers true, showing the poster guide first only while housePosterShareCount is 0.
     */
    private fun showShareWithGuide(activity: Activity, listener: (Boolean) -> Unit) {
        try {
            if (SharePrefManager.housePosterShareCount == 0) {
                val guideDialog = GuideDialog.newInstance()
                guideDialog.setGuideImgType(GuideDialog.GuideType.HousePoster)
                // Closing the guide sets the count to 1, so later calls skip the guide and call
                // listener(true) straight away.
                guideDialog.setCloseListener {
                    SharePrefManager.housePosterShareCount = 1
                    listener(true)
                    guideDialog.dismiss()
                }
                guideDialog.show((activity as AppCompatActivity).supportFragmentManager, "share_weixin_circle")
            } else {
                listener(true)
            }
        } catch (e: Exception) {
            listener(true)
        }
    }

    /**
     * Success with data passes the model to callback; a reply that is not ok opens a dialog
     * instead, and its sure button calls callback(null) so the caller can fall back.
     */
    fun getMiniProgramParam(activity: AppCompatActivity,
                            pkHouse: String,
                            houseType: Int,
                            featureId: Int,
                            callback: (MiniShareModel?) -> Unit
    ) {
        val loadingDialog = DalvedorLoadingDialog.create(activity)
        loadingDialog.show()
        ApiManager.getInstance().shareService.getXCXShareData(pkHouse, houseType, featureId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    it.data?.let { model -> callback(model) }
                } else {
                    // The message joins the server msg with a fixed suffix.
                    val commonDialog = CommonDialog.create(activity, "获取小程序数据失败", it.msg + ";小程序分享暂不可用可转为微站分享")
                    commonDialog.setOnSureClick { callback(null) }
                    commonDialog.show()
                }
            }
            .doOnTerminate { loadingDialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }

}
